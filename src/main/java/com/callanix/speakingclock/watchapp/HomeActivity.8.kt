package com.callanix.speakingclock.watchapp

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.category.Category
import com.callanix.speakingclock.watchapp.clockWallpaper.ClockWallpaperAdapter
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverAdapter
import com.callanix.speakingclock.watchapp.screenSaver.ScreenSaverConfig
import com.callanix.speakingclock.watchapp.helpers.AppWidgetHelper
import com.callanix.speakingclock.watchapp.helpers.ClockSettings
import com.callanix.speakingclock.watchapp.wallpaper.CustomAnalogClock
import com.callanix.speakingclock.watchapp.widget.TextToSpeechReceiver
import com.callanix.speakingclock.watchapp.databinding.HomeBinding
import com.callanix.speakingclock.watchapp.data.local.prefs.AppPreferenceImpl
import com.callanix.speakingclock.watchapp.utils.AppPreferenceHelper
import com.callanix.speakingclock.watchapp.weather.repository.LanguageRepository
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Home screen of the app. It handles view clicks, actions from the clock wallpaper list and
 * text-to-speech initialisation, and onCreate restores the speaking-clock schedule from
 * preferences.
 */
class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler,
    TextToSpeech.OnInitListener {
    private var wallpaperManager: WallpaperManager? = null
    private var wallpaperInfo: WallpaperInfo? = null
    private var lockController: AppWidgetHelper? = null
    private var animation: Animation? = null
    private var clockSettings: ClockSettings? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var displayHandSeconds: Boolean = false
    private var settingsChanged: Boolean = false
    private var adList: MutableList<ScreenSaverConfig>? = null
    private val categoryRequestCode = 0
    private var categoryList: ArrayList<Category>? = null
    private var autoPlay = false
    private var analyticsBundle: Bundle? = null
    private var analytics: FirebaseAnalytics? = null
    private var binding: HomeBinding? = null
    private val audioPermissions = emptyArray<String>()
    private val locationPermissions = emptyArray<String>()
    private val descriptions = emptyArray<String>()
    private var checkBoxClickListener: View.OnClickListener? = null
    private var analogClock: CustomAnalogClock? = null
    private var textToSpeech: TextToSpeech? = null


    private var clickCount = 0
    /**
     * Paired by index with colorResIds when the screen-saver entries are built in onCreate.
     */
    private var highlightFlags: IntArray? = null
    private var colorResIds: IntArray? = null
    private var imageResIds: IntArray? = null
    private var labels: Array<String>? = null
    private var selectedIndex = 0

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only OutOfMemoryError is caught here. Any other exception still propagates out of
        // onCreate, and an out-of-memory error leaves the views set up before it in place while
        // skipping the rest.
        try {
            binding = HomeBinding.inflate(this.getLayoutInflater())
            setContentView(binding?.root)
            setSupportActionBar(binding?.toolbar)
            // The engine is created once and reports readiness asynchronously through onInit on
            // this activity. Speaking before that callback has no ready engine to use.
            if (textToSpeech == null) {
                textToSpeech = TextToSpeech(this, this)
            }
            // Looked up after setContentView, because before that the view hierarchy does not
            // exist and the lookup returns null.
            analogClock = findViewById<CustomAnalogClock?>(R.id.clock_test)

            // Each registration is guarded, so a view missing from the inflated layout is skipped
            // instead of throwing. All of these clicks are routed to this activity's onClick.
            if (binding != null && binding!!.content != null && binding!!.content.optionView != null) {
                binding!!.content.optionView.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.primaryButton != null) {
                binding!!.content.primaryButton.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.secondaryButton != null) {
                binding!!.content.secondaryButton.setOnClickListener(this)
            }


            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon1 != null) {
                binding!!.content.quickActions.quickActionIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon5 != null) {
                binding!!.content.quickActions.quickActionIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon4 != null) {
                binding!!.content.quickActions.quickActionIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.actionContainer != null) {
                binding!!.content.actionContainer.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon3 != null) {
                binding!!.content.quickActions.quickActionIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon6 != null) {
                binding!!.content.quickActions.quickActionIcon6.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.quickActions != null && binding!!.content.quickActions.quickActionIcon2 != null) {
                binding!!.content.quickActions.quickActionIcon2.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon5 != null) {
                binding!!.content.toolsPanel.toolIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon4 != null) {
                binding!!.content.toolsPanel.toolIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon3 != null) {
                binding!!.content.toolsPanel.toolIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon2 != null) {
                binding!!.content.toolsPanel.toolIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon1 != null) {
                binding!!.content.toolsPanel.toolIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.toolsPanel != null && binding!!.content.toolsPanel.toolIcon1 != null) {
                binding!!.content.toolsPanel.toolIcon1.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.buttonPanel != null && binding!!.content.buttonPanel.firstButton != null) {
                binding!!.content.buttonPanel.firstButton.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.buttonPanel != null && binding!!.content.buttonPanel.secondButton != null) {
                binding!!.content.buttonPanel.secondButton.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.speakingClock != null && binding!!.content.speakingClock.speakIcon != null) {
                binding!!.content.speakingClock.speakIcon.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockIcon1 != null) {
                binding!!.content.clockPanel.clockIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockIcon2 != null) {
                binding!!.content.clockPanel.clockIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockPanel != null && binding!!.content.clockPanel.clockContainer != null) {
                binding!!.content.clockPanel.clockContainer.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.headerPanel != null && binding!!.content.headerPanel.headerButton != null) {
                binding!!.content.headerPanel.headerButton.setOnClickListener(this)
            }

            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon1 != null) {
                binding!!.content.themePanel.themeIcon1.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon2 != null) {
                binding!!.content.themePanel.themeIcon2.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon3 != null) {
                binding!!.content.themePanel.themeIcon3.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon4 != null) {
                binding!!.content.themePanel.themeIcon4.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon5 != null) {
                binding!!.content.themePanel.themeIcon5.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon6 != null) {
                binding!!.content.themePanel.themeIcon6.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon7 != null) {
                binding!!.content.themePanel.themeIcon7.setOnClickListener(this)
            }
            if (binding != null && binding!!.content != null && binding!!.content.themePanel != null && binding!!.content.themePanel.themeIcon8 != null) {
                binding!!.content.themePanel.themeIcon8.setOnClickListener(this)
            }
            analyticsBundle = Bundle()
            analytics = FirebaseAnalytics.getInstance(this)

            if (this.clickCount == 10) {
                this.clickCount = 0
            }
            this.wallpaperManager = WallpaperManager.getInstance(this)
            // getWallpaperInfo returns null when the current wallpaper is not a live wallpaper, so
            // wallpaperInfo is null in that case as well as when there is no manager.
            this.wallpaperInfo = if (this.wallpaperManager != null) {
                this.wallpaperManager!!.getWallpaperInfo()
            } else {
                null
            }
            this.categoryList = ArrayList<Category>()
            clockSettings = ClockSettings()

            lockController = AppWidgetHelper(this)
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            // Preferences are installed here, before the "check" flag and the time setting are
            // read from getAppPreference below.
            setSettings(AppPreferenceImpl(this))
            // The "check" preference decides whether the speaking-clock alarm is scheduled or
            // cancelled, and what state the switch shows.
            autoPlay = getAppPreference().getBoolean("check")
            Log.e("value", "" + autoPlay)
            if (autoPlay) {
                // The stored time string drives both the first trigger and the repeat interval
                // below. Its key and default fall back to an empty string only when clockSettings
                // is null, and it was assigned just above.
                val time = getAppPreference().getString(
                    clockSettings?.timeKey ?: "",
                    clockSettings?.defaultTime ?: ""
                )

                // Reschedule the repeating speaking-clock broadcast
                val triggerTime = getAlarmTriggerTime(time)
                // Interval is derived from the same time string as triggerTime, so the first
                // firing and the spacing between firings stay in step.
                val interval = getAlarmInterval(time)
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(this.applicationContext, TextToSpeechReceiver::class.java)
                // Any schedule for this receiver intent is cancelled before it is set again, so
                // each start leaves exactly one repeating speaking-clock alarm.
                cancelAlarm(this, intent)
                // RTC_WAKEUP reads triggerTime as wall-clock milliseconds and wakes the device to
                // deliver the broadcast. The request code 1200 and the receiver intent together
                // identify this PendingIntent, so code that cancels or replaces the alarm must
                // build an equal intent with the same code. FLAG_IMMUTABLE is given because newer
                // Android releases reject a PendingIntent with no mutability flag.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    interval,
                    PendingIntent.getBroadcast(this, 1200, intent, PendingIntent.FLAG_IMMUTABLE)
                )
                // The switch is set here, before its listener is attached further down, so
                // restoring the saved state never triggers onSpeakSwitchChanged. Attaching the
                // listener first would make every launch act as if the user had toggled the
                // switch.
                binding?.content?.speakingClock?.speakSwitch?.setChecked(true)
            } else {
                // With auto-play off, the alarm is still cancelled, so a schedule left from an
                // earlier session stops firing.
                cancelAlarm(this, Intent(this.applicationContext, TextToSpeechReceiver::class.java))
                binding?.content?.speakingClock?.speakSwitch?.setChecked(false)
            }
            binding?.content?.speakingClock?.speakSwitch?.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                this.onSpeakSwitchChanged(
                    button,
                    isChecked
                )
            }
            // A true "inApp" flag hides the premium button. Its click listener is still attached
            // below, but a hidden view receives no clicks.
            if (AppPreferenceHelper(this)
                    .getBoolean("inApp")
            ) {
                if (binding?.premiumButton != null) {
                    binding?.premiumButton!!.visibility = View.GONE
                }
            }
            if (binding != null && binding!!.premiumButton != null) {
                binding!!.premiumButton.setOnClickListener(View.OnClickListener { v: View? ->
                    this.onPremiumClick(v)
                })
            }

            this.adList = ArrayList()
            // colorResIds and highlightFlags are parallel arrays read at the same index.
            // highlightFlags must be at least as long as colorResIds, or get(i) throws. One
            // ScreenSaverConfig is built per colour.
            val colorsSize = this.colorResIds!!.size
            for (i in 0..<colorsSize) {
                val config = ScreenSaverConfig()
                config.setColorResId(this.colorResIds!!.get(i))
                config.setHighlightFlag(this.highlightFlags!!.get(i))
                if (this.adList != null) {
                    this.adList!!.add(config)
                }
            }
            // The adapter receives the built config list and imageResIds together, so both must
            // describe the same entries.
            val screenSaverAdapter = ScreenSaverAdapter(this, this.adList, this.imageResIds)
            if (binding != null && binding!!.content != null && binding!!.content.screenSaverSection != null && binding!!.content.screenSaverSection.screenSaverList != null) {
                // One row, laid out horizontally, gives a single sideways-scrolling strip of
                // screen-saver entries.
                binding!!.content.screenSaverSection.screenSaverList.setLayoutManager(
                    StaggeredGridLayoutManager(
                        1,
                        RecyclerView.HORIZONTAL
                    )
                )
            }
            if (binding != null && binding!!.content != null && binding!!.content.screenSaverSection != null && binding!!.content.screenSaverSection.screenSaverList != null) {
                binding!!.content.screenSaverSection.screenSaverList.setAdapter(screenSaverAdapter)
            }
            var items = LanguageRepository.getClockList()

            val adapter: RecyclerView.Adapter<*> = ClockWallpaperAdapter(this, items, this)
            val layoutManager = GridLayoutManager(this, 2)
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setLayoutManager(layoutManager)
            }
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setLayoutManager(StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL))
            }
            if (binding != null && binding!!.content != null && binding!!.content.wallpaperSection != null && binding!!.content.wallpaperSection.wallpaperList != null) {
                binding!!.content.wallpaperSection.wallpaperList.setAdapter(adapter)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.secondsSwitch != null) {
                binding!!.content.clockOptions.secondsSwitch.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                    this.onShowSecondsChanged(
                        button,
                        isChecked
                    )
                }
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox13 != null) {
                binding!!.content.clockOptions.optionCheckBox13.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox14 != null) {
                binding!!.content.clockOptions.optionCheckBox14.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox3 != null) {
                binding!!.content.clockOptions.optionCheckBox3.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox5 != null) {
                binding!!.content.clockOptions.optionCheckBox5.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox6 != null) {
                binding!!.content.clockOptions.optionCheckBox6.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox7 != null) {
                binding!!.content.clockOptions.optionCheckBox7.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox8 != null) {
                binding!!.content.clockOptions.optionCheckBox8.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox9 != null) {
                binding!!.content.clockOptions.optionCheckBox9.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox10 != null) {
                binding!!.content.clockOptions.optionCheckBox10.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox11 != null) {
                binding!!.content.clockOptions.optionCheckBox11.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox12 != null) {
                binding!!.content.clockOptions.optionCheckBox12.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox1 != null) {
                binding!!.content.clockOptions.optionCheckBox1.setOnClickListener(this.checkBoxClickListener)
            }

            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox2 != null) {
                binding!!.content.clockOptions.optionCheckBox2.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox5 != null) {
                binding!!.content.clockOptions.optionCheckBox5.setOnClickListener(this.checkBoxClickListener)
            }
            if (binding != null && binding!!.content != null && binding!!.content.clockOptions != null && binding!!.content.clockOptions.optionCheckBox4 != null) {
                binding!!.content.clockOptions.optionCheckBox4.setOnClickListener(this.checkBoxClickListener)
            }

            restoreSettingsUi()
            if (binding != null && binding!!.content != null && binding!!.content.categorySection != null && binding!!.content.categorySection.categoryRecyclerView != null) {
                // Fixed size tells the RecyclerView that its own bounds do not depend on adapter
                // contents, so it can skip a full relayout when items change.
                binding!!.content.categorySection.categoryRecyclerView.setHasFixedSize(true)
            }
            this.layoutManager = LinearLayoutManager(this)
            if (binding != null && binding!!.content != null && binding!!.content.categorySection != null && binding!!.content.categorySection.categoryRecyclerView != null) {
                binding!!.content.categorySection.categoryRecyclerView.setLayoutManager(this.layoutManager)
            }
            // Categories are fetched only when online. Offline, the category list stays empty
            // until a later fetch.
            if (isConnected) {
                fetchCategories()
            }

            if (binding != null && binding!!.content != null && binding!!.content.headerPanel != null && binding!!.content.headerPanel.headerIcon != null) {
                binding!!.content.headerPanel.headerIcon.setOnClickListener(View.OnClickListener { v: View? ->
                    this.onHeaderIconClick(v)
                })
            }
            // This inner catch is limited to the ad section. An out-of-memory error while loading
            // ads is logged, and the home screen already built above stays usable.
            try {
                // Ads load only when the user is not ad-free and the device is online. Otherwise
                // every ad label and container is hidden, so no empty slots remain in the layout.
                if (!this.isAdFree && this.isConnected) {
                    // Each native slot gets its own ad unit id, container, label and ad layout.
                    // The top slot uses the home-top layout, and the centre and third slots share
                    // the app-install layout.
                    loadTopNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_top),
                        binding?.content?.topAdContainer,
                        binding?.content?.topAdLabel!!,
                        R.layout.ad_unified_home_top
                    )
                    loadCentreNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_centre),
                        binding?.content?.centreAdContainer,
                        binding?.content?.centreAdLabel!!,
                        R.layout.ad_app_install_main
                    )
                    loadThirdNativeAd(
                        this,
                        this.getResources().getString(R.string.Native_main_3),
                        binding?.content?.thirdAdContainer,
                        binding?.content?.thirdAdLabel!!,
                        R.layout.ad_app_install_main
                    )
                    // The weather-setting interstitial is loaded only when weather is enabled. The
                    // other interstitials are always loaded on this branch, each with its own ad
                    // unit id from string resources.
                    if (LanguageRepository.isWeatherEnabled()) {
                        this.loadWeatherSettingInterstitial(this.getResources().getString(R.string.Interstitial_live_weather_setting))
                    }
                    this.loadAnalogClocksInterstitial(this.getResources().getString(R.string.Interstitial_Analog_clocks))
                    this.loadAddAlarmInterstitial(this.getResources().getString(R.string.Interstitial_Add_alarm_btton))
                    this.loadSpeakClockInterstitial(this.getResources().getString(R.string.Interstitial_speak_clock_button))
                    this.loadReminderInterstitial(this.getResources().getString(R.string.Interstitial_Reminder_button))
                    this.loadWeatherInterstitial(this.getResources().getString(R.string.interstitial_weather))
                } else {
                    // On the ad-free or offline path, all six ad views are gone rather than left
                    // as blank space.
                    if (binding != null && binding!!.content != null && binding!!.content.topAdLabel != null) {
                        binding!!.content.topAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.centreAdLabel != null) {
                        binding!!.content.centreAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.thirdAdLabel != null) {
                        binding!!.content.thirdAdLabel.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.topAdContainer != null) {
                        binding!!.content.topAdContainer.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.centreAdContainer != null) {
                        binding!!.content.centreAdContainer.setVisibility(View.GONE)
                    }
                    if (binding != null && binding!!.content != null && binding!!.content.thirdAdContainer != null) {
                        binding!!.content.thirdAdContainer.setVisibility(View.GONE)
                    }
                }
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
            }
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
        }
    }
}
