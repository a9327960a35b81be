/*
 * Collects chosen week days through methods that each set one flag, and getWeekDays turns the
 * flags that are set into a list of WeekDays values. Flags only go from false to true, so repeated
 * calls change nothing and no day can be cleared; a fresh instance is needed to start over.
 */
package com.lanrimex.smplr.smplralarm.apis;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanrimex.smplr.smplralarm.models.WeekDays;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class WeekDaysAPI {
   /**
    * All seven flags start false, so with no day method called getWeekDays returns an empty list.
    */
   private boolean sunday;
   private boolean monday;
   private boolean tuesday;
   private boolean wednesday;
   private boolean thursday;
   private boolean friday;
   private boolean saturday;

   public final void sunday() {
      this.sunday = true;
   }

   public final void monday() {
      this.monday = true;
   }

   public final void tuesday() {
      this.tuesday = true;
   }

   public final void wednesday() {
      this.wednesday = true;
   }

   public final void thursday() {
      this.thursday = true;
   }

   public final void friday() {
      this.friday = true;
   }

   public final void saturday() {
      this.saturday = true;
   }

   /**
    * Example: calling saturday() and then monday() yields [MONDAY, SATURDAY], because the flags
    * are checked from Sunday to Saturday, not in call order.
    */
   public final List<WeekDays> getWeekDays() {
      List days = new ArrayList();
      if (this.sunday) {
         days.add(WeekDays.SUNDAY);
      }

      if (this.monday) {
         days.add(WeekDays.MONDAY);
      }

      if (this.tuesday) {
         days.add(WeekDays.TUESDAY);
      }

      if (this.wednesday) {
         days.add(WeekDays.WEDNESDAY);
      }

      if (this.thursday) {
         days.add(WeekDays.THURSDAY);
      }

      if (this.friday) {
         days.add(WeekDays.FRIDAY);
      }

      if (this.saturday) {
         days.add(WeekDays.SATURDAY);
      }

      // days are ordered by their position in WeekDays
      return CollectionsKt.toList((Iterable)CollectionsKt.sortedWith((List)days, new Comparator() {
         // The adds above already run from Sunday to Saturday, so this ordinal sort changes the
         // result only if WeekDays declares those constants in a different order.
         public int compare(Object a, Object b) {
            return Intrinsics.compare(((WeekDays)a).ordinal(), ((WeekDays)b).ordinal());
         }
      }));
   }
}
