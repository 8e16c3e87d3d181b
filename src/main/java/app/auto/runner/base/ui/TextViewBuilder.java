/*
 * Fluent builder: each setter stores an option and returns the builder, and build makes a new
 * TextView from getContext() on each call, keeping the last one in textView. A non-zero colour
 * resource wins over colorHex, and gravity 0 falls back to Gravity.CENTER. Padding is the same on
 * all four sides, and a callback, if set, receives the clicked view and null.
 */
package app.auto.runner.base.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

/**
 * Builder for a TextView. Defaults are text "+", size 20, height 55 px and width MATCH_PARENT.
 */
public class TextViewBuilder extends AndroidInstance {
    private FunCallback callback;

    private String text = "+";

    private int colorRes;
    private String colorHex;
    /**
     * textView.setTextSize(float) reads this value as sp, while width and height go to layout
     * params as pixels.
     */
    private int textSize = 20;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = 55;
    private int gravity;
    private int padding;


    public TextViewBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    @SuppressLint("NewApi")
    public TextView build() {
        textView = new TextView(getContext());

        textView.setText(this.text);

        if (this.colorRes != 0) {
            // Context.getColor needs API 23, which is why NewApi is suppressed on build.
            textView.setTextColor(getContext().getColor(this.colorRes));
        } else if (this.colorHex != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            textView.setTextColor(Color.parseColor(colorHex));
        }

        textView.setTextSize(this.textSize);
        textView.setGravity(this.gravity != 0 ? this.gravity : Gravity.CENTER);
        // Because these are MarginLayoutParams, a parent such as FlowLayout accepts them without
        // converting them.
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(this.width, this.height));

        textView.setPadding(this.padding, this.padding, this.padding,this.padding);


        if (this.callback != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onCallback(v, null);
                }
            });
        }

        return textView;
    }


    TextView textView;

    public TextViewBuilder setColorRes(int res) {
        this.colorRes = res;
        return this;
    }

    public TextViewBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public TextViewBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextViewBuilder setText2(String text) {
        this.text = text;
        return this;
    }


}
