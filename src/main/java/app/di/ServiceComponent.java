package app.di;

import service.SpeakingClockServiceInjector;

/**
 * Service-level component; its inject method comes from SpeakingClockServiceInjector.
 */
public abstract class ServiceComponent implements SpeakingClockServiceInjector, qe.d_2,
    we.a_2 {}
