/*
 * Dialog button listener that does nothing on click; its constructor ignores the EmptyRunnable
 * passed in.
 */
package app.auto.runner.base;

import android.content.DialogInterface;

class JsonPopHandler$1$1 implements DialogInterface.OnClickListener
{
    JsonPopHandler$1$1(EmptyRunnable p1){
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }


}
