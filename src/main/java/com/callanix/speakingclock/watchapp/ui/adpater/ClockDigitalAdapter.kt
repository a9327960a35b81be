/*
 * Supplies a RecyclerView with one row per OnlineClockSubCategory in items, each an
 * OnlineClockViewHolder over an inflated LoadingItemBinding. onCreateViewHolder keeps the parent's
 * Context, and bindItem hands it to holder.bind, so a row has to be created before it is bound,
 * which is the order RecyclerView follows. A tap on a row passes that item's index, catName and
 * the constant 2 to the ClickCallback, then logs an analytics event named with the row position.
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

class ClockDigitalAdapter(
    private val catName: String, private var items: List<OnlineClockSubCategory>,
    private val clickListener: ClickCallback,
) : RecyclerView.Adapter<OnlineClockViewHolder>() {
    private var context: Context? = null

    fun bindItem(holder: OnlineClockViewHolder, position: Int) {
        val alarmItem = items[position]
        holder.bind(alarmItem, context)

        holder.itemView.clickListener {
            // position is the one captured when this row was bound, so a row bound at position 3
            // reports items[3].index.
            clickListener.onItemClick(items[position].index, catName, 2)
            firebaseAnalytics("ClockDigitalAdapter_itemView:$position", "Clicked_position")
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

    /**
     * An empty list gives no rows, so no callbacks fire.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OnlineClockViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
