/*
 * Shows a three-column grid of wallpapers for one category and opens a detail screen when one is
 * tapped. onCreate registers back handling and onCreateView themes the activity and inflates the
 * binding. onViewCreated then reads the "catName" and "title" arguments, starts the load through
 * MainViewModel and observes its LiveData. Each emission sets the progress bar: SUCCESS fills an
 * AllWPAdapter from the result's dir list, ERROR shows a toast and LOADING shows the spinner. The
 * binding is cleared in onDestroyView, so every view access goes through a null-safe call.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.adpater.AllWPAdapter
import com.callanix.speakingclock.watchapp.utils.detectScrollChangeGrid
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.repo.ApiHelper
import com.callanix.speakingclock.watchapp.utils.repo.MainViewModel
import com.callanix.speakingclock.watchapp.utils.repo.Network
import com.callanix.speakingclock.watchapp.utils.repo.Status
import com.callanix.speakingclock.watchapp.utils.repo.ViewModelFactory
import app.databinding.ListLoadingBinding
import app.di.StringIds
import app.di.ViewIds
import theme.ThemeHelper

class AllWallpaperFragment : BaseFragment() {
    private var binding: ListLoadingBinding? = null
    /**
     * This default is overwritten in onViewCreated by the "catName" argument, which may be null,
     * so later uses fall back to "Animals" again.
     */
    private var category: String? = "Animals"
    /**
     * If the "title" argument is missing, toString() on the null result stores the text "null"
     * here.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it is removed once the fragment
        // is destroyed.
        handleBackPress {
            firebaseAnalytics("AllWallpaperScreen_navigationBackPress", "navigationBackPress")
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is applied before inflating so the new views pick it up; with no host activity
        // no view is created and null is returned.
        activity?.let {
            ThemeHelper.applyTheme(it, preferences)
            binding = ListLoadingBinding.inflate(inflater, container, false)
            return binding?.root
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firebaseAnalytics("AllWallpaperScreen_onDestroyView", "onDestroyView")
        // Once this is null, observer callbacks and click listeners that fire late see no views
        // and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        // Loads the image resource from BaseFragment.themeColor into the thumbnail; if the binding
        // is null, the return leaves onViewCreated and none of the setup below runs.
        Glide.with(context)
            .load(themeColor)
            .into(binding?.thumbnail ?: return)

        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        firebaseAnalytics("AllWallpaperScreen_Opened", "Opened")
        // The thread policy applies to the calling main thread and stays in place after this
        // fragment is gone.
        StrictMode.setThreadPolicy(policy)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        category = requireArguments().getString("catName")
        title = requireArguments().getString("title").toString()
        binding?.recycler?.layoutManager = GridLayoutManager(context, 3)

        // Scoped to this fragment, so the same MainViewModel is returned across configuration
        // changes; the factory is only used the first time.
        val viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(Network.getWPApiServices())
            )
        ).get(MainViewModel::class.java)

        binding?.emptyText?.text = title
        binding?.backgroundImage?.setOnClickListener {
            findNavController().popBackStack()
        }

        val booleanLiveData = viewModel.getUsersNext("Wallpapers", category ?: "Animals")

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // though the fragment itself may live on.
        booleanLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                when (resource.status) {
                    com.callanix.speakingclock.watchapp.utils.repo.Status.SUCCESS -> {
                        binding?.progressBar?.visibility = View.GONE
                        // A null data payload only hides the spinner; a null dir list or missing
                        // context gives a null adapter, which clears the grid and skips the click
                        // listener.
                        resource.data?.let { users ->
                            val adapter = users.dir?.let { list ->
                                this@AllWallpaperFragment.context?.let { ctx ->
                                    AllWPAdapter(ctx, category ?: "Animals", list)
                                }
                            }
                            binding?.recycler?.adapter = adapter
                            // Only the second argument, the wallpaper path string, is used.
                            adapter?.clickListener = { _, item, _ ->
                                firebaseAnalytics(
                                    "AllWallpaperScreen",
                                    "$category Wallpaper Click"
                                ) //Key,value
                                navigateToWallpaper(item)
                            }


                            // This is attached again on every SUCCESS emission, with empty
                            // handlers for all three scroll events.
                            binding?.recycler?.let { recyclerView ->
                                this@AllWallpaperFragment.context?.let { ctx ->
                                    recyclerView.detectScrollChangeGrid(
                                        ctx,
                                        thresholdInt = 1,
                                        onScrollChange = {},
                                        onScrollUnReachable = {},
                                        onScrollReached = {}
                                    )
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                        Log.d("dataLoading", "  ERROR")
                        // Every ERROR status shows the same no-internet message, whatever the
                        // cause.
                        activity?.let { it.toast(getString(StringIds.noInternetMessage)) }
                    }

                    Status.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                        Log.d("dataLoading", "  LOADING")
                    }
                }
            }
        })
    }

    /**
     * Spaces are stripped from the category for the event name, so "Wild Life" logs
     * "wallpaper_sub_cat_WildLife_clicked"; a null category logs "null".
     */
    private fun navigateToWallpaper(item: String) {
        firebaseAnalytics(
            "wallpaper_sub_cat_${
                category.toString().replace(" ", "")
            }_clicked", "clickingSubCategory"
        )
        val bundle = bundleOf(
            "wallpaperPath" to item,
            "catName" to category,
            "title" to title
        )
        // The detail screen gets the path plus category and title; navigateWithArgs first pops any
        // existing detail entry so only one sits on the back stack.
        navigateWithArgs(ViewIds.wallpaperDetail, bundle)
    }
}
