/*
 * Supplies spinner rows whose text comes from the images array, using the spinnerItem layout for
 * both the closed spinner and its dropdown. Both getView and getDropDownView delegate to
 * createItemView, which inflates a new row on every call instead of reusing convertView.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.di.DrawableIds
import app.di.ViewIds

class ImageArrayAdapter(
    context: Context,
    private val images: Array<String>,
    text: Array<String>
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, images) {

    init {
        Log.d("Logger", "SimpleImageArrayAdapter: " + images.size)
        // Reads text[0], so an empty text array throws ArrayIndexOutOfBoundsException during
        // construction.
        Log.d("TAG", "SimpleImageArrayAdapter: " + text[0])
    }
    private fun createItemView(position: Int, parent: ViewGroup): View {
        val layoutInflator = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = layoutInflator.inflate(DrawableIds.spinnerItem, parent, false)
        val itemText: TextView = itemView.findViewById(ViewIds.spinnerText)
        // The position indexes images directly, matching the array handed to ArrayAdapter.
        itemText.text = images[position]
        return itemView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(position, parent)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(position, parent)
    }
}
