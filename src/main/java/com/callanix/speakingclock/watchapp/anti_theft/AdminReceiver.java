package com.callanix.speakingclock.watchapp.anti_theft;

import android.app.admin.DeviceAdminReceiver;
import textcodec.check.gate.DecodeGate;
import textcodec.decode.table.shorts.index.lookup.ShortStringDecoder;
import core.base.ClockEngine;
import core.kit.base.ClockFormatter;

/**
 * Overrides no admin callbacks, so every device-admin event gets the base class behaviour.
 */
public class AdminReceiver extends DeviceAdminReceiver {

    /**
     * Segments of this table are read through decodeString by offset, length and key; offsets must
     * fall within its bounds.
     */
    private static final short[] encodedChars = {
            1522, 1523, 1504, 1535, 1525, 1523, 1481, 1510, 1529, 1530, 1535, 1525, 1519,
            578, 599, 593,
            2872, 2873, 2823, 2870, 2852, 2852, 2848, 2872, 2853, 2867, 2836, 2879, 2870, 2873, 2864, 2866, 2867, 2925, 2935, 2923, 2922, 2937, 2918, 2924, 2922, 2896, 2943, 2912, 2915, 2918, 2924, 2934,
            3110, 3107, 3121, 3132, 3109, 3125,
            1404, 1403, 1398, 1402, 1383, 1383, 1392, 1398, 1377};

    // Decodes a segment of an encoded short table; yields null while the gate reports no positive level.
    public static String decodeString(Object data, int offset, int length, int key) {
        if (DecodeGate.getLevel() > 0) {
            // Data must be a short[]; any other type throws ClassCastException.
            return ShortStringDecoder.decode((short[]) data, offset, length, key);
        }
        // Callers must handle null whenever the gate level is zero or negative.
        return null;
    }

    // Decodes a String from the given short array only while the status check reports a negative value.
    public static String select(Object o, int i, int i1, int i2) {
        // Callers get null whenever status is zero or positive.
        return com.callanix.speakingclock.watchapp.StatusCheck.status() < 0
                ? core.text.ShortDecoder.decode((short[]) o, i, i1, i2)
                : null;
    }

    // Delegates to the formatter only while the engine reports a non-negative value; otherwise 0.
    public static int clockIndex(Object o) {
        // Zero still counts as non-negative, so formatFor runs even when no seconds remain.
        return ClockEngine.remainingSeconds()
                >= 0
                ? ClockFormatter.formatFor(o)
                : 0;
    }

}
