/*
 * Handler callback that refreshes a ListView on every message by notifying its adapter of a data
 * change and then invalidating the view. It returns false, so the Handler still runs its own
 * handleMessage afterward.
 */
package app.auto.runner.base;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

class ListRefreshCallback implements Handler.Callback {

    final ListView listView;

    ListRefreshCallback(ListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (listView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        } else {
            // Any adapter that is not a BaseAdapter is taken to be a HeaderViewListAdapter whose
            // wrapped adapter is a BaseAdapter.
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();
            ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
        }

        listView.invalidate();
        return false;
    }
}
