/*
 * Holds observable settings state for data binding. The selected index starts at
 * ResourceIds.defaultSelection, and the speaking and loading flags both start false.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import app.di.ResourceIds;

public final class SettingsViewModel extends ViewModel {
    private final ObservableInt selectedIndex;
    private final ObservableBoolean speakingEnabled;
    private final ObservableBoolean loading;


    /**
     * The same ObservableBoolean instance is returned on every call, so views bound to it follow
     * changes made through it.
     */
    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final ObservableBoolean getSpeakingEnabled() {
        return this.speakingEnabled;
    }

    public SettingsViewModel() {
        super();
        this.selectedIndex = new ObservableInt(ResourceIds.defaultSelection);
        this.speakingEnabled = new ObservableBoolean(false);
        this.loading = new ObservableBoolean(false);
    }
}
