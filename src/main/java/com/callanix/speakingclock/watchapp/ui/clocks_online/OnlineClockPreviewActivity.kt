package com.callanix.speakingclock.watchapp.ui.clocks_online

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import clock.ClockConfig
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.services.AnimatedWallpaperService
import com.callanix.speakingclock.watchapp.services.ClockWallpaperService
import com.callanix.speakingclock.watchapp.services.DigitalWallpaperService
import com.callanix.speakingclock.watchapp.services.NeonWallpaperService
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl

/** Shows the face picked in a Home list (extras "index" and "catName") and applies it. */
class OnlineClockPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_clock_preview)
        val index = intent.getIntExtra("index", 1)
        val catName = intent.getStringExtra("catName") ?: "Analog"
        val frame = findViewById<FrameLayout>(R.id.clock_preview)
        if (catName == "Analog") {
            ClockConfig.run { loadDrawables(index) }
            val clock = AnalogClockView(this)
            clock.setDrawables(ClockConfig.getDrawable1()!!, ClockConfig.getDrawable2()!!, ClockConfig.getDrawable3()!!, ClockConfig.getDrawable4()!!)
            frame.addView(clock)
        } else {
            ViewModelProvider(this)[OnlineClockViewModel::class.java].addClockView(index, catName, frame, this) {}
        }
        findViewById<View>(R.id.apply_button).setOnClickListener { applyFace(index, catName) }
    }

    private fun applyFace(index: Int, catName: String) {
        val preferences = AppPreferenceImpl(this)
        if (catName == "AOD" || catName == "ScreenSaver") {
            // Read by AlwaysOnDisplayActivity
            preferences.setString(ClockConfig.getSelectedName(), catName)
            preferences.setInt(ClockConfig.getAodPositionKey(), index)
            finish()
            return
        }
        val service = when (catName) {
            "Neon" -> NeonWallpaperService::class.java
            "Digital" -> DigitalWallpaperService::class.java
            "CAT_ANIMATED" -> AnimatedWallpaperService::class.java
            else -> ClockWallpaperService::class.java
        }
        ClockConfig.setSelectedMode(index)
        if (catName == "Analog") preferences.setInt("setSecNeedleIndex1", index)
        // A running wallpaper service rebuilds its clock when this flag turns true
        preferences.setBoolean("isMainClock", true)
        startActivity(
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, service))
        )
        finish()
    }
}
