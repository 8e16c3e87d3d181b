/*
 * Builds an ACTION_SEND intent carrying subject and text and starts it through a chooser. It uses
 * the Context given when the helper was obtained with AndroidInstance.get.
 */
package app.auto.runner.base;

import android.content.Intent;
import android.text.TextUtils;

import app.auto.AndroidInstance;

/**
 * Offers a text to the apps that share, through the system's chooser.
 */
public class ShareHelper extends AndroidInstance {
    /** An empty chooser title or type gives "选择分享途径" and "text/plain". */
    public void share(String chooserTitle, String subject, String text, String type) {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        textIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Any non-empty type is used as the MIME type unchanged.
        textIntent.setType(TextUtils.isEmpty(type) ? "text/plain" : type);
        // getContext() is null unless the instance came from AndroidInstance.get.
        getContext().startActivity(Intent.createChooser(textIntent, TextUtils.isEmpty(chooserTitle) ? "选择分享途径" : chooserTitle));
    }
}
