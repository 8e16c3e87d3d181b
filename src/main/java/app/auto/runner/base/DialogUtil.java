/*
 * Builds AlertDialogs in three forms: a content view with an OK button, a view with three labelled
 * buttons, and a titled list. The first and the list form return an unshown dialog, so the caller
 * decides when to show it. The three-button form shows the dialog at once.
 */
package app.auto.runner.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.v7tool.MapListAdapter;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    /**
     * A dialog holding content, with one button that calls ok; shown by the caller.
     */
    public static Dialog createDialog(View anchor, View content, DialogInterface.OnClickListener ok) {
        // The anchor view only supplies the Context; the dialog is created but not shown.
        return new AlertDialog.Builder(anchor.getContext()).setView(content)
                .setPositiveButton(android.R.string.ok, ok).create();
    }

    /**
     * Shows a dialog holding view with three buttons: neutral (text1), positive (text2) and
     * negative (text3), and returns it, so its buttons can be read at once.
     */
    public static AlertDialog createDialog(Context context, View view,
                                           String text1, DialogInterface.OnClickListener listener1,
                                           String text2, DialogInterface.OnClickListener listener2,
                                           String text3, DialogInterface.OnClickListener listener3) {
        // show() both displays the dialog and returns it, so getButton already returns real
        // buttons on the result.
        return new AlertDialog.Builder(context).setView(view)
                .setNeutralButton(text1, listener1)
                .setPositiveButton(text2, listener2)
                .setNegativeButton(text3, listener3)
                .show();
    }

    /**
     * A dialog listing items (one row each, text in the row's "name") under a title in colorRes;
     * a row tap goes to listener. Shown by the caller.
     */
    public static Dialog createListDialog(String title, View anchor, int colorRes, List items,
                                          AdapterView.OnItemClickListener listener, int layoutRes) {
        // Inflating with a null parent means the layout root's own layout_ attributes have no
        // parent to apply to. The layout must contain R.id.title and R.id.listview, or the lookups
        // return null and the next calls throw NullPointerException.
        View content = LayoutInflater.from(anchor.getContext()).inflate(layoutRes, null);
        TextView titleView = content.findViewById(R.id.title);
        titleView.setText(title);
        titleView.setBackgroundResource(colorRes);
        // One map per item, in the same order as items, holding the item under "name" and the text
        // "false" under "ok". A position passed to listener is therefore also the item's index in
        // items. An empty items list gives an empty list view.
        List rows = new ArrayList();
        for (Object item : items) {
            rows.add(MapBuilder.build().add("name", item).add("ok", "false").get());
        }
        ListView listView = content.findViewById(R.id.listview);
        listView.setAdapter(new MapListAdapter(rows, listView));
        listView.setOnItemClickListener(listener);
        // Not shown; the caller must call show().
        return new AlertDialog.Builder(anchor.getContext()).setView(content).create();
    }
}
