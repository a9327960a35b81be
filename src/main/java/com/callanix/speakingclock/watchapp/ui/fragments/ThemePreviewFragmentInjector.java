/*
 * Contract through which the Dagger component fills a ThemePreviewFragment's fields.
 */
package com.callanix.speakingclock.watchapp.ui.fragments;

public interface ThemePreviewFragmentInjector {
    void inject(ThemePreviewFragment fragment);
}
