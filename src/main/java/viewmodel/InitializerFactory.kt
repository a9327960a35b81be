/*
 * Serves view model creation by scanning all registered initializers for one whose class equals
 * the requested class. Every match is invoked in order and the last result wins, so earlier
 * matches still run. A missing match, or a result that is not a ViewModel, ends in
 * IllegalArgumentException. The one-argument create supplies Extras.Empty.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(vararg initializers: Initializer): ViewModelProvider.Factory {
    private val initializers: Array<out Initializer> = initializers
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        create(modelClass, Extras.Empty)

    fun <T : ViewModel> create(modelClass: Class<T>, extras: Extras): T {
        var viewModel: ViewModel? = null
        initializers.forEach { initializer ->
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }

        if (viewModel == null) {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }

        // Unchecked; correctness depends on each initializer returning an instance of the class it
        // was registered under.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
