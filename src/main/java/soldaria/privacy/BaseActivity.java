/*
 * Base activity whose onCreate runs a fixed setup order: set the subclass layout, read the "Data"
 * Intent extra, then call initData, initViews and initOther. On each resume it checks a shared
 * static flag and, if it is set, launches a class loaded by name.
 */
package soldaria.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {


	/**
	 * Static, so one flag is shared by every BaseActivity subclass; whichever instance resumes
	 * first consumes it.
	 */
	public static boolean shouldOpenHomeKey ;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is set and the extra loaded before the hooks, so initViews can find its views
		// and getExtraData is already filled.
		setContentView(getLayoutId());
		setFullScreen(true);
		loadExtraData();
		initData();
		initViews();
		initOther();
	}


	public Object extraData;

	private void loadExtraData() {
		Intent intent = getIntent();
		extraData = intent.getSerializableExtra("Data");
	}

	public Object getExtraData() {
		return extraData;
	}


	public void back(View v) {
		onBackPressed();
	}

	public void initOther() {
	}

	public void setFullScreen(boolean fullScreen) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * @return 布局ID
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化布局中的控件
	 */
	public void initViews() {
	}

	/**
	 * 处理布局中的数据
	 */
	public abstract void initData();


	public void showMessage(String msg, int duration) {
	}
	public void launchActivity(Activity activity, Class<?> targetActivity) {
		startActivityInternal(activity, targetActivity, null, -1);
	}
	protected void startActivityInternal(Activity activity, Class<?> targetActivity, Object data,
			int requestCode) {
	}

	protected void logMessage(String msg) {
	}

	@Override
	public void onResume() {
		super.onResume();

		if(shouldOpenHomeKey == true){

			Class<?> clazz = null;
			try {
				clazz = Class.forName("com.dy.yzjs.HomeKeyActivity");
			} catch (ClassNotFoundException e) {
			}
			launchActivity(BaseActivity.this, clazz);
			// Cleared after launching, so each setting of the flag triggers one launch.
			shouldOpenHomeKey = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
