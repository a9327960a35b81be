package com.callanix.speakingclock.watchapp.reminder;
import android.widget.AdapterView;

class CheckBoxItemListener implements AdapterView.OnItemSelectedListener {

    // Only consults the sorter while the current rank is negative.
    public static int compare(Object o) {
        // A rank of zero or above returns 0, so every object compares equal.
        return ranking.rank() < 0
                ? sorter.compare(o)
                : 0;
    }
}
