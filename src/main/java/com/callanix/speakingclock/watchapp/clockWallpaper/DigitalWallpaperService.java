/*
 * Supplies a live wallpaper that repaints a MyView clock onto the wallpaper surface about once a
 * second. onCreateEngine stores a new AppPreferenceImpl before building ClockEngine, because the
 * engine constructor reads two stored integers through getAppPreference, which throws while the
 * field is unset. The constructor posts drawTask on a Handler. Each drawFrame locks the canvas,
 * draws, posts it, and queues drawTask again 1000 ms later while the visible flag is set.
 * onVisibilityChanged and onSurfaceDestroyed start and stop that loop by posting or removing the
 * same Runnable.
 */
package com.callanix.speakingclock.watchapp.clockWallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.callanix.speakingclock.watchapp.MyView;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;

import java.util.Date;

import kotlin.UninitializedPropertyAccessException;

public final class DigitalWallpaperService extends WallpaperService {
    public AppPreference appPreference;

    /**
     * Throws UninitializedPropertyAccessException until onCreateEngine or setAppPreference has
     * stored a value.
     */
    public final AppPreference getAppPreference() {
        AppPreference appPreference = this.appPreference;
        if (appPreference != null) {
            return appPreference;
        }
        throw new UninitializedPropertyAccessException("lateinit property appPreference has not been initialized");
    }

    public final void setAppPreference(AppPreference appPreference) {
        this.appPreference = appPreference;
    }

    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        // Each new engine replaces the stored preference object with a fresh one.
        setAppPreference(new AppPreferenceImpl(this));
        return new ClockEngine();
    }

    @Override // android.service.wallpaper.WallpaperService, android.app.Service
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Per-engine state: the surface size from onSurfaceChanged, the visible flag that gates
     * rescheduling, and one drawTask instance whose identity lets removeCallbacks cancel queued
     * frames.
     */
    private final class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        private int clockStyle;
        private int digitalPosition;
        private int height;
        private final Handler handler;
        private final MyView clockView;
        private final Runnable drawTask;
        private final Paint paint;
        private final SharedPreferences prefs;
        private float scale;
        private boolean visible;
        private int width;

        /**
         * Refreshes the view for the current time and draws it only when a canvas was obtained;
         * auto-update is switched on every frame, canvas or not.
         */
        private final void drawClock(Canvas canvas) {
            Log.d("digitalView", " " + this.width);
            Log.d("digitalView", "height " + this.height);
            this.clockView.updateDisplaySize(new Date(), false);
            if (canvas != null) {
                this.clockView.draw(canvas);
            }
            this.clockView.setAutoUpdate(true);
        }

        private static final void runFrame(ClockEngine clockEngine) {
            clockEngine.drawFrame();
        }

        @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
        public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        }

        public ClockEngine() {
            super();
            this.handler = new Handler();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(DigitalWallpaperService.this);
            this.prefs = defaultSharedPreferences;
            this.visible = true;
            final ClockEngine clockEngine = this;
            this.drawTask = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    runFrame(clockEngine);
                }
            };
            this.prefs.registerOnSharedPreferenceChangeListener(this);
            // Position and style are read once, when the engine is built;
            // onSharedPreferenceChanged does nothing, so later edits do not reach a running
            // engine.
            this.digitalPosition = DigitalWallpaperService.this.getAppPreference().getInt("DigiatL_postion", 0);
            this.clockStyle = DigitalWallpaperService.this.getAppPreference().getInt("clock_url", 0);
            this.scale = 0.5f;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint = paint;
            Context applicationContext = DigitalWallpaperService.this.getApplicationContext();
            this.clockView = new MyView(applicationContext);
            // The loop starts before any surface exists; drawFrame copes by drawing nothing while
            // the holder is null or its surface is invalid.
            this.handler.post(this.drawTask);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The size is kept only for the logs in drawClock.
            this.width = width;
            this.height = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops drawFrame from queueing again, and removeCallbacks drops a
            // frame already queued.
            this.visible = false;
            this.handler.removeCallbacks(this.drawTask);
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Becoming visible draws at once instead of waiting for a delayed tick.
            if (visible) {
                this.handler.post(this.drawTask);
            } else {
                this.handler.removeCallbacks(this.drawTask);
            }
        }

        private final void drawFrame() {
            // lockCanvas is called only on a valid surface; otherwise lockCanvas stays null and
            // nothing is unlocked below.
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            Canvas lockCanvas = null;
            if (surfaceHolder != null) {
                try {
                    if (surfaceHolder.getSurface().isValid()) {
                        lockCanvas = surfaceHolder.lockCanvas();
                        drawClock(lockCanvas);
                    }
                } catch (Throwable th) {
                    if (lockCanvas != null && surfaceHolder.getSurface().isValid()) {
                        try {
                            surfaceHolder.unlockCanvasAndPost(lockCanvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    throw th;
                }
            }
            // On the normal path the finished canvas is posted; an IllegalArgumentException here
            // is printed so the loop keeps running.
            if (lockCanvas != null && surfaceHolder != null && surfaceHolder.getSurface().isValid()) {
                try {
                    surfaceHolder.unlockCanvasAndPost(lockCanvas);
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
            // Removing first keeps a single chain: if onVisibilityChanged posted drawTask while a
            // delayed copy was queued, this frame drops that copy before queueing the next one
            // 1000 ms out.
            this.handler.removeCallbacks(this.drawTask);
            if (this.visible) {
                this.handler.postDelayed(this.drawTask, 1000L);
            }
        }
    }
}
