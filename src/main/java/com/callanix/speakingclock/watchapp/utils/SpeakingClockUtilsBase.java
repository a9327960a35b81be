package com.callanix.speakingclock.watchapp.utils;

/**
 * Empty; declares no members for subclasses.
 */
public abstract class SpeakingClockUtilsBase {
}
