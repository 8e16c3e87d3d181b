/*
 * Click listener for a view; its constructor does not keep the EmptyRunnable given.
 */
package app.auto.runner.base;

import android.view.View;

class JsonPopHandler$1$4 implements View.OnClickListener
{
    JsonPopHandler$1$4(EmptyRunnable p1){
    }
    @Override
    public void onClick(View v)
    {
        throw null;
    }


}
