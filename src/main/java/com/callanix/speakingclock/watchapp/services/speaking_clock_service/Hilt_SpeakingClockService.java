/*
 * Gives the speaking clock service its dependencies through Dagger Hilt. componentManager() builds
 * one ServiceComponentManager lazily, and generatedComponent() asks that manager for the
 * component. onCreate() casts the component to SpeakingClockServiceInjector and hands it this
 * service before Service.onCreate runs.
 */
package com.callanix.speakingclock.watchapp.services.speaking_clock_service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import service.SpeakingClockServiceInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpeakingClockService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager stored inside the lock is seen whole by threads that read it without
     * taking the lock.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SpeakingClockService() {}

    public final ServiceComponentManager componentManager() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the second
        // test inside the lock keeps two threads from each building one.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SpeakingClockServiceInjector) generatedComponent()).injectSpeakingClockService((SpeakingClockService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so a subclass that calls super.onCreate() at the start of its own
        // onCreate sees its injected fields right after that call.
        inject();
        super.onCreate();
    }
}
