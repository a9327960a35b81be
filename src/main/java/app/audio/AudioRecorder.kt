package app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/** Records 16-bit mono PCM from the microphone; the reading thread is WhistleScheduler's. */
class AudioRecorder {
    val sampleRate = 44100
    val frameSize = AudioRecord.getMinBufferSize(
        sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    ).coerceAtLeast(2048)
    private var record: AudioRecord? = null

    @SuppressLint("MissingPermission")
    fun start() {
        var created: AudioRecord? = null
        try {
            created = AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, frameSize * 2
            )
            created.startRecording()
            record = created
        } catch (e: Exception) {
            e.printStackTrace()
            created?.release()
            record = null
        }
    }

    /** Fills buffer with the next frame; returns the number of samples read, or -1 when stopped. */
    fun read(buffer: ShortArray): Int = record?.read(buffer, 0, buffer.size) ?: -1

    fun stopRecording() {
        try {
            record?.stop()
            record?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        record = null
    }
}
