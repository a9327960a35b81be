/*
 * Draws an analog clock that can be dragged and pinch-scaled, over an optional wallpaper, using
 * dial and hand images picked by indexes kept in AppPreference. loadResources loads the drawables
 * and builds the ClockHands renderer. onDraw reads display size, colours and toggles from
 * preferences on every frame, and updateBounds clamps and saves the position. onDraw then
 * translates and scales the canvas, draws the dial and hands, and invalidates to draw again.
 * onTouchEvent drags the clock through the static posX and posY, and ScaleListener changes the
 * static scale and saves it under scaleKey. While autoUpdate is on, setTime refreshes the calendar
 * the hands are drawn from once a second.
 */
package com.callanix.speakingclock.watchapp.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreferenceImpl;
import com.callanix.speakingclock.watchapp.ui.views.ClockHands;
import com.callanix.speakingclock.watchapp.utils.CheckForImage;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalogClockSecond extends View {
    /**
     * Static access point for scale; ScaleListener reads and writes the zoom through it.
     */
    public static final ScaleHolder scaleHolder = new ScaleHolder((DefaultConstructorMarker) null);
    /**
     * The zoom is shared by every instance. onDraw reloads it from scaleKey on each frame, and
     * ScaleListener keeps it between 0.3 and 1.0.
     */
    private static float scale = 0.5f;
    private int bottom;
    private Drawable clockBackground;
    private int clockBgValue;
    private ClockHands clockRenderer;
    private int clockSize;
    private Drawable wallpaper;
    private Paint wallpaperPaint;
    private Paint clockPaint;
    private Calendar calendar;
    public AppPreference appPreference;
    private int dialFrameValue;
    private int displayHeight;
    private int displayWidth;
    private final String posXKey = "scalePosX";
    private final String posYKey = "scalePosY";
    /**
     * Id of the pointer that drives the drag; -1 after a cancel means no pointer is tracked.
     */
    private int pointerId = -1;
    private int needleValue;
    private int right;
    private int numberFrameValue;
    /**
     * ScaleListener gives this matrix the same scale as the canvas, and getAdapterContext returns
     * it; onDraw scales the canvas from scale directly.
     */
    private final Matrix scaleMatrix = new Matrix();
    /**
     * onSizeChanged sets this and updateBounds clears it. onDraw reads it first and passes it to
     * the renderer, so the renderer sees true once after each size change.
     */
    private boolean needsLayout;
    /**
     * When true, each setTime call schedules the next one-second tick.
     */
    private boolean autoUpdate;
    private int radius;
    private int strokeValue;
    private ScaleGestureDetector scaleDetector;
    private Drawable hourHand;
    private Drawable minuteHand;
    private Drawable secondHand;
    private int offsetLeft;
    private int offsetTop;
    private int left;
    private int top;


    @SuppressLint("DrawAllocation")
    public AnalogClockSecond(Context context) {
        super(context);
        loadResources(context);
    }

    public AnalogClockSecond(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadResources(context);
    }

    private final void updateBounds(int size, int halfWidth) {
        needsLayout = false;
        // strokeValue is only reloaded on the next line, so the radius uses the value from the
        // previous call (0 the first time). With extent 1077 and stroke 20 the radius is 528.
        radius = Math.min(size - strokeValue, size - strokeValue) / 2;
        strokeValue = getAppPreference().getInt("seekBarStroke", 0);
        clockBgValue = getAppPreference().getInt("seekBarClockBg", 0);
        dialFrameValue = getAppPreference().getInt("seekBarDialFrame", 0);
        numberFrameValue = getAppPreference().getInt("seekBarNumberFrame", 0);
        needleValue = getAppPreference().getInt("seekBarNeedle", 0);
        Drawable drawable = clockBackground;
        if (drawable != null) {
            // Dial and hands all get the same square from (offsetLeft, offsetTop) to (size, size),
            // so they share one centre before the canvas is moved.
            drawable.setBounds(offsetLeft, offsetTop, size, size);
        }
        Drawable drawable2 = hourHand;
        if (drawable2 != null) {
            drawable2.setBounds(offsetLeft, offsetTop, size, size);
        }
        Drawable drawable3 = minuteHand;
        if (drawable3 != null) {
            drawable3.setBounds(offsetLeft, offsetTop, size, size);
        }
        Drawable drawable4 = secondHand;
        if (drawable4 != null) {
            drawable4.setBounds(offsetLeft, offsetTop, size, size);
        }
        Log.d("points", "  displayWidth  X" + displayWidth);
        Log.d("points", "  displayHeight Y " + displayHeight);
        Log.d("points", "  pofImageX " + ((halfWidth) + displayWidth / 2));
        // Keep the clock position inside the visible area
        int floor = (int) (((float) (displayWidth / 5.0f / 2.0f)) * (scale * 10.0f));
        if (posX < 0.0f) {
            posX = 0.0f;
        }
        if (posY < 0.0f) {
            posY = 0.0f;
        }
        if (posX > ((float) (displayWidth - floor))) {
            posX = ((float) displayWidth) - ((float) floor);
        }
        // The lower limit is half the display height, minus floor, plus a quarter of clockSize,
        // plus halfWidth. For a 1080 x 2000 display at scale 0.5 that is 1000 - 540 + 537.5 + 540
        // = 1537.5.
        if (posY > ((((float) displayHeight) / 2.0f) - ((float) floor)) + (((float) clockSize) / 4.0f + (float) halfWidth)) {
            posY = ((float) displayHeight) / 2.0f - ((float) floor);
            posY += clockSize / 4.0f + ((float) halfWidth);
        }
        // The clamped position is saved so that the read-back in onDraw right after this returns
        // the clamped values.
        AppPreference appPreference = getAppPreference();
        String str = posXKey;
        float f2 = posX;
        appPreference.setFloat(str, f2);
        AppPreference appPreference2 = getAppPreference();
        String str2 = posYKey;
        float f3 = posY;
        appPreference2.setFloat(str2, f3);
        Log.d("pointsEnd", "  mPosY / mPosY " + f2 + "  y " + f3);
    }

    private static float posY;
    private static float posX;
    private static float touchY;
    private static float touchX;
    /**
     * Turns pinch gestures into a new zoom that is kept between redraws.
     */
    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener() {
        }


        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ScaleHolder holder = AnalogClockSecond.scaleHolder;

            // The holder writes the static scale, so the clamp on the next line acts on this
            // product.
            holder.setScale(holder.getScale() * scaleGestureDetector.getScaleFactor());
            // For example, 0.9 × 1.5 = 1.35 becomes 1.0, and 0.35 × 0.5 = 0.175 becomes 0.3.
            AnalogClockSecond.scale = Math.max(0.3f, Math.min(AnalogClockSecond.scale, 1.0f));
            scaleMatrix.setScale(holder.getScale(), holder.getScale());

            // Saved because onDraw reloads scaleKey on each frame; without this the pinch would be
            // undone on the next draw.
            getAppPreference().setFloat("scaleKey", holder.getScale());
            invalidate();
            return true;
        }
    }

    /**
     * Forwards to the static getScale and setScale; the constructor taking a marker only calls the
     * private one.
     */
    public static final class ScaleHolder {
        private ScaleHolder() {
        }

        public ScaleHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final float getScale() {
            return AnalogClockSecond.getScale();
        }

        public final void setScale(float value) {
            AnalogClockSecond.setScale(value);
        }
    }
    /**
     * Both constructors call this, so the preference store exists before any other method uses
     * getAppPreference.
     */
    public final void loadResources(Context context) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The English locale makes the layout direction left-to-right. Above API 24 the
        // configuration is passed to createConfigurationContext; on older levels
        // updateConfiguration applies it to this view's resources.
        configuration.setLayoutDirection(Locale.ENGLISH);
        if (Build.VERSION.SDK_INT > 24) {
            context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
        }
        setAppPreference(new AppPreferenceImpl(context));
        wallpaperPaint = new Paint();
        clockPaint = new Paint();

        offsetLeft = 0;
        offsetTop = 0;


        // displayWidth is still unset here; onDraw recomputes clockSize from the stored width on
        // every frame.
        clockSize = displayWidth * 2 - 10;


        // Each index picks one entry from the matching CheckForImage list, and index 0 is used
        // when nothing has been saved.
        int clockBgIndex = getAppPreference().getInt("setClockBgIndex", 0);
        int hourNeedleIndex = getAppPreference().getInt("setHourNeedleIndex", 0);
        int minNeedleIndex = getAppPreference().getInt("setMinNeedleIndex", 0);
        int secNeedleIndex = getAppPreference().getInt("setSecNeedleIndex", 0);
        int wallpaperIndex = getAppPreference().getInt("setWallpaperIndex", 0);

        // If any drawable fails to load, the method returns and skips the later steps.
        // scaleDetector, calendar and clockRenderer then stay null, so touches do not zoom and
        // onDraw draws no hands.
        Drawable drawable = AppCompatResources.getDrawable(context, CheckForImage.INSTANCE.listDialBg().get(clockBgIndex).getResId());
        if (drawable == null) {
            return;
        } else {
            clockBackground = drawable;
        }
        Drawable drawable2 = AppCompatResources.getDrawable(context, CheckForImage.INSTANCE.listHourHands().get(hourNeedleIndex).getResId());
        if (drawable2 == null) {
            return;
        } else {
            hourHand = drawable2;
        }
        Drawable drawable3 = AppCompatResources.getDrawable(context, CheckForImage.INSTANCE.listMintHands().get(minNeedleIndex).getResId());
        if (drawable3 == null) {
            return;
        } else {
            minuteHand = drawable3;
        }
        Drawable drawable4 = AppCompatResources.getDrawable(context, CheckForImage.INSTANCE.listSecHands().get(secNeedleIndex).getResId());
        if (drawable4 == null) {
            return;
        } else {
            secondHand = drawable4;
        }
        Drawable drawable5 = AppCompatResources.getDrawable(context, CheckForImage.INSTANCE.listWallpapers().get(wallpaperIndex).getResId());
        if (drawable5 == null) {
            return;
        } else {
            wallpaper = drawable5;
        }
        Log.d("clockDraw", " fullClock-->  " + clockBgIndex + " ");
        Log.d("clockDraw", " hourHand-->  " + hourNeedleIndex + " ");
        Log.d("clockDraw", " minuteHand-->  " + minNeedleIndex + " ");
        Log.d("clockDraw", " secHand-->  " + secNeedleIndex + " ");
        Log.d("clockDraw", " wallpaperBackground-->  " + wallpaperIndex + " ");
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        calendar = Calendar.getInstance();
        setFocusable(true);
        // The renderer gets the three hand drawables and draws them at 0.7 of their size.
        ClockHands renderer = new ClockHands(context, hourHand, minuteHand, secondHand).setScaleFactor(0.7f);
        clockRenderer = renderer;
    }

    /**
     * With measure true, context must be an Activity; the real display metrics are read and
     * stored. With false, the stored size is reloaded. onDraw reads the stored keys, so a measured
     * call must happen at least once, or the width stays 0.
     */
    public final void updateDisplaySize(Context context, boolean measure, int x, int y) {
        setAppPreference(new AppPreferenceImpl(context));
        if (measure) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int heightPixels = displayMetrics.heightPixels;
            getAppPreference().setInt("displayHeight", heightPixels);
            int widthPixels = displayMetrics.widthPixels;
            getAppPreference().setInt("displayWidth", widthPixels);
            displayHeight = heightPixels;
            displayWidth = widthPixels;
            return;
        }
        displayHeight = getAppPreference().getInt("displayHeight", 0);
        displayWidth = getAppPreference().getInt("displayWidth", 0);
    }

    public final Matrix getAdapterContext() {
        return scaleMatrix;
    }

    /**
     * If no preference store was set, Kotlin's Intrinsics throws here instead of returning null.
     */
    public final AppPreference getAppPreference() {
        AppPreference preference = appPreference;
        if (preference != null) {
            return preference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPreference");
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Reloaded on every frame, so a size stored by updateDisplaySize takes effect on the
            // next draw.
            displayHeight = getAppPreference().getInt("displayHeight", 0);
            displayWidth = getAppPreference().getInt("displayWidth", 0);
            clockSize = displayWidth * 2 - 10;

            Paint paint = wallpaperPaint;
            if (paint != null) {
                paint.setColor(Color.parseColor(getAppPreference().getString("WallpaperColor", "#000000")));
            }
            Paint paint2 = wallpaperPaint;
            if (paint2 != null) {
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
            }
            Paint paint3 = wallpaperPaint;
            if (paint3 != null) {
                paint3.setStrokeWidth((float) getAppPreference().getInt("seekBarWallpaper", 0));
            }
            // The wallpaper is drawn before the canvas is translated, so it covers the whole view.
            // Colour mode fills a rectangle; otherwise the image is stretched to the canvas size.
            if (getAppPreference().getBoolean("EnableWallpaper", false)) {
                if (getAppPreference().getBoolean("isWallpaperColor", false)) {
                    float width = (float) canvas.getWidth();
                    float height = (float) canvas.getHeight();
                    Paint paint4 = wallpaperPaint;
                    if (paint4 == null) {
                        return;
                    }
                    canvas.drawRect(0.0f, 0.0f, width, height, paint4);
                    Log.d("setWallpaper", "   drawCircle");
                } else {
                    Drawable drawable = wallpaper;
                    if (drawable != null) {
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    }
                    Drawable drawable2 = wallpaper;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                    }
                    Log.d("setWallpaper", "   draw");
                }

                Log.d("setWallpaper", "   enable");
            } else {

                Log.d("setWallpaper", "   disable");
            }

            Paint paint5 = clockPaint;
            if (paint5 != null) {
                paint5.setColor(Color.parseColor(getAppPreference().getString("ClockBgColor", "#ffffff")));
            }
            Paint paint6 = clockPaint;
            if (paint6 != null) {
                paint6.setStyle(Paint.Style.FILL_AND_STROKE);
            }
            Paint paint7 = clockPaint;
            if (paint7 != null) {
                paint7.setStrokeWidth((float) getAppPreference().getInt("seekBarClockBg", 0));
            }
            // Captured before updateBounds clears the flag, so the renderer still learns of the
            // size change.
            boolean changed = needsLayout;
            // For width 1080: halfWidth is 540, clockSize is 2150, quarterSize is 537 and extent
            // is 1077.
            int halfWidth = displayWidth / 2;
            int quarterSize = clockSize / 4;
            int extent = halfWidth + quarterSize;
            updateBounds(extent, halfWidth);
            // Reads back the position updateBounds just clamped and saved; the static value is
            // only the fallback.
            posX = getAppPreference().getFloat(posXKey, posX);
            posY = getAppPreference().getFloat(posYKey, posY);
            scale = getAppPreference().getFloat("scaleKey", scale);


            // The translate comes before the scale, so the position is in screen pixels while the
            // dial and hands shrink around the moved origin.
            canvas.translate(posX, posY);
            canvas.scale(scale, scale);


            if (getAppPreference().getBoolean("EnableClockBg", false)) {
                if (getAppPreference().getBoolean("isClockBgColor", false)) {
                    // The circle is centred at a quarter of clockSize, for example (537.5, 537.5)
                    // at width 1080, with the radius from updateBounds.
                    float centerX = clockSize / 4.0f;
                    float centerY = clockSize / 4.0f;
                    float circleRadius = (float) radius;
                    Paint paint8 = clockPaint;
                    if (paint8 == null) {
                        return;
                    }
                    canvas.drawCircle(centerX, centerY, circleRadius, paint8);
                } else {
                    Drawable drawable3 = clockBackground;
                    if (drawable3 != null) {
                        drawable3.draw(canvas);
                    }
                }
            }


            ClockHands renderer = clockRenderer;
            if (renderer != null) {
                int size = clockSize;
                Calendar current = calendar;
                Intrinsics.checkNotNull(current);
                // The hands get the centre (size/4, size/4), the extent as their box, the current
                // calendar and the size-change flag.
                renderer.draw(canvas, size / 4, size / 4, extent, extent, 0, true, current, changed);
            }
            // Asks for another frame at once, so the view keeps redrawing and picks up preference
            // changes.
            invalidate();
        }catch (OutOfMemoryError error){
            error.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.right = right;
        this.left = left;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The next onDraw uses this flag and clears it.
        needsLayout = true;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ScaleGestureDetector scaleGestureDetector = scaleDetector;
        if (scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(motionEvent);
        }
        float x = 0.0f;
        float y = 0.0f;

        // The masked codes are ACTION_DOWN 0, UP 1, MOVE 2, CANCEL 3 and POINTER_UP 6; any other
        // code returns without change.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // When the finger lifts, ticking starts again and the hands jump to the current
                // time.
                setAutoUpdate(true);
            } else if (actionMasked != 2) {
                if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        // A pointer went up: continue tracking with the remaining one
                        int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                        if (motionEvent.getPointerId(pointerIndex) != this.pointerId) {
                            return true;
                        }
                        // The other finger is taken as index 1 or 0, and its point becomes the new
                        // drag origin so the clock does not jump.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        touchX = motionEvent.getX(newPointerIndex);
                        touchY = motionEvent.getY(newPointerIndex);
                        this.pointerId = motionEvent.getPointerId(newPointerIndex);
                    } else {
                        return true;
                    }
                } else {
                    this.pointerId = -1;
                }
            } else {

                x = motionEvent.getX();
                y = motionEvent.getY();

                ScaleGestureDetector scaleGestureDetector2 = this.scaleDetector;
                // The clock moves only when no pinch is under way. The touch point is still
                // updated, so the next move is measured from here.
                if (!((scaleGestureDetector2 != null) ? scaleGestureDetector2.isInProgress() : null).booleanValue()) {
                    float dx = x - touchX;
                    float dy = y - touchY;
                    // From a last touch of (100, 200) to (130, 190), posX goes up by 30 and posY
                    // down by 10; the next updateBounds clamps and saves the result.
                    posX = posX + dx;
                    posY += dy;

                    invalidate();
                }
                touchX = x;
                touchY = y;
            }
        } else {
            x = motionEvent.getX();
            y = motionEvent.getY();
            // Pauses the one-second tick while the finger is down, so the calendar is no longer
            // refreshed during the drag.
            setAutoUpdate(false);

            touchX = x;
            touchY = y;
            pointerId = motionEvent.getPointerId(0);
        }
        return true;
    }


    public final void setAppPreference(AppPreference appPreference) {
        this.appPreference = appPreference;
    }

    /**
     * The calendar is set to now right after the flag changes, so turning it on starts the tick
     * chain at once.
     */
    public final void setAutoUpdate(boolean z) {
        autoUpdate = z;
        setTime(Calendar.getInstance());
    }

    /**
     * Reuses the existing calendar object, so loadResources must have reached the point where
     * calendar is created.
     */
    public final void setTime(long timeMillis) {
        Calendar current = calendar;
        current.setTimeInMillis(timeMillis);
        invalidate();
    }

    /**
     * Bound to the main looper, so every tick and its invalidate run on the UI thread.
     */
    private final Handler tickHandler = new Handler(Looper.getMainLooper());

    public final void setTime(Calendar time) {
        calendar = time;
        invalidate();

        // While autoUpdate stays true, each run replaces the pending one with one a second later.
        // The chain stops at the first run after autoUpdate turns false, or when the view is
        // detached.
        if (autoUpdate) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler.postDelayed(() -> setTime(Calendar.getInstance()), 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cleared any pending tick, so the chain is restarted here.
        if (autoUpdate) {
            setTime(Calendar.getInstance());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so the ScaleHolder reads the same zoom that ScaleListener and onDraw use.
     */
    public static final float getScale() {
        return scale;
    }

    public static final void setScale(float value) {
        scale = value;
    }
}
