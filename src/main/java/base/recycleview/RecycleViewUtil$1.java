package base.recycleview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbevo.auto.R;

class RecycleViewUtil$1 implements View.OnClickListener {
    int savedPosition;
    final RecycleViewUtil util;

    RecycleViewUtil$1(RecycleViewUtil sbu) {
        this.util = sbu;
    }

    @Override
    public void onClick(View v) {
        // The icon set here shows the mode a further tap would switch to.
        if (!util.listMode) {
            ((ImageView) v).setImageResource(R.mipmap.grid);
        } else {
            ((ImageView) v).setImageResource(R.mipmap.list);
        }
        util.listMode = !util.listMode;
        // GridLayoutManager extends LinearLayoutManager, so every other linear manager takes the
        // else branch.
        if (util.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            savedPosition = ((GridLayoutManager) util.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            util.recyclerView.setLayoutManager(new LinearLayoutManager(util.getHostContext()));
        } else {
            savedPosition = ((LinearLayoutManager) util.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            util.recyclerView.setLayoutManager(new GridLayoutManager(util.getHostContext(), 3));
        }
        // Resetting the adapter rebuilds holders, so items inflate with the new listMode layout.
        util.recyclerView.setAdapter(util.adapter);
        util.recyclerView.scrollToPosition(savedPosition);
    }
}
