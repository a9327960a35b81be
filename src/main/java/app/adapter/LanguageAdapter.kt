/*
 * Shows radio-style language rows in a RecyclerView, one per entry of list, with list3 giving each
 * row's icon and list2 a second value passed on clicks. All three arrays are read at the same
 * position, so list2 and list3 must be at least as long as list. The selected row is whichever
 * index the languageNo preference holds, default 0. Tapping a row or its radio button calls the
 * optional listener with list[pos], list2[pos] and pos. The adapter never writes the preference,
 * so callers update it and call refreshItem to rebind the affected rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RadioItemBinding
import app.di.ResourceIds
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics
import com.callanix.speakingclock.watchapp.utils.loadDrawable
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl
import androidx.recyclerview.widget.RecyclerView

open class LanguageAdapter(
    private val context: Context,
    private var list: Array<String>,
    private var list2: Array<String>,
    private var list3: Array<Int>,
    private val appPreference: AppPreferenceImpl
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private var itemClickListener: ((String, String, Int) -> Unit)? = null

    companion object {
        private fun onItemClicked(adapter: LanguageAdapter, position: Int, view: View) {
            adapter.itemClickListener?.invoke(
                adapter.list[position],
                adapter.list2[position],
                position
            )
            firebaseAnalytics("LanguageSpeakAdapter_itemView$position", "clicked_position")
        }

        private fun onMarkedClicked(adapter: LanguageAdapter, position: Int, view: View) {
            adapter.itemClickListener?.invoke(
                adapter.list[position],
                adapter.list2[position],
                position
            )
            firebaseAnalytics("LanguageSpeakAdapter_marked", "checked_position")
        }
    }

    fun bindItem(holder: LanguageViewHolder, position: Int) {
        val binding = holder.getBinding()
        binding.labelText.text = list[position]
        loadDrawable(binding.iconImage, list3[position])
        // Checked state and background both compare against languageNo, e.g. with languageNo 2
        // only row 2 is checked and gets selectedBackground while every other row is unchecked.
        binding.radioButton.isChecked = position == appPreference.getInt("languageNo", 0)
        binding.optionsLayout.setBackgroundResource(
            if (appPreference.getInt("languageNo", 0) == position) ResourceIds.selectedBackground
            else ResourceIds.unselectedBackground
        )
        binding.optionsLayout.setOnClickListener { view ->
            onItemClicked(
                this,
                position,
                view
            )
        }
        // Makes the same listener call as the row click; only the analytics event name differs,
        // and it carries no position.
        binding.radioButton.setOnClickListener { view ->
            onMarkedClicked(
                this,
                position,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    fun setOnItemClickListener(listener: ((String, String, Int) -> Unit)?) {
        itemClickListener = listener
    }


    /**
     * Triggers onBindViewHolder for that row, which rereads languageNo; refreshing both the old
     * and new selected positions keeps just one row checked.
     */
    fun refreshItem(position: Int) {
        // Notifies the adapter about the item at this position
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class LanguageViewHolder(binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val radioBinding: RadioItemBinding
        init {
            radioBinding = binding
        }

        fun getBinding(): RadioItemBinding {
            return radioBinding
        }
    }
}
