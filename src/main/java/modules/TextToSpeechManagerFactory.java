/*
 * Static factory: each provideTextToSpeechManager call constructs a new TextToSpeechManager for
 * the given Application, and the private constructor keeps the class uninstantiable.
 */
package modules;

import android.app.Application;

import com.callanix.speakingclock.watchapp.data.text_to_speech.TextToSpeechManager;

/**
 * Provides the application's one text-to-speech manager.
 */
public final class TextToSpeechManagerFactory {
  private TextToSpeechManagerFactory() {}

  public static TextToSpeechManager provideTextToSpeechManager(Application application) {
    return new TextToSpeechManager(application);
  }
}
