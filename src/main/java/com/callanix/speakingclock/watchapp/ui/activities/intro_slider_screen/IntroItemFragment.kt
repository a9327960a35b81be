/*
 * One page of the intro slider that shows either an image or a language list, decided by the int
 * stored under "IntroItemData" through newInstance. onViewCreated reads that value. For 4 it hides
 * the image and fills a RecyclerView with getLanguageList, delivered through a flow collected in
 * lifecycleScope. Each list entry gets true as its last argument only when its code matches the
 * "localeString" preference. Choosing an entry passes it to AdConfig and logs an event. The
 * binding lives only between onCreateView and onDestroyView, and the end image runs whatever
 * pending action IntroSliderScreen holds.
 */
package com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.adpater.LanguageSelectAdapter
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.getCallBackFlow
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import com.zeugmasolutions.localehelper.Locales
import app.databinding.PhotoItemBinding
import kotlinx.coroutines.launch
import app.model.AdListener
import app.di.ResourceIds
import app.di.StringIds
import ads.settings.AdConfig

/**
 * The empty constructor lets the system recreate the fragment. Its content comes only from the
 * arguments bundle, so create it through newInstance.
 */
class IntroItemFragment() : Fragment() {
    private var binding: PhotoItemBinding? = null
    private var preferences: AppPreference? = null
    private var adapter: LanguageSelectAdapter? = null

    companion object {
        /**
         * Fragment arguments are restored on recreation, so the id outlives configuration changes
         * where a constructor parameter would not.
         */
        fun newInstance(imageResourceId: Int): Fragment {
            val fragment = IntroItemFragment()
            val args = Bundle()
            args.putInt("IntroItemData", imageResourceId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setUpRecyclerView() {
        adapter = LanguageSelectAdapter()
        // This is called on the class rather than on the new adapter, so the setting is shared by
        // every LanguageSelectAdapter instance.
        LanguageSelectAdapter.setUseSelection(false)
        // The binding is captured once here. If the view is not inflated, no list setup happens at
        // all.
        binding?.let { binding ->
            lifecycleScope.launch {
                // Wrap the callback in a flow to observe for changes
                getCallBackFlow(getLanguageList()) {
                }.collect { languages ->
                    debug("list: $languages")
                    debug("list: ${languages.size}")
                    // Every emission from the flow replaces the adapter's languages and assigns
                    // the layout manager, adapter and select listener again.
                    adapter?.setLanguages(languages)
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                    binding.recyclerView.adapter = adapter

                    adapter?.setOnSelectListener { language ->
                        AdConfig.setAdCallback(language)
                        firebaseAnalytics("LanguageSelectedScreen_$language", "LanguageSelected -> $language")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhotoItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity the method returns before preferences is set. getLanguageList
        // then sees a null preference, and no entry gets true.
        val hostActivity = activity ?: return
        preferences = AppPreferenceImpl(hostActivity)

        // If arguments is null, the comparison is false and the else branch loads
        // introDefaultImage. If arguments exist but lack the key, getInt yields 0, and 0 is passed
        // to Glide instead of the default.
        if (arguments?.getInt("IntroItemData") == 4) {
            binding?.imageStart?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.VISIBLE
            setUpRecyclerView()
        } else {
            // A null context or a missing image view returns early, which also skips wiring the
            // imageEnd click below.
            Glide.with(context ?: return).load(
                ((arguments
                    ?.getInt("IntroItemData")
                    ?: ResourceIds.introDefaultImage))
            ).into(binding?.imageStart ?: return)
        }
        binding?.imageEnd?.setOnClickListener {
            // If no pending action is set, the click does nothing.
            IntroSliderScreen.getPendingAction()?.invoke()
        }
    }

    /**
     * Builds 18 entries in fixed order. The flag is true where the stored code equals the entry's
     * code, so a stored "fr" marks only French. Hebrew and Indonesian are compared with "iw" and
     * "in", Java's legacy locale codes, so a stored "he" or "id" marks nothing.
     */
    private fun getLanguageList(): List<AdListener> {
        // Falls back to "en" when nothing is stored, so by default only English is flagged.
        val localeString = preferences?.getString("localeString", "en")
        return listOf(
            AdListener(Locales.English, getString(StringIds.languageEnglish), ResourceIds.iconEnglish, (localeString.equals("en"))),
            AdListener(Locales.Arabic, getString(StringIds.languageArabic), ResourceIds.iconArabic, (localeString.equals("ar"))),
            AdListener(Locales.French, getString(StringIds.languageFrench), ResourceIds.iconFrench, (localeString.equals("fr"))),
            AdListener(Locales.Spanish, getString(StringIds.languageSpanish), ResourceIds.iconSpanish, (localeString.equals("es"))),
            AdListener(Locales.Indonesian, getString(StringIds.languageIndonesian), ResourceIds.iconIndonesian, (localeString.equals("in"))),
            AdListener(Locales.Hindi, getString(StringIds.languageHindi), ResourceIds.iconHindi, (localeString.equals("hi"))),
            AdListener(Locales.Portuguese, getString(StringIds.languagePortuguese), ResourceIds.iconPortuguese, (localeString.equals("pt"))),
            AdListener(Locales.Russian, getString(StringIds.languageRussian), ResourceIds.iconRussian, (localeString.equals("ru"))),
            AdListener(Locales.Turkish, getString(StringIds.languageTurkish), ResourceIds.iconTurkish, (localeString.equals("tr"))),
            AdListener(Locales.Greek, getString(StringIds.languageGreek), ResourceIds.iconGreek, (localeString.equals("el"))),
            AdListener(Locales.Hebrew, getString(StringIds.languageHebrew), ResourceIds.iconHebrew, (localeString.equals("iw"))),
            AdListener(Locales.Japanese, getString(StringIds.languageJapanese), ResourceIds.iconJapanese, (localeString.equals("ja"))),
            AdListener(Locales.German, getString(StringIds.languageGerman), ResourceIds.iconGerman, (localeString.equals("de"))),
            AdListener(Locales.Italian, getString(StringIds.languageItalian), ResourceIds.iconItalian, (localeString.equals("it"))),
            AdListener(Locales.Thai, getString(StringIds.languageThai), ResourceIds.iconThai, (localeString.equals("th"))),
            AdListener(Locales.Vietnamese, getString(StringIds.languageVietnamese), ResourceIds.iconVietnamese, (localeString.equals("vi"))),
            AdListener(Locales.Urdu, getString(StringIds.languageUrdu), ResourceIds.iconUrdu, (localeString.equals("ur"))),
            AdListener(Locales.Korean, getString(StringIds.languageKorean), ResourceIds.iconKorean, (localeString.equals("ko")))
        )
    }
}
