package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Supplies a value for an animated property on each frame.
 */
public class ValueCallback {

  protected Object value;
  /**
   * One instance is refilled on every call, so overriders must copy any field they need to keep.
   */
  private final LottieFrameInfo frameInfo = new LottieFrameInfo();
  private BaseKeyframeAnimation callback;

  public ValueCallback() {
    // Without a value, getValue returns null unless overridden.
    this.value = null;
  }

  public ValueCallback(Object value) {
    this.value = value;
  }

  /**
   * Override to return your own custom value during each animation frame. If this isn't overriden,
   * it will return the same value for every call (the value set in the constructor).
   *
   * @param frameInfo details about the current frame; the same instance is reused for every call
   */
  public Object getValue(LottieFrameInfo frameInfo) {
    return value;
  }

  /**
   * Stores the given frame details in the shared frame info and returns {@link #getValue(LottieFrameInfo)}.
   */
  public final Object getValueAt(float startFrame, float endFrame,
      Object startValue, Object endValue, float linearKeyframeProgress,
      float interpolatedKeyframeProgress, float overallProgress) {
    // Fields from an earlier call are overwritten before getValue runs; concurrent calls would
    // share one instance.
    return getValue(frameInfo.set(startFrame, endFrame, startValue,
        endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  public final void setCallback(BaseKeyframeAnimation callback) {
    this.callback = callback;
  }

}
