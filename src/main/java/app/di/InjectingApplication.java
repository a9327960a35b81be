/*
 * The component manager calls the supplier, which builds the root component from an application
 * context module wrapping this instance. injectIfNeeded then casts that component to
 * ApplicationInjector and calls injectApplication, with the injected flag stopping a second
 * injection. Subclasses must be MyApplication instances, since the cast in injectIfNeeded assumes
 * it.
 */
package app.di;

import com.callanix.speakingclock.watchapp.MyApplication;

/**
 * Application base that builds the application component on first use and injects the
 * application before onCreate runs.
 */
public abstract class InjectingApplication extends android.app.Application
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponent.builder()
                  .appModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectingApplication.this))
                  .build();
            }
          });
  /**
   * Set before injectApplication runs, so a repeated or reentrant call to injectIfNeeded does not
   * inject twice.
   */
  private boolean injected = false;

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((MyApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are in place before the platform's
    // onCreate work.
    injectIfNeeded();
    super.onCreate();
  }
}
