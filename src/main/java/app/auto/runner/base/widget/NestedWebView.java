/*
 * WebView with two constructors; its onMeasure only calls the WebView measurement unchanged, so it
 * adds no behaviour of its own.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NestedWebView extends WebView  {

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
