package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for the bindings: finds a descendant of root by id, or null.
 */
public final class ChildViews {
    private ChildViews() {
    }

    public static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
