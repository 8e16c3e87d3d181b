/*
 * ListView that asks for the full height of all its rows instead of a bounded height.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MeasuredListView extends ListView {

	public MeasuredListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeasuredListView(Context context) {
		super(context);
	}

	public MeasuredListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 (536870911) fits in the spec's size bits, whose top two bits hold
		// the mode. With AT_MOST, the list is then measured as tall as its rows need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
