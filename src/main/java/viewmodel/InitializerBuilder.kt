/*
 * Collects class and initializer pairs in call order and turns them into an InitializerFactory;
 * when one class is added twice, the factory keeps the result of the later one.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers: MutableList<Initializer> = mutableListOf()

    fun add(clazz: KClass<*>, initializer: (Extras) -> Any?) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return InitializerFactory(*initializers.toTypedArray())
    }
}
