/*
 * Two factories for ComposableLambdaImpl. rememberComposableLambda reuses the instance the
 * composer returns for the key, creating and storing a new one only when the composer returns
 * Composer.Empty. composableLambda always builds a fresh instance. Both then apply setBlock, so an
 * existing instance receives the new block.
 */
package app.composable

import androidx.compose.runtime.Composer

fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any,
): ComposableFunction {
    var composableLambdaImpl: ComposableLambdaImpl
    composer.c(key)
    val it = composer.d()
    if (it === Composer.Empty) {
        composableLambdaImpl = ComposableLambdaImpl(key, tracked)
        composer.j(composableLambdaImpl)
    } else {
        // Throws ClassCastException if the value the composer returns is of some other type.
        composableLambdaImpl = it as ComposableLambdaImpl
    }
    composableLambdaImpl.setBlock(block)
    composer.k()
    return composableLambdaImpl
}

fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableFunction {
    return ComposableLambdaImpl(key, tracked).apply { setBlock(block) }
}
