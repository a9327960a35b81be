/*
 * Static copy of the permissionDenied string id from app.R.
 */
package res;

import app.R;

public abstract class StringIds {
    public static int permissionDenied = R.string.permissionDenied;
}
