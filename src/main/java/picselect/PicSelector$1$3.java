/*
 * Click listener that dismisses the dialog held by DialogUtils on click.
 */
package picselect;

import android.view.View;

class PicSelector$1$3 implements View.OnClickListener  {
    PicSelector$1$3(Placeholder placeholder) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
