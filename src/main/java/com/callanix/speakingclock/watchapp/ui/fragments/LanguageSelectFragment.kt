/*
 * Shows a language picker. After the view is created, the available locales are loaded off the
 * main thread and listed, and tapping a row records it in selectedLanguage. The confirm button
 * either writes the chosen language code to preferences and opens the dialog built in onCreate,
 * or, with nothing picked, falls back to English and goes straight home. The dialog's callback
 * stores the language's position in CheckForImage.localeArray when confirmed, and navigates home
 * either way. Binding, adapter and preference live only between onViewCreated and onDestroyView,
 * while the dialog lasts as long as the fragment.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.adpater.LanguageSelectAdapter
import com.callanix.speakingclock.watchapp.ui.dialogs.ChangeLanguageForSpeakingDialog
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.executeAsyncTask
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.hide
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.show
import com.example.adssdk.open_app_ad.ScreenTracker
import com.zeugmasolutions.localehelper.Locales
import app.di.ResourceIds
import app.di.StringIds
import app.di.ViewIds
import app.speech.getLocales
import app.model.AdListener
import app.databinding.ProgressListBinding2
import navigation.NavigationHelper
import navigation.navigateBack

class LanguageSelectFragment : BaseFragment() {
    private var binding: ProgressListBinding2? = null
    private var adapter: LanguageSelectAdapter? = null
    private var nativeAdsShown = false
    /**
     * Stays null until a row is tapped; the confirm button checks it to choose between the dialog
     * and the English fallback.
     */
    private var selectedLanguage: AdListener? = null
    private var preference: AppPreference? = null
    private var changeLanguageDialog: ChangeLanguageForSpeakingDialog? = null
    private val TAG = "LanguageSelectFragment"

    private fun navigateToHome() {
        navigateTo(this, ViewIds.homeDestination)
        firebaseAnalytics(
            "LanguageSelectedScreen_to_home",
            "LanguageSelectedScreen_to_home"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = activity ?: return

        // The callback runs only after the view is set up, so it reads the preference and
        // selection made in onViewCreated. Given true and a selected code at index 3 of
        // localeArray, it saves 3 under languageNo; a code not in the array saves nothing. It
        // navigates home whatever the argument is.
        changeLanguageDialog = ChangeLanguageForSpeakingDialog(hostActivity) {
            if (it) {
                if (CheckForImage.localeArray.contains(
                        selectedLanguage?.locale?.getLanguage() ?: "en"
                    )
                ) {
                    preference?.setInt(
                        "languageNo",
                        CheckForImage.localeArray.indexOf(
                            selectedLanguage?.locale?.getLanguage() ?: "en"
                        )
                    )
                }
            }
            navigateToHome()
        }
        // System back returns to the previous destination, the same as the on-screen back image
        // wired in onViewCreated.
        handleBackPress(this) { NavigationHelper.navController(this).navigateBack() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressListBinding2.inflate(inflater, container, false)

        return binding?.root
    }


    override fun onDestroyView() {
        ScreenTracker().setScreenWithEvent(TAG)
        // The dialog is built once per fragment in onCreate, not per view, so it is dismissed here
        // so that it does not stay on screen after its view is gone.
        changeLanguageDialog?.dismiss()
        super.onDestroyView()
        firebaseAnalytics(
            "LanguageSelectedScreen_onDestroyView",
            "LanguageSelectedScreen_onDestroyView"
        )
        // Resets static flags shared with the adapter and CheckForImage, so a later visit starts
        // with no selection.
        LanguageSelectAdapter.setUseSelection(false)
        binding = null
        adapter = null
        selectedLanguage = null
        preference = null
        CheckForImage.IS_SELECT_LANGUAGE_FIRST = false
    }


    override fun onResume() {
        super.onResume()
        firebaseAnalytics(
            "LanguageSelectedScreen_onResume",
            "onResume"
        )
        // frameContainer is shown only when nativeAdsShown is true; otherwise the screen goes full
        // screen and the container is removed from layout.
        binding?.let {
            if (nativeAdsShown) {
                show(it.frameContainer)
            } else {
                enterFullScreen(this)
                gone(it.frameContainer)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything written to the bundle, including what super
        // wrote, so a recreated fragment gets nothing back from it.
        outState.clear()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imageOne?.visibility = View.VISIBLE
        // If the context or imageTwo is missing, the method returns here, and none of the list
        // loading or click handling below is set up.
        val currentContext = context ?: return
        val placeholder =
            Glide.with(currentContext).load(ResourceIds.languageImage)
        val imageTwo = binding?.imageTwo ?: return
        placeholder.into(imageTwo)
        ScreenTracker().setScreenWithoutEvent(TAG)
        CheckForImage.IS_SELECT_LANGUAGE_FIRST = false
        nativeAdsShown = false
        adapter = LanguageSelectAdapter()
        preference = context?.let { AppPreferenceImpl(it) }
        LanguageSelectAdapter.setUseSelection(false)

        // preExecute hides the confirm button until the list arrives, so it cannot be tapped
        // before a row can be picked. If getLocales yields null, the progress bar stays visible
        // and the button stays hidden.
        binding?.let { binding ->

            executeAsyncTask(lifecycleScope,
                preExecute = {
                    show(binding.progressBar)
                    hide(binding.imageThree)
                },
                doInBackground = {
                    context?.let { getLocales(it) }
                },
                postExecute = { languageList ->
                    languageList?.let {

                        gone(binding.progressBar)
                        show(binding.imageThree)
                        adapter?.setLanguages(languageList)
                        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
                        binding.recyclerView.setAdapter(adapter)
                        // Each tap replaces selectedLanguage; nothing is written to preferences
                        // until the confirm button is pressed.
                        adapter?.setOnSelectListener {
                            firebaseAnalytics("LanguageSelectedScreen", "LanguageSelected -> $it")
                            selectedLanguage = it
                        }

                    }
                }
            )



            binding.imageOne.clickListener {
                firebaseAnalytics(
                    "LanguageSelectedScreen_backBtn",
                    "backBtn_CLICKED"
                )
                NavigationHelper.navController(this).navigateBack()
            }
            binding.imageThree.clickListener {
                firebaseAnalytics(
                    "LanguageSelectedScreen_checkItem",
                    "checkItem_clicked"
                )
                if (selectedLanguage != null) {


                    selectedLanguage?.locale?.let { local ->

                        firebaseAnalytics(
                            "LanguageSelectedScreen_" + local.getLanguage(),
                            "selectedLanguage"
                        )
                        Log.d(
                            "selectLang", "onCreate: " + local.getLanguage()

                        )

                        // The code is saved before the dialog opens, so it stays stored even when
                        // the dialog callback then receives false.
                        preference?.setString(
                            "localeString",
                            local.getLanguage()
                        )

                    }
                    changeLanguageDialog?.show()
                } else {
                    // With no row chosen, English stands in and navigation happens at once,
                    // without the dialog.
                    selectedLanguage = AdListener(
                        Locales.English,
                        getString(StringIds.defaultLanguage)
                    )
                    navigateToHome()
                    if (selectedLanguage != null && selectedLanguage?.locale != null) {
                        if (preference != null) {
                            // Writes back the localeString read with a default of "en", so a
                            // missing key is filled with "en" and an existing value is kept.
                            preference?.setString(
                                "localeString",
                                preference?.getString("localeString", "en")
                                    .toString()
                            )
                        }
                    }
                }
            }
        }

    }

}
