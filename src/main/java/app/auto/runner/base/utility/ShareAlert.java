/*
 * Builds and shows the app's AlertDialog variants: message or custom-view dialogs with optional
 * share, negative and positive buttons, a searchable list dialog shown centred or as a bottom
 * sheet, an editable text dialog with an edit/done toggle, and static helpers for share, confirm
 * and delete prompts. Setters store options on the instance and return it for chaining. show,
 * listAlert and shareEdit read those options inside a callback posted to a main-looper Handler, so
 * the dialog appears only after that message runs. Two static slots hold the current shared dialog
 * and delete prompt, and each new dialog for a slot closes the one before it.
 */
package app.auto.runner.base.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.auto.AndroidInstance;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.v7tool.DialogUtilv7;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.KeyboardUtils;
import app.auto.runner.base.OneListView;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.ui.TextViewBuilder;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAlert extends AndroidInstance {
    public void setHost(ShareAlert host) {
    }

    /**
     * Starts typing mode for a field shown read-only: after 300 ms it restores the saved
     * background, when there is one, and readies the field through doubleCLickInner. The Handler
     * is bound to the calling thread's looper, so this must be called on a thread that has one.
     */
    public static void actDoubleClick(final EditText view, final Drawable editBkg) {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // View.setBackground exists only from Jelly Bean; on older devices the background
                // is left unchanged.
                if (editBkg != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(editBkg);
                }
                doubleCLickInner(view);

            }
        };
        handler.postDelayed(runnable, 300);
    }

    /**
     * Shows the cursor, takes focus, moves the caret to the end of the text and asks the input
     * method for the keyboard. Example: with text "abc" the caret lands at index 3.
     */
    public static void doubleCLickInner(EditText editText) {
        editText.setCursorVisible(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        editText.setSelection(editText.getText().length());
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Process-wide slot for the message and share dialog; show, showShareDialog, dismiss and
     * ShareDialogHandler all read and replace it, so only the latest of those dialogs is tracked.
     */
    static Dialog sharedDialog;
    /**
     * Process-wide slot for the delete prompt, written by showDelDialog and TitledNeutralHandler
     * and cleared when that prompt's button is tapped.
     */
    static AlertDialog sharedAlertDialog;
    /**
     * Negative-button callback for show(), set through setNegativeTxt or setFunc.
     */
    FunCallback funcCallback;

    public void setFunc(FunCallback callback) {
        this.funcCallback = callback;
    }

    /**
     * dialog is the centred list dialog from showListAlert and alertDialog the edit dialog from
     * showEditDialog; each is closed before its replacement is built.
     */
    Dialog dialog;
    AlertDialog alertDialog;
    /**
     * Both are built by showListAlert; slideDialog exists only in slide mode.
     */
    OneListView oneListView;
    SlideBottomUtil slideDialog;
    String title;
    /**
     * Passed to OneListView.setRemovePattern each time a list is shown; empty by default.
     */
    String removePattern = "";

    /**
     * Only values above zero are applied, so 0 leaves setItemLayout uncalled.
     */
    int itemLayout = 0;
    /**
     * Passed to setItemBackground unconditionally, so its default of 0 is passed too.
     */
    int itemBackground;

    /**
     * True between the first and second call of toggleEditMode; while true, the edit field's touch
     * listener lets touches reach the field.
     */
    private boolean doubleClickPending;//双击状态
    /**
     * When set, showEditDialog replaces the field's text with the fill provider's text, if that
     * text is not empty, as its last step.
     */
    public boolean autoFillEnabled = false;//表单自动填充

    /**
     * Dialog theme resource for show(); 0 selects the builder's default theme.
     */
    private int style;
    /**
     * Content for show(), used only when message is empty.
     */
    private View customView;
    /**
     * Run with this instance as its first argument once focusSearchEdit finds the slide sheet
     * showing; the centred list dialog never calls it.
     */
    private FunCallback onShowCallback;
    /**
     * Text for show()'s share button; when it is empty the message is shared instead.
     */
    private String neutralShareText;

    public ShareAlert setOnShow(FunCallback call) {
        this.onShowCallback = call;
        return this;
    }

    private String message;
    /**
     * slideMode shows the list as a bottom sheet instead of a centred dialog; dismissOnSelect is
     * handed to OneListView; numberInput makes the edit field numeric.
     */
    boolean slideMode;
    boolean dismissOnSelect;
    boolean numberInput = false;

    public ShareAlert setStyle(int resId) {
        this.style = resId;
        return this;
    }

    public ShareAlert setView(View view) {
        this.customView = view;
        return this;
    }

    public ShareAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Adds a share button to show()'s dialog.
     */
    boolean neutralShare = false;

    public ShareAlert() {
    }

    public ShareAlert setNeutralShare(boolean show) {
        this.neutralShare = show;
        return this;
    }

    public ShareAlert setNeutralShareTxt(String txt) {
        this.neutralShareText = txt;
        return this;
    }

    /**
     * Read only when the centred list dialog is built; show(), the edit dialog and the static
     * dialogs are always cancelable.
     */
    public boolean cancelable = true;
    /**
     * editableDirected makes the edit dialog enter edit mode at once when its positive label is
     * the edit label; listSearchEnabled decides whether the list dialog's search row is wired up
     * or hidden.
     */
    boolean editableDirected;
    public boolean listSearchEnabled = true;

    public ShareAlert setEditableDirected(boolean editableDirected) {
        this.editableDirected = editableDirected;
        return this;
    }

    public ShareAlert setCancelShare(boolean cancelShare) {
        this.cancelShare = cancelShare;
        return this;
    }

    public ShareAlert setListsearchEditEnabled(boolean listSearchEnabled) {
        this.listSearchEnabled = listSearchEnabled;
        return this;
    }


    /**
     * Hides the edit dialog's share button even for prefilled text.
     */
    boolean cancelShare;

    /**
     * Button listener that only closes the dialog it was clicked in.
     */
    public static class CancelCliker implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            dialog.dismiss();
        }
    }

    public ShareAlert setSearchEditHint(String hint) {
        this.searchEditHint = hint;
        return this;
    }

    /**
     * Forwarded to OneListView.setDismissOnSelect when the list is built.
     */
    public ShareAlert setDefaultClose(boolean close) {
        this.dismissOnSelect = close;
        return this;
    }

    public ShareAlert setSlideOrPop(boolean slide) {
        this.slideMode = slide;
        return this;
    }

    /**
     * Shows the message or custom-view dialog in the shared slot using this instance's options.
     * The work is posted to the main looper, so the call returns before the dialog exists, and
     * getContext() must return an Activity or the cast fails.
     */
    public void show() {
        Activity context = (Activity) getContext();
        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Closing the old shared dialog first keeps only one dialog from the slot
                        // on screen.
                        if (sharedDialog != null) {
                            sharedDialog.cancel();
                            sharedDialog.dismiss();
                            sharedDialog = null;
                        }
                        AlertDialog.Builder builder = style == 0 ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, style);
                        // A non-empty message wins over the custom view; with neither, the dialog
                        // has no body.
                        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
                        else if (customView != null) builder.setView(customView);
                        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
                        if (neutralShare) {
                            builder.setNeutralButton("分享", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent textIntent = new Intent();
                                    textIntent.setAction(Intent.ACTION_SEND);
                                    // Example: with message "hi" and no share text set, the
                                    // chooser receives "hi".
                                    textIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(neutralShareText) ? (message) : (neutralShareText));
                                    textIntent.setType("text/plain");
                                    // A failing launch is caught and still falls through to
                                    // closing the dialog; a null chooser intent returns early and
                                    // leaves the dialog open.
                                    try {
                                        Intent intent = Intent.createChooser(textIntent, "选择分享途径");
                                        if (intent == null) return;
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                            });
                        }
                        // A button appears only when both its label and its callback are set; a
                        // tap runs the base DialogClicker's onClick, then the callback's simpleRun
                        // and onCallback with that callback's own parameter.
                        if (!TextUtils.isEmpty(negativeText) && funcCallback != null) {
                            builder.setNegativeButton(negativeText, new DialogUtilv7.DialogClicker() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    super.onClick(dialog, which);
                                    funcCallback.simpleRun(funcCallback.getParam());
                                    funcCallback.onCallback(funcCallback.getParam(), null);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(positiveText) && positiveCallback != null) {
                            builder.setPositiveButton(positiveText, new DialogUtilv7.DialogClicker() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    super.onClick(dialog, which);
                                    positiveCallback.simpleRun(positiveCallback.getParam());
                                    positiveCallback.onCallback(positiveCallback.getParam(), null);
                                }
                            });
                        }
                        // Always cancelable; the cancelable field is not consulted here.
                        builder.setCancelable(true);
                        sharedDialog = builder.create();

                        sharedDialog.show();
                        return false;
                    }
                });
        // One empty message triggers the callback above exactly once.
        mainHandler.sendEmptyMessage(0);
    }

    /**
     * Original field background, saved when the edit dialog starts read-only and put back when
     * editing begins.
     */
    Drawable editBackground;

    /**
     * When true, the edit dialog starts with the field focused, its text selected and the keyboard
     * raised, and no double-tap listener is attached.
     */
    boolean defaultEditFocused = true;

    /**
     * Label and callback for show()'s positive button, set together by setPositiveBtn;
     * negativeText pairs with funcCallback the same way.
     */
    public String positiveText;
    public FunCallback positiveCallback;
    String negativeText;

    public ShareAlert setNegativeTxt(String txt, FunCallback callback) {
        this.negativeText = txt;
        setFunc(callback);
        return this;
    }

    public ShareAlert setPositiveBtn(String txt, FunCallback callback) {
        this.positiveText = txt;
        setPositiveRun(callback);
        return this;
    }

    public ShareAlert setPositiveRun(FunCallback callback) {

        this.positiveCallback = callback;
        return this;
    }

    /**
     * Static entry point for a message dialog whose only button is share.
     */
    public static void shareAlert(final Activity context, String msg) {
        showShareDialog(context, msg);
    }


    public boolean isDefaultEditFocused() {
        return defaultEditFocused;
    }

    String searchEditHint;

    /**
     * Same slot handling as show(), except the old dialog is cancelled only while its window is
     * active; either way the slot is cleared before the new dialog is stored.
     */
    private static void showShareDialog(final Activity context, final String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (sharedDialog != null) {
                            if (sharedDialog.getWindow() != null && sharedDialog.getWindow().isActive()) {
                                sharedDialog.cancel();
                                sharedDialog.dismiss();
                                sharedDialog = null;
                            } else {
                                sharedDialog = null;

                            }
                        }

                        sharedDialog = new AlertDialog.Builder(context).setMessage(message)
                                .setCancelable(true)
                                .setNeutralButton("分享", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent textIntent = new Intent();
                                        textIntent.setAction(Intent.ACTION_SEND);
                                        textIntent.putExtra(Intent.EXTRA_TEXT, message);
                                        textIntent.setType("text/plain");
                                        try {
                                            Intent intent = Intent.createChooser(textIntent, "选择分享途径");
                                            if (intent == null) return;
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                        }
                                        dialog.dismiss();
                                        dialog.cancel();
                                    }
                                }).create();
                        // Any exception from show is swallowed, and the new dialog stays in the
                        // slot without being shown.
                        try {
                            sharedDialog.show();
                        } catch (Exception e) {
                        }
                        return false;
                    }
                });
        mainHandler.sendEmptyMessage(0);
    }


    /**
     * Closes whatever dialog the shared slot holds, even one opened by another instance or by
     * ShareDialogHandler; the list and edit dialogs of this instance are not touched. Does nothing
     * when the slot is empty or its dialog is not showing.
     */
    public void dismiss() {
        if (sharedDialog == null || !sharedDialog.isShowing()) return;
        sharedDialog.dismiss();
        sharedDialog.cancel();
        sharedDialog = null;
    }

    /**
     * allItems keeps every item passed to listAlert, and filteredItems is the list handed to
     * OneListView, rewritten in place by the search box. A second listAlert call on the same
     * instance adds to both rather than replacing them.
     */
    List allItems = new ArrayList();
    List filteredItems = new ArrayList();
    /**
     * When set, the edit dialog gets a select button beside its field.
     */
    private FunCallback doSelectCallback;
    /**
     * Finishes the host activity when the edit dialog is dismissed.
     */
    boolean finishOnDismiss;

    /**
     * The dialog is built later on the main looper, so dialog and slideDialog are not yet set when
     * this returns.
     */
    public ShareAlert listAlert(List items, FunCallback callback) {
        showListAlert(items, callback);
        return this;
    }

    private void showListAlert(final List items, final FunCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        // Items go into both lists before the view is built, so filteredItems
                        // starts equal to allItems.
                        allItems.addAll(items);
                        filteredItems.addAll(items);
                        oneListView = get(OneListView.class, getContext());

                        // filteredItems itself is handed to setItems, and the search watcher below
                        // refills this same list object and notifies the adapter.
                        oneListView = oneListView.setRemovePattern(removePattern)
                                .setDismissOnSelect(dismissOnSelect).setItems(filteredItems)
                                .create(callback);
                        if (itemLayout > 0) {
                            oneListView.setItemLayout(itemLayout);
                        }
                        final ListView finalListView = oneListView.getListView();
                        oneListView.setItemBackground(itemBackground);

                        oneListView.show();

                        // The list's parent holds the title bar and search row; a non-null title
                        // also makes the title bar visible.
                        if (title != null) {
                            TextView tvTitle = ((View) finalListView.getParent()).findViewById(R.id.tv_title);
                            tvTitle.setText(title);
                            View layout = ((View) finalListView.getParent()).findViewById(R.id.top_bar_layout);
                            layout.setVisibility(View.VISIBLE);
                        }
                        if (searchEditHint != null) {
                            EditText drawerEdit = ((View) finalListView.getParent()).findViewById(R.id.edit);
                            drawerEdit.setHint(searchEditHint);
                        }
                        // With search on, the clear button and text watcher are wired up; with it
                        // off, the whole search row is hidden.
                        if (listSearchEnabled) {
                            View btnClear = ((View) finalListView.getParent()).findViewById(R.id.clear);
                            btnClear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    View parentView = (View) finalListView.getParent();
                                    // The clear button works in two stages: with text in the field
                                    // it empties it, and with the field already empty it closes
                                    // the dialog for the current mode.
                                    if (((EditText) parentView.findViewById(R.id.edit)).getText().toString().equals("")) {
                                        if (slideMode) {
                                            slideDialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                            dialog.cancel();
                                        }
                                        return;
                                    }
                                    ((EditText) parentView.findViewById(R.id.edit)).setText("");
                                }
                            });
                            ((EditText) ((View) finalListView.getParent()).findViewById(R.id.edit)).addTextChangedListener(
                                    new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(final Editable s) {
                                            // Filtering restarts from allItems on every change:
                                            // each item's toString goes through toSearchText and
                                            // then a case-insensitive substring test against the
                                            // key. An empty key matches every item, since every
                                            // string contains the empty string.
                                            String key = s.toString();
                                            filteredItems.clear();
                                            filteredItems.addAll(allItems);
                                            List resList = new ArrayList();
                                            for (Object next : filteredItems) {
                                                if (
                                                        PermissionUtil.PermissionCallback.toSearchText
                                                                (
                                                                        next.toString()
                                                                ).toLowerCase().contains(
                                                                key.toLowerCase())) {
                                                    resList.add(next);
                                                }
                                            }
                                            filteredItems.clear();
                                            filteredItems.addAll(resList);
                                            ((BaseAdapter) (finalListView.getAdapter())).notifyDataSetChanged();
                                        }
                                    }
                            );
                        } else {
                            ((View) finalListView.getParent()).findViewById(R.id.edit_layout).setVisibility(View.GONE);
                        }

                        // The list's parent, when it has one, becomes the dialog content, so the
                        // title and search rows come with it.
                        View rootView = finalListView.getParent() != null ? ((View) finalListView.getParent()) : finalListView;
                        // A previous centred dialog from this instance is closed before a new one
                        // is made.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                        if (slideMode) {
                            Activity activity = (Activity) getContext();
                            // Sheet height is three fifths of the display, divided by five first:
                            // a 1920 px display gives 1920 / 5 = 384, times 3 = 1152 px.
                            int height = activity.getWindowManager().getDefaultDisplay().getHeight() / 5 * 3;
                            slideDialog = SlideBottomUtil.create(activity, rootView, height);
                        } else {
                            dialog = new AlertDialog.Builder(getContext()).setView(rootView).setCancelable(cancelable).create();
                        }
                        // Callbacks get the dialog as their parameter so they can close it; the
                        // dialog field is preferred whenever it is set.
                        if (callback != null) {
                            callback.setParam(dialog == null ? slideDialog : dialog);
                        }

                        // When both footer texts are empty the footer is hidden; otherwise each
                        // empty text hides only its own slot. Tapping a footer label passes the
                        // current search text and the open dialog to that footer's callback.
                        if (TextUtils.isEmpty(footer1Text) && TextUtils.isEmpty(footer2Text)) {
                            oneListView.getRootView().findViewById(R.id.footer).setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(footer1Text)) {
                                (oneListView.getRootView().findViewById(R.id.footer).findViewById(R.id.footer1)).setVisibility(View.GONE);
                            }
                            if (TextUtils.isEmpty(footer2Text)) {
                                (oneListView.getRootView().findViewById(R.id.footer).findViewById(R.id.footer2)).setVisibility(View.GONE);
                            }
                            oneListView.getRootView().findViewById(R.id.footer).setVisibility(View.VISIBLE);
                            TextView footer1tv = (oneListView.getRootView().findViewById(R.id.footer1)).findViewById(R.id.name);
                            TextView footer2tv = (oneListView.getRootView().findViewById(R.id.footer2)).findViewById(R.id.name);
                            footer1tv.setText(footer1Text);
                            footer2tv.setText(footer2Text);

                            footer1tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    footer1Callback.onCallback(
                                            ((EditText) ((View) finalListView.getParent()).findViewById(R.id.edit)).getText().toString(),
                                            dialog == null ? slideDialog : dialog
                                    );
                                }
                            });
                            footer2tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    footer2Callback.onCallback
                                            (((EditText) ((View) finalListView.getParent()).findViewById(R.id.edit)).getText().toString(),
                                                    dialog == null ? slideDialog : dialog);
                                }
                            });
                        }
                        // The item is read from the AdapterView at the clicked position, and the
                        // parameter is reset before each call so it names the dialog in use.
                        finalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Object item = parent.getItemAtPosition(position);
                                if (callback != null) {
                                    callback.setParam(dialog == null ? slideDialog : dialog);
                                    callback.onCallback(item, position);
                                }
                            }
                        });
                        // After showing, the centred dialog's window is set to 300 dp wide and
                        // centred; a null window skips this resize.
                        if (slideMode) {
                            slideDialog.showAtBottom((Activity) getContext());
                        } else {
                            dialog.show();
                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                lp.gravity = Gravity.CENTER;
                                DipUtil.initCtx(getContext());
                                lp.width = DipUtil.fromDip(300);
                                dialog.getWindow().setAttributes(lp);
                            }
                        }
                        // Only the slide sheet gets automatic search focus.
                        if (slideMode) focusSearchEdit();
                        return false;
                    }
                });
        mainHandler.sendEmptyMessage(0);
    }

    /**
     * Footer labels and their callbacks for the list dialog; a footer slot shows only when its
     * text is non-empty.
     */
    public String footer1Text;
    public String footer2Text;
    public FunCallback footer1Callback;
    public FunCallback footer2Callback;

    // retries until the slide dialog is showing, then focuses the search field
    final void focusSearchEdit() {
        // The Handler belongs to the calling thread's looper; showListAlert calls this from its
        // main-looper callback, so each retry runs on the main thread, 200 ms apart.
        Handler mainHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (slideDialog.isShowing()) {
                    // With search off, only onShowCallback runs once the sheet is showing.
                    if (listSearchEnabled) {
                        ((EditText) slideDialog.getContentView().findViewById(R.id.edit)).requestFocusFromTouch();
                        ((EditText) slideDialog.getContentView().findViewById(R.id.edit)).requestFocus();
                        ((EditText) slideDialog.getContentView().findViewById(R.id.edit)).performClick();
                        KeyboardUtils.showKeyboard(getContext(), ((EditText) slideDialog.getContentView().findViewById(R.id.edit)));
                    }
                    if (onShowCallback != null) {
                        onShowCallback.onCallback(ShareAlert.this, null);
                    }
                } else {
                    focusSearchEdit();
                }
            }
        };
        mainHandler.postDelayed(runnable, 200);

    }

    public ShareAlert setMessage(String message) {
        this.message = message;
        return this;
    }

    public ShareAlert setDoSelect(FunCallback run) {
        this.doSelectCallback = run;
        return this;
    }

    /**
     * Two-call toggle driven by doubleClickPending: the first call starts editing through
     * actDoubleClick after its 300 ms delay, and the second toggles the keyboard, hides the cursor
     * and blanks the label of button2, AlertDialog's negative button. The second branch reads
     * alertDialog, so it applies only to the edit dialog.
     */
    final void toggleEditMode(final EditText editText) {
        if (!doubleClickPending) {
            doubleClickPending = true;
            actDoubleClick(editText, editBackground);
        } else {
            doubleClickPending = false;
            KeyboardUtils.toggleKeyboard(getContext(), editText);

            editText.setCursorVisible(false);
            TextView btn = alertDialog.findViewById(android.R.id.button2);
            btn.setText("  ");
        }
    }

    /**
     * Short form that shares the same text it shows.
     */
    public static void sureAlert(final Activity context, final String message, FunCallback callback) {
        sureAlert(context, message, message, callback);
    }

    public static void sureAlert(final Activity context, final String message, final String shareMsg, FunCallback callback) {
        showSureDialog(context, message, shareMsg, callback);
    }

    /**
     * Confirm dialog built on the main looper; it does not use the shared slot, so nothing here
     * closes an earlier one.
     */
    private static void showSureDialog(final Activity context, final String message, final String shareMsg, FunCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        new AlertDialog.Builder(context).setMessage(message)
                                .setCancelable(true)
                                .setPositiveButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent textIntent = new Intent();
                                        textIntent.setAction(Intent.ACTION_SEND);
                                        textIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                                        textIntent.setType("text/plain");
                                        try {
                                            Intent intent = Intent.createChooser(textIntent, "选择分享途径");
                                            if (intent == null) return;
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                        }
                                    }
                                })
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The confirm button runs the optional callback with null,
                                        // then closes the dialog.
                                        if (callback != null) {
                                            callback.simpleRun(null);
                                        }
                                        dialog.dismiss();
                                        dialog.cancel();
                                    }
                                })
                                .create().show();
                        return false;
                    }
                });
        mainHandler.sendEmptyMessage(0);
    }

    /**
     * Pads with 11 ideographic spaces; the single callback becomes the button callback, with no
     * dismiss callback.
     */
    public static void delAlert(final Activity context, final String title, FunCallback callback) {
        delAlert(context, title, 11, callback, null);
    }

    public static void delAlert(final Activity context, final String title, final int mockSize, FunCallback uiCallback, FunCallback callback) {
        showDelDialog(context, title, mockSize, uiCallback, callback);
    }

    /**
     * The old delete prompt is closed on the calling thread, before the new one is posted to the
     * main looper.
     */
    private static void showDelDialog(final Activity context, final String title, final int mockSize, FunCallback uiCallback, FunCallback callback) {
        if (sharedAlertDialog != null) {
            sharedAlertDialog.dismiss();
            sharedAlertDialog.cancel();
            sharedAlertDialog = null;
        }

        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Example: title "Delete" with mockSize 11 becomes "Delete" followed by 11
                        // ideographic spaces; 0 or less adds none.
                        String mockStr = "";
                        for (int i = 0; i < mockSize; i++) {
                            mockStr += "\u3000";
                        }
                        sharedAlertDialog = new AlertDialog.Builder(context).setNeutralButton(title + mockStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dialog.cancel();
                                sharedAlertDialog = null;
                                uiCallback.simpleRun(null);
                                uiCallback.onCallback(null, null);
                            }
                        }).setCancelable(true).create();
                        sharedAlertDialog.show();
                        // ContextCompat reads the colour on every API level the class supports.
                        sharedAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                        // The dismiss listener fires on every dismissal, including the one caused
                        // by the button and a cancel by back press.
                        sharedAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (callback != null) {
                                    callback.onCallback(null, null);
                                }
                            }
                        });
                        return false;
                    }
                });
        mainHandler.sendEmptyMessage(0);
    }

    /**
     * hintOrEdit is shown as a hint when showHint is true, and as prefilled text styled as
     * read-only otherwise.
     */
    public Dialog shareEdit(
            final boolean showHint,
            final String hintOrEdit,
            final String posiTxt,
            final FunCallback posiFun,
            final String negaTxt,
            final FunCallback negaFun
    ) {
        showEditDialog(showHint, hintOrEdit, posiTxt, posiFun, negaTxt, negaFun);
        return alertDialog;
    }

    @SuppressLint({"ResourceType", "NewApi"})
    private void showEditDialog(final boolean showHint, final String hintOrTitle, final String posiTxt, final FunCallback posiFun, final String negaTxt, final FunCallback negaFun) {

        setHost(this);
        Activity context = (Activity) getContext();

        // Container for the field and the optional select button; its padding is set later in raw
        // pixels.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // EditText that shares scrolling with its parent: while its own text can scroll it stops
        // the parent from intercepting touches, and at the top or bottom it hands the gesture back
        // and cancels the rest of that gesture for itself.
        final EditText finalEditText = new AppCompatEditText(context) {
            // 处理滚动冲突
            private int overflowHeight;
            // canScroll is recomputed on every measure; touchInterrupted is set at a scroll edge
            // and cleared on the next ACTION_DOWN.
            private boolean canScroll;
            private boolean touchInterrupted = false;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchInterrupted = false;
                }
                // Once interrupted, every later event of the gesture arrives as ACTION_CANCEL, so
                // the field stops reacting until a new touch starts.
                if (touchInterrupted) event.setAction(MotionEvent.ACTION_CANCEL);
                return super.dispatchTouchEvent(event);
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                canScroll = canScrollContent();
            }

            @Override
            protected void onScrollChanged(int left, int top, int oldl, int oldt) {
                super.onScrollChanged(left, top, oldl, oldt);
                // overflowHeight is the largest scroll offset, computed in canScrollContent.
                if (top == overflowHeight || top == 0) {
                    //在滚动的时候,触底或者触顶,需要将父级的事件恢复允许拦截，这样才能继续上滑
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchInterrupted = true;
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                boolean consumeEvent = super.onTouchEvent(event);
                // Scrollable content keeps the gesture unless it was already interrupted;
                // otherwise a field with no key listener lets the parent intercept, and an
                // editable one takes focus and performs a click.
                if (canScroll) {
                    if (!touchInterrupted) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    if (getKeyListener() == null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        requestFocus();
                        requestFocusFromTouch();
                        performClick();
                    }
                }
                return consumeEvent;
            }

            // overflowHeight is the text layout height minus the inner height. Example: a 600 px
            // layout in a 400 px view with 20 px compound padding top and bottom gives 360 inner
            // and 240 overflow, and at scrollY 0 the test 0 < 239 holds, so it can scroll. Text
            // shorter than the box gives a negative overflow, and both tests fail at scrollY 0.
            private boolean canScrollContent() {
                int scrollY = getScrollY();
                int lineHeight = getLayout().getHeight(); //计算完整文本行高
                int frameHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom(); //计算view高度
                overflowHeight = lineHeight - frameHeight;
                if (overflowHeight == 0) {
                    return false;
                }
                return scrollY > 0 || scrollY < (lineHeight - frameHeight - 1);
            }
        };
        if (numberInput) finalEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Read-only start: the original background is saved, the cursor hidden and the background
        // made transparent so the text looks like a label.
        if (!showHint) {
            editBackground = finalEditText.getBackground();
            finalEditText.setCursorVisible(false);
            finalEditText.setBackgroundColor(Color.TRANSPARENT);
            finalEditText.setText(hintOrTitle);
            // Attached only when the field does not start focused: a double tap toggles edit mode,
            // and a single tap is fed back into the listener while the field has no key listener.
            if (!defaultEditFocused)
                finalEditText.setOnTouchListener(new MyClickListener(new MyClickListener.ClickCallback() {
                    @Override
                    public void onDoubleClick(View v, MotionEvent event, MyClickListener myClickListener) {
                        toggleEditMode((EditText) v);
                    }

                    @Override
                    public void onSingleClick(View v, MotionEvent event, MyClickListener myClickListener) {
                        if (finalEditText.getKeyListener() == null) {
                            myClickListener.onTouch(v, event);
                        }
                    }
                }) {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        super.onTouch(v, event);
                        // Returning true consumes the touch, so the field itself sees touches only
                        // while doubleClickPending is true.
                        return !doubleClickPending;
                    }
                });
        } else {
            finalEditText.setHint(hintOrTitle);
        }

        // Default focus restores any saved background, selects all the text and raises the
        // keyboard 200 ms after focus is requested.
        if (isDefaultEditFocused()) {
            finalEditText.setCursorVisible(true);
            if (editBackground != null) finalEditText.setBackground(editBackground);
            finalEditText.requestFocusFromTouch();
            finalEditText.requestFocus();
            finalEditText.setSelection(0, finalEditText.getText().toString().length());
            Handler mainHandler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(getContext(), finalEditText);

                }
            };
            mainHandler.postDelayed(runnable, 200);
        }
        View selectButton = null;
        // The select button opens a second ShareAlert listing four type labels; choosing one
        // passes the item and this field to doSelectCallback, then closes the list dialog, which
        // showListAlert stored as the callback's parameter.
        if (doSelectCallback != null) {
            selectButton = get(TextViewBuilder.class, getContext())
                    .setText2("选择")
                    .setColorRes(R.color.theme_color)
                    .setGravity(Gravity.CENTER)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).build();
            layout.addView(selectButton);
            selectButton.setPadding(0, DipUtil.fromDip(10), 0, 0);
            // The id lets the field's RelativeLayout rule refer to this button.
            selectButton.setId(RandomUtil.randomSixDigit());
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidInstance.get(ShareAlert.class, getContext())
                            .listAlert(Arrays.asList("整型", "浮点", "上传", "日期"), new FunCallback() {
                                @Override
                                public void onCallback(Object obj, Object obj2) {
                                    super.onCallback(obj, obj2);
                                    doSelectCallback.onCallback(obj, finalEditText);
                                    ((Dialog) getParam()).dismiss();
                                    ((Dialog) getParam()).cancel();
                                }
                            });
                }
            });

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            p.addRule(RelativeLayout.CENTER_VERTICAL);
            selectButton.setLayoutParams(p);
        }

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The field fills the width and stops left of the select button when there is one.
        if (doSelectCallback != null) p.addRule(RelativeLayout.LEFT_OF, selectButton.getId());
        finalEditText.setGravity(Gravity.LEFT);
        finalEditText.setLayoutParams(p);
        layout.addView(finalEditText);
        // The id is set after the layout params. The RelativeLayout rule refers to the select
        // button's id, not this one.
        finalEditText.setId(123);
        layout.setPadding(100, 100, 100, 30);
        Handler mainHandler = new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @SuppressLint("ResourceType")
                    @Override
                    public boolean handleMessage(Message msg) {

                        // Any edit dialog from this instance is closed before its replacement.
                        if (alertDialog != null) {
                            alertDialog.cancel();
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                        // An empty label hides the neutral button, so sharing is offered only for
                        // prefilled text and only while cancelShare is off; a null negative label
                        // becomes two spaces, which keeps that button present.
                        alertDialog = new AlertDialog.Builder(context).setView(layout).setCancelable(true).setNeutralButton(showHint || cancelShare ? "" : "分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent textIntent = new Intent();
                                textIntent.setAction(Intent.ACTION_SEND);
                                textIntent.putExtra(Intent.EXTRA_TEXT, hintOrTitle);
                                textIntent.setType("text/plain");
                                try {
                                    Intent intent = Intent.createChooser(textIntent, "选择分享途径");
                                    if (intent == null) return;
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        }).setPositiveButton(posiTxt, null).setNegativeButton(negaTxt == null ? "  " : negaTxt, null).create();
                        alertDialog.show();

                        // Listeners are attached after show(), once the buttons exist, and replace
                        // the default button handling: the positive button never closes the dialog
                        // by itself, and the negative one closes it only when negaFun is set.
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView button = (TextView) v;
                                String buttonText = button.getText().toString();
                                if (!TextUtils.isEmpty(buttonText)) {
                                    // With the edit label, the first tap enters edit mode and
                                    // relabels the button as done without calling posiFun; later
                                    // taps run posiFun with the dialog and the field.
                                    if (buttonText.equals("编辑")) {
                                        toggleEditMode(finalEditText);
                                        button.setText("完成");
                                        return;
                                    }
                                }

                                if (posiFun == null) return;
                                posiFun.simpleRun(posiFun.getParam());
                                posiFun.onCallback(alertDialog, finalEditText);
                            }
                        });
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (negaFun == null) {
                                    return;
                                }
                                negaFun.simpleRun(negaFun.getParam());
                                negaFun.onCallback(alertDialog, finalEditText);
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            }
                        });
                        // A "posi_click" broadcast relabels an edit button as done on the main
                        // looper and then always toggles edit mode, even when the label already
                        // reads done.
                        BroadcastBuilder.build().receive("posi_click", "", getContext(), new FunCallback() {
                            @Override
                            public void onCallback(Object obj, Object obj2) {
                                super.onCallback(obj, obj2);
                                String buttonText = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
                                if (!TextUtils.isEmpty(buttonText)) {
                                    if (buttonText.equals("编辑")) {
                                        Handler mainHandler = new Handler(Looper.getMainLooper(),
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(Message msg) {
                                                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("完成");
                                                        return false;
                                                    }
                                                });
                                        mainHandler.sendEmptyMessage(0);
                                    }
                                }
                                toggleEditMode(finalEditText);
                            }
                        });
                        // The broadcast receiver is removed on dismissal, and the host activity is
                        // finished when finishOnDismiss is set.
                        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                BroadcastBuilder.remove("posi_click", getContext());
                                if (finishOnDismiss) {
                                    Activity activity = (Activity) getContext();
                                    activity.finish();
                                }
                            }
                        });
                        // With editableDirected, a dialog whose positive label is the edit label
                        // enters edit mode straight away.
                        if (alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().equals("编辑") && editableDirected) {
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        }

                        // Runs last, so fill text overwrites any prefilled text.
                        if (autoFillEnabled) {
                            String fillText = get(AutoFillUtil.FillProvider.class, getContext()).getFillText();
                            if (!TextUtils.isEmpty(fillText)) {
                                finalEditText.setText(fillText);
                            }
                        }
                        return false;
                    }
                });
        mainHandler.sendEmptyMessage(0);
    }
}
