package app.audio

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.callanix.speakingclock.watchapp.core.exo_player_audio.utils.setVolumeToMax
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.x1_2
import com.google.android.exoplayer2.y0_2
import ga.m_2
import ja.w0_2
import n8.b1_2
import n8.n_2

/**
 * One player is built in init and reused by every play call. While detectTouch is set, this class
 * as a Runnable keeps reapplying maximum volume.
 */
internal class AudioPlayer(private val application: Application) : Runnable {
    private val tag: String = "ExoAudioPlayer"
    private var progressHandler: Handler? = null
    private val renderersFactory: b1_2
    private val trackSelector: m_2
    private val player: k_2

    private fun createRenderersFactory(context: Context): b1_2 {
        return n_2(context.applicationContext).k(2).j(true)
    }

    fun play(
        uri: Uri,
        repeat: Boolean,
        detectTouch: Boolean,
        onComplete: (() -> Unit)? = null
    ) {
        try {
            setVolumeToMax(application)
            if (detectTouch) {
                // The handler uses the main looper, so run and its reposts every second execute on
                // the main thread.
                progressHandler = Handler(Looper.getMainLooper())
                progressHandler!!.post(this)
            } else {
                // This stops a volume loop started by an earlier play call that had detectTouch
                // set.
                progressHandler?.removeCallbacks(this)
                progressHandler = null
            }

            val mediaItem = y0_2.e(uri)
            player.l(mediaItem)
            player.f()
            player.A(true)
            configureAudioAttributes(2)
            if (repeat)
                player.N(1)
            else player.N(0)
            player.D(object : x1_2.d_2 {
                override fun Q(playbackState: Int) {
                    // 4: playback has ended
                    if (playbackState == 4) {
                        player.A(repeat)
                        onComplete?.invoke()
                    }
                }

                // onComplete also runs on error, so callers get the same callback for both
                // outcomes. this@AudioPlayer is needed because a plain this here would refer to
                // the listener object.
                override fun M(error: PlaybackException) {
                    onComplete?.invoke()
                    progressHandler?.removeCallbacks(this@AudioPlayer)
                }

                override fun i0(playWhenReady: Boolean, playbackState: Int) {

                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            player.stop()
            // This only stops the reposting. progressHandler keeps its value until the next play
            // call.
            progressHandler?.removeCallbacks(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun configureAudioAttributes(mode: Int) {
        val attributes: com.google.android.exoplayer2.audio.a_2 =
            com.google.android.exoplayer2.audio.a_2.e_2().f(w0_2.J(mode)).c(w0_2.H(mode)).a()
        player.a(attributes, false)
    }

    init {
        renderersFactory = createRenderersFactory(application)
        trackSelector = m_2(application)
        player = k_2.b_2(application, renderersFactory).q(trackSelector).h()
        player.A(false)
    }

    // Re-applies the maximum volume every second while scheduled
    override fun run() {
        Log.e(tag, "run: ")
        try {
            setVolumeToMax(application)
            progressHandler?.postDelayed(this, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
