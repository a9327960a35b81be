package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.q0_2;

import activityinjectors.BaseActivityInjector;

import c.b_2;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Activity base that builds its component manager on first use and injects once, when the
 * activity's context becomes available.
 */
public abstract class Hilt_BaseActivity extends androidx.appcompat.app.d_2 implements we.c_2 {
    private volatile a_2 componentManager2;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.g_2 componentManager;

    Hilt_BaseActivity() {
        // Registered in the constructor so injection happens as soon as a context exists, before
        // the subclass's onCreate code uses its fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    // Only when the application hosts the components; hands over the creation extras if the holder asks for them
    private void setupViewModelCreation() {
        if (getApplication() instanceof we.b_2) {
            componentManager = componentManager().c();
            if (componentManager.b()) {
                componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 componentManager() {
        // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
        // the lock lets only one be created.
        if (componentManager2 == null) {
            synchronized (componentManagerLock) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager();
                }
            }
        }
        return componentManager2;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // The flag keeps injection to one run, however many listeners call it.
        if (!injected) {
            injected = true;
            BaseActivityInjector injector = ((BaseActivityInjector) b());
            injector.inject((BaseActivity) we.e_2.a(this));
        }
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public q0_2.b_2 getDefaultViewModelProviderFactory() {
        return ue.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; it is the only place componentManager is assigned.
        setupViewModelCreation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentManager stays null when the application fails the instanceof check, so this
        // guard is needed.
        if (componentManager != null) {
            componentManager.a();
        }
    }
}
