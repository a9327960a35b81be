package com.callanix.speakingclock.watchapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import re.a_2;

import we.d_2;
import we.e_2;

/**
 * Keeps its own context wrapper and injection flag, separate from those of BaseFragment.
 */
public abstract class Hilt_ThemePreviewFragment extends BaseFragment {
    private boolean injected6 = false;
    private ContextWrapper componentContext3;
    private boolean isComponentContext3;

    @Override
    public void H0(Activity activity) {
        // super.H0 runs first, so the parent's attach check and setup finish before this level's.
        super.H0(activity);
        ContextWrapper contextWrapper = componentContext3;
        d_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context I() {
        // Same null rule as the parent, applied to this level's own wrapper and flag.
        if (super.I() == null && !isComponentContext3) {
            return null;
        }
        initializeComponentContext();
        return componentContext3;
    }

    private void initializeComponentContext() {
        if (componentContext3 == null) {
            // Wraps whatever super.I() returns, once; later calls reuse that wrap.
            componentContext3 = f_2.c(super.I(), this);
            isComponentContext3 = a_2.a(super.I());
        }
    }

    @Override
    public void I0(Context context) {
        super.I0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater U0(Bundle savedInstanceState) {
        LayoutInflater result = super.U0(savedInstanceState);
        return result.cloneInContext(f_2.d(result, this));
    }

    @Override
    protected void inject() {
        // H0 and I0 both call this; injected6 keeps injection to one run.
        if (!injected6) {
            injected6 = true;
            ThemePreviewFragmentInjector hi = ((ThemePreviewFragmentInjector) ((we.c_2) e_2.a(this)).b());
            hi.inject((ThemePreviewFragment) e_2.a(this));
        }
    }
}
