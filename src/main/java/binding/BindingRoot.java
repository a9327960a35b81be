package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding contract under the name some bindings use: getRoot() returns the layout's root.
 */
public interface BindingRoot extends ViewBinding {
}
