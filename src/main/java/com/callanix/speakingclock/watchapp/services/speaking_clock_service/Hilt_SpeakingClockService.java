package com.callanix.speakingclock.watchapp.services.speaking_clock_service;

import android.app.Service;

import dagger.hilt.android.internal.managers.h_2;

import serviceinjectors.SpeakingClockServiceInjector;

import we.c_2;
import we.e_2;

/**
 * Service base that builds its component manager on first use and injects the subclass at most
 * once, from onCreate.
 */
public abstract class Hilt_SpeakingClockService extends Service implements c_2 {
    private volatile h_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SpeakingClockService() {}

    public final h_2 componentManager() {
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

    @Override
    public final Object b() {
        return componentManager().b();
    }

    protected h_2 createComponentManager() {
        return new h_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SpeakingClockServiceInjector) b()).inject((SpeakingClockService) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when the rest
        // of onCreate runs.
        inject();
        super.onCreate();
    }
}
