package com.callanix.speakingclock.watchapp.speaking;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

public class Clapping_service extends Service implements TextToSpeech.OnInitListener {

    public void updateLocation(double lat, double lon) {
        applyLocation(this,lat, lon);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this service runs only when started.
        return null;
    }

}
