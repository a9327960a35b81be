package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import activityinjectors.LanguageSelectActivityInjector;

import c.b_2;

/**
 * Both this listener and the one from Hilt_BaseActivity call this class's inject override.
 */
public abstract class Hilt_LanguageSelectActivity extends BaseActivity {
    private boolean injected2 = false;

    Hilt_LanguageSelectActivity() {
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

    @Override
    protected void inject() {
        // Two listeners reach this method, and injected2 keeps the injection to a single run.
        if (!injected2) {
            injected2 = true;

            Object self = we.e_2.a(this);
            we.c_2 generatedComponentManager = (we.c_2) self;
            Object component = generatedComponentManager.b();
            LanguageSelectActivityInjector comp = (LanguageSelectActivityInjector) component;
            comp.inject((LanguageSelectActivity) we.e_2.a(this));

        }
    }
}
