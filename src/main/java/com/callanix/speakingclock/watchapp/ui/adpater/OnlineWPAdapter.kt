/*
 * Lists wallpapers as rows whose thumbnails are fetched from Network.BASE_URL and reports taps
 * through an optional four-argument listener. onCreateViewHolder inflates the wallpaper item
 * layout. bindItem hands each WallpaperDataClass and the constructor Context to ViewHolder.bind,
 * then sets the tap handler. The listener is held in a field and set through setListener; until it
 * is set, taps only log analytics.
 */
package com.callanix.speakingclock.watchapp.ui.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.classes.WallpaperDataClass
import com.callanix.speakingclock.watchapp.utils.repo.Network
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawableProgress

class OnlineWPAdapter(
    private val context: Context, private var wallpapers: ArrayList<WallpaperDataClass>,
) :
    RecyclerView.Adapter<OnlineWPAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: WallpaperDataClass, context: Context) {
            // Views are looked up on every bind, and any exception, such as a missing view id, is
            // printed and leaves the row partly filled.
            try {
                val thumbnail: ImageFilterView = itemView.findViewById(ViewIds.wallpaperImage)
                val titleView: TextView = itemView.findViewById(ViewIds.wallpaperTitle)
                val progressBar: ProgressBar = itemView.findViewById(ViewIds.wallpaperProgress)

                titleView.text = data.titleWp
                // The selected state lets a marquee-ellipsized title scroll.
                titleView.isSelected = true
                // For imageWp "a.png" the URL is BASE_URL +
                // "Speaking_clock_wall/Thumbnails/a.png". The progress bar is passed along with an
                // empty completion callback.
                thumbnail.loadDrawableProgress(
                    Network.BASE_URL + "Speaking_clock_wall/Thumbnails/" + data.imageWp,
                    progressBar
                ) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private var listener: ((Int, String, Long, String) -> Unit)? = null

    fun bindItem(holder: OnlineWPAdapter.ViewHolder, position: Int) {
        val wdc = wallpapers[position]
        context ?: return
        holder.bind(wdc, context)
        holder.itemView.clickListener {
            // Arguments are the position, imageWp with every ".png" removed (for example
            // "forest.png" becomes "forest"), the Long 2 and the title.
            getListener()?.invoke(
                position,
                wallpapers[position].imageWp.replace(".png", ""),
                2,
                wallpapers[position].titleWp
            )
            firebaseAnalytics("OnlineWPAdapter_itemView$position", "clicked_position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineWPAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(DrawableIds.wallpaperItemLayout, parent, false)
        return ViewHolder(view)
    }

    fun getListener(): ((Int, String, Long, String) -> Unit)? = listener

    fun setListener(listener: ((Int, String, Long, String) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = wallpapers.size

    override fun onBindViewHolder(holder: OnlineWPAdapter.ViewHolder, position: Int) {
        bindItem(holder, position)
    }


}
