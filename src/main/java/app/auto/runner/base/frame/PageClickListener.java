/*
 * Click handler that shows one page of a NoAnimationViewPager without animation, then passes a
 * caller-chosen key and that page's view from the adapter's map to an optional callback.
 */
package app.auto.runner.base.frame;

import android.view.View;

import app.auto.runner.base.intf.FunCallback;

import java.util.Map;

class PageClickListener implements View.OnClickListener {
	final int key;
	final FunCallback callback;
	final NoAnimationViewPager pager;
	final int position;

	PageClickListener(NoAnimationViewPager pager, int position, FunCallback callback, int key) {
		this.pager = pager;
		this.position = position;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(this.position);
		// Requires the pager's adapter to be a PageAdapter; the view is null when the map has no
		// entry for position.
		Map<Integer, View> pageViews = ((NoAnimationViewPager.PageAdapter) pager.getAdapter()).getPageViews();
		if (this.callback != null) {
			callback.onCallback(key, pageViews.get(this.position));
		}
	}

}
