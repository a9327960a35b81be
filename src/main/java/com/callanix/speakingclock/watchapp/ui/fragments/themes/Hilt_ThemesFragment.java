/*
 * Gives the themes fragment its Hilt dependencies and a context tied to its component. On attach
 * it builds a FragmentComponentManager wrapper around the base context once, then injects itself
 * through ThemesFragmentInjector, guarded by the injected flag. getContext returns that wrapper,
 * or null when the fragment is detached and the fix flag is on. The layout inflater is cloned onto
 * a wrapper too, so inflated views reach the fragment's component.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.themes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThemesFragment extends BaseFragment {

    private boolean injected = false;

    private ContextWrapper componentContext;
    private boolean hiltContextReady;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag after the wrapper is built; it stays fixed for the fragment's
            // lifetime because the null check skips later calls.
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must resolve to the same activity as the first, or an
        // IllegalStateException is thrown.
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
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    protected void inject() {
        // Ensures one injection even if both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((themesinjection.ThemesFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectThemesFragment((ThemesFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
