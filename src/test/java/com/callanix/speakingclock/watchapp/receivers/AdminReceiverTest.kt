/*
 * Tests AdminReceiver's reaction to unlock results under Robolectric. Two shadows stand in for
 * what the host lacks: FailedUnlocksShadow returns a counter the test sets, and JpegFrameShadow
 * hands the capture a fixed JPEG frame. With the switch on and the admin active, the second failed
 * unlock starts CaptureAntiTheftActivity, which saves that frame as a .jpg in
 * Downloads/WrongLockScreen and finishes, while an alarm loops until a successful unlock stops it.
 * With the switch pressed away from checked, three failures start, play and save nothing.
 */
package com.callanix.speakingclock.watchapp.receivers

import android.Manifest
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.os.Environment
import android.os.Looper
import android.util.Size
import android.view.ViewGroup
import app.databinding.SwitchItemBinding
import com.callanix.speakingclock.watchapp.MyApplication
import com.callanix.speakingclock.watchapp.R
import com.callanix.speakingclock.watchapp.ui.activities.AntiTheftActivity
import com.callanix.speakingclock.watchapp.ui.activities.CaptureAntiTheftActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDevicePolicyManager
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer

/** The device's failed-unlock counter, which the system keeps. */
@Implements(DevicePolicyManager::class)
class FailedUnlocksShadow : ShadowDevicePolicyManager() {
    /**
     * Extends ShadowDevicePolicyManager, so its admin bookkeeping (setActiveAdmin, isAdminActive)
     * still works; only the failed-attempt count is replaced by the companion counter.
     */
    @Implementation
    protected fun getCurrentFailedPasswordAttempts(): Int = failed

    companion object {
        var failed = 0
    }
}

/** The camera's JPEG frame as the host can give it: the shadow surface carries no pixels. */
@Implements(ImageReader::class)
class JpegFrameShadow : ShadowImageReader() {
    /**
     * The 4×3 size matches the output size the first test gives the front camera. The single
     * plane's buffer wraps JPEG without copying, so the saved file must equal these bytes exactly.
     */
    @Implementation
    protected fun acquireLatestImage(): Image = object : Image() {
        override fun getFormat() = ImageFormat.JPEG
        override fun getWidth() = 4
        override fun getHeight() = 3
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun close() {}
        override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(JPEG)
        })
    }

    companion object {
        val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FailedUnlocksShadow::class, JpegFrameShadow::class])
class AdminReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val admin = ComponentName(app, AdminReceiver::class.java)
    private val dpm = app.getSystemService(DevicePolicyManager::class.java)
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WrongLockScreen")

    /** A wrong unlock: the system counts it and tells the active admin. */
    private fun failUnlock() {
        // The counter rises before the broadcast, so anything that reads the failed-attempt count
        // during onReceive already sees this failure. With no active admin nothing is delivered,
        // as with the system.
        FailedUnlocksShadow.failed++
        if (dpm.isAdminActive(admin)) AdminReceiver().onReceive(app, Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED))
    }

    @Before
    fun noFailedUnlocksYet() {
        // The counter is static and the folder is on disk, so both are cleared before each test;
        // otherwise single() and the empty check would see earlier results.
        FailedUnlocksShadow.failed = 0
        folder.deleteRecursively()
    }

    /**
     * This reads the private field named player by reflection, so renaming that field breaks both
     * tests.
     */
    private fun player(): ExoPlayer = ReflectionHelpers.getField(MyApplication.adManager, "player")

    @Test
    fun twoFailedUnlocksTakeAPhotoAndSoundTheAlarm() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A front-facing camera with a 4×3 output is registered as id 1, so the capture has a
        // camera to open.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(characteristics).set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21 /* BLOB, the internal format of JPEG */, Size(4, 3)).build()
        )
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(AntiTheftActivity::class.java).setup()
        // The switch is the first child of the content view. It is marked pressed before the
        // click, as a real tap leaves it.
        SwitchItemBinding.bind(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).toggleSwitch.run { isPressed = true; performClick() }
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).nextStartedActivity.action)
        // Making the admin active stands for the person accepting the request. Pause and resume
        // then run the screen's lifecycle again, as on return from that request.
        shadowOf(dpm).setActiveAdmin(admin)
        screen.pause().resume()

        failUnlock()
        // One failure starts nothing; the capture follows the second.
        assertNull(shadowOf(app).nextStartedActivity)
        failUnlock()

        val capture = Robolectric.buildActivity(CaptureAntiTheftActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The camera delivers its frame to the reader the capture asked with.
        ReflectionHelpers.getField<ImageReader>(capture, "reader").surface.let { it.unlockCanvasAndPost(it.lockCanvas(null)) }
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one file was written.
        val saved = folder.listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg"))
        assertTrue(JpegFrameShadow.JPEG.contentEquals(saved.readBytes()))
        assertTrue(capture.isFinishing)

        val player = player()
        // The player reads the sound on its own thread; its state and errors come back on the main looper.
        repeat(50) { if (player.playbackState != Player.STATE_READY && player.playerError == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertNull(player.playerError)
        assertTrue(player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_READY)
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        // The path is a slash followed by the numeric id, the form an android.resource URI built
        // from a resource id takes.
        assertEquals("/" + R.raw.alarm_2, player.currentMediaItem?.localConfiguration?.uri?.path)

        // The owner unlocks: the alarm stops.
        AdminReceiver().onReceive(app, Intent(DeviceAdminReceiver.ACTION_PASSWORD_SUCCEEDED))
        // STATE_IDLE shows the player was stopped, not only paused, since a paused player stays
        // READY.
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun withAntiTheftOffNothingHappens() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(dpm).setActiveAdmin(admin)
        val screen = Robolectric.buildActivity(AntiTheftActivity::class.java).setup().get()
        val toggle = SwitchItemBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).toggleSwitch
        // With the admin already active the switch opens checked, and the press below moves it
        // away from that state.
        assertTrue(toggle.isChecked)
        toggle.isPressed = true
        toggle.performClick()

        // Three failures, more than the two that start the capture in the first test.
        repeat(3) { failUnlock() }

        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(!player().playWhenReady)
        // isNullOrEmpty also covers the folder not existing, since @Before deleted it and
        // listFiles returns null for a missing directory.
        assertTrue(folder.listFiles().isNullOrEmpty())
    }
}
