/*
 * Holds one segment of an animated value: a start and end value, the frames they span, and the
 * interpolators that shape progress between them. getStartFrame and getEndFrame turn the raw frame
 * numbers into fractions of the composition's duration, and containsFrame tests a progress value
 * against that half-open range. The numeric getters unbox the Object values once and keep them in
 * primitive fields guarded by sentinel values, as the frame getters do with their caches. A
 * keyframe with no composition always spans progress 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
  public final Object startValue;
  public Object endValue;
  private final LottieComposition composition;
  // Sentinel values mark the cached values below as not yet computed.
  private float startValueFloat = -3987645.8f;
  private float endValueFloat = -3987645.8f;
  private int startValueInt = 784923401;
  private int endValueInt = 784923401;
  /**
   * Float.MIN_VALUE is the smallest positive float, not the most negative, so the frame caches
   * treat that tiny positive value as unset.
   */
  private float startFrameCache = Float.MIN_VALUE;
  private float endFrameCache = Float.MIN_VALUE;
  public PointF startPoint = null;
  public PointF endPoint = null;
  /**
   * A raw frame number in the composition's frame units; getStartFrame converts it to a fraction
   * of the composition's duration.
   */
  public final float startFrame;
  /**
   * Shapes the whole value; the per-axis interpolators below shape x and y separately, and each
   * public constructor sets one kind and leaves the other null.
   */
  public final android.view.animation.Interpolator interpolator;
  public final android.view.animation.Interpolator xInterpolator;
  public final android.view.animation.Interpolator yInterpolator;
  /**
   * Boxed so it can be null; a null end frame makes getEndFrame report 1, the end of the
   * composition.
   */
  public Float endFrame;

  /**
   * The only constructor that can set the single interpolator and both per-axis interpolators
   * together.
   */
  protected Keyframe(
      LottieComposition composition,
      Object startValue,
      Object endValue,
      android.view.animation.Interpolator interpolator,
      android.view.animation.Interpolator xInterpolator,
      android.view.animation.Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;

    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(
      LottieComposition composition,
      Object startValue,
      Object endValue,
      android.view.animation.Interpolator interpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;

    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Creates a keyframe holding one value as both its start and end value.
   */
  public Keyframe(Object startValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = startValue;

    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    // With no composition the frame getters ignore these fields and report 0 and 1, so
    // containsFrame accepts any progress from 0 up to but not including 1.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;

  }

  private Keyframe(Object startValue, Object endValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = endValue;

    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Per-axis form: interpolator stays null, so callers must look at xInterpolator and
   * yInterpolator.
   */
  public Keyframe(
      LottieComposition composition,
      Object startValue,
      Object endValue,
      android.view.animation.Interpolator xInterpolator,
      android.view.animation.Interpolator yInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;

    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public boolean containsFrame(float frame) {
    // Half-open test: with a range of 0.2 to 0.5, a frame of 0.2 is inside and 0.5 is not, so
    // adjacent keyframes never both claim a boundary.
    return frame >= getStartFrame() && frame < getEndFrame();
  }

  /**
   * Creates a keyframe with the given start and end values and no composition.
   */
  public Keyframe withValues(Object startValue, Object endValue) {
    // The copy has no composition and no interpolators, so isStatic is true for it and its range
    // is 0 to 1 whatever this keyframe's frames were.
    return new Keyframe(startValue, endValue);
  }

  /**
   * The end of this keyframe relative to the composition; 1 when there is no composition.
   */
  public float getEndFrame() {
    if (composition == null) {
      return 1f;
    }
    // Example: composition start 0, duration 100, startFrame 20, endFrame 50 gives 0.2 + (50 - 20)
    // / 100 = 0.5.
    if (endFrameCache == Float.MIN_VALUE) {
      if (endFrame == null) {
        endFrameCache = 1f;
      } else {
        float endProgress = (endFrame - startFrame) / composition.getDurationFrames();
        endFrameCache = getStartFrame() + endProgress;
      }
    }

    return endFrameCache;
  }

  public float getEndValueFloat() {
    if (endValueFloat == -3987645.8f) {
      // Unboxing cast: endValue must be a Float, or the cast throws ClassCastException; a value
      // equal to the sentinel is simply unboxed again on each call.
      endValueFloat = (float) endValue;
    }
    return endValueFloat;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      // endValue must be an Integer here, or the cast throws ClassCastException.
      endValueInt = (int) endValue;
    }
    return endValueInt;
  }

  /**
   * The start of this keyframe relative to the composition; 0 when there is no composition.
   */
  public float getStartFrame() {
    if (composition == null) {
      return 0f;
    }
    if (startFrameCache == Float.MIN_VALUE) {
      // Example: composition start 10, duration 100, startFrame 30 gives (30 - 10) / 100 = 0.2,
      // cached for later calls.
      startFrameCache = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startFrameCache;
  }

  public float getStartValueFloat() {
    if (startValueFloat == -3987645.8f) {
      // startValue must be a Float, or the cast throws ClassCastException.
      startValueFloat = (float) startValue;
    }
    return startValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == 784923401) {
      // startValue must be an Integer, or the cast throws ClassCastException.
      startValueInt = (int) startValue;
    }
    return startValueInt;
  }

  public boolean isStatic() {
    // True only when no interpolator of any kind is set, as for keyframes built from one value or
    // by withValues.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public String toString() {
    // Lists the raw frame numbers rather than the computed fractions, and omits the per-axis
    // interpolators.
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
