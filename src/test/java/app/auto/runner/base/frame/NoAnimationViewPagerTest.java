/*
 * NoAnimationViewPager shows pages that PageAdapter takes from a map of position to view, and its
 * titles come from a separate array. PageClickListener moves the pager to its page and then hands
 * a key and that page's view to a FunCallback. Screen.idle is called after setAdapter and
 * setCurrentItem so that the pager has added its page views before their parents are checked.
 */
package app.auto.runner.base.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import app.auto.runner.base.intf.FunCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The pager shows its pages, and a title tap selects one. */
@RunWith(RobolectricTestRunner.class)
public class NoAnimationViewPagerTest {

    @Test
    public void showsItsPagesAndATitleTapSelectsOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoAnimationViewPager pager = new NoAnimationViewPager(host);
        host.setContentView(pager);
        Map<Integer, View> pages = new HashMap<>();
        // createLabel makes a simple view holding the given text for use as a page.
        pages.put(0, NoAnimationViewPager.createLabel("one", host));
        pages.put(1, NoAnimationViewPager.createLabel("two", host));
        pager.setAdapter(new NoAnimationViewPager.PageAdapter(pages, new String[]{"首页", "我的"}));
        start.Screen.idle();
        // The title for a position is taken from the titles array by index.
        assertEquals("我的", pager.getAdapter().getPageTitle(1));
        // Page views are added straight to the pager as children.
        assertEquals(pages.get(0).getParent(), pager);

        List<Object> got = new ArrayList<>();
        // The listener ignores the clicked view, so null is passed; it selects page 1 and calls
        // back with the key 7 and the view at 1.
        new PageClickListener(pager, 1, new FunCallback() {
            @Override
            public void onCallback(Object key, Object page) {
                got.add(key);
                got.add(page);
            }
        }, 7).onClick(null);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(7, got.get(0));
        assertEquals(pages.get(1), got.get(1));
    }

    @Test
    public void pageIIsTheViewOfPositionI() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoAnimationViewPager pager = new NoAnimationViewPager(host);
        host.setContentView(pager);
        Map<Integer, View> pages = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            pages.put(i, NoAnimationViewPager.createLabel("page " + i, host));
        }
        pager.setAdapter(new NoAnimationViewPager.PageAdapter(pages, new String[]{"a", "b", "c"}));
        pager.setCurrentItem(2);
        start.Screen.idle();
        // After moving to page 2 and back, page 0's view is again a child of the pager, so
        // position i always shows the view stored under i.
        pager.setCurrentItem(0);
        start.Screen.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(pager, pages.get(0).getParent());

        NoAnimationViewPager grown = new NoAnimationViewPager(host);
        host.setContentView(grown);
        Map<Integer, View> more = new HashMap<>();
        more.put(0, NoAnimationViewPager.createLabel("page 0", host));
        // The title array has four entries while the map holds one page; the adapter keeps the map
        // itself, so pages added later are picked up after notifyDataSetChanged.
        NoAnimationViewPager.PageAdapter adapter = new NoAnimationViewPager.PageAdapter(more, new String[]{"a", "b", "c", "d"});
        grown.setAdapter(adapter);
        start.Screen.idle();
        for (int i = 1; i < 4; i++) {
            more.put(i, NoAnimationViewPager.createLabel("page " + i, host));
        }
        adapter.notifyDataSetChanged();
        grown.setCurrentItem(3);
        start.Screen.idle();
        grown.setCurrentItem(1);
        start.Screen.idle();
        // Page 1, added after setAdapter, is shown once the pager reaches it.
        assertEquals(grown, more.get(1).getParent());
    }
}
