/*
 * Stand-in for the MMLoading loading dialog library, which no registry serves: a Dialog that shows
 * a spinner and a message, built by the Builder chain that soldaria.CodeActivity calls.
 */
package com.mumu.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MMLoading extends Dialog {

    private MMLoading(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message = "";
        private boolean cancelable = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The message shown beside the spinner. */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether back cancels the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside cancels the dialog. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /** Creates the dialog. */
        public MMLoading create() {
            MMLoading dialog = new MMLoading(context);
            LinearLayout content = new LinearLayout(context);
            content.setPadding(40, 40, 40, 40);
            content.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
