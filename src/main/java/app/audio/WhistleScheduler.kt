package app.audio

/**
 * Reads frames from the recorder on its own thread and calls back when several frames in a row
 * are loud and dominated by one pitch in the whistle band (about 500-5000 Hz).
 */
class WhistleScheduler(private val recorder: AudioRecorder) {
    private var callback: (() -> Unit)? = null
    @Volatile private var running = false
    private var thread: Thread? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun start() {
        running = true
        thread = Thread {
            val buffer = ShortArray(recorder.frameSize)
            var whistleFrames = 0
            while (running) {
                val read = recorder.read(buffer)
                if (read <= 0) break
                whistleFrames = if (isWhistle(buffer, read, recorder.sampleRate)) whistleFrames + 1 else 0
                if (whistleFrames >= REQUIRED_FRAMES) {
                    whistleFrames = 0
                    callback?.invoke()
                }
            }
        }.also { it.start() }
    }

    fun stopDetection() {
        running = false
        thread = null
    }

    companion object {
        private const val REQUIRED_FRAMES = 3
        private const val MIN_RMS = 1500.0

        /** Loud enough, and the zero-crossing pitch is in the whistle band and steady across the frame. */
        fun isWhistle(pcm: ShortArray, size: Int, sampleRate: Int): Boolean {
            if (size < 4) return false
            var sum = 0.0
            for (i in 0 until size) sum += pcm[i].toDouble() * pcm[i]
            if (Math.sqrt(sum / size) < MIN_RMS) return false
            val half = size / 2
            val first = crossings(pcm, 0, half)
            val second = crossings(pcm, half, size)
            val pitch = (first + second) * sampleRate / (2.0 * size)
            return pitch in 500.0..5000.0 && Math.abs(first - second) <= Math.max(2, (first + second) / 10)
        }

        private fun crossings(pcm: ShortArray, from: Int, to: Int): Int {
            var count = 0
            for (i in from + 1 until to) if ((pcm[i - 1] < 0) != (pcm[i] < 0)) count++
            return count
        }
    }
}
