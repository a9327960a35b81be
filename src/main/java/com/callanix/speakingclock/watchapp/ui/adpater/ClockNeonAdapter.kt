/*
 * Backs a RecyclerView with one OnlineClockViewHolder row per OnlineClockSubCategory, inflating
 * LoadingItemBinding and keeping the parent Context from onCreateViewHolder for later binds.
 * extraText only decides whether holder.bind runs, and its text is never read. Each tap forwards
 * the item's index, catName and 2 to the ClickCallback and logs an analytics event named with the
 * row position.
 */
package com.callanix.speakingclock.watchapp.ui.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OnlineClockViewHolder
import app.alarm.ClickCallback
import app.databinding.LoadingItemBinding
import com.callanix.speakingclock.watchapp.ui.clocks_online.OnlineClockSubCategory
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class ClockNeonAdapter(
    private val catName: String,
    private var items: kotlin.collections.List<OnlineClockSubCategory>,
    private val clickListener: ClickCallback,
    private val extraText: String?
) : RecyclerView.Adapter<OnlineClockViewHolder>() {

    private var context: Context? = null

    fun bindItem(holder: OnlineClockViewHolder, position: Int) {
        val onlineClockSubCategory = items[position]
        // When extraText is null, bind is skipped for every row, and only the click listener below
        // is set.
        extraText?.let { holder.bind(onlineClockSubCategory, context) }
        holder.itemView.clickListener {
            // Reads items at the position captured during binding: a row bound at position 0
            // reports items[0].index.
            clickListener.onItemClick(items[position].index, catName, 2)
            firebaseAnalytics("ClockDigitalAdapter_itemVew$position", "clicked_position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineClockViewHolder {
        context = parent.context
        val binding = LoadingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnlineClockViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: OnlineClockViewHolder, position: Int) {
        bindItem(holder, position)

    }

}
