package com.callanix.speakingclock.watchapp.language;

import com.callanix.speakingclock.watchapp.utils.CheckForImage;

import java.util.Locale;

/**
 * The speaking languages for SpeakLanguageActivity: the codes of CheckForImage.languageCodes and,
 * at the same index, each code's name as the device's locale writes it.
 */
public final class LanguageRepository {
    public static final LanguageRepository INSTANCE = new LanguageRepository();

    private LanguageRepository() {
    }

    public String[] getLanguageCodes() {
        return CheckForImage.INSTANCE.getLanguageCodes();
    }

    // "en_US" gives "English (United States)".
    public String[] getLanguages() {
        String[] codes = getLanguageCodes();
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            String[] parts = codes[i].split("_");
            names[i] = new Locale(parts[0], parts.length > 1 ? parts[1] : "").getDisplayName();
        }
        return names;
    }
}
