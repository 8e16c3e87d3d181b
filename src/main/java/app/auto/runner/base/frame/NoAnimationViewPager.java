/*
 * A ViewPager whose one-argument setCurrentItem() switches pages without the smooth-scroll
 * animation, plus a helper that builds plain text labels and an adapter that serves pages from a
 * position-keyed map of views. The adapter copies the map into a list once, fills gaps lazily with
 * blank labels in instantiateItem(), and uses each page view itself as the page object.
 */
package app.auto.runner.base.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoAnimationViewPager extends ViewPager {

	/**
	 * The two-argument form still animates when the caller asks for it.
	 */
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);

	}
	
	/**
	 * Never changed, so setCurrentItem(int) always switches without animation.
	 */
	private boolean smoothScroll = false;

	public NoAnimationViewPager(Context context) {
		super(context);
	}

	public NoAnimationViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, smoothScroll);
	}

	public static TextView createLabel(String string, Context context) {
		TextView label = new TextView(context);
		// Padding of 33 pixels on the left and top; setTextSize(float) takes scaled-pixel units.
		label.setPadding(33, 33, 0, 0);
		label.setGravity(Gravity.LEFT);
		label.setText(string);
		label.setTextSize(23);
		return label;
	}

	public static class PageAdapter extends PagerAdapter {

		List views;

		Map<Integer, View> pageViews;

		Context context;

		String[] titles;

		/** Pages by position, and their titles. */
		public PageAdapter(Map<Integer, View> pageViews, String[] titles) {
			// Keys must run from 0 to size-1 to be copied: with keys {0, 2}, views becomes [page
			// 0, null], position 1 later gets a blank label and page 2 is never shown.
			this.pageViews = pageViews;
			this.titles = titles;
			this.views = new ArrayList();
			// Page i is the view of position i.
			for (int i = 0; i < pageViews.size(); i++) {
				views.add(pageViews.get(i));
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// titles needs at least getCount() entries or this throws
			// ArrayIndexOutOfBoundsException.
			return titles[position];
		}

		private View getOrCreateView(int i) {
			// A position missing from the map gets a blank label built with the context that
			// instantiateItem() stored.
			View view = pageViews.get(i);
			if (view == null) {
				view = createLabel("", context);
			}
			return view;
		}

		public Map<Integer, View> getPageViews() {
			return pageViews;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are their own keys because instantiateItem() returns the view.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Stored before getOrCreateView() runs so new labels have a context.
			this.context = container.getContext();
			View view = null;
			if (position <= views.size() - 1 && views.get(position) != null) {
				view = (View) views.get(position);
			} else {
				view = getOrCreateView(position);
				// Kept at index position, also when the pager jumps past the pages built so far.
				while (views.size() <= position) {
					views.add(null);
				}
				views.set(position, view);
			}

			container.addView(view, new ViewGroup.MarginLayoutParams(
										  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return view;
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in views and is added again when the page is next
			// instantiated.
			container.removeView((View) object);
		}

	}

}
