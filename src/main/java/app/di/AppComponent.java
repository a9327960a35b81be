package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.j0_2;

import com.callanix.speakingclock.watchapp.MyApplication;
import com.callanix.speakingclock.watchapp.data.text_to_speech.TextToSpeechManager;
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService;
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity;
import com.callanix.speakingclock.watchapp.ui.activities.LanguageSelectActivity;
import com.callanix.speakingclock.watchapp.ui.activities.MainActivity;
import com.callanix.speakingclock.watchapp.ui.activities.PrivacyActivity;
import com.callanix.speakingclock.watchapp.ui.fragments.BaseFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.HomeFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.ThemePreviewFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel;
import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel;
import com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalsFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesFragment;
import com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.managers.c_2;
import dagger.hilt.android.internal.managers.g_2;

import intervals.SpeakingIntervalViewModelKey;
import modules.TextToSpeechManagerFactory;
import service.SpeakingClockServiceMembersInjector;
import settings.SettingsViewModelKey;
import themes.ThemesViewModelKey;

import java.util.Map;
import java.util.Set;

/**
 * Component tree: the application component makes service and activity-retained builders; those
 * make activity builders, which make fragment and view model builders. Each child keeps references
 * to all its ancestors.
 */
public abstract class AppComponent {

  /**
   * The only way to get a builder, since its constructor is private.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private ve.a_2 appModule;

    private AppComponentBuilder() {
    }

    /**
     * Every binding below reads this module through appComponentImpl.appModule.
     */
    public AppComponentBuilder appModule(ve.a_2 appModule) {
      this.appModule = xe.b_2.b(appModule);
      return this;
    }

    /**
     * Returns the application-level component under its FragmentInjector base; each call creates a
     * new one with its own providers.
     */
    public FragmentInjector build() {
      xe.b_2.a(appModule, ve.a_2.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl extends FragmentInjector {
    private final ve.a_2 appModule;

    /**
     * Created once per application component; every service injection reads the text-to-speech
     * manager through this field.
     */
    private xe.c_2 singletonProvider;

    /**
     * A plain reference to this instance, passed down so nested builders and factories can reach
     * it.
     */
    private final AppComponentImpl self = this;

    private AppComponentImpl(ve.a_2 appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    private void initialize(final ve.a_2 appModuleParam) {
      this.singletonProvider = xe.a_2.a(new ProviderFactory(self, 0));
    }

    @Override
    public te.d_2 a() {
      return new ServiceComponentBuilder(self);
    }

    /**
     * No entries are contributed at this level.
     */
    @Override
    public Set b() {
      return ImmutableSet.of();
    }

    @Override
    public te.b_2 c() {
      return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * The application has no members to inject, so this does nothing.
     */
    @Override
    public void injectApplication(MyApplication application) {}

    /**
     * One factory class for all bindings of this component, told apart by id; an id without a case
     * throws AssertionError only when get is called, not when the factory is created.
     */
    private static final class ProviderFactory implements xe.c_2 {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      ProviderFactory(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // The manager is built from what ve.b_2.a returns for the application module.
          return TextToSpeechManagerFactory.provideTextToSpeechManager(ve.b_2.a(appComponentImpl.appModule));
          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A new builder is made for each request; it holds only the service given to a(...).
   */
  private static final class ServiceComponentBuilder implements te.d_2 {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponent build() {
      xe.b_2.a(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = xe.b_2.b(service);
      return this;
    }
  }

  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl self = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void injectSpeakingClockService(SpeakingClockService speakingClockService) {
      injectService(speakingClockService);
    }

    /**
     * The manager comes from the shared application provider rather than a new factory call, so
     * every service gets whatever that provider returns.
     */
    private SpeakingClockService injectService(SpeakingClockService instance) {
      SpeakingClockServiceMembersInjector.injectTextToSpeechManager(instance,
          (TextToSpeechManager) appComponentImpl.singletonProvider.get());
      return instance;
    }
  }

  /**
   * Collects the saved-state handle through b(...) and the holder through a(...); build passes
   * both to the new component.
   */
  private static final class ViewModelComponentBuilder implements te.e_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private j0_2 savedStateHandle;

    private pe.c_2 holder;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
      xe.b_2.a(savedStateHandle, j0_2.class);
      xe.b_2.a(holder, pe.c_2.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, holder);
    }

    @Override
    public ViewModelComponentBuilder b(j0_2 handle) {
      this.savedStateHandle = xe.b_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(pe.c_2 holder) {
      this.holder = xe.b_2.b(holder);
      return this;
    }
  }

  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl self = this;

    private xe.c_2 settingsViewModelProvider;

    private xe.c_2 speakingIntervalViewModelProvider;

    private xe.c_2 themesViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        j0_2 savedStateHandleParam,
        pe.c_2 holderParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


      initialize(savedStateHandleParam, holderParam);

    }

    private void initialize(final j0_2 savedStateHandleParam, final pe.c_2 holderParam) {
      // Ids 0, 1 and 2 must match the cases in ProviderFactory.get; a wrong id fails only when
      // that view model is requested.
      this.settingsViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 0);
      this.speakingIntervalViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 1);
      this.themesViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 2);
    }

    @Override
    public Map a() {
      // Keys are the full class names of the three view models and must stay in step with those
      // classes; ImmutableMap.of throws IllegalArgumentException on a duplicate key.
      return ImmutableMap.of("com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel", settingsViewModelProvider, "com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel", speakingIntervalViewModelProvider, "com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel", themesViewModelProvider);
    }

    @Override
    public Map b() {
      // No entries are contributed at this level.
      return ImmutableMap.of();
    }

    private static final class ProviderFactory implements xe.c_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ProviderFactory(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      // Creates the view model selected by id.
      @Override
      public Object get() {
        // Each call builds a new view model; nothing here keeps the instance.
        switch (id) {
          case 0:
          return new SettingsViewModel();

          case 1:
          // Built from the application module, as the text-to-speech manager is.
          return new SpeakingIntervalViewModel(ve.b_2.a(appComponentImpl.appModule));

          case 2:
          return new ThemesViewModel();

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the component between the application and its activities from the holder given to
   * a(...).
   */
  private static final class ActivityRetainedComponentBuilder implements te.b_2 {
    private final AppComponentImpl appComponentImpl;

    private g_2 holder;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      xe.b_2.a(holder, g_2.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, holder);
    }

    @Override
    public ActivityRetainedComponentBuilder a(g_2 holder) {
      this.holder = xe.b_2.b(holder);
      return this;
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl self = this;

    private xe.c_2 provider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        g_2 holderParam) {
      this.appComponentImpl = appComponentImpl;



      initialize(holderParam);

    }

    private void initialize(final g_2 holderParam) {
      // Wrapped the same way as the application's singletonProvider, unlike the view model
      // providers.
      this.provider = xe.a_2.a(new ProviderFactory(appComponentImpl, self, 0));
    }

    @Override
    public pe.a_2 a() {
      // The cast fails with ClassCastException if the provider yields any other type.
      return ((pe.a_2) (provider.get()));
    }

    @Override
    public te.a_2 b() {
      return new ActivityComponentBuilder(appComponentImpl, self);
    }

    private static final class ProviderFactory implements xe.c_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ProviderFactory(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      // Creates the binding selected by id.
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return c_2.a();

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentBuilder implements te.a_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = xe.b_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      xe.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Activity component; all four activity inject methods are empty, so activities get no members
   * from it.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public void injectBaseActivity(BaseActivity arg0) {}

    @Override
    public void injectMainActivity(MainActivity arg0) {}

    @Override
    public void injectLanguageSelectActivity(LanguageSelectActivity arg0) {}

    @Override
    public void injectPrivacyActivity(PrivacyActivity arg0) {}

    @Override
    public ue.a_2.c_2 a() {
      // Each call pairs the view model keys with a fresh view model builder bound to this
      // activity's ancestors.
      return ue.b_2.a(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public te.c_2 f() {
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, self);
    }

    public Set<String> getViewModelKeys() {
      // ImmutableSet.of drops duplicates, so two equal keys would leave fewer than three entries.
      return ImmutableSet.of(SettingsViewModelKey.provide(), SpeakingIntervalViewModelKey.provide(), ThemesViewModelKey.provide());
    }

    private static final class FragmentComponentBuilder implements te.c_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private Fragment fragment;

      private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
      }

      @Override
      public FragmentComponent build() {
        xe.b_2.a(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
      }

      @Override
      public FragmentComponentBuilder a(Fragment fragment) {
        this.fragment = xe.b_2.b(fragment);
        return this;
      }
    }

    /**
     * Fragment component; its six inject methods are empty, so fragments get no members from it.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final FragmentComponentImpl self = this;

      private FragmentComponentImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;


      }

      @Override
      public void injectThemePreviewFragment(ThemePreviewFragment arg0) {}

      @Override
      public void injectBaseFragment(BaseFragment arg0) {}

      @Override
      public void injectHomeFragment(HomeFragment arg0) {}

      @Override
      public void injectSettingsFragment(SettingsFragment arg0) {}

      @Override
      public void injectSpeakingIntervalsFragment(SpeakingIntervalsFragment arg0) {}

      @Override
      public void injectThemesFragment(ThemesFragment arg0) {}

      @Override
      public ue.a_2.c_2 a() {
        // Fragments reuse their activity's result, so they see the same view model keys.
        return activityComponentImpl.a();
      }
    }
  }
}
