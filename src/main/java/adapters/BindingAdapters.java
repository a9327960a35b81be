package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The binding adapter the data bindings call for android:background.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
