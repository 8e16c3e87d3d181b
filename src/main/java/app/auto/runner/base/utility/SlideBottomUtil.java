/*
 * Builds a full-width popup that opens at the bottom of an activity, with a transparent background
 * and focus so it can take input. Its height comes from the content view's layout params, then its
 * measured height, or from withHeight. create combines construction, height and the slide
 * animation, and showAtBottom anchors the popup to the decor view. On dismiss, work is posted to
 * the main thread: a set dismissCallback runs there, otherwise the window alpha is reset to 1.
 */
package app.auto.runner.base.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

public class SlideBottomUtil extends PopupWindow {
	private float fixedHeight = -2;
	FunCallback dismissCallback;

	@SuppressLint({ "WrongConstant", "ResourceAsColor" })
	public SlideBottomUtil(final Activity activity, View contentView) {
		super(activity);

		this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		setContentView(contentView);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		// A positive layout-param height wins. Otherwise the measured height is used, which is 0
		// before layout, so an unmeasured view sets no height here.
		if (contentView.getLayoutParams() != null
				&& contentView.getLayoutParams().height > 0) {
			setHeight(contentView.getLayoutParams().height);
		} else {
			if (contentView.getHeight() > 0) {
				setHeight(contentView.getHeight());
			}
		}
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setFocusable(true);
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Posting runs the restore or callback as a separate main-thread step after
				// onDismiss returns, rather than inside it.
				new Handler(Looper.getMainLooper(), new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						if (SlideBottomUtil.this.dismissCallback == null) {
							WindowManager.LayoutParams params = activity
									.getWindow().getAttributes();
							params.alpha = 1f;
							activity.getWindow().addFlags(
									WindowManager.LayoutParams.FLAG_DIM_BEHIND);
							activity.getWindow().setAttributes(params);
						} else {
							dismissCallback.onCallback(null, null);
						}
						return false;
					}
				}).sendEmptyMessage(0);

			}
		});
	}

	@SuppressLint("WrongConstant")
	public static SlideBottomUtil create(Activity activity, View contentView,
			float height) {

		SlideBottomUtil popup = new SlideBottomUtil(activity, contentView)
				.withHeight(height);
		// This overrides the constructor's soft-input mode: the window pans instead of resizing,
		// and the keyboard is kept hidden.
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		popup.setAnimationStyle(R.style.slide_from_bottom);

		return popup;
	}

	public SlideBottomUtil withHeight(float height) {
		fixedHeight = height;
		// The cast truncates, so 300.7 becomes 300 pixels.
		this.setHeight((int) height);
		return this;
	}

	public void showAtBottom(Activity activity) {

		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
