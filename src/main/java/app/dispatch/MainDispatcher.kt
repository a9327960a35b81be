package app.dispatch

import uf.l0_2
import uf.s1_2

/**
 * Sealed, so every subclass must be declared in this same module and package.
 */
sealed class MainDispatcher: s1_2(), l0_2
