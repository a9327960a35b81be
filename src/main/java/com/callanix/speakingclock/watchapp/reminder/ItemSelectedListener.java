package com.callanix.speakingclock.watchapp.reminder;
import android.widget.AdapterView;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    // Hands the text to the note only while a position is selected.
    public static void applyNoteText(Object note,
            Object text) {
        // Any negative position counts as no selection, leaving the note text unchanged.
        if (SelectionState.selectedPosition()
                >= 0) {
            ((CreateNote) note).setNoteText((CharSequence) text);
        }
    }
}
