/*
 * Static, non-instantiable helper that hands a SpeakingClockService its TextToSpeechManager by
 * calling the service's setTextToSpeech setter with the manager passed in.
 */
package service;

import com.callanix.speakingclock.watchapp.data.text_to_speech.TextToSpeechManager;
import com.callanix.speakingclock.watchapp.services.speaking_clock_service.SpeakingClockService;

/**
 * Sets the service's injected text-to-speech field.
 */
public final class SpeakingClockServiceMembersInjector {
  private SpeakingClockServiceMembersInjector() {}

  public static void injectTextToSpeechManager(SpeakingClockService instance, TextToSpeechManager manager) {
    instance.setTextToSpeech(manager);
  }
}
