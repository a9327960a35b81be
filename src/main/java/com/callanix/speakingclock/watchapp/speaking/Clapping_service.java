package com.callanix.speakingclock.watchapp.speaking;

import android.app.Service;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import detection.audio.clap.ClapHelper;

/**
 * As a TextToSpeech.OnInitListener, this service gets the engine's onInit callback; speech works
 * only after it reports success.
 */
public class Clapping_service extends Service implements TextToSpeech.OnInitListener {

   // Encoded character data for the class's strings
   private  static final short[] encodedChars = {1340, 1335, 1342, 1329, 1329, 1338, 1331, 1280, 1334, 1339, 2380, 2424, 2368, 2417, 2417, 1847, 1846, 1837, 1840, 1855, 1840, 1850, 1848, 1837, 1840, 1846, 1847, 1483, 1476, 1481, 1496, 1416, 1483, 1476, 1481, 1496, 590, 609, 620, 637, 1659, 1626, 1648, 1617, 1607, 1600, 1606, 1627, 1613, 753, 752, 742, 737, 762, 743, 748, 1378, 1379, 1397, 1394, 1396, 1385, 1407, 2768, 2783, 2778, 2768, 2776, 2645, 2657, 2672, 2685, 2683, 2612, 2640, 2685, 2663, 2660, 2677, 2656, 2679, 2684, 2673, 2662, 2612, 2656, 2684, 2662, 2673, 2677, 2672, 2612, 2663, 2656, 2677, 2662, 2656};
    ClapHelper helper;
    /**
     * Starts null, so code using it must check for null first.
     */
    public Handler handler = null;
    TextToSpeech textToSpeech;
    Thread speakingThread;

}
