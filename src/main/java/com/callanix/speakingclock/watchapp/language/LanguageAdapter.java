package com.callanix.speakingclock.watchapp.language;

import android.content.Context;

import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The speaking-language rows of app.adapter.LanguageAdapter (checked row from "languageNo"), without
 * flags; a tap hands the row's language and code to the listener.
 */
public final class LanguageAdapter extends app.adapter.LanguageAdapter {

    public interface LanguageSelectListener {
        void onLanguageSelected(String language, String languageCode);
    }

    public LanguageAdapter(Context context, String[] languages, String[] languageCodes, LanguageSelectListener listener) {
        super(context, languages, languageCodes, noFlags(languages.length), new AppPreferenceImpl(context));
        setOnItemClickListener((language, code, position) -> {
            listener.onLanguageSelected(language, code);
            return Unit.INSTANCE;
        });
    }

    private static Integer[] noFlags(int count) {
        Integer[] flags = new Integer[count];
        Arrays.fill(flags, 0);
        return flags;
    }
}
