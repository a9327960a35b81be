package com.callanix.speakingclock.watchapp.speaking;

import android.app.Service;
import android.speech.tts.TextToSpeech;

public class Clapping_service extends Service implements TextToSpeech.OnInitListener {

    /**
     * Returns null unless countChars reports at least one; callers must check for null.
     */
    public static short[] getEncodedChars() {
        return CharCounter.countChars() > 0 ? encodedChars : null;
    }
}
