/*
 * Shows online AOD clock subcategories as RecyclerView rows, using OnlineClockViewHolder over an
 * inflated LoadingItemBinding. The list is typed List<*>, and each element is cast to
 * OnlineClockSubCategory both when it is bound and when it is tapped, so an element of any other
 * type throws ClassCastException. A tap reports the item's index, the category name and the
 * constant 2 to ClickCallback, then logs an analytics event.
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

class ClockAODAdapter(
    private val catName: String, private var listAOD: List<*>, private val clickForAdapter: ClickCallback
) : RecyclerView.Adapter<OnlineClockViewHolder>() {

    /**
     * Captured in onCreateViewHolder and handed to bind as the Context.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineClockViewHolder {
        context = parent.context
        val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnlineClockViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listAOD.size
    }

    override fun onBindViewHolder(holder: OnlineClockViewHolder, position: Int) {

        holder.bind(listAOD[position] as OnlineClockSubCategory,context)



        holder.itemView.clickListener {
            clickForAdapter.onItemClick(
                (listAOD[position] as OnlineClockSubCategory).index,
                catName, 2
            )
            // The event name includes the row position, so each position is logged as a separate
            // event.
            firebaseAnalytics("ClockAODAdapter_itemView:$position", "Clicked_position")
        }

    }

}
