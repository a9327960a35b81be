/*
 * Creates one text-to-speech engine on first use and speaks messages through it on the ring
 * stream, falling back to US English when the requested language is unavailable. Each speak
 * request becomes a callback handed to ensureInitialized, which queues it in pendingCallbacks
 * until the engine's init listener reports success and then runs the queue. Once the engine is
 * ready, callbacks run at once. If init fails, the queue is dropped and the engine cleared, so the
 * next request builds a fresh engine.
 */
package com.callanix.speakingclock.watchapp.data.text_to_speech

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import com.callanix.speakingclock.watchapp.utils.setVolumeToMax
import java.util.Locale

class TextToSpeechManager(private val application: Application) {
    private var textToSpeech: TextToSpeech? = null
    private var isReady = false
    private val pendingCallbacks = mutableListOf<() -> Unit>()
    /**
     * There are three states: no engine yet (create it and queue), engine created but not ready
     * (queue), and ready (run now).
     */
    private fun ensureInitialized(callback: () -> Unit ) {
        if (textToSpeech == null) {
            pendingCallbacks.add(callback)
            // A failure reported inside the constructor comes before the engine is assigned.
            var failedNow = false
            val engine = TextToSpeech(application) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    isReady = true
                    // Snapshot and clear before running, so a callback that queues more work does
                    // not touch the list being iterated, and nothing runs twice.
                    pendingCallbacks.toList().also { pendingCallbacks.clear() }.forEach { it() }
                } else {
                    failedNow = true
                    pendingCallbacks.clear()
                    textToSpeech?.shutdown()
                    textToSpeech = null
                    onError("Initialization failed")
                }
            }
            // A failure reported later, after assignment, is handled by the listener's own
            // shutdown and null reset.
            if (failedNow) engine.shutdown() else textToSpeech = engine
        } else if (!isReady) {
            pendingCallbacks.add(callback)
        } else {
            callback()
        }
    }
    fun speak(context: Context, message: String, languageCode: String) {
        ensureInitialized {
            setVolumeToMax(context)
            if (textToSpeech?.isSpeaking == true){
                textToSpeech?.stop()
            }
            // For example "en_US" becomes Locale("en", "US"), and "fr" becomes Locale("fr", "").
            val result = textToSpeech?.setLanguage(languageCode.split("_").let { Locale(it[0], it.getOrElse(1) { "" }) })
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                onError("language not supported")
                textToSpeech?.setLanguage(Locale.US)
            }
            val params = Bundle()
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_RING)
            // QUEUE_FLUSH drops any utterance still queued, so only the newest message plays.
            textToSpeech?.speak(message, TextToSpeech.QUEUE_FLUSH , params  , null)
        }
    }
    fun stopSpeaking() {
        try {
            textToSpeech?.stop()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun onError(s: String) {

    }
}
