/*
 * Shows an image cropped to a filled circle. Each measure pass copies the width from the layout
 * params, then reloads the stored resource id, using an empty icon when none was set. The image is
 * therefore rebuilt with the current width. The resource is wrapped in the nested drawable, which
 * paints the bitmap through a shader as a circle and uses that width as the radius.
 */
package app.auto.runner.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melbevo.auto.R;

import java.util.Map;
import java.util.TreeMap;

@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView {
    /**
     * Width from the layout params, copied on each measure and passed on as the circle radius; it
     * is 0 until the first measure that finds params.
     */
    private int layoutWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public void setBottomRadius(boolean bottom) {
    }

    public void setRadius(float radius) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLayoutParams() != null) {
            this.layoutWidth = getLayoutParams().width;
            if (srcResId == 0){
                srcResId = R.drawable.empty_icon;
            }
            // Rebuilds the drawable so the radius follows the width just read. For a layout width
            // of 100 and a 200 by 200 bitmap, draw later paints a circle centred at (100, 100)
            // with radius 100.
            setImageResource(srcResId);

        }
    }

    @Override
    public void setImageResource(int resId) {
        // Kept, so that the next measure reloads this image.
        this.srcResId = resId;
        // The resource must decode to a BitmapDrawable, otherwise the cast throws. A call before
        // any measure uses radius 0, so the circle covers no pixels until the next measure.
        super.setImageDrawable(new RoundImageDrawable(((BitmapDrawable) getResources().getDrawable(resId)).getBitmap()).setRadius2(layoutWidth));
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views created from code have no attribute set
        if (attrs != null) {
            // Reads the android:src resource id from the XML attributes, 0 when absent, so
            // onMeasure can load it.
            this.srcResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        }

    }

    /**
     * Resource id of the current image; 0 means none, which onMeasure replaces with the empty
     * icon.
     */
    int srcResId;


    static public class RoundImageDrawable extends Drawable {
        private Bitmap bitmap;
        private Paint paint;
        private int radius;

        public RoundImageDrawable(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.paint = new Paint();
            paint.setAntiAlias(true);
            // CLAMP repeats the edge pixels beyond the bitmap, so a radius larger than half the
            // bitmap fills the extra area with edge colours.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        public RoundImageDrawable setRadius2(int radius) {
            this.radius = radius;
            invalidateSelf();
            return this;
        }

        public void draw(Canvas canvas) {
            // The centre comes from the intrinsic bitmap size, and the shader maps bitmap pixels
            // in the same canvas coordinates, so the circle shows the middle of the image.
            canvas.drawCircle(getIntrinsicWidth() / 2, getIntrinsicHeight() / 2, this.radius, this.paint);
        }

        public int getIntrinsicHeight() {
            return this.bitmap.getHeight();
        }

        public int getIntrinsicWidth() {
            return this.bitmap.getWidth();
        }

        public void setAlpha(int alpha) {
            this.paint.setAlpha(alpha);
        }

        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
        }

        public void setColorFilter(ColorFilter colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }

        public int getOpacity() {
            // Pixels outside the circle stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }

    static Map<Object, Float> radiusByClass;

    static {
        radiusByClass = new TreeMap<>();
        radiusByClass.put(RoundedImageView.class.getName(), Float.valueOf(15.0f));
    }
}
