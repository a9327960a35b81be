package com.callanix.speakingclock.watchapp.services.speaking_clock_service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.core.content.ContextCompat
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

// Class responsible for detecting claps using the phone's microphone
class ClapDetection(private val context: Context, private var onClapDetected: (() -> Unit)?) {
    // AudioRecord object to record audio from the microphone
    private var recorder: AudioRecord? = null
    // Variables to track the state of clap detection
    @Volatile
    private var running = false
    private var clapCount = 0
    private var lastSampleLevel = 0
    // Time from which the detection window is measured (set on reset)
    private var detectionWindowStartTime = 0L
    private var clapDetectionStartTime = 0L
    private var clapState = 0
    private var lastAnnouncementTime = 0L
    private val minTimeBetweenAnnouncementsMs = 5000L
    // Constants for configuring the clap detection algorithm
    private val sleepTimeBetweenSamplesMs = 5L
    private val sampleWindowMs = 200L
    private var threshold = 10.0f
    private val peakDropReductionAmount = -0.7f
    // Sampling frequency of the microphone (44.1 khz is standard)
    private val sampleFrequencyHz = 44100
    // Size of each audio sample batch during recording
    private val samplingSize = 512
    // Maximum duration for clap detection, ensuring it only recognizes sharp, brief sounds (like claps)
    private val maxClapDetectionDuration = 1000L
    // Setting up audio channel and encoding format
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
    // Calculate the minimum required buffer size for audio recording
    private val minimumBufferSize = AudioRecord.getMinBufferSize(sampleFrequencyHz, channelConfig, audioEncoding)
    // Thread responsible for detecting claps
    private var detectionThread: Thread? = null
    // Preference storage for saving user settings
    private val appPreference: AppPreference = AppPreferenceImpl(context)
    // Time at which this detector was created, in milliseconds
    private var startMillis: Long = System.currentTimeMillis()
    // Initializes audio recorder and prepares detection parameters
    init {
        initRecorder()
        resetClapping()
    }

    // Main function that continuously detects claps based on microphone input
    private fun detectClap() {
        try {
            // Retrieve threshold value from preferences (with fallback default value)
            threshold = appPreference.getFloat("SEEKBAR_VAL", 10.0f)

            while (running) {
                // Pause between samples to avoid overwhelming the system
                try {
                    Thread.sleep(sleepTimeBetweenSamplesMs)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Record the current amplitude (or "volume") from the microphone
                val currentSampleLevel = stopAmplitude()
                val currentTime = System.currentTimeMillis()

                // Only perform detection once the window since the last reset has elapsed
                if (currentTime - detectionWindowStartTime >= sampleWindowMs) {
                    // Relative rise of this sample over the previous one. Example: 1000 then 12000
                    // gives 12 - 1 = 11, above the default threshold of 10. A previous level of 0
                    // gives Infinity or NaN rather than an exception.
                    val clapMultiplier = ((currentSampleLevel / lastSampleLevel.toFloat()) - 1) * 1.0f

                    // Detect the start of a potential clap when the multiplier exceeds the threshold
                    if (clapState == 0 && clapMultiplier > threshold) {
                        clapDetectionStartTime = System.currentTimeMillis()
                        // A non-zero clapState both marks a clap in progress and stores the level
                        // before the rise. If that level was 0, the state stays idle.
                        clapState = lastSampleLevel
                    } else if (clapState != 0 && clapMultiplier < peakDropReductionAmount) {
                        // Detect the end of a clap when the multiplier drops below the drop threshold
                        Log.d("working", "$clapMultiplier _ $peakDropReductionAmount _ $clapState")
                        val clapDuration = System.currentTimeMillis() - clapDetectionStartTime
                        if (clapDuration < maxClapDetectionDuration) {
                            // Valid clap detected within the duration limit
                            Log.i("service_check", "Clap counted")
                            onClappingCounted()
                        }
                        clapState = 0
                    } else if (clapState != 0 && currentSampleLevel < clapState * 1.1f) {
                        // Reset the state if the level stays close to the level stored at the clap start
                        clapState = 0
                    }
                }

                // Save the last sample level to track changes over time
                lastSampleLevel = currentSampleLevel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Measures the current microphone input level (amplitude)
    private fun stopAmplitude(): Int {
        // An Int cannot overflow here: 512 samples × 32768 is about 16.8 million.
        var sampleSum: Int = 0
        try {
            val buffer = ShortArray(minimumBufferSize)
            // Read samples from the microphone into the buffer
            val numberOfReadShort = recorder?.read(buffer, 0, samplingSize) ?: 0

            // Sum the absolute values of the samples to obtain the audio level
            for (i in 0 until numberOfReadShort) {
                sampleSum += abs(buffer[i].toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sampleSum
    }

    // Initializes the microphone for recording
    private fun initRecorder() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.d("ClapDetection", "initRecorder: no permission return")
            // Without the permission the recorder stays null and every level reads as 0.
            return
        }

        // Configure the AudioRecord object for microphone recording
        recorder = AudioRecord(MediaRecorder.AudioSource.MIC, sampleFrequencyHz, channelConfig, audioEncoding, minimumBufferSize)
    }

    // Function called when a clap is detected
    private fun onClappingCounted() {
        clapCount++
        announceClapDetection()
    }

    // Announces the number of claps detected
    private fun announceClaps(clapNumber: Int, clapText: String) {
        Log.d("newTextClap", " $clapNumber , $clapText")
        if (clapNumber >= 1) {
            // Clearing the count here makes the second call from announceClapDetection see 0 and
            // do nothing.
            clapCount = 0

            // Call the clap detection callback if enough time has passed since the last announcement
            if (lastAnnouncementTime + minTimeBetweenAnnouncementsMs <= System.currentTimeMillis()) {
                onClapDetected?.invoke()
            }
            lastAnnouncementTime = System.currentTimeMillis()
        }
    }

    // Handles announcing clap detection with descriptive text
    private fun announceClapDetection() {
        announceClaps(clapCount, if (clapCount == 1) "Clapping" else "Clapping")
        announceClaps(clapCount, if (clapCount == 1) "clap" else "claps")
    }

    // Resets the clapping counter and restarts the detection window
    private fun resetClapping() {
        clapCount = 0
        // The count is 0 here, so announceClaps returns without invoking the callback.
        announceClapDetection()
        detectionWindowStartTime = System.currentTimeMillis()
    }

    // Starts the recording process
    private fun startRecorder() {
        try {
            if (recorder != null && recorder?.state == AudioRecord.STATE_INITIALIZED) {
                recorder?.startRecording()
            } else {
                Log.d("ClapDetection", "startRecorder: not initialized")
                initRecorder()

                // The detection thread starts anyway and reads 0 levels until this delayed start
                // succeeds.
                CoroutineScope(Dispatchers.Main).launch {
                    // Wait for a short period of time and then start recording
                    delay(2000)
                    if (running && recorder != null && recorder?.state == AudioRecord.STATE_INITIALIZED) {
                        recorder?.startRecording()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Starts the clap detection thread
    private fun startDetection() {
        try {
            detectionThread = Thread { detectClap() }
            // running must be true before the thread starts, or its loop would exit at once.
            running = true
            detectionThread?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stops the clap detection thread
    private fun stopThread() {
        // Clearing running lets the loop end, so join returns after at most one sample pass.
        running = false
        try {
            detectionThread?.join()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        detectionThread = null
    }

    // Starts both the recorder and clap detection
    fun start() {
        startRecorder()
        startDetection()
    }

    // Stops both the recorder and clap detection
    fun stop() {
        try {
            stopThread()
            if (recorder != null && recorder?.state == AudioRecord.STATE_INITIALIZED) {
                // The recorder is stopped but kept, so a later start() reuses it.
                recorder?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
