/*
 * Gives the speaking-intervals fragment its Hilt dependencies and a context tied to its component.
 * On attach it wraps the base context once through FragmentComponentManager, then injects itself
 * through SpeakingIntervalsFragmentInjector. getContext and the layout inflater hand out wrapped
 * contexts, so views and lookups reach the fragment's component. Either onAttach overload may run,
 * and the injected flag keeps injection to a single pass.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment;

import intervalsinjection.SpeakingIntervalsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpeakingIntervalsFragment extends BaseFragment {

    /**
     * Set before the injector call, so later onAttach calls skip injection.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;
    /**
     * True only when the platform flag turns the getContext fix off; getContext then returns the
     * kept wrapper even after super.getContext() becomes null.
     */
    private boolean hiltContextReady;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity throws IllegalStateException, since the wrapper
        // built on the first attach stays bound to its activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that resolves the fragment's component, not just the
        // activity's.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SpeakingIntervalsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSpeakingIntervalsFragment((SpeakingIntervalsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
