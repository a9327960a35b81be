/*
 * Fragment and activity helpers for system UI flags, for running code only while a fragment is
 * added and not hidden, for back-press handling and for navigation that first pops any copy of the
 * target. The plain functions at the end wrap the extensions under distinct JVM names for Java
 * callers.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Assigning the flags replaces the whole visibility value rather than adding to what was set
 * before.
 */
fun Activity.setImmersiveMode() {
    window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

}

fun Fragment.enterFullScreen() {
    // viewLifecycleOwner throws IllegalStateException when no view exists, so this must be called
    // between onCreateView and onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch {
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}

fun Fragment.showSystemBars() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Without HIDE_NAVIGATION the navigation bar comes back, while LAYOUT_STABLE keeps the
        // layout from shifting when it appears.
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun Fragment.runIfVisible(returnFragmentVisible: () -> Unit) {
    // If the check fails the block is skipped without notice, not deferred.
    if (isAdded && !this.isHidden) {
        returnFragmentVisible.invoke()
    }
}

fun Fragment.handleBackPress(returnBackPress: () -> Unit) {
    // A fragment that is not added or is hidden at call time gets no callback, and none is
    // registered later.
    if (isAdded && !this.isHidden) {
        // Enabled from the start and removed when this fragment is destroyed; each call adds
        // another callback.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("TAG", "onCreate: Home -3")
                returnBackPress.invoke()
            }

        })
    }
}

fun Fragment.navigateWithArgs(id: Int, bundle: Bundle) {
    if (isAdded) {
        // Pops the target and everything above it if it is on the back stack, then pushes a fresh
        // copy; with stack A, Detail, B, navigating to Detail leaves A, Detail.
        findNavController().popBackStack(id, true)
        findNavController().navigate(id, bundle)
    }
}

fun Fragment.navigateTo(viewId: Int) {
    if (isAdded) {
        findNavController().popBackStack(viewId, true)
        findNavController().navigate(viewId)
    }
}

/**
 * These wrappers only forward to the extensions, giving Java callers names that do not clash with
 * them.
 */
@JvmName("navigateToOf")
fun navigateTo(fragment: Fragment, id: Int) = fragment.navigateTo(id)

@JvmName("navigateWithArgsOf")
fun navigateWithArgs(fragment: Fragment, id: Int, bundle: Bundle) = fragment.navigateWithArgs(id, bundle)

@JvmName("handleBackPressOf")
fun handleBackPress(fragment: Fragment, returnBackPress: () -> Unit) = fragment.handleBackPress(returnBackPress)

@JvmName("enterFullScreenOf")
fun enterFullScreen(fragment: Fragment) = fragment.enterFullScreen()

@JvmName("setImmersiveModeOf")
fun setImmersiveMode(activity: Activity) = activity.setImmersiveMode()
