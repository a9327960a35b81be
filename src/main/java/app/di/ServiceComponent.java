/*
 * Service component type joining the speaking clock service injector with Hilt's service
 * component.
 */
package app.di;

import service.SpeakingClockServiceInjector;

public abstract class ServiceComponent implements SpeakingClockServiceInjector, dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent {}
