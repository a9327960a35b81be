/*
 * Holds a ClocksActivity in an AsyncTask that does no background work, with static helpers that
 * check engine state first: one passes a short-array range to sampleIndex.copyRange, the other
 * returns a task's activity.
 */
package com.callanix.speakingclock.watchapp.category;

import android.os.AsyncTask;
import engine.core.base.buffer.samples.ClockEngine;
import app.engine.EngineRegistry;

class ClocksActivityTask extends AsyncTask {
    public static String sliceSamples(Object source, int from, int to, int step){
        return
                (ClockEngine.sampleBuffer.length() >= 0) ?
                        sampleIndex.copyRange((short[]) source, from, to, step)
                        : null;
    }

    final ClocksActivity activity;

    ClocksActivityTask(ClocksActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }

    /** Returns the task's owning activity while the engine reports a positive count, else null. */
    public static ClocksActivity activityOf(Object clocksActivityTask) {
        // A count of zero or below yields null.
        if (EngineRegistry.clockEngine.count() > 0) {
            // Any argument that is not a ClocksActivityTask throws ClassCastException here.
            return ((ClocksActivityTask) clocksActivityTask).activity;
        }
        return null;
    }

}
