package com.callanix.speakingclock.watchapp.ui.activities

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.databinding.ClockDetailBinding
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.utils.mLastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PremiumScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheProductAndAPurchaseEndsUnpaid() {
        mLastClickTime = 0
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.logo_image).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PremiumScreenActivity::class.java.name, intent.component?.className)

        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        val screen = ClockDetailBinding.bind((premium.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        assertEquals(app.getString(R.string.premium_product), screen.captionView.text.toString())
        screen.footerView.performClick()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        assertFalse(app.getSharedPreferences("speakingPref", 0).getBoolean("inApp", false))
        assertFalse(MyApplication.isInApp)
        assertFalse(premium.isFinishing)
    }
}
