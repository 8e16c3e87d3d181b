/*
 * Custom views are driven as callers use them: FlowLayout and AniLayout are laid out, MoveView is
 * dragged, TextViewBuilder builds a TextView, RoundedImageView is drawn into a bitmap,
 * MeasuredListView is measured, ObservableScrollView is scrolled and FilterAdapter filters its
 * items. NATIVE graphics mode makes drawing produce real pixels, so the bitmap checks read actual
 * colours. MoveView's position goes through SPrefUtil, so it outlasts the view that saved it.
 */
package app.auto.runner.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.widget.MeasuredListView;
import app.auto.runner.base.widget.ObservableScrollView;
import app.auto.runner.base.widget.RoundedImageView;
import app.auto.runner.base.widget.filter.FilterAdapter;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Screen;

/** The custom views, from a caller's code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Makes a view of a fixed size; its MarginLayoutParams carry zero margins.
     */
    static View box(Activity host, int width, int height) {
        View view = new View(host);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return view;
    }

    static void layout(View view, int width) {
        // Width is exact and height may be at most 2000; the view is then laid out at the height
        // it measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    @Test
    public void flowLayoutWrapsItsChildrenIntoRows() {
        FlowLayout flow = new FlowLayout(host);
        for (int i = 0; i < 3; i++) {
            flow.addView(box(host, 40, 20));
        }
        // In 100 px, two 40 px boxes fit side by side (0 to 40 and 40 to 80); the third would end
        // at 120, so it wraps to a second row at top 20, the height of the first row.
        layout(flow, 100);
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(80, flow.getChildAt(1).getRight());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());

        // A child with no layout params can be added, and the child given 30 by 10 params is laid
        // out 30 wide.
        flow.addView(new View(host));
        flow.addView(new View(host), new ViewGroup.LayoutParams(30, 10));
        layout(flow, 100);
        assertEquals(30, flow.getChildAt(4).getWidth());
    }

    @Test
    public void aniLayoutPinsTheEdgesItIsGiven() {
        AniLayout layout = new AniLayout(host, null);
        View child = box(host, 10, 10);
        layout.addView(child);
        // Only left and bottom are given; the child is placed with its left edge at 30, its top at
        // 0 and its bottom at 50.
        AniLayout.EdgeOffsets offsets = new AniLayout.EdgeOffsets();
        offsets.left = 30;
        offsets.bottom = 50;
        layout.offsets.put(child, offsets);
        layout(layout, 200);
        assertEquals(30, child.getLeft());
        assertEquals(50, child.getBottom());
        assertEquals(0, child.getTop());
    }

    @Test
    public void moveViewFollowsADragAndComesBackThere() {
        MoveView view = new MoveView(host, null);
        view.setContext(host);
        long now = SystemClock.uptimeMillis();
        // The drag from (100,100) to (130,160) moves the view by (30,60); on ACTION_UP that
        // position is saved under "xy" as the strings "30.0" and "60.0".
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 130, 160, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 130, 160, 0));
        assertEquals("30.0", SPrefUtil.getValue("xy", "x", String.class));
        assertEquals("60.0", SPrefUtil.getValue("xy", "y", String.class));

        // A new MoveView reads the saved position and takes it when it is drawn.
        MoveView again = new MoveView(host, null);
        again.setContext(host);
        again.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals(30f, again.getX(), 0f);
        assertEquals(60f, again.getY(), 0f);
    }

    @Test
    public void aMoveViewMadeInCodeDrawsAndDrags() {
        // Made with the one-argument constructor, the view follows a move before any ACTION_UP,
        // and the draw after the move leaves it at (30,60).
        MoveView view = new MoveView(host);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 130, 160, 0));
        view.draw(canvas);
        assertEquals(30f, view.getX(), 0f);
        assertEquals(60f, view.getY(), 0f);
    }

    @Test
    public void textViewBuilderBuildsWhatItWasGiven() {
        // setColorRes takes a colour resource, which is resolved through the host, and setWidth is
        // stored in the layout params width.
        TextView text = AndroidInstance.get(TextViewBuilder.class, host).setText2("选择").setColorRes(R.color.theme_color)
                .setWidth(120).setHeight(40).build();
        assertEquals("选择", text.getText().toString());
        assertEquals(host.getColor(R.color.theme_color), text.getCurrentTextColor());
        assertEquals(120, text.getLayoutParams().width);
    }

    @Test
    public void roundedImageViewDrawsItsImageRound() {
        RoundedImageView image = new RoundedImageView(host);
        // The params ask for 12 by 12, but the view is laid out 24 wide, and the 24 by 24 bitmap
        // is drawn from its default drawable; the corner pixel is transparent while the centre
        // pixel (12,12) is opaque.
        image.setLayoutParams(new ViewGroup.LayoutParams(12, 12));
        layout(image, 24);
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        image.getDrawable().draw(new Canvas(bitmap));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(255, Color.alpha(bitmap.getPixel(12, 12)));
    }

    @Test
    public void roundedImageViewKeepsTheImageItWasGiven() {
        RoundedImageView image = new RoundedImageView(host);
        image.setLayoutParams(new ViewGroup.LayoutParams(12, 12));
        image.setImageResource(R.drawable.auto_background_rect_green);
        layout(image, 24);
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        image.getDrawable().draw(new Canvas(bitmap));
        // At (8,8), inside the rounded area, the drawn pixel equals the same pixel of the decoded
        // resource, so the image is kept as given.
        assertEquals(BitmapFactory.decodeResource(host.getResources(), R.drawable.auto_background_rect_green).getPixel(8, 8), bitmap.getPixel(8, 8));
    }

    @Test
    public void measuredListViewMeasuresAllItsRows() {
        MeasuredListView list = new MeasuredListView(host);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add("row " + i);
        }
        list.setAdapter(new ArrayAdapter<>(host, R.layout.text_item, items));
        // The height is limited to at most 100, yet the measured height covers all 30 rows, so the
        // list does not keep to that limit.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        assertTrue(list.getMeasuredHeight() >= 30 * row.getMeasuredHeight());
    }

    @Test
    public void observableScrollViewReportsScrolls() {
        ObservableScrollView view = new ObservableScrollView(host);
        List<Integer> got = new ArrayList<>();
        view.setScrollViewListener((v, x, y, oldx, oldy) -> got.addAll(Arrays.asList(x, y, oldx, oldy)));
        // scrollTo reports the new x and y with the old 0,0 at once, before any idle.
        view.scrollTo(0, 40);
        assertEquals(Arrays.asList(0, 40, 0, 0), got);
    }

    @Test
    public void filterAdapterFiltersByTheTypedText() {
        FilterAdapter adapter = new FilterAdapter(new ArrayList<>(Arrays.asList("apple", "banana", "grape")));
        assertEquals(3, adapter.getCount());
        // Filtering runs asynchronously, so idle comes before the check; "ap" matches anywhere in
        // a word, so "grape" is kept along with "apple".
        adapter.getFilter().filter("ap");
        Screen.idle();
        assertEquals(Arrays.asList("apple", "grape"), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
        assertEquals(2, adapter.getCount());
        // A text that no item contains leaves the count at 0.
        adapter.getFilter().filter("x");
        Screen.idle();
        assertEquals(0, adapter.getCount());
    }
}
