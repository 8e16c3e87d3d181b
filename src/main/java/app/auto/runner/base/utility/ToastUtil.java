/*
 * Shows a message as a toast on the main thread, converting non-string messages to text through
 * ObjectFormatter.Converter. Each instance reuses one Toast, which is created only while the
 * activity is neither finishing nor destroyed. A reused toast is cancelled before it is shown
 * again. The static enabled flag turns off every toast. The context must be an Activity, because
 * it is cast for the lifecycle check.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

public class ToastUtil extends AndroidInstance {
	public static boolean enabled = true;
	private boolean cancelAfterDelay = false;
	long durationMillis;
	boolean justCreated;
	int duration = 0;
	Toast toast;
	Context context;
	ToastPosition position;

	public ToastUtil(Context context) {
		this.context = context;
	}

	public static ToastUtil live(Context context) {
		return new ToastUtil(context);
	}

	public void center(Object message) {
		toast(message, "");
		position = ToastPosition.center;
	}

	public void toast(Object message) {
		toast(message, "");
	}

	public void toast(Object message, String tag) {
		if (!enabled) {
			return;
		}
		String str;
		if (message instanceof String) {
			str = message.toString();
		} else {
			str = ObjectFormatter.Converter.toText(message);
		}
		justCreated = false;
		if (toast == null) {
			// If there is no toast yet and the activity is going away, the message is dropped.
			if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
				return;
			}
			toast = Toast.makeText(context, str, duration);
			justCreated = true;
		}
		toast.setDuration(duration);

		final Toast currentToast = toast;
		HandlerUtil.postToMainThread(context, new FunCallback() {

			@Override
			public void simpleRun(Object token, Object... params) {
				super.simpleRun(token);
				if (!justCreated) {
					currentToast.cancel();
				}
				// Gravity is applied only for up or center; a null position keeps the toast's
				// default placement.
				if (position == ToastPosition.up) {
					currentToast.setGravity(Gravity.TOP, 0, 200);
				} else if (position == ToastPosition.center) {
					currentToast.setGravity(Gravity.CENTER, 0, 200);
				}
				currentToast.show();
				if (cancelAfterDelay) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							currentToast.cancel();
						}
					}, durationMillis - 200);
				}
			}
		});
	}

	enum ToastPosition {
		up, center
	}
}
