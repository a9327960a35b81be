package com.callanix.speakingclock.watchapp;

import com.callanix.speakingclock.watchapp.activities.BaseActivity;
import com.callanix.speakingclock.watchapp.camera.CameraHelper;

/**
 * Declared final, so no other activity can subclass the splash screen.
 */
public final class SplashActivity extends BaseActivity {

    // Decodes the short array only while the table check reports a negative value; otherwise null.
    public static String pickDecoded(Object value,
            int offset, int start, int count) {
        // The cast runs only on the negative branch, so a non-short[] value fails only there.
        return engine.codec.base.counter.guard.DecodeTable.decode()
                < 0
                ? engine.codec.base.binary.buffer.ShortDecoder.decode((short[]) value,
                offset, start, count) : null;
    }

    // Only continues while the camera helper reports a count of zero or less.
    public static void loadAdIfIdle(Object activity, int destinationLayout) {
        // Callers must pass a SplashActivity; anything else throws ClassCastException whenever the
        // count check passes.
        if (CameraHelper.getCount() <= 0) {
            ((SplashActivity) activity).loadAdOrFallback(destinationLayout);
        }
    }

    // Decodes a string from the given short array range while the registry reports a negative size; otherwise null.
    public static String copyRange(Object source,
            int index, int length, int flags) {
        // The short[] cast happens only in the negative-size branch, so any other source type
        // throws ClassCastException only there.
        return external.core.data.work.state.StateRegistry.size()
                < 0
                ? codec.array.mapper.ShortArrayDecoder.decode((short[]) source,
                index, length, flags) : null;
    }

    /**
     * Calls openNextScreen on the given splash activity, but only while the
     * clock engine reports a non-negative status.
     */
    public static void openScreenWhenReady(Object ctx, int delayMs) {
        // Once status is non-negative, ctx must be a SplashActivity, or the cast throws
        // ClassCastException.
        if (ClockEngine.getStatus() >= 0) {
            ((SplashActivity) ctx).openNextScreen(delayMs);
        }
    }

    /**
     * Passes the given activity on to {@code initialize}.
     * @param activity is instance of the activity
     */
    public static void prepareActivity(SplashActivity activity) {
        initialize(activity);
    }
}
