/*
 * Subclass of the package's ImageView that adds only a constructor and no drawing of its own.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RoundCornerImageView extends ImageView{

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
