/*
 * Makes a click listener act as a toggle: odd-numbered clicks call onActivate and then
 * afterActivate, and even-numbered clicks call the deactivate pair.
 */
package app.auto.runner.base.utility;

import android.view.View;

public abstract class ToogleClicker implements View.OnClickListener {
	boolean toggled;

	public abstract void onActivate(View v);

	public abstract void onDeactivate(View v);

	@Override
	public void onClick(View v) {
		if (!toggled) {
			onActivate(v);
			afterActivate(v);
		} else {
			onDeactivate(v);
			afterDeactivate(v);
		}
		// The flag is flipped after the callbacks run, so they still see the previous state.
		toggled = !toggled;
	}

	protected abstract void afterDeactivate(View v);

	protected abstract void afterActivate(View v);
}
