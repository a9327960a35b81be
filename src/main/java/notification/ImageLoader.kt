package notification

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/** Fetches the push-notification pictures and names the activity a tap opens. */
object ImageLoader {
    fun loadBitmap(context: Context, url: String): Bitmap? = try {
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun activityClass(): Class<*>? = loader.ImageLoader.startActivity
}
