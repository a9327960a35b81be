/*
 * Process-wide store of three NativeListener slots, one per native ad kind. Each setter overwrites
 * its slot and null clears it; each getter returns null until something is set.
 */
package nativelisteners

import callbacks.NativeListener

/** The latest listener for each native ad type (default, pre-cache, exit screen). */
object NativeListenerHolder {
    private var defaultListener: NativeListener? = null
    private var preCacheListener: NativeListener? = null
    private var exitListener: NativeListener? = null

    fun setDefaultListener(listener: NativeListener?) { defaultListener = listener }
    fun getDefaultListener(): NativeListener? = defaultListener
    fun setPreCacheListener(listener: NativeListener?) { preCacheListener = listener }
    fun getPreCacheListener(): NativeListener? = preCacheListener
    fun setExitListener(listener: NativeListener?) { exitListener = listener }
    fun getExitListener(): NativeListener? = exitListener
}
