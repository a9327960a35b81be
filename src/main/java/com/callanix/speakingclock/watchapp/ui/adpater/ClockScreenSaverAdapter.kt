/*
 * Fills a RecyclerView with OnlineClockViewHolder rows built from LoadingItemBinding, one per
 * OnlineClockSubCategory in items. The Context saved in onCreateViewHolder is passed into each
 * holder.bind, so creation has to come before binding. Tapping a row writes a debug line with
 * catName, forwards the item's index, catName and 2 to the ClickCallback, then logs an analytics
 * event named with the row position.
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
import com.callanix.speakingclock.watchapp.utils.debug
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class ClockScreenSaverAdapter(
    private val catName: String, private var items: List<OnlineClockSubCategory>,
    private val clickListener: ClickCallback) :
    RecyclerView.Adapter<OnlineClockViewHolder>() {
    private var context: Context? = null

    fun bindItem(holder: OnlineClockViewHolder, position: Int) {
        val alarmItem = items[position]
        holder.bind(alarmItem, context)
        holder.itemView.clickListener {
            debug(this, "clockScreenSaver->catName: $catName")

            // position is the value captured when this row was bound, so a row bound at position 0
            // reports items[0].index.
            clickListener.onItemClick(items[position].index, catName, 2)
            firebaseAnalytics("ClockScreenSaverAdapter_item$position", "clicked_position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineClockViewHolder {
        context = parent.context
        val binding = LoadingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnlineClockViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OnlineClockViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
