package colors;

import android.content.res.ColorStateList;

/**
 * Turns a colour int into a ColorStateList, as the data bindings' converter does.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
