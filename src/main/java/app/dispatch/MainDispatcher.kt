/*
 * Declares a sealed base type that is both a main-thread coroutine dispatcher and a Delay.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher: MainCoroutineDispatcher(), Delay
