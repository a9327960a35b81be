package com.callanix.speakingclock.watchapp.activities;

import android.view.View;
import support.common.base.util.text.decoding.StringDecoder;
import android.widget.Button;
import ext.core.base.common.util.Counter;
import app.core.base.common.counter.MoreCountUtils;
import com.callanix.speakingclock.watchapp.classes.ScreenSaverSettings;
import gate.status.StatusGate;
import common.state.ClockHolder;
import engine.data.core.ClockEngine;
import android.widget.TextView;
import common.base.app.base.Countdown;
import android.os.Bundle;

/**
 * Declared final, so any non-null argument to dispatchToActivity is exactly this class.
 */
public final class ScreenSaverActivity extends BaseActivity implements View.OnClickListener {
    // Decodes the encoded short[] data only while the guard reports a non-positive state.
    public static String formatValue(Object obj, int i, int i2, int comment) {
        // Callers must handle a null result, and obj must be a short[] or the cast throws
        // ClassCastException.
        return StringGuard.status() <= 0
                ? StringDecoder.decode((short[]) obj, i, i2, comment) : null;
    }

    private Button button;

    /**
     * Yields null whenever the count is nonzero.
     */
    public static Button getButton(Object obj) {
        if (Counter.getCount() == 0) {
            // A non-ScreenSaverActivity obj throws ClassCastException; a null obj throws
            // NullPointerException.
            return ((ScreenSaverActivity) obj).button;
        } else {
            return null;
        }
    }

    // Hands out the encoded characters only while the count is positive.
    public static short[] encodedCharsIfAvailable() {
        // Callers must handle null, which is returned when the count is zero or negative.
        return MoreCountUtils.getCount() > 0 ? encodedChars : null;
    }

    private int pageIndex;

    private ScreenSaverSettings clockSettings;

    // Hands out the activity's settings only while the shared status level is negative.
    public static ScreenSaverSettings clockSettingsOf(Object activity) {
        // Once the level is negative, a non-ScreenSaverActivity argument throws ClassCastException
        // and a null argument throws NullPointerException.
        if (StatusGate.level() < 0)
            return ((ScreenSaverActivity) activity).clockSettings;
        return null;
    }

    /** Returns the given activity's page index while the engine count is not positive, otherwise 0. */
    public static int pageIndexOf(Object o) {
        // The cast runs only when count is not positive; other argument types then throw.
        return ClockEngine.count() <= 0 ? ((ScreenSaverActivity) o).pageIndex : 0;
    }

    // Converts the short samples only while the holder reports no length; otherwise null.
    public static String convertShortArray(Object obj, int i, int i2, int i3) {
        // A negative length takes the conversion path as well.
        if (ClockHolder.getLength() <= 0) {
            // The cast throws ClassCastException when obj is neither a short[] nor null.
            return ClockEngine.convert((short[]) obj, i, i2, i3);
        }
        return null;
    }

    private TextView clockView;

    // Returns the given activity's clock view only while the clock engine reports a positive value.
    public static TextView clockViewOf(Object activity) {
        if (core.helpers.ClockHolder.clockEngine.isReady() > 0) {
            // A non-ScreenSaverActivity argument throws ClassCastException here; a null one throws
            // NullPointerException on the field read.
            return ((ScreenSaverActivity) activity).clockView;
        }
        return null;
    }

    private TextView clockText;

    public static TextView clockTextOrNull(Object o) {
        // Null when the ClockEngine value is negative; otherwise o must be a non-null
        // ScreenSaverActivity.
        return core.kit.app.ClockEngine.getValue() >= 0 ? ((ScreenSaverActivity) o).clockText : null;
    }

    // Updates the given screen saver once the countdown has run out.
    public static void updateScreenIfDue(Object o) {
        // Zero or below counts as due; o must be a ScreenSaverActivity or the cast throws.
        if (Countdown.getRemainingCount()
                <= 0) {
            ((ScreenSaverActivity) o).updateScreen();
        }
    }

    // Static entry point that hands the given screen saver activity on to processActivity.
    public static final void dispatchToActivity(ScreenSaverActivity activity) {
        processActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super.onCreate call; omitting it throws at runtime.
        super.onCreate(savedInstanceState);
        // The layout id is stored masked; the two mask values restore the real id at runtime.
        screen.content.ContentSetter.setupScreen(this, 0x7f0c3282
                ^ 9844
                ^ maskOf(guard.core.keys.store.layout.source.FirstMaskSource.value())
                ^ maskOf(com.bumptech.glide.SecondMaskSource.value()));
        // Runs only after the screen content is set, so view setup sees the applied layout.
        initViews(this);
    }
}
