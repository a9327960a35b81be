package loader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Holds the activity class the application registers as its start screen (notifications open it),
 * and loads notification images.
 */
object ImageLoader {
    private var startActivity: Class<*>? = null

    @JvmStatic
    fun register(activityClass: Class<*>) {
        startActivity = activityClass
    }

    fun activityClass(): Class<*>? = startActivity

    // Blocking; callers run it off the main thread. Null when the image cannot be loaded.
    fun loadBitmap(context: Context, url: String): Bitmap? = try {
        Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
