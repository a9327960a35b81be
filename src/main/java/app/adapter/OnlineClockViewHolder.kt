/*
 * Binds an OnlineClockSubCategory into a loading-item row: the animation view is hidden, the icon
 * view shown, and the icon loaded from offlinePreview via loadDrawable.
 */
package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingItemBinding
import app.di.ResourceIds
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockSubCategory
import com.callanix.speakingclock.watchapp.utils.gone
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import com.callanix.speakingclock.watchapp.utils.show

class OnlineClockViewHolder(private val binding: LoadingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OnlineClockSubCategory, context: Context?) {
        val progressView = binding.animationView
        progressView.gone()
        val imageView = binding.iconView
        imageView.show()
        try {
            val imageView = binding.iconView
            loadDrawable(imageView, data.offlinePreview)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            context?.let {
                Glide.with(context).load(ResourceIds.fallbackImage)
                    .into(binding.iconView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
