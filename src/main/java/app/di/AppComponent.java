/*
 * Builds the dependency graph as a chain of nested components: the application component creates
 * service and activity-retained components, which create activity components, which in turn create
 * fragment and view model components. Each component keeps references to its parents and passes
 * itself down through the builders it returns, so a child can reach bindings held higher up.
 * Bindings come from small ProviderFactory classes that switch on an integer id; those wrapped in
 * DoubleCheck are built once per owning component, the others on every get. The bindings built
 * here are the text-to-speech manager, the retained lifecycle and three view models, and every
 * activity and fragment inject method is empty.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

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

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import intervals.SpeakingIntervalViewModelKey;
import modules.TextToSpeechManagerFactory;
import service.SpeakingClockServiceMembersInjector;
import settings.SettingsViewModelKey;
import themes.ThemesViewModelKey;

import java.util.Map;
import java.util.Set;

public abstract class AppComponent {

  /**
   * Entry point for the application component; appModule must be set before build is called.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private ApplicationContextModule appModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws through checkBuilderRequirement if appModule was never set; otherwise returns the
     * root component typed as its FragmentInjector base.
     */
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Root component: it owns the application context module and the text-to-speech manager provider
   * that every service component reads.
   */
  private static final class AppComponentImpl extends FragmentInjector {
    private final ApplicationContextModule appModule;

    /**
     * Wrapped in DoubleCheck, so the manager is created on the first get and the same instance is
     * returned after that, to every service.
     */
    private Provider singletonProvider;

    /**
     * Field initializers run before the constructor body, so self is already set when initialize
     * hands it to the ProviderFactory.
     */
    private final AppComponentImpl self = this;

    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    private void initialize(final ApplicationContextModule appModuleParam) {
      // Id 0 must match a case in ProviderFactory.get; the factory is only called on the first
      // get, so a mismatch would surface then as an AssertionError.
      this.singletonProvider = DoubleCheck.provider(new ProviderFactory(self, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a fresh builder; the caller must supply the service before build.
      return new ServiceComponentBuilder(self);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // An empty set means no value is bound for that flag.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call, so each retained component gets its own retained lifecycle.
      return new ActivityRetainedComponentBuilder(self);
    }

    @Override
    public void injectApplication(MyApplication application) {}

    private static final class ProviderFactory implements Provider {
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the binding that get builds; 0 is the only defined case.
       */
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
          // The manager is built from what provideApplication returns for the application module.
          return TextToSpeechManagerFactory.provideTextToSpeechManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));
          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service for one service component; build throws if service was never supplied.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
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
      // Delegates to injectService, which sets the manager field through the members injector.
      injectService(speakingClockService);
    }

    private SpeakingClockService injectService(SpeakingClockService instance) {
      // Reads the root's DoubleCheck provider, so every injected service receives the same manager
      // instance; the cast relies on id 0 building a TextToSpeechManager, as ProviderFactory.get
      // does.
      SpeakingClockServiceMembersInjector.injectTextToSpeechManager(instance,
          (TextToSpeechManager) appComponentImpl.singletonProvider.get());
      return instance;
    }
  }

  /**
   * Collects the saved-state handle through savedStateHandle(...) and the lifecycle through
   * viewModelLifecycle(...); build passes
   * both to the new component.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle holder;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
      // Both the handle and the lifecycle must be set first; either one missing makes build throw.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(holder, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, holder);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle holder) {
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }
  }

  /**
   * View model scope; its three providers are not wrapped in DoubleCheck, so each get builds a new
   * view model.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl self = this;

    private Provider settingsViewModelProvider;

    private Provider speakingIntervalViewModelProvider;

    private Provider themesViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle holderParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


      initialize(savedStateHandleParam, holderParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam, final dagger.hilt.android.ViewModelLifecycle holderParam) {
      // Ids 0 to 2 must match the cases in ProviderFactory.get: 0 settings, 1 speaking interval, 2
      // themes.
      this.settingsViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 0);
      this.speakingIntervalViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 1);
      this.themesViewModelProvider = new ProviderFactory(appComponentImpl, activityRetainedComponentImpl, self, 2);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are literal class names, so a renamed or moved view model class would no longer match
      // its key unless the string changes with it.
      return ImmutableMap.of("com.callanix.speakingclock.watchapp.ui.fragments.settings_fragment.SettingsViewModel", settingsViewModelProvider, "com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals.SpeakingIntervalViewModel", speakingIntervalViewModelProvider, "com.callanix.speakingclock.watchapp.ui.fragments.themes.ThemesViewModel", themesViewModelProvider);
    }

    public Map b() {
      return ImmutableMap.of();
    }

    private static final class ProviderFactory implements Provider {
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
        switch (id) {
          case 0:
          return new SettingsViewModel();

          case 1:
          // The speaking interval view model is the one that takes a constructor argument, the
          // Application from the context module.
          return new SpeakingIntervalViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 2:
          return new ThemesViewModel();

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the component between the application and its activities; hilt 2.48 gives it no holder.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Object holder;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponentImpl, holder);
    }

    public ActivityRetainedComponentBuilder a(Object holder) {
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }
  }

  /**
   * Retained component; it is the parent handed to every activity component it builds.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl self = this;

    private Provider provider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        Object holderParam) {
      this.appComponentImpl = appComponentImpl;



      initialize(holderParam);

    }

    private void initialize(final Object holderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle return one lifecycle object for the life of
      // this component.
      this.provider = DoubleCheck.provider(new ProviderFactory(appComponentImpl, self, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((dagger.hilt.android.ActivityRetainedLifecycle) (provider.get()));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Passes the root and this retained component down, so the activity component and its view
      // model builders can reach both.
      return new ActivityComponentBuilder(appComponentImpl, self);
    }

    private static final class ProviderFactory implements Provider {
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
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity for one activity component; build throws if activity was never supplied.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Activity component; its four inject methods are empty, so activities receive no members from
   * it.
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
    public void inject(BaseActivity arg0) {}

    @Override
    public void inject(MainActivity arg0) {}

    @Override
    public void inject(LanguageSelectActivity arg0) {}

    @Override
    public void inject(PrivacyActivity arg0) {}

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new ViewModelComponentBuilder tied to this activity's retained
      // component and pairs it with the set of view model keys.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes self so fragment components can delegate their view model factory to this activity.
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, self);
    }

    public Set<String> getViewModelKeys() {
      // Three keys, one for each view model that ViewModelComponentImpl can provide.
      return ImmutableSet.of(SettingsViewModelKey.provide(), SpeakingIntervalViewModelKey.provide(), ThemesViewModelKey.provide());
    }

    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
        // The fragment must be supplied through fragment(...) first, or build throws.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
      }

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Fragment component; its six inject methods are empty, so fragments receive no members from
     * it.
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
      public void inject(ThemePreviewFragment arg0) {}

      @Override
      public void inject(BaseFragment arg0) {}

      @Override
      public void inject(HomeFragment arg0) {}

      @Override
      public void inject(SettingsFragment arg0) {}

      @Override
      public void injectSpeakingIntervalsFragment(SpeakingIntervalsFragment arg0) {}

      @Override
      public void injectThemesFragment(ThemesFragment arg0) {}

      @Override
      public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the owning activity, so fragments use the same view model keys and the same
        // retained component as their activity.
        return activityComponentImpl.getHiltInternalFactoryFactory();
      }
    }
  }
}
