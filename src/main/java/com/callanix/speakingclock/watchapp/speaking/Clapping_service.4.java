package com.callanix.speakingclock.watchapp.speaking;

import android.app.Service;
import android.speech.tts.TextToSpeech;

import external.common.base.StateHolder;

public class Clapping_service extends Service implements TextToSpeech.OnInitListener {
    Thread speakingThread;

    // Returns the service's speaking thread while the engine state is non-negative, else null.
    public static Thread getSpeakingThreadIfReady(Object service) {
        if (StateHolder.clockEngine.getState() >= 0) {
            // Any non-Clapping_service argument throws ClassCastException, and null throws
            // NullPointerException, but only when the state is non-negative.
            return ((Clapping_service)service).speakingThread;
        } else {
            return null;
        }
    }

}
