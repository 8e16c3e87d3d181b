/*
 * Static pass-throughs to Android drawable and attribute APIs. They create a Drawable from XML
 * with a theme, inflate an existing Drawable from a parser, and read a TypedArray's
 * changing-configuration mask.
 */
package app.resources;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflater
{
    static public Drawable createDrawableFromXml(Resources resources, XmlPullParser parser, AttributeSet set, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, parser, set, theme);
    }

    static public void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, parser, attrs, theme);
    }

    /**
     * Returns the bit mask of configuration changes that can alter values read from this
     * TypedArray.
     */
    static public int getChangingConfigs(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }
}
