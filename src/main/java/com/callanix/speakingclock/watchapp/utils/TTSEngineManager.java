/*
 * Keeps one TextToSpeech engine in a static field that every instance and the static getTTS share.
 * Each constructor call shuts down any earlier engine and starts a new one with itself as the init
 * listener, so the newest manager owns the engine. getTTS picks a locale by numeric index and
 * returns the engine. destroy stops and shuts it down, and downloadTtsLanguage opens the default
 * engine's voice-data installer for a locale.
 */
package com.callanix.speakingclock.watchapp.utils;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;

public class TTSEngineManager implements TextToSpeech.OnInitListener {
    /**
     * Static, so a new manager replaces the engine for all callers.
     */
    private static TextToSpeech tts;
    private final String log = "ttsLog";

    protected Context context;
    public TTSEngineManager(Context activity) {
        try {
            this.context = activity;
            // Shuts down the previous engine first; managers built earlier then share the new one,
            // since none keeps its own copy.
            if (tts != null) {
                tts.shutdown();
            }
            // Engine setup is asynchronous; the result arrives later in onInit.
            tts = new TextToSpeech(context, this);

            // Errors during setup are printed and swallowed, leaving tts as it was before the
            // failure.
            Log.d(log, "TTS init again");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the language of the shared TTS object for the given language index.
     * @param index language index (0-15); other values leave the language unchanged
     * @return TTS object
     */
    public static TextToSpeech getTTS(int index) {
        // Requires a manager to have been constructed first, since tts is only assigned in the
        // constructor. For example, index 8 sets Urdu for Pakistan, while index 16 returns the
        // engine with whatever language it had.
        if (index == 0) {
            tts.setLanguage(Locales.INSTANCE.getEnglish());
        } else if (index == 1) {
            tts.setLanguage(Locales.INSTANCE.getHindi());
        } else if (index == 2) {
            tts.setLanguage(Locales.INSTANCE.getArabic());
        } else if (index == 3) {
            tts.setLanguage(Locales.INSTANCE.getPortuguese());
        } else if (index == 4) {
            tts.setLanguage(Locales.INSTANCE.getIndonesian());
        } else if (index == 5) {
            tts.setLanguage(Locales.INSTANCE.getFrench());
        } else if (index == 6) {
            tts.setLanguage(Locales.INSTANCE.getRussian());
        } else if (index == 7) {
            tts.setLanguage(Locales.INSTANCE.getTurkish());
        } else if (index == 8) {
            // Urdu, Bengali and Chinese are built from language and country codes, not taken from
            // Locales.
            tts.setLanguage(new Locale("ur", "PK"));
        } else if (index == 9) {
            tts.setLanguage(Locales.INSTANCE.getGerman());
        } else if (index == 10) {
            tts.setLanguage(Locales.INSTANCE.getItalian());
        } else if (index == 11) {
            tts.setLanguage(new Locale("bn", "BD"));
        } else if (index == 12) {
            tts.setLanguage(new Locale("zh", "CN"));
        } else if (index == 13) {
            tts.setLanguage(Locales.INSTANCE.getVietnamese());
        } else if (index == 14) {
            tts.setLanguage(Locales.INSTANCE.getKorean());
        } else if (index == 15) {
            tts.setLanguage(Locales.INSTANCE.getJapanese());
        }
        return tts;
    }

    public void destroy() {
        // The field keeps the shut-down engine, so only a new constructor call gives a working
        // one.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            Log.d(log, "TTS destroy");
        }
    }

    public void downloadTtsLanguage(Locale locale) {
        try {
            // Ask the default engine to install voice data for the locale
            Intent checkIntent = new Intent();
            checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            // Aims the install request at the default engine, not at any app that handles the
            // action.
            checkIntent.setPackage(tts.getDefaultEngine());
            checkIntent.putExtra("checkVoiceDataFor", locale);
            context.startActivity(checkIntent);
        } catch (Exception e) {
            // Failures, such as no activity handling the intent, are printed, not thrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onInit(int status) {
        // Only logs the result; nothing waits on success or retries on failure.
        if (status == TextToSpeech.SUCCESS)
            Log.d(log, "TTS SUCCESS");
        else
            Log.d(log, "TTS ELSE");
    }
}
