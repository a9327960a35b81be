package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.a_2
import app.savedstate.d_2

/**
 * Private constructor: instances come only from create().
 */
class SavedStateController private constructor(private val owner: d_2) {

    private var attached = false

    val savedStateRegistry: a_2 = a_2()

    /**
     * Performs the attach step. Should be called during owner's initialization.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // check() throws IllegalStateException unless lifecycle.b() equals INITIALIZED.
        check(lifecycle.b() == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        // Set last, so if the check throws, the controller stays unattached and performRestore
        // tries attaching again.
        attached = true
    }

    /**
     * Performs the restore step. Should be called during owner's initialization.
     */
    fun performRestore(bundle: Bundle?) {
        // Restoring attaches first when needed, so callers may skip performAttach.
        if (!attached) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.b().g(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.b()}"
        }
        // A null bundle is passed through unchanged.
        savedStateRegistry.f(bundle)
    }

    /**
     * Called by the owner of the registry when it is safe save a state.
     */
    fun performSave(outBundle: Bundle) {
        // Saving does not check that attach has happened; it goes straight to the registry.
        savedStateRegistry.g(outBundle)
    }

    companion object {
        /**
         * Creates a new instance of [SavedStateController] for the given owner.
         *
         * @param owner the owner to attach the controller to
         * @return a new instance of SavedStateController
         */
        @JvmStatic
        fun create(owner: d_2): SavedStateController {
            return SavedStateController(owner)
        }
    }

}
