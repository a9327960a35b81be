/*
 * Starts an AudioRecorder and a WhistleScheduler built on it. Each time the scheduler invokes its
 * callback, the call reaches the caller's callback through a five-second cooldown.
 */
package app.sensors

import android.util.Log
import app.audio.AudioRecorder
import app.audio.WhistleScheduler

class WhistleDetector {
    private var recorder: AudioRecorder? = null
    private var scheduler: WhistleScheduler? = null

    private var lastTriggerTime = 0L
    private val cooldownMillis = 5000 // 5 seconds delay

    // Invokes the callback only when the cooldown has passed since the last detection
    private fun triggerIfReady(callback: (() -> Unit)?) {
        val currentTime = System.currentTimeMillis()
        if (lastTriggerTime + cooldownMillis <= currentTime) {
            callback?.invoke() // Run the function
        }
        // This is stamped on every detection, including skipped ones, so detections less than five
        // seconds apart keep pushing the next allowed trigger back.
        lastTriggerTime = System.currentTimeMillis()
    }

    fun startListening(callback: (() -> Unit)?) {
        // The null check makes repeated calls do nothing while listening, and a callback passed
        // then is ignored until stopListening clears both fields.
        if (recorder == null) {
            val newRecorder = AudioRecorder()
            newRecorder.start()
            recorder = newRecorder

            val newScheduler = WhistleScheduler(newRecorder)
            scheduler = newScheduler

            newScheduler.setCallback {
                triggerIfReady(callback)
            }

            newScheduler.start()
        }
    }

    fun stopListening() {
        recorder?.stopRecording()
        recorder = null

        scheduler?.stopDetection()
        scheduler = null
        Log.d("service_check", "stopWhistle: ")
    }
}
