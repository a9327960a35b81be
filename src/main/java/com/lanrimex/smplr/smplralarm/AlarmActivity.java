/*
 * Activity that lets the base onCreate restore saved state, then shows the activity_alarm layout
 * and does nothing else.
 */
package com.lanrimex.smplr.smplralarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class AlarmActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_alarm);

   }
}
