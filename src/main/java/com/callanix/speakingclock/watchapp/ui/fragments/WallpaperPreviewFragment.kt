/*
 * Previews a wallpaper image named by the "wallpaperPath" argument and, when the action button is
 * tapped, sets it as the device wallpaper. onViewCreated reads the arguments, creates the
 * WallpaperManager, display metrics and a non-cancelable progress dialog, and wires the back and
 * apply buttons. onApplyClicked shows the dialog and disables the button, then applyWallpaper
 * loads the image as a bitmap with Glide and hands it to WallpaperManager. Every exit path
 * re-enables the button and hides the dialog: success, a set failure, a Glide load failure, an
 * exception while starting the request, or no wallpaper support. onDestroy clears the dialog, the
 * manager, the metrics and the binding.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.loadDrawable

import app.databinding.FilterPanelBinding

import navigation.NavigationHelper
import navigation.navigateBack

import res.R

import theme.ThemeHelper

class WallpaperPreviewFragment : BaseFragment() {

    private var displayMetrics: DisplayMetrics? = null
    /**
     * Copied from displayMetrics at tap time and passed to suggestDesiredDimensions; it stays 0
     * when the metrics are missing.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var wallpaperManager: WallpaperManager? = null

    private var binding: FilterPanelBinding? = null

    private var progressDialog: ProgressDialog? = null
    /**
     * Used both for the preview and for the Glide load; a missing argument becomes the text "null"
     * because of toString.
     */
    private var wallpaperPath: String = ""
    /**
     * Replaced by the "catName" argument, which may be null, whenever arguments are present.
     */
    private var categoryName: String? = "Animals"
    private var title: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back navigates the same way as the back icon in onBackClicked.
        handleBackPress {
            NavigationHelper.setupNavigation(this).navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ThemeHelper.applyTheme(activity ?: return null, preferences)
        binding = FilterPanelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.setupNavigation(this).navigateBack()
    }

    private fun applyWallpaper() {
        // On devices without wallpaper support, the else branch shows a toast and restores the
        // button and dialog without loading anything.
        if (wallpaperManager?.isWallpaperSupported == true) {
            screenHeight = displayMetrics?.heightPixels ?: 0
            screenWidth = displayMetrics?.widthPixels ?: 0

            try {
                // The load is asynchronous, so the button and dialog are restored in the Glide
                // callbacks rather than after this call.
                Glide.with(this)
                    .asBitmap()
                    .load(wallpaperPath)
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .into(object : CustomTarget<Bitmap?>() {
                        // Left empty because the bitmap is handed straight to WallpaperManager and
                        // no view keeps it.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: com.bumptech.glide.request.transition.Transition<in Bitmap?>?
                        ) {
                            try {
                                // A step of 1 on each axis describes the wallpaper as a single
                                // page in both directions.
                                wallpaperManager?.setWallpaperOffsetSteps(1f, 1f)
                                // With metrics of 1080x2400, for example, the suggested size is
                                // 1080 wide by 2400 high.
                                wallpaperManager?.suggestDesiredDimensions(
                                    screenWidth,
                                    screenHeight
                                )
                                // Failures from setting the wallpaper are printed and shown
                                // to the user.
                                wallpaperManager?.setBitmap(resource)
                                activity?.toast(getString(R.string.is_your_wallpaper))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                activity?.toast(getString(R.string.wallpaperFailed))
                            }
                            // Runs after both success and failure, so the button always becomes
                            // usable again.
                            binding?.actionButton?.isClickable = true
                            progressDialog?.takeIf { it.isShowing }?.dismiss()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            activity?.toast(getString(R.string.wallpaperFailed))
                            binding?.actionButton?.isClickable = true
                            progressDialog?.takeIf { it.isShowing }?.dismiss()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                binding?.actionButton?.isClickable = true
                progressDialog?.takeIf { it.isShowing }?.dismiss()
            }
        } else {
            binding?.actionButton?.isClickable = true
            activity?.toast(getString(R.string.wallpaperSupport))

            progressDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    private fun onApplyClicked(view: View) {
        // The button stays disabled until applyWallpaper or one of its callbacks turns it back on,
        // which blocks double taps.
        progressDialog?.show()
        binding?.actionButton?.isClickable = false
        applyWallpaper()
    }

    override fun onDestroy() {
        super.onDestroy()
        // progressDialog is set to null only when it is showing; otherwise the reference is kept.
        progressDialog?.takeIf { it.isShowing }?.apply {
            dismiss()
            progressDialog = null
        }
        displayMetrics = null
        wallpaperManager = null
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return
        // Returns early when the binding is missing, which also skips all the setup below.
        Glide.with(context).load(themeColor).into(binding?.imageTwo ?: return)

        // Allow network on main thread (not recommended for production)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // Get arguments
        arguments?.let { bundle ->
            categoryName = bundle.getString("catName")
            // A missing title likewise becomes the text "null".
            title = bundle.getString("title").toString()
            wallpaperPath = bundle.getString("wallpaperPath").toString()
        }

        // Initialize
        wallpaperManager = WallpaperManager.getInstance(context)
        displayMetrics = resources.displayMetrics
        // Not cancelable, so only applyWallpaper and onDestroy dismiss it.
        progressDialog = ProgressDialog(activity).apply {
            setMessage(getString(R.string.pleaseWait))
            setCancelable(false)
        }

        // Set up views
        binding?.apply {
            // Back button
            imageOne.setOnClickListener { view -> onBackClicked(view) }

            // Load wallpaper preview
            filterView.loadDrawable(wallpaperPath)
            actionButton.setOnClickListener { view -> onApplyClicked(view)  }
        }
    }



}
