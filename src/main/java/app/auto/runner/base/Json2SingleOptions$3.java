/*
 * Click listener for a view whose constructor takes an AndroidInstanceBase without keeping it.
 */
package app.auto.runner.base;

import android.view.View;

class Json2SingleOptions$3 implements View.OnClickListener
{
    Json2SingleOptions$3(AndroidInstanceBase p1){
    }
    @Override
    public void onClick(View v)
    {
        throw null;
    }

}
