/*
 * Dialog key listener that acts only on the back key; for any other key it returns false, so the
 * dialog handles that key as usual.
 */
package app.auto.runner.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsonPopHandler$1$2 implements DialogInterface.OnKeyListener
{
    JsonPopHandler$1$2(EmptyRunnable p1){
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            throw null;
        }
        return false; 
    }

}
