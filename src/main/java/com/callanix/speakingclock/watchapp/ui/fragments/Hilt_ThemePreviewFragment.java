/*
 * Gives ThemePreviewFragment its own Dagger Hilt injection and component context on top of
 * BaseFragment. Each onAttach overload runs the parent's attach first, then builds this level's
 * context wrapper once and calls inject(). inject() casts the component from generatedComponent()
 * to ThemePreviewFragmentInjector. getContext() returns that wrapper, and onGetLayoutInflater
 * clones the parent's inflater into a further wrapper so inflated views use it.
 */
package com.callanix.speakingclock.watchapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThemePreviewFragment extends BaseFragment {
    private boolean injected6 = false;
    private ContextWrapper componentContext3;
    private boolean isComponentContext3;

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first, so the parent's attach check and setup finish before this level's.
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext3;
        // Passes on first attach, when no wrapper exists yet, or when the stored wrapper leads
        // back to the same activity. Attaching to a different activity makes checkState throw an
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the parent has no context and the flag read in
        // initializeComponentContext was false. Otherwise it builds the wrapper on demand and
        // returns it.
        if (super.getContext() == null && !isComponentContext3) {
            return null;
        }
        initializeComponentContext();
        return componentContext3;
    }

    private void initializeComponentContext() {
        if (componentContext3 == null) {
            // Wraps whatever super.getContext() returns, once; later calls reuse that wrap.
            componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones whatever inflater the parent returns, so views inflated from it get a context
        // built for this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this; injected6 keeps injection to one run.
        if (!injected6) {
            injected6 = true;
            ThemePreviewFragmentInjector hi = ((ThemePreviewFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            hi.inject((ThemePreviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
