package com.callanix.speakingclock.watchapp.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RadioItemBinding;

import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

/**
 * One radio row per language. languages and languageCodes are read at the same index; a tap on
 * the row or its radio hands both to the listener. The row whose index is stored under
 * "languageNo" (0 when unset) shows as checked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public interface LanguageSelectListener {
        void onLanguageSelected(String language, String languageCode);
    }

    private final Context context;
    private final String[] languages;
    private final String[] languageCodes;
    private final LanguageSelectListener listener;

    public LanguageAdapter(Context context, String[] languages, String[] languageCodes, LanguageSelectListener listener) {
        this.context = context;
        this.languages = languages;
        this.languageCodes = languageCodes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(RadioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        RadioItemBinding binding = holder.binding;
        binding.labelText.setText(languages[position]);
        binding.iconImage.setVisibility(View.GONE);
        binding.radioButton.setChecked(position == new AppPreferenceImpl(context).getInt("languageNo", 0));
        View.OnClickListener select = view -> listener.onLanguageSelected(languages[position], languageCodes[position]);
        binding.optionsLayout.setOnClickListener(select);
        binding.radioButton.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        final RadioItemBinding binding;

        LanguageViewHolder(RadioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
