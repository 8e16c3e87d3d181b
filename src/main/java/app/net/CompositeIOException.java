/*
 * Gathers a sequence of IOExceptions into one checked exception. The first one becomes the cause,
 * and each one passed to addException becomes the new last exception. When Throwable.addSuppressed
 * exists, the previous last exception is attached to the new one as suppressed.
 */
package app.net;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CompositeIOException extends Exception {

    // Throwable.addSuppressed looked up reflectively; null where unavailable
    private static final Method addSuppressedMethod;

    static {
        Method method;
        try {
            method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
        }
        catch (Exception ne) {
            method = null;
        }
        addSuppressedMethod = method;
    }

    private IOException lastException;

    public CompositeIOException(IOException ep) {
        super(ep);
        lastException = ep;
    }

    private void addSuppressedIfSupported(IOException lastException, IOException ep) {
        if (addSuppressedMethod != null) {
            try {
                addSuppressedMethod.invoke(lastException, ep);
            }
            catch (InvocationTargetException e1) {
            }
            catch(IllegalAccessException e2){

            }
        }
    }

    public void addException(IOException ep) {
        // The new exception receives the older one as suppressed. After A, then B, then C, C
        // suppresses B and B suppresses A.
        addSuppressedIfSupported(ep, lastException);
        lastException = ep;
    }

    public IOException getLastException() {
        return lastException;
    }
}
