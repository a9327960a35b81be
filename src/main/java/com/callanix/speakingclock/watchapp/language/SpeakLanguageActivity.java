/*
 * Lists the speaking languages vertically and, when one is chosen, stores the position of its
 * language code under "languageNo", then closes. onCreate sets the preference store before the
 * adapter is attached, because onLanguageSelected writes through getAppPreference.
 */
package com.callanix.speakingclock.watchapp.language;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

import kotlin.text.StringsKt;

import kotlin.UninitializedPropertyAccessException;

public final class SpeakLanguageActivity extends AppCompatActivity implements LanguageAdapter.LanguageSelectListener {
    public AppPreference appPreference;

    /**
     * Throws UninitializedPropertyAccessException until onCreate or setAppPreference has stored a
     * value.
     */
    public final AppPreference getAppPreference() {
        AppPreference appPreference = this.appPreference;
        if (appPreference != null) {
            return appPreference;
        }
        throw new UninitializedPropertyAccessException("lateinit property appPreference has not been initialized");
    }

    public final void setAppPreference(AppPreference appPreference) {
        this.appPreference = appPreference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_language);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setAppPreference(new AppPreferenceImpl(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvSpeakLanguage);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }
        LanguageRepository languageRepository = LanguageRepository.INSTANCE;
        // Names and codes both come from LanguageRepository, and this activity is passed as the
        // selection listener.
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languageRepository.getLanguages(), languageRepository.getLanguageCodes(), this);
        if (recyclerView != null) {
            recyclerView.setAdapter(languageAdapter);
        }
    }

    @Override // com.callanix.speakingclock.watchapp.language.LanguageAdapter.LanguageSelectListener
    public void onLanguageSelected(String language, String language1) {
        String[] languageCodes = LanguageRepository.INSTANCE.getLanguageCodes();
        int length = languageCodes.length;
        for (int i = 0; i < length; i++) {
            String code = languageCodes[i];
            if (StringsKt.contains(language1, code, false)) {
                getAppPreference().setInt("languageNo", i);
                Log.d("languageNo", " value-> " + code + " -> index " + i);
                break;
            }
            getAppPreference().setInt("languageNo", 0);
            Log.d("languageNo", "after value-> " + code + " -> index " + i);
        }
        // The screen closes whether or not any code matched.
        finish();
    }
}
