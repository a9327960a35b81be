/*
 * Logs, each time the activity resumes, the language texts that LanguageRepository gives for the
 * current hour and minute. onCreate sets the layout and creates the preference store. onResume
 * reads the local clock and fetches one TimeText for the hour and one for the minute. It then
 * writes their first to fourth texts, plus those of the hour's first message, to the debug log
 * under one tag.
 */
package com.callanix.speakingclock.watchapp.testing;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.helper.data.preference.AppPreference;
import com.callanix.speakingclock.watchapp.helper.data.preference.AppPreferenceImpl;
import com.callanix.speakingclock.watchapp.weather.data.LanguageRepository;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class Speaking extends AppCompatActivity {
    public AppPreference preference;

    public final void setPreference(AppPreference appPreference) {
        this.preference = appPreference;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speaking2);
        setPreference(new AppPreferenceImpl(this));
    }

    @Override
    protected void onResume() {
        // The hour runs from 0 to 23 in the device's default time zone, so 3 pm is looked up as 15
        // and midnight as 0.
        Calendar instance = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
        // 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE
        int hour = instance.get(11);
        int minute = instance.get(12);
        LanguageRepository languageRepository = LanguageRepository.INSTANCE;
        TimeText hourText = languageRepository.getHourText(hour);
        TimeText minuteText = languageRepository.getMinuteText(minute);
        String str = "testingWork";
        Log.d(str, "->hour " + hour + " / min " + minute);
        // Each group of three lines logs one variant (first, second, third, then fourth) for the
        // hour, the minute and the hour's first message, so the same variant of all three sits
        // together in the log.
        Log.d(str, "->hour " + hourText.getFirstText());
        Log.d(str, "->min " + minuteText.getFirstText());
        Log.d(str, "->firstMessage " + hourText.getFirstMessage().getFirstText());
        Log.d(str, "->hour " + hourText.getSecondText());
        Log.d(str, "->min " + minuteText.getSecondText());
        Log.d(str, "->firstMessage " + hourText.getFirstMessage().getSecondText());
        Log.d(str, "->hour " + hourText.getThirdText());
        Log.d(str, "->min " + minuteText.getThirdText());
        Log.d(str, "->firstMessage " + hourText.getFirstMessage().getThirdText());
        Log.d(str, "->hour " + hourText.getFourthText());
        Log.d(str, "->min " + minuteText.getFourthText());
        Log.d(str, "->firstMessage " + hourText.getFirstMessage().getFourthText());
        super.onResume();
    }
}
