/*
 * Callback with a yes answer and a no answer; DefaultImpls gives onNo an empty body.
 */
package com.callanix.speakingclock.watchapp.utils;

public interface OnPositive {

    public void onNo();

    public void onYes();

    final class DefaultImpls {

        public static void onNo(OnPositive onPositive) {
        }

    }
}
