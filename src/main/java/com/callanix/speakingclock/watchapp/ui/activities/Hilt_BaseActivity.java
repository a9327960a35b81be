/*
 * Base activity whose fields Dagger Hilt fills as soon as a context is available, before onCreate
 * code uses them. The constructor registers a listener that calls inject(). inject() gets the
 * component through componentManager(), which builds one ActivityComponentManager lazily under a
 * lock, and passes this activity to BaseActivityInjector. The default view model factory is
 * wrapped so Hilt can supply view models through it.
 */
package com.callanix.speakingclock.watchapp.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import activityinjectors.BaseActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile and checked twice, once outside componentManagerLock and once inside it, so at most
     * one manager is built and every thread sees it fully set.
     */
    private volatile ActivityComponentManager componentManager2;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_BaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager2 == null) {
            synchronized (componentManagerLock) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager();
                }
            }
        }
        return componentManager2;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag turns every call after the first into a no-op, even when several listeners
        // fire.
        if (!injected) {
            injected = true;
            BaseActivityInjector injector = ((BaseActivityInjector) generatedComponent());
            injector.inject((BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own factory is passed in as the fallback for whatever the Hilt factory
        // does not build.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
