/*
 * Shows a list of speech languages with flags, a collapsible banner ad and a text-to-speech engine
 * that checks whether a picked language can be spoken. onCreate builds the confirm dialog and the
 * back handler, and onViewCreated loads the banner, creates the engine and wires the list. A click
 * matches the clicked label against CheckForImage.languageCodes, tries that index's locale on the
 * engine, and then either asks for a voice download or stores the index and opens the dialog.
 * Confirming the dialog saves localeString. onDestroyView dismisses the dialog and releases the
 * ad, the engine and the binding.
 */
package com.callanix.speakingclock.watchapp.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.banner.BannerAdUtils
import app.R
import app.adapter.LanguageAdapter
import app.databinding.ContentListBinding
import app.di.ResourceIds
import app.di.StringIds
import app.di.ViewIds
import ads.settings.AdConfig
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.dialogs.ChangeLanguageForSpeakingDialog
import com.callanix.speakingclock.watchapp.utils.CheckForImage
import com.callanix.speakingclock.watchapp.utils.TTSEngineManager
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.google.android.gms.ads.AdView
import theme.ThemeHelper
import java.util.Locale

class SpeakLanguageFragment : BaseFragment(), TextToSpeech.OnInitListener {

    private var binding: ContentListBinding? = null

    private var textToSpeech: TextToSpeech? = null

    private var dialog: Dialog? = null


    private var languageChangeDialog: ChangeLanguageForSpeakingDialog? = null

    // BANNER
    private var adView: AdView? = null
    private fun loadBannerAd() {
        // If the fragment has no activity or no binding, the method returns early and no ad is
        // requested. Failure and validation both hide the container and the shimmer, while a
        // loaded ad shows the container and keeps the AdView so the lifecycle methods can pause,
        // resume and destroy it.
        BannerAdUtils(activity ?: return, "SpeakLanguageFragment").loadCollapsibleBanner(
            adsKey = getString(StringIds.speakLanguageBannerId),
            remote = AdConfig.isBannerAdEnabled(),
            adsView = binding?.frameContainer ?: return,
            onAdFailedToLoads = { error, responseTime ->
                error.firebaseAnalytics(error)
                responseTime.firebaseAnalytics(responseTime)
                "speaking_language_banner_failed".firebaseAnalytics("speaking_language_banner_failed")
                binding?.frameContainer?.visibility = View.GONE
                binding?.shimmerCard?.root?.visibility = View.GONE
            },
            onAdImpression = { "speaking_language_banner_impression".firebaseAnalytics("speaking_language_banner_impression") },
            onAdValidated = {
                "speaking_language_banner_validate".firebaseAnalytics("speaking_language_banner_validate")
                binding?.frameContainer?.visibility = View.GONE
                binding?.shimmerCard?.root?.visibility = View.GONE
            },
            onAdLoaded = { ad, responseTime ->
                adView = ad
                responseTime.firebaseAnalytics(responseTime)
                "speaking_language_banner_loaded".firebaseAnalytics("speaking_language_banner_loaded")
                binding?.frameContainer?.visibility = View.VISIBLE
                binding?.shimmerCard?.root?.visibility = View.GONE
            },
            onAdShown = { "speaking_language_banner_opened".firebaseAnalytics("speaking_language_banner_opened") },
        )
    }

    /**
     * Set by the click handler's matching loop and read straight after it to choose between a
     * voice download and the confirm dialog.
     */
    private var languageDownloadNeeded: Boolean = false
    /**
     * Updated only when a picked locale is accepted by the engine, and written to preferences only
     * when the dialog reports true.
     */
    private var localeString = "en"

    // Language data
    private val languageNames by lazy {
        // Built lazily because getString needs the fragment to be attached, so it is first read in
        // onViewCreated when the adapter is made.
        arrayOf(
            getString(StringIds.english),
            getString(StringIds.languageHindi),
            getString(StringIds.arabic),
            getString(StringIds.portuguese),
            getString(StringIds.languageIndonesian),
            getString(StringIds.french),
            getString(StringIds.russian),
            getString(StringIds.turkish),
            getString(StringIds.languageUrdu),
            getString(StringIds.german),
            getString(StringIds.italian),
            getString(R.string.language_no_11),
            getString(StringIds.chinese),
            getString(StringIds.languageVietnamese),
            getString(StringIds.korean),
            getString(StringIds.japanese)
        )
    }

    /**
     * Holds 16 entries in the same order as languageNames, so the two arrays line up by index.
     */
    private val languageFlags by lazy {
        arrayOf(
            ResourceIds.flagEnglish,
            R.drawable.flag_hindi,
            ResourceIds.flagArabic,
            ResourceIds.flagPortuguese,
            R.drawable.flag_indonesian,
            ResourceIds.flagFrench,
            ResourceIds.flagRussian,
            ResourceIds.flagTurkish,
            R.drawable.flag_urdu,
            ResourceIds.flagGerman,
            ResourceIds.flagItalian,
            R.drawable.flag_bengali,
            ResourceIds.flagChinese,
            R.drawable.flag_vietnamese,
            ResourceIds.flagKorean,
            ResourceIds.flagJapanese
        )
    }


    /**
     * The init status is not checked, and the language is only changed later, when a list item is
     * clicked.
     */
    override fun onInit(status: Int) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no activity, onCreate returns here, so neither the dialog nor the back
        // handler below is set up.
        languageChangeDialog = (activity ?: return).run {
            ChangeLanguageForSpeakingDialog(
                this, true,onResult = { action ->
                    if (action) {
                        // On a true result the last accepted locale is persisted, and the user is
                        // navigated back whatever the result.
                        preferences?.setString("localeString", localeString)
                    }
                    navigateTo(this@SpeakLanguageFragment, ViewIds.backDestination)
                }
            )
        }
        handleBackPress(this) {
            "speaking_language_back_btn1".firebaseAnalytics("clickingBackBtn")
            navigateTo(this@SpeakLanguageFragment, ViewIds.backDestination)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns no view when the fragment is detached, so the binding stays null and
        // onViewCreated stops at its null checks.
        ThemeHelper.applyTheme(activity ?: return null, preferences)

        binding = ContentListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dismissed first so the dialog's window does not outlive the view that showed it.
        languageChangeDialog?.dismiss()
        super.onDestroyView()
        adView?.destroy()
        "speaking_language_onDestroyView".firebaseAnalytics("onDestroyView")
        // stop ends any speech in progress before shutdown releases the engine, and nulling the
        // field keeps later clicks from using a dead engine.
        textToSpeech?.run {
            stop()
            shutdown()
            Log.d("TAG", "TTS Destroyed")
        }
        textToSpeech = null

        binding = null
        dialog = null
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        loadBannerAd()


        // Without a context, or without the right image in the binding, setup stops before the
        // engine, the adapter or any listener exists.
        val con = context ?: return
        var languageAdapter: LanguageAdapter? = null
        val reqman = Glide.with(con)
            .load(themeColor)
        binding?.imageRight?.run {
            reqman.into(this)
        } ?: return

        // The fragment itself is the init listener, and US English stays the engine language until
        // a click sets another.
        textToSpeech = TextToSpeech(con, this)
        textToSpeech?.language = Locale.US
        "speaking_language_opened".firebaseAnalytics("openedForView")

        binding?.recyclerView?.run {
            layoutManager =
                LinearLayoutManager(con, LinearLayoutManager.VERTICAL, false)
        }
        // preferences must be an AppPreferenceImpl here, because the hard cast throws otherwise,
        // including when it is null.
        context?.let { context ->
            languageAdapter = LanguageAdapter(
                context,
                languageNames,
                CheckForImage.languageCodes,
                languageFlags,
                preferences as AppPreferenceImpl
            )
        }

        // Example: if the label matches code index 3, indices 0 to 2 set the flag to false and
        // index 3 decides it. An accepted locale then stores languageNo 3 and localeString
        // localeArray[3].
        languageAdapter?.setOnItemClickListener { _, language, postion ->
            for (i in 0 until CheckForImage.languageCodes.size) {
                // The first code found inside the clicked label wins, and the break stops later
                // codes from overwriting the result. If no code matches, the last index writes
                // languageNo 0.
                if (language.contains(CheckForImage.languageCodes[i])) {
                    debug(this, "if stmt")
                    try {
                        // Both LANG_MISSING_DATA and LANG_NOT_SUPPORTED count as needing a
                        // download, and any exception thrown here is treated the same way.
                        val langResult = textToSpeech?.setLanguage(Locale(CheckForImage.localeArray[i]))
                        if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                            "speaking_language_${CheckForImage.localeArray[i]}_not_support".firebaseAnalytics("languageNotSupport_${CheckForImage.localeArray[i]}")
                            debug(this, "onInit: not support")
                            languageDownloadNeeded = true
                        } else {
                            "speaking_language_selected_${CheckForImage.localeArray[i]}_language".firebaseAnalytics("choosingLanguage")
                            languageDownloadNeeded = false
                            preferences?.setInt("languageNo", i)
                            localeString = CheckForImage.localeArray[i]
                            Log.d("languageNo", " value-> ${CheckForImage.languageCodes[i]} -> index $i")
                        }
                    } catch (e: Exception) {
                        languageDownloadNeeded = true
                        e.printStackTrace()
                    }
                    break
                } else {
                    // Reset on every non-matching code, so when nothing matches the flag ends
                    // false and the dialog is shown.
                    languageDownloadNeeded = false
                    debug(this, "else stmt")
                    if (i == CheckForImage.languageCodes.size - 1) preferences?.setInt("languageNo", 0)
                }
            }
            // A language that needs a download refreshes the clicked row and asks TTSEngineManager
            // for the voice of localeArray at the adapter position, without saving languageNo.
            if (languageDownloadNeeded) {
                languageAdapter?.refreshItem(postion)
                TTSEngineManager(context).downloadTtsLanguage(Locale(CheckForImage.localeArray[postion]))
            } else {
                languageChangeDialog?.show()
            }

        }
        // Assigned even when the adapter could not be built, which leaves the list empty.
        binding?.recyclerView?.adapter = languageAdapter

        // The left image navigates back the same way as the back handler registered in onCreate.
        binding?.imageLeft?.clickListener {
            "speaking_language_back_btn0".firebaseAnalytics("clickingBackBtn")
            navigateTo(this, ViewIds.backDestination)
        }
    }


}
