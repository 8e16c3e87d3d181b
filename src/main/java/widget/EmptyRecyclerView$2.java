package widget;

import android.view.View;

import app.auto.runner.base.intf.FunCallback;

// 点击空View执行事件
class EmptyRecyclerView$2 implements View.OnClickListener {
    final FunCallback callback;

    EmptyRecyclerView$2(EmptyRecyclerView emptyRecyclerView, FunCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback a click does nothing. Otherwise both arguments are null.
        if (callback != null) {
            callback.onCallback(null, null);
        }
    }
}
