/*
 * Shows a three-column grid of wallpaper categories fetched over the network and opens the
 * wallpaper details screen for a tapped category. onViewCreated builds the view model and a
 * network-change receiver, and loading starts only when that receiver reports a connection.
 * loadData observes the view model's result and, on success, fills an adapter whose click handler
 * checks connectivity before navigating. onDestroyView unregisters the receiver and drops the
 * binding and view model, so each new view repeats the setup.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdManager
import app.databinding.DetailBinding
import app.di.StringIds
import app.di.ViewIds
import fragments.collectExtras
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.classes.WallpaperDataClass
import com.callanix.speakingclock.watchapp.data.models.DirItem
import com.callanix.speakingclock.watchapp.data.models.HomeCategoryData
import com.callanix.speakingclock.watchapp.ui.adpater.OnlineWPAdapter
import com.callanix.speakingclock.watchapp.utils.detectScrollChangeGrid
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.NetworkChangeReceiver
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.repo.ApiHelper
import com.callanix.speakingclock.watchapp.utils.repo.MainViewModel
import com.callanix.speakingclock.watchapp.utils.repo.Network
import com.callanix.speakingclock.watchapp.utils.repo.Status
import com.callanix.speakingclock.watchapp.utils.repo.ViewModelFactory
import theme.ThemeHelper

/**
 * The binding, view model and receiver all live only between onViewCreated and onDestroyView,
 * which is why every use goes through a safe call.
 */
class JsonWallPaperFragment : BaseFragment() {
    private var binding: DetailBinding? = null
    private var viewModel: MainViewModel? = null
    private var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Hides the title text and shows the loading animation, then observes the "Thumbnails" request
     * on the view lifecycle, so the observer is removed when the view is destroyed.
     */
    private fun loadData() {
        binding?.titleText?.visibility = View.INVISIBLE
        binding?.animationView?.visibility = View.VISIBLE
        viewModel?.getUsers("Thumbnails")?.observe(getViewLifecycleOwner()) { res ->
            if (res == null) {
                // A null emission is ignored, leaving whatever the screen already shows.
                return@observe
            }
            when (res.status) {
                Status.SUCCESS -> {
                    binding?.animationView?.setVisibility(View.GONE)
                    val userList = ArrayList<WallpaperDataClass>()
                    val data: HomeCategoryData? = res.data
                    if (data != null) {
                        try {
                            val subArray: ArrayList<DirItem>? = data.dir
                            // If dir is null the !! throws. That exception, like an index past the
                            // end of collectExtras(), lands in the catch below, so no adapter is
                            // set.
                            val n = subArray?.size!!
                            // Pair each category name with the file of the matching directory item
                            for (i in 0..<n) {
                                userList.add(
                                    WallpaperDataClass(
                                        collectExtras()[i],
                                        subArray!![i]?.file.toString()
                                    )
                                )
                            }
                            // With no attached context the adapter is null, and the recycler view
                            // is cleared.
                            val adapter = context?.let { OnlineWPAdapter(it, userList) }
                            binding?.recyclerView?.adapter = adapter
                            // The click handler uses only categoryName and wallpaper. The position
                            // and itemId are ignored.
                            adapter?.setListener { position: Int, categoryName:
                                                   String, itemId:
                                                   Long, wallpaper:
                                                   String ->
                                if (AdManager.isNetworkAvailable(context)) {
                                    Log.d("dataLoading", "  " + data)
                                    // Spaces are stripped from the event name, so "Nature Art"
                                    // logs as "wallpaper_category_NatureArt_clicked".
                                    firebaseAnalytics(
                                        "wallpaper_category_" + categoryName.replace(" ", "") + "_clicked",
                                        "clickingCategory"
                                    )
                                    // The details screen receives the category name as "catName"
                                    // and the wallpaper string as "title".
                                    val args = bundleOf(
                                        "catName" to categoryName,
                                        "title" to wallpaper
                                    )
                                    navigateWithArgs(
                                        ViewIds.wallpaperDetails, args
                                    )
                                } else {
                                    // Offline taps stay on this screen and only show the
                                    // no-internet toast.
                                    activity?.let { context ->
                                        context.toast(getString(StringIds.noInternetMessage))
                                    }
                                }
                            }
                            // Attaches the grid scroll helper with the numbers 3 and 2 and three
                            // empty callbacks, once the adapter is in place.
                            activity?.let {
                                binding?.recyclerView?.detectScrollChangeGrid(
                                    it,
                                    3, 2, {}, {}, {})
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Errors and loading both leave the animation visible and only log, so a failed
                // request looks the same as one still in progress.
                Status.ERROR -> {
                    binding?.animationView?.setVisibility(View.VISIBLE)
                    Log.d("dataLoading", "  ERROR")
                }

                Status.LOADING -> {
                    binding?.animationView?.setVisibility(View.VISIBLE)
                    Log.d("dataLoading", "  LOADING")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system back action does the same as the iconStart button: it pops this screen off
        // the navigation stack.
        handleBackPress {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is applied before inflation. With no host activity the fragment returns no
        // view.
        ThemeHelper.applyTheme(
            activity?:return null,
            preferences
        )
        binding = DetailBinding.inflate(inflater, container, false)
        firebaseAnalytics("JsonWallPaperScreen_onCreateView)","onCreateView")
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firebaseAnalytics("JsonWallPaperScreen_onDestroyView)","onDestroyView")
        // Unregistering here keeps network callbacks from calling loadData after the binding has
        // been cleared.
        networkReceiver?.let { receiver ->
            receiver.unRegisterReceiver()
        }
        viewModel = null
        // Dropping the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        binding = null
        networkReceiver = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, setup is skipped entirely.
        val ctx=context ?: return
        val request = Glide.with(ctx).load(themeColor)
        // All of the setup below, including the view model and receiver, runs only when the layout
        // has an iconEnd view.
        binding?.iconEnd?.let { iconEnd->
            request.into(iconEnd)
            // Three columns per row in the category grid.
            binding?.recyclerView?.layoutManager = GridLayoutManager(ctx, 3)
            // ViewModelProvider scoped to this fragment returns the same MainViewModel across view
            // recreations. The factory supplies an ApiHelper built from the wallpaper API
            // services.
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(
                    ApiHelper(
                        Network.getWPApiServices()
                    )
                )
            )[MainViewModel::class.java]
            // Loading is driven by the receiver: each time it reports the network as available,
            // loadData runs again.
            networkReceiver = NetworkChangeReceiver(
                ctx, onNetworkAvailable = {
                    debug(this@JsonWallPaperFragment, "onNetworkAvailable")
                    loadData()
                }, onNetworkNotAvailable = {
                    debug(this@JsonWallPaperFragment, "onNetworkNotAvailable")
                })
            // When offline at start, the title text is shown instead of the loading animation
            // until the receiver triggers a load.
            if (!AdManager.isNetworkAvailable(ctx)) {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.animationView?.visibility = View.INVISIBLE
            }
            binding?.iconStart?.setOnClickListener {
                findNavController().navigateUp()
            }
            firebaseAnalytics("JsonWallPaperScreen_onViewCreated)","onViewCreated")
        }
    }

}
