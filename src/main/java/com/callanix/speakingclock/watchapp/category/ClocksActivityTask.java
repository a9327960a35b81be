package com.callanix.speakingclock.watchapp.category;

import android.os.AsyncTask;
import engine.core.base.buffer.samples.ClockEngine;

class ClocksActivityTask extends AsyncTask {
    /**
     * The source must be a short array, or the cast throws at runtime.
     */
    public static String sliceSamples(Object source, int from, int to, int step){
        return
                (ClockEngine.sampleBuffer.length() >= 0) ?
                        sampleIndex.copyRange((short[]) source, from, to, step)
                        : null;
    }

}
