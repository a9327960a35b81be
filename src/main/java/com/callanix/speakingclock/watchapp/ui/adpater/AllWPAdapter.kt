/*
 * Lists the wallpaper thumbnails of one category in a RecyclerView. Each image URL is built from
 * Network.BASE_URL, a fixed wallpaper path, the category name and the item's file name, and each
 * row loads it through loadDrawableProgress together with its ProgressBar. A tap logs the URL and
 * passes the position, the URL and the constant 2L to the optional clickListener.
 */
package com.callanix.speakingclock.watchapp.ui.adpater

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds
import app.di.ViewIds
import com.callanix.speakingclock.watchapp.data.models.DirItem
import com.callanix.speakingclock.watchapp.utils.repo.Network
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawableProgress

class AllWPAdapter(
    private val context: Context, private val catName: String, private var list: ArrayList<DirItem>
) : RecyclerView.Adapter<AllWPAdapter.ViewHolder>() {

    /**
     * Set by the caller, and taps do nothing while it is null. Its arguments are the position, the
     * image URL and a Long.
     */
    var clickListener: ((Int, String, Long) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindItems(data: String, context: Context) {
            val wallpaperImage = itemView.findViewById<ImageFilterView>(ViewIds.wallpaperImage)
            val imageLoader = itemView.findViewById<ProgressBar>(ViewIds.imageLoader)
            // The completion lambda is empty, so nothing further runs here once loading finishes.
            wallpaperImage.loadDrawableProgress(data, imageLoader) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            LayoutIds.wallpaperItem, parent, false
        )
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // For example, catName "Nature" and file "a.jpg" give BASE_URL followed by
        // "Speaking_clock_wall/Wallpapers/Nature/a.jpg".
        val data = Network.BASE_URL + "Speaking_clock_wall/Wallpapers/" + catName + "/" + list[position]?.file

        holder.bindItems(data, context)


        holder.itemView.clickListener {
            Log.d("dataL", " $data ")
            firebaseAnalytics("AllWPAdapter_itemView:", "Clicked")
            // The position and URL are the values captured when this row was bound.
            clickListener?.invoke(position, data, 2L)
        }
    }
}
