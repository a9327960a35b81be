/*
 * Keeps a private AtomicReference per instance, starting with null.
 */
package app.base

import java.util.concurrent.atomic.AtomicReference

open class PlatformTextInputSession(platformTextInputService: PlatformTextInputService) {
    private val sessionRef =
        AtomicReference<Any?>(null)
}
