/*
 * Shows online animated clock subcategories as OnlineClockViewHolder rows. Elements of the untyped
 * list are cast to OnlineClockSubCategory both when bound and when tapped. Binding happens only
 * when a label is present, and a tap sends the item's index, the category name and the constant 2
 * to ClickCallback, then logs an analytics event.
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

class ClockAnimatedAdapter(
    private val catName: String,
    private var listAnalog: List<*>,
    private val clickForAdapter: ClickCallback,
    private val label: String?
) : RecyclerView.Adapter<OnlineClockViewHolder>() {


    /**
     * Set in onCreateViewHolder and required by onBindViewHolder before a row can be bound.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineClockViewHolder {
        context = parent.context
        val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnlineClockViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listAnalog.size
    }

    override fun onBindViewHolder(holder: OnlineClockViewHolder, position: Int) {

        // With a null label, binding is skipped but the tap handler below is still attached.
        if (label != null) {
            holder.bind(
                listAnalog[position] as OnlineClockSubCategory,
                context ?: return
            )
        }



        holder.itemView.clickListener {

            // The index comes from the element at the position captured when the row was bound.
            clickForAdapter.onItemClick(
                (listAnalog[position] as OnlineClockSubCategory).index,
                catName, 2
            )
            firebaseAnalytics("ClockAnimatedAdapterr_itemView:$position", "Clicked_position")

        }


    }

}
