/*
 * Handler callback that keeps the given text; the NetworkThread constructor argument is not
 * stored.
 */
package app.auto.runner.base.http;

import android.os.Handler;
import android.os.Message;

class OkHttpClientHelper$1$1 implements Handler.Callback {
    final String text;

    OkHttpClientHelper$1$1(NetworkThread networkThread, String text) {
        this.text = text;
    }

    @Override
    public boolean handleMessage(Message msg) {
        throw null;
    }
}
