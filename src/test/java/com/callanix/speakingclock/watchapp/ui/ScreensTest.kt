/*
 * Walks through the app's screens and dialogs at 411x891dp and saves a PNG of each. It asserts
 * that every listed control is shown, is at least 48dp on each side and carries some text. Screens
 * are reached by building activities from intents, by navigation helpers for fragment
 * destinations, through the latest dialog, and through the alarm and wallpaper helpers. Some steps
 * depend on earlier ones: the alarm added on the alarm screen is later fired, and the reminder
 * view's button opens the edit form shot next. The alarm database is reset after the test.
 */
package com.callanix.speakingclock.watchapp.ui

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.AntiTheftActivity
import com.callanix.speakingclock.watchapp.ui.activities.CreateNote
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity
import com.callanix.speakingclock.watchapp.ui.activities.PremiumScreenActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderActivity
import com.callanix.speakingclock.watchapp.ui.activities.ReminderShowActivity
import com.callanix.speakingclock.watchapp.ui.activities.ViewReminderActivity
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.click
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.idle
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.openAlarmScreen
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.openRow
import com.callanix.speakingclock.watchapp.ui.alarm.fragment.prepareAlarmScreen
import com.callanix.speakingclock.watchapp.ui.fragments.WallpaperRun
import com.callanix.speakingclock.watchapp.ui.fragments.openScreen
import com.callanix.speakingclock.watchapp.utils.isAdFreeDialogShowed
import com.lanrimex.smplr.smplralarm.resetAlarmDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetAlarmDatabase()

    /**
     * Builds whatever activity class the intent names, so intents the app itself started can be
     * opened as the system would open them.
     */
    private fun open(intent: Intent): View {
        @Suppress("UNCHECKED_CAST") val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().window.decorView
    }

    private fun open(cls: Class<out Activity>) = open(Intent(app, cls))
    /**
     * Opens a navigation destination by id and returns its host activity's whole window rather
     * than only the fragment's view.
     */
    private fun screen(destination: Int) = openScreen(destination).requireActivity().window.decorView
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Joins the text of every TextView under v depth first. For example, a row holding "Alarm" and
     * "On" gives "AlarmOn", and other views add nothing.
     */
    private fun word(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { word(v.getChildAt(it)) }
        else -> ""
    }

    /** Saves target/screens/<name>.png; each control is shown, at least 48dp wide and high, with a word (an image's word is its row's). */
    private fun shot(name: String, root: View, vararg ids: Int, controls: List<View> = emptyList()) {
        // The root must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The canvas is painted white first so transparent parts, such as around dialogs, save on
        // a plain background.
        root.draw(Canvas(bitmap).apply { drawColor(Color.WHITE) })
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (c in ids.map { root.findViewById<View>(it) } + controls) {
            val text = word(if (c is ImageView) c.parent as View else c)
            // This converts 48dp to pixels; at density 2.625, for example, it is 126 px.
            val finger = 48 * c.resources.displayMetrics.density
            // The message names the screen, id, text and size so a failing control can be found.
            assertTrue("$name ${c.id} '$text' ${c.width}x${c.height}", c.isShown && text.isNotBlank() && c.height >= finger && c.width >= finger)
        }
    }

    @Test
    fun eachControlShowsAWordAtATappableSize() {
        prepareAlarmScreen()
        // isAdFreeDialogShowed is cleared before MainActivity is built, and the latest dialog
        // afterwards is the one saved as premium_dialog.
        isAdFreeDialogShowed = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shot("premium_dialog", dialog(), R.id.lottieActionButton)
        // Pressing back from MainActivity brings up the sheet saved as exit_sheet, and idle(100)
        // lets it appear.
        main.onBackPressedDispatcher.onBackPressed()
        idle(100)
        shot("exit_sheet", dialog(), R.id.actionButton)
        shot("theme_preview", screen(R.id.themePreviewDestination), R.id.iconView, R.id.iconEnd)
        shot("themes", screen(R.id.themesDestination), R.id.leftIcon)
        shot("premium", open(PremiumScreenActivity::class.java), R.id.footerView, R.id.firstImage, R.id.hintText)
        // use closes the WallpaperRun even if an assertion inside fails.
        WallpaperRun().use { run ->
            shot("wallpaper_categories", run.openCategories().requireView(), R.id.firstImage)
            shot("wallpaper_category", run.openCategory().requireView(), R.id.startIcon)
            val preview = run.openPreview().requireView()
            // The preview image arrives later, so the shot waits until the filter image has a
            // drawable.
            run.waitFor { preview.findViewById<ImageView>(R.id.filterImage).drawable != null }
            shot("wallpaper_preview", preview.rootView, R.id.filterActionButton, R.id.startIcon)
        }
        shot("speaking_clock", screen(R.id.speakingClockFragment), R.id.firstSwitch, R.id.secondSwitch, R.id.thirdSwitch, R.id.fourthSwitch, R.id.detailsLayout, R.id.firstImage)
        shot("speak_language", screen(R.id.speakingLanguageFragment), R.id.leftIcon)
        shot("speaking_date", screen(R.id.speakingDateFragment), R.id.optionsFirstSwitch, R.id.optionsSecondSwitch, R.id.fifthLayout, R.id.firstImage)
        val intervals = screen(R.id.speakingIntervalFragment)
        // The first child of intervalsLayout holds the interval bars, and its first 13 children
        // are checked as views rather than by id.
        val bars = intervals.findViewById<ViewGroup>(R.id.intervalsLayout).getChildAt(0) as ViewGroup
        shot("speaking_intervals", intervals, R.id.backIcon, controls = (0 until 13).map(bars::getChildAt))
        shot("settings", screen(R.id.settingsFragment), R.id.switchIconTwo, R.id.switchOne, R.id.switchTwo, R.id.switchThree, R.id.switchFour, R.id.switchFive,
            R.id.switchIconOne, R.id.switchIconThree, R.id.switchIconFive, R.id.optionIconOne, R.id.optionIconThree, R.id.textIconOne, R.id.textIconTwo, R.id.textIconThree)

        val alarms = openAlarmScreen()
        shot("alarms", alarms.window.decorView, R.id.actionIcon, R.id.leftIcon)
        click(alarms.findViewById(R.id.actionIcon))
        val days = intArrayOf(R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.checkBox6, R.id.checkBox7)
        shot("alarm_add", dialog(), *days, R.id.alarmSwitch, R.id.notificationSwitch, R.id.actionLayout, R.id.hintText, R.id.infoText, R.id.labelText, R.id.valueText)
        click(dialog().findViewById(R.id.valueText))
        val form = alarms.openRow(0)
        shot("alarm_edit", form.root.rootView, form.checkBoxOne.id, form.checkBoxTwo.id, form.checkBoxThree.id, form.checkBoxFour.id, form.checkBoxFive.id,
            form.checkBoxSix.id, form.checkBoxSeven.id, form.toggleSwitch.id, form.secondToggleSwitch.id, form.optionsLayout.id, form.summaryText.id,
            form.valueText.id, form.subtitleText.id, form.labelText.id, form.actionText.id)
        val manager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Earlier activity starts are cleared so the nextStartedActivity below is the one the
        // fired alarm starts.
        shadowOf(app).clearNextStartedActivities()
        // single() fails unless exactly one alarm is scheduled at this point.
        manager.fireAlarm(manager.scheduledAlarms.single())
        idle(100)
        shot("alarm_ringing", open(shadowOf(app).nextStartedActivity), R.id.clockStartButton, R.id.firstSlider, R.id.optionButtonOne,
            R.id.optionButtonTwo, R.id.optionButtonThree, R.id.secondSlider)

        // The keyguard is set locked before ReminderShowActivity is opened, so that screen is shot
        // in the locked state.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        shot("reminder_ringing", open(Intent(app, ReminderShowActivity::class.java).putExtra("reminderAlertTitle", "Gym")), R.id.leftButton, R.id.leftSlider)
        val reminder = open(ViewReminderActivity::class.java)
        shot("reminder_view", reminder, R.id.primaryButton, R.id.secondaryButton)
        // The reminder view's secondary button starts the activity that is opened and saved as
        // reminder_edit.
        click(reminder.findViewById(R.id.secondaryButton))
        shot("reminder_edit", open(shadowOf(app).nextStartedActivity), R.id.event_radio_one, R.id.event_radio_two, R.id.event_avatar_image, R.id.event_icon_image)
        shot("reminder_new", open(CreateNote::class.java), R.id.event_radio_one, R.id.event_radio_two, R.id.event_avatar_image, R.id.event_icon_image)
        shot("reminders", open(ReminderActivity::class.java), R.id.leftIcon)
        shot("anti_theft", open(AntiTheftActivity::class.java), R.id.switch_compat, R.id.left_icon)
    }
}
