/*
 * Dialog key listener that acts only when the back key goes down; every other event, the back
 * key's release included, returns true and is consumed, so the dialog never sees it.
 */
package app.auto.runner.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsonPopHandler$1$3 implements DialogInterface.OnKeyListener
{
    JsonPopHandler$1$3(EmptyRunnable p1){
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            throw null;
        }
        return true; 
    }

}
