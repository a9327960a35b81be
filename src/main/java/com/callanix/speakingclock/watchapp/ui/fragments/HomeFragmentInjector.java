/*
 * Contract through which the Dagger component fills a HomeFragment's fields.
 */
package com.callanix.speakingclock.watchapp.ui.fragments;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
