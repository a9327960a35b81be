/*
 * Shows a list of AdListener entries as radio rows and reports the chosen one through an optional
 * callback. setLanguages replaces the list and redraws all rows. bindItem fills the label, icon,
 * radio state and background, and wires both the row and its radio button to onItemClick. The
 * shared onChange flag in the companion decides which row looks selected: while it is true the
 * tapped position wins, otherwise each entry's own isSelected does. A tap stores the position,
 * turns the flag on, redraws everything and only then calls the listener.
 */
package com.callanix.speakingclock.watchapp.ui.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioItemBinding
import app.di.ResourceIds
import app.model.AdListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import com.callanix.speakingclock.watchapp.utils.onCheckItem

class LanguageSelectAdapter : RecyclerView.Adapter<LanguageSelectAdapter.LanguageViewHolder>() {

    /**
     * Starts at 0, so while onChange is true the first row shows as checked before any tap.
     */
    private var selectedPosition: Int = 0

    private var onSelectListener: ((AdListener) -> Unit)? = null

    private var languages : List<AdListener> = ArrayList()


    private fun onItemClick(position: Int, language: AdListener, it: View) {
        // Setting onChange here means one tap switches every instance from per-item flags to
        // position tracking.
        selectedPosition = position
        onChange = true
        // A full redraw is needed because the previously checked row must also be rebound to clear
        // its radio and background. For example, with row 1 checked, a tap on row 4 rebinds both
        // rows and leaves only row 4 checked.
        notifyDataSetChanged()
        onSelectListener?.invoke(language)
    }

    fun bindItem(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        val binding = holder.binding
        binding.labelText.text = language.label
        loadDrawable(binding.iconImage, language.icon)
        val isSelected = if (onChange) selectedPosition == position else language.isSelected
        binding.radioButton.isChecked = isSelected
        binding.optionsLayout.setBackgroundResource(if (isSelected) ResourceIds.selectedItemBackground else ResourceIds.itemBackground)
        binding.optionsLayout.setOnClickListener {
            onItemClick(position, language, it)
        }
        binding.radioButton.onCheckItem {
            firebaseAnalytics("LanguageAdapter_onCheckItem$position", "onCheckItem_position")
            // performClick runs the row's listener, so ticking the radio goes through the same
            // onItemClick path as tapping the row.
            binding.optionsLayout.performClick()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return  LanguageViewHolder(binding)
    }

    fun unbindItem(holder: LanguageViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.apply {
            radioButton.setOnClickListener(null)
            radioButton.setOnCheckedChangeListener(null)
        }
    }

    inner class LanguageViewHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setOnSelectListener(onSelectListener: ((AdListener) -> Unit)?) {
        this.onSelectListener = onSelectListener
    }
    fun setLanguages(listLanguage : List<AdListener>) {
        this.languages = listLanguage
        notifyDataSetChanged()
    }

    /**
     * Kept in the companion, so the flag is shared by every instance of this adapter; after
     * setUseSelection(false), rows show their own isSelected until the next tap.
     */
    companion object {
        // While true the highlighted row follows the tapped position; otherwise each item's own flag is shown
        private var onChange: Boolean = true

        var useSelection: Boolean
            get() = onChange
            @JvmName("useSelection") set(value) { onChange = value }

        fun setUseSelection(change: Boolean) {
            onChange = change
        }
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewRecycled(holder: LanguageViewHolder) {
        unbindItem(holder)
    }
}
