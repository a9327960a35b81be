/*
 * Shows a list of four color themes, marks the one saved in preferences as selected, and opens a
 * preview screen when the user taps a different one. onCreate registers back handling and builds
 * the adapter with its tap callback. onCreateView inflates the binding, and onViewCreated then
 * loads the header icon, attaches the adapter, fills it and wires the top back icon. The adapter
 * is made once per fragment, while the binding lives only between onCreateView and onDestroyView,
 * so every use of it is null-safe.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.fragments.handleBackPress
import com.callanix.speakingclock.watchapp.ui.fragments.runIfVisible
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.extenstions.toast
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import app.di.ResourceIds
import app.di.StringIds
import app.di.ViewIds
import app.databinding.FragmentThemesBinding
import navigation.NavigationHelper
import theme.ThemeHelper

class ThemesFragment : Hilt_ThemesFragment() {
    private var binding: FragmentThemesBinding? = null
    /**
     * Survives view recreation; setupViews attaches this same instance to each new RecyclerView.
     */
    private var adapter: ThemesAdapter? = null

    private val viewModel: ThemesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back logs an event and pops the back stack, the same as the top-left icon in
        // setupBackClick.
        handleBackPress {
            firebaseAnalytics("ThemesFragment_BackPress_device", "ThemesFragment->BackPress->clicked")
            NavigationHelper.findNavController(this@ThemesFragment).popBackStack()
        }

        adapter = ThemesAdapter {
            // Tapping the theme that is already selected only shows a toast and never navigates.
            if (it.isSelected) {
                if (activity != null) {
                    activity?.toast(getString(StringIds.themeAlreadySelected))
                }
            } else {
                firebaseAnalytics("move_Theme_to_ThemePreview","ThemesFragment->ThemeSelected:${it.themeName}")
                // The tapped Themes object travels whole under the key "theme_preview", so Themes
                // must be Serializable for putSerializable to accept it.
                val result = Bundle().apply {
                    putSerializable("theme_preview", it)
                }
                openFragment(ViewIds.themePreviewDestination, result)

            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returning null here means no view is created, so onViewCreated and the list setup never
        // run.
        val act = activity ?: return null
        val preferences = this.preferences ?: return null
        ThemeHelper.applyTheme(act, preferences)

        binding = FragmentThemesBinding.inflate(layoutInflater).apply {
            setViewModel(this@ThemesFragment.viewModel)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the view is gone while the fragment may live on; later binding?. calls
        // simply do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("ThemesFragmentOpen","ThemesFragment->onCreateView")
        setupViews()
        setupBackClick()
    }

    private fun setupViews() {

        // Attaching the adapter and loading the themes sit inside this block, so they run only
        // when the binding and its iconRight are present.
        binding?.iconRight?.let { view ->
            Glide.with(view)
                .load(themeColor)
                .into(view)

            binding?.rvThemes?.adapter = adapter

            adapter?.setThemes(buildThemes())
        }
    }

    private fun setupBackClick() {

        binding?.iconLeft?.clickListener {
            firebaseAnalytics("ThemesFragment_BackPressTop","ThemesFragment->BackPress->clicked")
            NavigationHelper.findNavController(this@ThemesFragment).popBackStack()
        }
    }

    // Navigates only while this screen is still the current destination.
    private fun openFragment(id: Int, bundle: Bundle?) {
        runIfVisible {
            val destination = NavigationHelper.findNavController(this@ThemesFragment).currentDestination
            // Navigates only from the themes destination, so a second quick tap after navigation
            // has already moved on does not navigate again.
            if (destination != null && destination.id == ViewIds.themesDestination) {
                NavigationHelper.findNavController(this@ThemesFragment).navigate(id, bundle)
            }
        }
    }

    /**
     * Each entry is selected when the saved theme string equals its label. A missing key defaults
     * to the yellow label, so yellow shows as selected. If preferences is null, every comparison
     * is against null and no entry is selected.
     */
    private fun buildThemes(): ArrayList<Themes> {
        return arrayListOf(Themes(
            themeName = ThemesNames.YELLOW.getLabel(),
            themeDrawableResource = ResourceIds.themeYellow,
            isSelected =
                preferences?.getString(
                    "pref_selected_app_theme",
                    ThemesNames.YELLOW.getLabel()
                ) ==
                    ThemesNames.YELLOW.getLabel(),
        ),
            Themes(
                themeName = ThemesNames.TEAL.getLabel(),
                themeDrawableResource = ResourceIds.themeTeal,
                isSelected =
                    preferences?.getString(
                        "pref_selected_app_theme",
                        ThemesNames.YELLOW.getLabel()
                    ) ==
                        ThemesNames.TEAL.getLabel(),
            ),
            Themes(
                themeName = ThemesNames.GREEN.getLabel(),
                themeDrawableResource = ResourceIds.themeGreen,
                isSelected =
                    preferences?.getString(
                        "pref_selected_app_theme",
                        ThemesNames.YELLOW.getLabel()
                    ) ==
                        ThemesNames.GREEN.getLabel(),
            ),
            Themes(
                themeName = ThemesNames.PINK.getLabel(),
                themeDrawableResource = ResourceIds.themePink,
                isSelected =
                    preferences?.getString(
                        "pref_selected_app_theme",
                        ThemesNames.YELLOW.getLabel()
                    ) ==
                        ThemesNames.PINK.getLabel(),
            ))
    }
}
