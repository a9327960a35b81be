/*
 * A single-method injection contract that takes the SpeakingClockService instance whose members
 * are to be filled.
 */
package service;

import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService;

/**
 * Injects SpeakingClockService; ServiceComponent implements it.
 */
public interface SpeakingClockServiceInjector {
  void injectSpeakingClockService(SpeakingClockService service);
}
