/*
 * Enum of three states, SUCCESS, ERROR and LOADING; getEntries returns them as a Kotlin
 * EnumEntries list built once from values().
 */
package com.callanix.speakingclock.watchapp.utils.repo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
   SUCCESS,
   ERROR,
   LOADING;

   private static final EnumEntries<Status> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Status> getEntries() {
      return entries;
   }
}
