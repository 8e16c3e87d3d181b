/*
 * AppCompatImageView that also holds a url string; it only stores the url and loads nothing from
 * it here.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView extends AppCompatImageView {

	public ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
