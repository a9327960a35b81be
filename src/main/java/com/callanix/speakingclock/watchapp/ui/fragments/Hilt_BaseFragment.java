package com.callanix.speakingclock.watchapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;

import dagger.hilt.android.internal.managers.f_2;

import re.a_2;

import we.c_2;
import we.d_2;
import we.e_2;

/**
 * Fragment base that wraps its context and layout inflater once and injects at most once, on
 * attach.
 */
public abstract class Hilt_BaseFragment extends Fragment implements c_2 {
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean isComponentContext;

    Hilt_BaseFragment() {}

    @Override
    public void H0(Activity activity) {
        super.H0(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on first attach, or when re-attached to the same activity that f_2.e gives for
        // the stored context.
        d_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context I() {
        // Before attach this returns null unless the flag saved at the first wrap is set;
        // otherwise it returns the wrapped context.
        if (super.I() == null && !isComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // Wrapped only once; later calls keep the first wrap, even after a new attach.
        if (componentContext == null) {
            componentContext = f_2.c(super.I(), this);
            isComponentContext = a_2.a(super.I());
        }
    }

    @Override
    public void I0(Context context) {
        // H0 and I0 both lead here, and the null check and injected flag keep a second call from
        // repeating work.
        super.I0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater U0(Bundle savedInstanceState) {
        LayoutInflater result = super.U0(savedInstanceState);
        // The cloned inflater carries the context from f_2.d, so views inflated here use it
        // instead of the plain one.
        return result.cloneInContext(f_2.d(result, this));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public q0_2.b_2 getDefaultViewModelProviderFactory() {
        return ue.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 componentManager() {
        // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
        // the lock lets only one be created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) b()).inject((BaseFragment) e_2.a(this));
        }
    }
}
