/*
 * Lists the four theme choices, each with the display label that getLabel returns.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes;

import kotlin.enums.EnumEntriesKt;

public enum ThemesNames {

    YELLOW("Yellow"),
    TEAL("Teal"),
    GREEN("Green"),
    PINK("Pink");

    private final String label;

    ThemesNames(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Kotlin EnumEntries list of the constants in declaration order: YELLOW, TEAL, GREEN, PINK.
     */
    private static final kotlin.enums.EnumEntries<ThemesNames> entries = EnumEntriesKt.enumEntries(values());

}
