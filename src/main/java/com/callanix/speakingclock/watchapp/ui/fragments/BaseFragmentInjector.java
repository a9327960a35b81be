/*
 * Contract through which the Dagger component fills a BaseFragment's fields.
 */
package com.callanix.speakingclock.watchapp.ui.fragments;

public interface BaseFragmentInjector {
    void inject(BaseFragment baseFragment);
}
