/*
 * WebView that reports every scroll position change to a single listener. setScrollViewListener
 * replaces any earlier listener, and null stops the reports.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableScrollView extends WebView {

    public interface ScrollViewListener {

        void onScrollChanged2(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

    }

    private ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);

    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener runs after WebView has handled the change, and it receives the new and old
        // x and y along with this view.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
