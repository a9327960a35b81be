package com.callanix.speakingclock.watchapp.utils.repo;

import kotlin.enums.a_2;

/**
 * The three states of a repository result.
 */
public enum Status {
   SUCCESS,
   ERROR,
   LOADING;

   /**
    * Built once at class initialisation from values(), so getEntries returns the same object on
    * every call.
    */
   private static final df.a_2 entries = a_2.a(values());

   public static df.a_2 getEntries() {
      return entries;
   }
}
