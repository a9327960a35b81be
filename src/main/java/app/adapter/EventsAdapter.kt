/*
 * Lists DialItem entries in a RecyclerView, showing each title and loading its imageUrl with Glide
 * into the row image. Each bind attaches a click listener that goes through the companion's
 * onItemClicked. It passes the bound index, that item's title and the fixed value 2L to the
 * ClickCallback supplied at construction, then logs the click with firebaseAnalytics. The row
 * count always follows listServer's current size.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.ClickCallback
import app.di.DrawableIds
import app.di.ResourceIds
import app.di.ViewIds
import app.model.DialItem
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import java.util.ArrayList

class EventsAdapter(
    private val context: Context,
    private var listServer: ArrayList<DialItem>,
    private val clickForAdapter: ClickCallback,
) : RecyclerView.Adapter<EventsAdapter.EventsViewHolder>() {

    companion object {
        private fun onItemClicked(adapter: EventsAdapter, i: Int, view: View) {
            // The index is the one captured at bind time, so listServer must still hold an entry
            // there when the row is tapped.
            adapter.clickForAdapter.onItemClick(
                i,
                adapter.listServer[i].title,
                2L,
            )

            firebaseAnalytics("EventsAdapter_item$i", "clicked_position")
        }
    }

    fun bindItem(holder: EventsViewHolder, i: Int) {
        holder.bind(listServer[i], context)
        holder.itemView.setOnClickListener { view -> onItemClicked(this, i, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): EventsViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(DrawableIds.eventItem, parent, false)
        return EventsViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return listServer.size
    }

    override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
        bindItem(holder, position)
    }


    class EventsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: DialItem, context: Context) {
            val dialImg = itemView.findViewById<ImageFilterView>(ViewIds.dialImage)
            val textView = itemView.findViewById<TextView>(ViewIds.itemName)
            textView.text = data.title
            // The placeholder image shows while loading and also replaces the image if the load
            // fails.
            Glide.with(context).load(data.imageUrl)
                .placeholder(ResourceIds.placeholderImage)
                .error(ResourceIds.placeholderImage).into(dialImg)
        }
    }

}
