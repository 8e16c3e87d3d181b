/*
 * Inflates a menu resource into a PopupMenu anchored at a view, forwards each item click to the
 * callback as (title, item), shows the menu and returns it. The caller gets a menu that is already
 * showing and can dismiss it.
 */
package app.auto.runner.base.utility;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.auto.runner.base.intf.FunCallback;

public class PopupMenuUtil {

    /**
     * 创建并显示弹出菜单，点击菜单项时回调 callback(标题, 菜单项)
     *
     * @param menuRes  菜单资源
     * @param anchor   锚点 View
     * @param callback 菜单项点击回调，可为空
     */
    public static PopupMenu create(int menuRes, View anchor, FunCallback callback) {
        final PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (callback != null) {
                    callback.onCallback(menuItem.getTitle(), menuItem);
                }
                // Returns false, so the click is reported to PopupMenu as not handled by this
                // listener.
                return false;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override//关闭PopupMenu的时候回调
            public void onDismiss(PopupMenu popupMenu) {

            }
        });
        popupMenu.show();
        return popupMenu;
    }
}
