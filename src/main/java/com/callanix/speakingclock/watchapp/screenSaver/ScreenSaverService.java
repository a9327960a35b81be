/*
 * Runs as a started service. On API 26 and later it promotes itself to the foreground with an
 * ongoing notification; it then registers for proximity readings and screen-off broadcasts and
 * tries to collapse the status bar panels. Sensor readings flow into onSensorChanged, which
 * schedules or cancels a delayed launch of the always-on display on the service's Handler.
 * onDestroy undoes the registrations made in onCreate and drops every pending Handler task, so a
 * queued launch cannot fire after the service stops.
 */
package com.callanix.speakingclock.watchapp.screenSaver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.ui.activities.AlwaysOnDisplayActivity;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import receiver.ScreenStateReceiver;

/**
 * Watches the proximity sensor and opens AlwaysOnDisplayActivity when it reads 0 for 500 ms while
 * the "saverAODEnabled" setting is true.
 */
public class ScreenSaverService extends Service implements SensorEventListener {
    int counter;
    private Handler handler;
    /**
     * Wall-clock time of the last recorded proximity event; see the 100 ms check in
     * onSensorChanged.
     */
    private long lastEventTime;
    private Sensor proximitySensor;
    private ScreenStateReceiver screenOffReceiver;
    /**
     * Replaced by a new Runnable on every 0 reading; a nonzero reading cancels whichever instance
     * is stored here.
     */
    private Runnable screenOffTask;
    private AppPreference settings;
    private SensorManager sensorManager;

    @Override // android.content.Context
    public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        return super.bindService(intent, conn, flags);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Binding is refused with UnsupportedOperationException, so the service works only as a
        // started service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // The channel must exist before startForeground, because the notification names channel
        // "my_app".
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("my_app", "MyApp", 3);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService("notification");
            mNotificationManager.createNotificationChannel(channel);
            startForeground(109, new NotificationCompat.Builder(this, "my_app").setContentTitle("Screen Saver").setOngoing(true).setSmallIcon(R.drawable.ic_stat_saver).setPriority(1).setCategory("service").setContentText("").build());
        }
        this.screenOffReceiver = new ScreenStateReceiver();
        Log.i("TAG", "on create screensaver");
        Log.i("Check", "" + this.counter);
        this.settings = new AppPreferenceImpl(this);
        this.handler = new Handler();
        SensorManager sensorManager = (SensorManager) getSystemService("sensor");
        this.sensorManager = sensorManager;
        Sensor defaultSensor = sensorManager.getDefaultSensor(8);
        this.proximitySensor = defaultSensor;
        // The listener is registered on the default sensor of type 8, the same type
        // onSensorChanged checks.
        this.sensorManager.registerListener(this, defaultSensor, 3);
        // Paired with unregisterReceiver in onDestroy; the two calls must stay matched or teardown
        // throws.
        registerReceiver(this.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        Point size = new Point();
        WindowManager windowManager = (WindowManager) getSystemService("window");
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        }
        // Collapses the notification panels through reflection on android.app.StatusBarManager;
        // the four reflection failures are printed and onCreate carries on.
        try {
            Object service = getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusbarManager.getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        } catch (ClassNotFoundException e4) {
            e4.printStackTrace();
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        SensorManager sensorManager = this.sensorManager;
        sensorManager.unregisterListener(this, this.proximitySensor);
        // Passing null removes every pending task, including any queued launch.
        this.handler.removeCallbacksAndMessages(null);
        unregisterReceiver(this.screenOffReceiver);
        Log.i("TAG", "onDestroy screen saver");
        super.onDestroy();
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(final SensorEvent event) {
        if (event.sensor.getType() == 8) {
            float x = event.values[0];
            Log.i("TAG", "x: " + x);
            // Readings are acted on only while the saverAODEnabled setting is true.
            if (this.settings.getBoolean("saverAODEnabled", false)) {
                // Exactly 0 schedules the launch 500 ms later; any other value cancels the stored
                // task if it has not run yet.
                if (x == 0.0f) {
                    this.screenOffTask = new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            ScreenSaverService.this.launchSaverOffScreen();
                        }
                    };
                    this.handler.postDelayed(this.screenOffTask, 500L);
                } else {
                    this.handler.removeCallbacks(this.screenOffTask);
                }
            }
        }
        if (event.sensor.getType() == 8) {
            Log.i("TAG", "x: " + event.values[0]);
            long now = System.currentTimeMillis();
            // Records the time only when strictly more than 100 ms have passed: events at 1000,
            // 1050 and 1150 ms record 1000 and then 1150.
            if (now - this.lastEventTime > 100) {
                this.lastEventTime = now;
            }
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("TAG", "onStartCommand screensaver");
        // The intent is not read; all setup happens in onCreate.
        return 1;
    }

    private void launchSaverOffScreen() {
        // Runs on the thread of the Handler created in onCreate, 500 ms after a 0 reading.
        startActivity(new Intent(this, AlwaysOnDisplayActivity.class).addFlags(335544320));
    }
}
