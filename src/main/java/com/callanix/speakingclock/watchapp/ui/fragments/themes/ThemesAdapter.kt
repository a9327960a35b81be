/*
 * A RecyclerView adapter that holds its own list of Themes, which setThemes replaces wholesale
 * before triggering a full refresh. Each row binds its Themes item, a color resolved from a theme
 * attribute, and the item's drawable. Row clicks pass that item to the optional callback.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeItemBinding2
import app.di.StyleIds
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.extenstions.getColorFromAttr
import com.callanix.speakingclock.watchapp.utils.loadDrawable

class ThemesAdapter(
    private val onItemClick: ((Themes) -> Unit)?
) : RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>() {
    /**
     * Only setThemes changes this list, so it cannot be altered through the caller's list
     * afterwards.
     */
    private val themes = ArrayList<Themes>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val binding = ThemeItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind(themes[position])
        holder.itemView.clickListener {
            // Looks up the item by the position captured at bind time. A null onItemClick makes
            // clicks do nothing.
            onItemClick?.invoke(themes[position])
        }
    }

    fun setThemes(themesList: ArrayList<Themes>) {
        themes.clear()
        themes.addAll(themesList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = themes.size




    inner class ThemeViewHolder(private val binding: ThemeItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(themes: Themes) {
            val context = binding.shapeImage.context
            // The binding's position variable receives a resolved color, not an index.
            binding.position = context.getColorFromAttr(StyleIds.themeItemColor)
            binding.themes = themes
            binding.shapeImage.loadDrawable(themes.themeDrawableResource)

        }

    }
}
