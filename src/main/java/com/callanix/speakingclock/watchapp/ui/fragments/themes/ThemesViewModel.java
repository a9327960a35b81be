/*
 * ViewModel for the themes screen; it holds no state or behaviour.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes;

import androidx.lifecycle.ViewModel;

public final class ThemesViewModel extends ViewModel {

    public ThemesViewModel() {
    }
}
