/*
 * Writes to Android's log under the shared tag, and the shared level silences calls below it:
 * debug logs only at level 1 or less, info and infoWithTag at 2 or less, warn at 3 or less, error
 * at 4 or less. Level 0 lets every call through, and both fields are public statics any caller may
 * change.
 */
package app.auto.runner.base;

import android.util.Log;

public class AppLog
{
    public static String tag="";
    public static int level=0;//1..2..3..4

    public static void debug(String infoText)
    {

        if (level > 1)
        {
            return;
        }
        Log.d(tag,infoText);
    }

    public static void info(String infoText)
    {
        if (level > 2)
        {
            return;
        }
        Log.i(tag, infoText);
    }

    public static void infoWithTag(String tag,String infoText)
    {
        if (level > 2)
        {
            return;
        }
        Log.i(tag, infoText);
    }

    public static void warn(String infoText)
    {
        if (level > 3)
        {
            return;
        }
        Log.w(tag, infoText);
    }

    /**
     * Logs under the given tag, not the shared one.
     */
    public static void error(String tag,String infoText)
    {
        if (level > 4)
        {
            return;
        }
        Log.e(tag, infoText);
    }


}
