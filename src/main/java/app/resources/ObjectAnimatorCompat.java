/*
 * Static forwarder to ObjectAnimator.setAutoCancel for the given animator.
 */
package app.resources;

import android.animation.ObjectAnimator;

public class ObjectAnimatorCompat
{
    static public void setAutoCancel(ObjectAnimator obj, boolean cancel) {
        obj.setAutoCancel(cancel);
    }
}
