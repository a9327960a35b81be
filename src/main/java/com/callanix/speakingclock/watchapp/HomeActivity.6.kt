package com.callanix.speakingclock.watchapp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.AsyncTask
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.callanix.speakingclock.watchapp.activities.BaseActivity
import com.callanix.speakingclock.watchapp.activities.SetWallPaperShowActivity
import com.callanix.speakingclock.watchapp.category.Category
import com.callanix.speakingclock.watchapp.category.CategoryAdapter
import com.callanix.speakingclock.watchapp.category.HttpRequest
import com.callanix.speakingclock.watchapp.category.JsonWallPaperActivity
import com.callanix.speakingclock.watchapp.w0.AppWidgetHelper
import com.callanix.speakingclock.watchapp.w0.ClockSettings
import com.callanix.speakingclock.watchapp.w0.ExitDialog
import com.callanix.speakingclock.watchapp.x0.HomeBinding
import com.callanix.speakingclock.watchapp.y0.a.s0.AppPreference
import java.util.Calendar

open class HomeActivity : BaseActivity(), View.OnClickListener, ActionHandler, TextToSpeech.OnInitListener {

    private var binding: HomeBinding? = null
    private var clockSettings: ClockSettings? = null
    lateinit var appPreference: AppPreference
    private var categories: ArrayList<Category>? = null

    private var stateFlag = false
    private var lockController: AppWidgetHelper? = null
    private var autoPlay = false

    override fun onBackPressed() {
        ExitDialog(this).show()
    }

    private val categoryRequestCode = 0

    @SuppressLint("StaticFieldLeak")
    private fun fetchCategories() {
        // The progress dialog is dismissed only in the path where canShowCategories() is true.
        showProgress(this@HomeActivity, "Loading...", "", true)
        object : AsyncTask<Void, Void, String>() {
            override fun doInBackground(vararg voids: Void): String {
                val params = HashMap<String, String>()
                return try {
                    HttpRequest("http://203.0.113.10/Speaking_Clock_dat/Wallpaper_data/catagoy/")
                        .method(HttpRequest.HttpMethod.POST)
                        .params(params)
                        .body()
                } catch (e: Exception) {
                    // The exception message is returned in place of a body, so onPostExecute
                    // passes it to onCategoriesLoaded like a server response.
                    e.message!!
                }
            }

            override fun onPostExecute(result: String?) {
                if (result != null) {
                    onCategoriesLoaded(result, categoryRequestCode)
                }
            }
        }.execute()
    }

    fun onCategoriesLoaded(result: String, requestCode: Int) {
        Log.d("responses", result)
        if (requestCode == categoryRequestCode) {
            if (canShowCategories()) {
                dismissProgress()
                val list = parseCategories(result)
                // The field is set before the null check, so a failed parse also clears any
                // earlier list.
                categories = list
                if (list == null) return
                val adapter = CategoryAdapter(this@HomeActivity, list, this)
                binding?.content?.wallpaperList?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding?.content?.wallpaperList?.recyclerView?.adapter = adapter
            } else {
                Toast.makeText(this@HomeActivity, parseMessage(result), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Time of the next announcement for the given interval, or 0 for an unknown interval
    private fun computeAlarmTime(interval: String?): Long {
        val calendar = Calendar.getInstance()
        // This starts at the current time. Only the fields set below change, so the date stays
        // today unless a branch adds a day or the hour goes past 23.
        val requestedTime = Calendar.getInstance()
        // A null interval gives 0, the same result as an unknown one.
        if (interval == null) {
            return 0
        }
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]
        var hours = currentHour

        when (interval) {
            "INTERVAL_ONE_HOUR", "INTERVAL_NINE_HOUR", "INTERVAL_FIVE_HOUR", "INTERVAL_ELEVEN_HOUR", "INTERVAL_SEVEN_HOUR", "INTERVAL_TEN_HOUR" -> {
                // At minute 0 the current hour is kept. Otherwise the time moves to the next full
                // hour, e.g. 10:20 becomes 11:00.
                hours = if (currentMinute > 0) currentHour + 1 else currentHour
            }
            "INTERVAL_TWO_HOUR" -> {
                // The result is always the next even hour, e.g. 14 becomes 16 and 15 becomes 16.
                hours = if (currentHour % 2 == 0) currentHour + 2 else currentHour + 1
            }
            "INTERVAL_THREE_HOUR" -> {
                // Both branches land on the next multiple of 3, e.g. 12 and 14 both become 15.
                hours = if (currentHour % 3 <= 1) currentHour + 3 - currentHour % 3 else currentHour + 1
            }
            "INTERVAL_FOUR_HOUR" -> {
                // Both branches land on the next multiple of 4, e.g. 10 and 11 both become 12.
                hours = if (currentHour % 4 <= 2) currentHour + 4 - currentHour % 4 else currentHour + 1
            }
            "INTERVAL_SIX_HOUR" -> {
                hours = if (currentHour % 6 <= 4) currentHour + 6 - currentHour % 6 else currentHour + 1
            }
            "INTERVAL_EIGHT_HOUR" -> {
                // An hour of 24 is accepted because the default Calendar is lenient, and it rolls
                // over to 00:00 on the next day.
                hours = if (currentHour % 8 <= 6) currentHour + 8 - currentHour % 8 else currentHour + 1
            }
            "INTERVAL_TWELVE_HOUR" -> {
                // The day is always advanced here, so the result is 12:00 or 00:00 on the
                // following date.
                hours = if (currentHour in 1..11) 12 else 0
                requestedTime.add(Calendar.DAY_OF_MONTH, 1)
            }
            "INTERVAL_THIRTY" -> {
                // For minutes 1 to 29 the result is :30 of this hour. Otherwise it is :00 of the
                // next hour, e.g. 10:45 becomes 11:00.
                val minutes = if (currentMinute in 1..29) 30 else 0
                hours = if (currentMinute in 1..29) currentHour else currentHour + 1
                requestedTime[Calendar.HOUR_OF_DAY] = hours
                requestedTime[Calendar.MINUTE] = minutes
                requestedTime[Calendar.SECOND] = 0
                return requestedTime.timeInMillis
            }
            "INTERVAL_FIFTEEEN" -> {
                var minutes = 0
                // Minutes 0, 15, 30 and 45 to 59 fall to the else branch and move to :00 of the
                // next hour, e.g. 10:15 becomes 11:00.
                if (currentMinute in 1..14) {
                    minutes = 15
                } else if (currentMinute in 16..29) {
                    minutes = 30
                } else if (currentMinute in 31..44) {
                    minutes = 45
                } else {
                    hours = currentHour + 1
                }
                requestedTime[Calendar.HOUR_OF_DAY] = hours
                requestedTime[Calendar.MINUTE] = minutes
                requestedTime[Calendar.SECOND] = 0
                val alarmTime = requestedTime.timeInMillis
                val hm = requestedTime[Calendar.HOUR_OF_DAY]
                val mm = requestedTime[Calendar.MINUTE]
                val ss = requestedTime[Calendar.SECOND]
                Log.d("alarmTime", "$hm:$mm:$ss")
                Log.d("alarmTimeDifference", "${System.currentTimeMillis()}")
                return alarmTime
            }
            "INTERVAL_TWENTYFOUR_HOUR" -> {
                // The result is the midnight that starts tomorrow, e.g. 10:00 today becomes 00:00
                // tomorrow.
                requestedTime.add(Calendar.DAY_OF_MONTH, 1)
                hours = 0
            }
            else -> return 0
        }
        // MILLISECOND is never cleared, so the result keeps the current millisecond offset.
        requestedTime[Calendar.HOUR_OF_DAY] = hours
        requestedTime[Calendar.MINUTE] = 0
        requestedTime[Calendar.SECOND] = 0
        return requestedTime.timeInMillis
    }

    override fun OnClickWallpaper(position: Int, name: String, id: Long) {
        val intent: Intent
        if (name == "analogClocks") {
            // The same position goes into all five keys, so the face, the three hands and the
            // wallpaper all select one matching entry.
            appPreference.setIndex("setClockBgIndex", position)
            appPreference.setIndex("setHourNeedleIndex", position)
            appPreference.setIndex("setMinNeedleIndex", position)
            appPreference.setIndex("setSecNeedleIndex", position)
            appPreference.setIndex("setWallpaperIndex", position)
            intent = Intent(this@HomeActivity, SetWallPaperShowActivity::class.java)
        } else {
            appPreference.setIndex("wall_postion", position)
            intent = Intent(this@HomeActivity, JsonWallPaperActivity::class.java).putExtra("postion", position)
        }
        startActivity(intent)
    }

    private fun restoreSettingsUi() {
        val options = binding?.content?.clockOptions
        if (appPreference.isEnabled(clockSettings?.key ?: "")) {
            options?.autoPlaySwitch?.isChecked = true
            options?.intervalLayout?.visibility = View.VISIBLE
        } else {
            options?.autoPlaySwitch?.isChecked = false
            options?.intervalLayout?.visibility = View.GONE
        }
        val interval = appPreference.getInterval(
            clockSettings?.interval ?: "",
            clockSettings?.fallback ?: ""
        )
        // An unrecognised interval leaves every checkbox unchanged. No box is ever unchecked here.
        val checkBox = when (interval) {
            "INTERVAL_THIRTY" -> options?.thirtyMinutes
            "INTERVAL_FIFTEEEN" -> options?.fifteenMinutes
            "INTERVAL_ONE_HOUR" -> options?.oneHour
            "INTERVAL_TWO_HOUR" -> options?.twoHour
            "INTERVAL_THREE_HOUR" -> options?.threeHour
            "INTERVAL_FOUR_HOUR" -> options?.fourHour
            "INTERVAL_SIX_HOUR" -> options?.sixHour
            "INTERVAL_EIGHT_HOUR" -> options?.eightHour
            "INTERVAL_TEN_HOUR" -> options?.tenHour
            "INTERVAL_TWELVE_HOUR" -> options?.twelveHour
            "INTERVAL_TWENTYFOUR_HOUR" -> options?.twentyFourHour
            "INTERVAL_NINE_HOUR" -> options?.nineHour
            "INTERVAL_FIVE_HOUR" -> options?.fiveHour
            "INTERVAL_ELEVEN_HOUR" -> options?.elevenHour
            "INTERVAL_SEVEN_HOUR" -> options?.sevenHour
            else -> null
        } ?: return
        checkBox.isChecked = true
    }
}
