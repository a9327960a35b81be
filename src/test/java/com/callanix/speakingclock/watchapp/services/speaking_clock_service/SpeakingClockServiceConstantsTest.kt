package com.callanix.speakingclock.watchapp.services.speaking_clock_service

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SpeakingClockServiceConstantsTest {
    /** Next alarm for [key] at day 10, [h]:[m]:20, as "day HH:mm:ss". */
    private fun next(key: String?, h: Int, m: Int): String {
        val now = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, h, m, 20) }
        val at = getNextAlarmTime(key, now)
        return if (at == 0L) "0" else SimpleDateFormat("dd HH:mm:ss", Locale.ENGLISH).format(at)
    }

    @Test
    fun periodsAndNextAlignedTimes() {
        assertEquals(listOf(900_000L, 1_800_000L, 3_600_000L, 10_800_000L, 25_200_000L, 43_200_000L, 86_400_000L, 60_000L, 60_000L),
            listOf("INTERVAL_FIFTEEEN", "INTERVAL_THIRTY", "INTERVAL_ONE_HOUR", "INTERVAL_THREE_HOUR", "INTERVAL_SEVEN_HOUR",
                "INTERVAL_TWELVE_HOUR", "INTERVAL_TWENTYFOUR_HOUR", "INTERVAL_UNKNOWN", null).map { getIntervalMillis(it) })

        val cases = listOf(
            // quarter and half hours: the mark just reached is not repeated, the next one follows
            Triple("INTERVAL_FIFTEEEN", 10 to 0, "10 10:15:00"), Triple("INTERVAL_FIFTEEEN", 10 to 15, "10 10:30:00"),
            Triple("INTERVAL_FIFTEEEN", 10 to 30, "10 10:45:00"), Triple("INTERVAL_FIFTEEEN", 23 to 50, "11 00:00:00"),
            Triple("INTERVAL_THIRTY", 10 to 0, "10 10:30:00"), Triple("INTERVAL_THIRTY", 10 to 30, "10 11:00:00"),
            // hours: next full hour, or the next multiple of the period, across midnight
            Triple("INTERVAL_ONE_HOUR", 9 to 20, "10 10:00:00"), Triple("INTERVAL_ONE_HOUR", 10 to 0, "10 11:00:00"), Triple("INTERVAL_SEVEN_HOUR", 23 to 40, "11 00:00:00"),
            Triple("INTERVAL_TWO_HOUR", 14 to 5, "10 16:00:00"), Triple("INTERVAL_THREE_HOUR", 10 to 5, "10 12:00:00"),
            Triple("INTERVAL_THREE_HOUR", 22 to 10, "11 00:00:00"), Triple("INTERVAL_EIGHT_HOUR", 5 to 10, "10 08:00:00"),
            // half days: the same day's noon before it, the next midnight after it
            Triple("INTERVAL_TWELVE_HOUR", 9 to 0, "10 12:00:00"), Triple("INTERVAL_TWELVE_HOUR", 0 to 30, "10 12:00:00"),
            Triple("INTERVAL_TWELVE_HOUR", 13 to 0, "11 00:00:00"), Triple("INTERVAL_TWENTYFOUR_HOUR", 13 to 0, "11 00:00:00"),
            Triple(null, 10 to 0, "0"),
        )
        cases.forEach { (key, time, expected) -> assertEquals("$key at $time", expected, next(key, time.first, time.second)) }
    }
}
