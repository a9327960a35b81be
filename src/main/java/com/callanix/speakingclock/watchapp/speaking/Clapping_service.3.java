package com.callanix.speakingclock.watchapp.speaking;
import android.app.Service;
import android.speech.tts.TextToSpeech;

import audio.level.core.LevelMeter;
import audio.sample.core.SampleProcessors;

public class Clapping_service extends Service implements TextToSpeech.OnInitListener {

    /**
     * Processes the given short sample buffer while the sampled level is positive;
     * otherwise returns null.
     */
    public static String processBuffer(Object buffer,
            int offset, int count, int step) {
        // The level is checked first, so a non-positive level returns null without the cast;
        // otherwise a buffer that isn't short[] throws ClassCastException.
        return LevelMeter.sampleState.getLevel() > 0
                ? SampleProcessors.sampleProcessor.process((short[]) buffer, offset, count, step)
                : null;
    }
}
