/*
 * Static pass-through that fills the caller's TypedValue via Resources.getValueForDensity for the
 * given density.
 */
package app.resources;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 获取指定密度下的资源值
 */
public class DensityResources
{
    public static void loadValueForDensity(Resources resources, int id, int density, TypedValue out, boolean resolve) {
        resources.getValueForDensity(id, density, out, resolve);
    }
}
