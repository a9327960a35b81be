/*
 * Holds the exit_logo drawable id from app.R in a static field for callers to read.
 */
package res;

import app.R;

public abstract class DrawableIds {
    public static int exitLogo = R.drawable.exit_logo;
}
