/*
 * Shows a list of CaptureItem entries in a RecyclerView, each row an image loaded from the item's
 * path and labelled with that path's file name. Row clicks go through the companion's
 * handleItemClick, which passes the item at the bound index to the optional click listener and
 * then reports the click through firebaseAnalytics. The listener comes either from the secondary
 * constructor, which adapts a CaptureListener, or from setOnItemClickListener, and a later call
 * replaces the earlier one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.DrawableIds
import app.di.ViewIds
import app.model.CaptureItem
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import java.io.File
import java.util.ArrayList

class CaptureAdapter(private var list: ArrayList<CaptureItem>) :
    RecyclerView.Adapter<CaptureAdapter.CaptureViewHolder>() {

    private var itemClickListener: ((CaptureItem) -> Unit)? = null

    interface CaptureListener {
        fun onCaptureSelected(capture: CaptureItem)
    }

    constructor(list: ArrayList<CaptureItem>, listener: CaptureListener) : this(list) {
        // Stores the listener's onCaptureSelected as a function reference, so it is called with
        // each clicked item.
        itemClickListener = listener::onCaptureSelected
    }

    companion object {
        private fun handleItemClick(adapter: CaptureAdapter, position: Int, view: View) {
            adapter.itemClickListener?.invoke(adapter.list[position])
            firebaseAnalytics("CaptureAdapter_itemView_$position:", "Clicked_position")
        }
    }

    fun setOnItemClickListener(listener: ((CaptureItem) -> Unit)?) {
        itemClickListener = listener
    }

    fun bindItem(holder: CaptureViewHolder, i: Int) {
        val captureItem = list[i]
        holder.bind(captureItem)
        // The click listener is reset on every bind, so a recycled row always reports the index it
        // was last bound to.
        holder.itemView.setOnClickListener { view: View ->
            handleItemClick(
                this,
                i,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(DrawableIds.captureItem, parent, false)
        return CaptureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CaptureViewHolder, i: Int) {
        bindItem(holder, i)
    }



    class CaptureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: CaptureItem) {
            val imgCapture = itemView.findViewById<ImageView>(ViewIds.captureImage)
            val dialNameText = itemView.findViewById<TextView>(ViewIds.itemName)
            loadDrawable(imgCapture, data.path)
            // Only the last path segment is shown, e.g. /data/caps/img_01.png gives img_01.png.
            dialNameText.text = File(data.path).name
        }
    }

}
