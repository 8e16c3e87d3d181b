/*
 * Looks up the persisted URI grants held by the app through ContentResolver and wraps the first
 * grant for a given URI. It records whether that grant allows writing.
 */
package app.auto.runner.base.utility;

import android.content.Context;
import android.net.Uri;

public class StoragePermissions {

    /** What the app may do with a document URI, as its persisted grants say. */
    public static class UriPermission {
        private final boolean write;

        private UriPermission(boolean write) {
            this.write = write;
        }

        /** The grant that ContentResolver reports as persisted for uri, or null without one. */
        public static UriPermission of(Context context, Uri uri) {
            // Only persisted grants, taken with takePersistableUriPermission, are listed; a
            // temporary grant from an intent yields null.
            for (android.content.UriPermission granted : context.getContentResolver().getPersistedUriPermissions()) {
                // Needs an exact URI match, so a document inside a granted tree does not match the
                // tree's grant. The first matching grant wins.
                if (granted.getUri().equals(uri)) {
                    return new UriPermission(granted.isWritePermission());
                }
            }
            return null;
        }

        public boolean canWrite() {
            return write;
        }
    }
}
