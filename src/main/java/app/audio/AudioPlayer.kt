/*
 * Plays one audio URI at a time on a single ExoPlayer that is built in init and kept for the
 * object's life. play raises the volume to maximum, loads and starts the item, and swaps in a
 * fresh listener that reports end or error through onComplete. With detectTouch, the object also
 * posts itself to a main-looper Handler, and run raises the volume again every second until stop,
 * an error or a later play call cancels it.
 */
package app.audio

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.callanix.speakingclock.watchapp.utils.setVolumeToMax
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util

/**
 * Implementing Runnable lets the same instance be posted and removed as the volume task, so
 * removeCallbacks(this) cancels it.
 */
internal class AudioPlayer(private val application: Application) : Runnable {
    private val tag: String = "ExoAudioPlayer"
    private var progressHandler: Handler? = null
    private var playerListener: Player.Listener? = null
    private val renderersFactory: RenderersFactory
    private val trackSelector: DefaultTrackSelector
    private val player: ExoPlayer

    private fun createRenderersFactory(context: Context): RenderersFactory {
        // Decoder fallback lets the player try another decoder if the first one fails to
        // initialise.
        return DefaultRenderersFactory(context.applicationContext).setExtensionRendererMode(2).setEnableDecoderFallback(true)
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
                // The old task is removed before the handler is replaced; otherwise the earlier
                // handler would keep re-posting it.
                progressHandler?.removeCallbacks(this)
                progressHandler = Handler(Looper.getMainLooper())
                progressHandler!!.post(this)
            } else {
                progressHandler?.removeCallbacks(this)
                progressHandler = null
            }

            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            configureAudioAttributes(2)
            if (repeat)
                player.repeatMode = 1
            else player.repeatMode = 0
            // Only the latest play call's listener stays attached, so an earlier onComplete is not
            // called for later items.
            playerListener?.let { player.removeListener(it) }
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // 4: playback has ended
                    if (playbackState == 4) {
                        // On end, playback stays ready only when repeat was asked for, and
                        // onComplete runs each time the ended state is reached.
                        player.playWhenReady = repeat
                        onComplete?.invoke()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    onComplete?.invoke()
                    progressHandler?.removeCallbacks(this@AudioPlayer)
                }

                @Deprecated("")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                }
            }.also { playerListener = it })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            player.stop()
            progressHandler?.removeCallbacks(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun configureAudioAttributes(mode: Int) {
        val attributes: AudioAttributes =
            AudioAttributes.Builder().setUsage(Util.getAudioUsageForStreamType(mode)).setContentType(Util.getAudioContentTypeForStreamType(mode)).build()
        // Passing false leaves audio focus unmanaged by the player.
        player.setAudioAttributes(attributes, false)
    }

    init {
        renderersFactory = createRenderersFactory(application)
        trackSelector = DefaultTrackSelector(application)
        player = ExoPlayer.Builder(application, renderersFactory).setTrackSelector(trackSelector).build()
        player.playWhenReady = false
    }

    // Re-applies the maximum volume every second while scheduled
    override fun run() {
        Log.e(tag, "run: ")
        try {
            setVolumeToMax(application)
            // Re-posting from within run keeps the loop going; when progressHandler is null,
            // nothing is posted and the loop ends.
            progressHandler?.postDelayed(this, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
