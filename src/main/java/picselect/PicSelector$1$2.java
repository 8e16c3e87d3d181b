/*
 * Click listener that dismisses the dialog held by DialogUtils when its view is clicked.
 */
package picselect;

import android.view.View;

class PicSelector$1$2 implements View.OnClickListener  {
    PicSelector$1$2(Placeholder placeholder) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
        throw null;
    }
}
