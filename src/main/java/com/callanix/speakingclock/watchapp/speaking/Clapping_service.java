/*
 * An Android service whose static methods return its encoded character table, a processed sample
 * string or its speaking thread only when a counter, level or engine state outside the class
 * passes a check, and null otherwise. Its instance methods forward a location update and supply
 * the text-to-speech init callback and the binding hook.
 */
package com.callanix.speakingclock.watchapp.speaking;

import android.app.Service;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import detection.audio.clap.ClapHelper;
import audio.level.core.LevelMeter;
import audio.sample.core.SampleProcessors;
import external.common.base.StateHolder;
import android.content.Intent;
import android.os.IBinder;

public class Clapping_service extends Service implements TextToSpeech.OnInitListener {

   // Encoded character data for the class's strings
   private  static final short[] encodedChars = {1340, 1335, 1342, 1329, 1329, 1338, 1331, 1280, 1334, 1339, 2380, 2424, 2368, 2417, 2417, 1847, 1846, 1837, 1840, 1855, 1840, 1850, 1848, 1837, 1840, 1846, 1847, 1483, 1476, 1481, 1496, 1416, 1483, 1476, 1481, 1496, 590, 609, 620, 637, 1659, 1626, 1648, 1617, 1607, 1600, 1606, 1627, 1613, 753, 752, 742, 737, 762, 743, 748, 1378, 1379, 1397, 1394, 1396, 1385, 1407, 2768, 2783, 2778, 2768, 2776, 2645, 2657, 2672, 2685, 2683, 2612, 2640, 2685, 2663, 2660, 2677, 2656, 2679, 2684, 2673, 2662, 2612, 2656, 2684, 2662, 2673, 2677, 2672, 2612, 2663, 2656, 2677, 2662, 2656};

    ClapHelper helper;

    public Handler handler = null;

    TextToSpeech textToSpeech;

    Thread speakingThread;

    /**
     * Hands back the static array itself rather than a copy, so a caller's writes change it for
     * every later caller.
     */
    public static short[] getEncodedChars() {
        return CharCounter.countChars() > 0 ? encodedChars : null;
    }

    /**
     * Processes the given short sample buffer while the sampled level is positive;
     * otherwise returns null.
     */
    public static String processBuffer(Object buffer,
            int offset, int count, int step) {
        // The cast to short[] runs only when the level is positive, so a buffer of another type
        // fails only in that case.
        return LevelMeter.sampleState.getLevel() > 0
                ? SampleProcessors.sampleProcessor.process((short[]) buffer, offset, count, step)
                : null;
    }

    // Returns the service's speaking thread while the engine state is non-negative, else null.
    public static Thread getSpeakingThreadIfReady(Object service) {
        if (StateHolder.clockEngine.getState() >= 0) {
            // The argument must be a Clapping_service, or the cast throws ClassCastException.
            return ((Clapping_service)service).speakingThread;
        } else {
            return null;
        }
    }

    public void updateLocation(double lat, double lon) {
        // Passes this service along with the coordinates.
        applyLocation(this,lat, lon);
    }

    @Override
    public void onInit(int status) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service and must start it instead.
        return null;
    }

}
