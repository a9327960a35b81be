/*
 * Both selection callbacks are empty; the static helper reads the shared selection state and, when
 * the position is non-negative, casts its arguments to set a note's text.
 */
package com.callanix.speakingclock.watchapp.reminder;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    // Hands the text to the note only while a position is selected.
    public static void applyNoteText(Object note,
            Object text) {
        // A negative position means nothing is selected, so the text is not applied; the casts
        // throw ClassCastException if the arguments have other types.
        if (SelectionState.selectedPosition()
                >= 0) {
            ((CreateNote) note).setNoteText((CharSequence) text);
        }
    }
}
