package app.di;

import com.callanix.speakingclock.watchapp.MyApplication;

/**
 * Application base that builds the application component on first use and injects the
 * application before onCreate runs.
 */
public abstract class InjectingApplication extends n2.a_2 implements we.c_2 {

  /**
   * The supplier builds a component whose module wraps this application; componentManager decides
   * when it runs.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
              return AppComponent.builder()
                  .appModule(new ve.a_2(InjectingApplication.this))
                  .build();
            }
          });
  private boolean injected = false;

  public final dagger.hilt.android.internal.managers.d_2 a() {
    return componentManager;
  }

  @Override
  public final Object b() {
    return a().b();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call skips instead of injecting twice.
      injected = true;
      ((ApplicationInjector) b()).injectApplication((MyApplication) we.e_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so code running there sees injected members.
    injectIfNeeded();
    super.onCreate();
  }
}
