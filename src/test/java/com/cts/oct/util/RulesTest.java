/*
 * Plain JUnit tests, run without Robolectric, of StringValidator and TimeUtils. Times are given as
 * seconds since the epoch, taken from currentTimeMillis divided by 1000.
 */
package com.cts.oct.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password rules of the sign-up and change-password forms, the token and countdown times, and the shown dates. */
public class RulesTest {

    @Test
    public void passwordNeedsAnAsciiLetterAndADigit() {
        assertTrue(StringValidator.containsLetter("1234567a"));
        assertFalse(StringValidator.containsLetter("12345678"));
        // An accented letter is a letter but not an ASCII one, so it does not count.
        assertFalse(StringValidator.containsLetter("1234567é"));
        assertTrue(StringValidator.containsDigit("abcdefg1"));
        assertFalse(StringValidator.containsDigit("abcdefgh"));
        assertFalse(StringValidator.containsDigit(""));
    }

    @Test
    public void tokenIsRefreshedOnlyWithinEightHoursOfExpiry() {
        long now = System.currentTimeMillis() / 1000;
        // 60 seconds ahead is inside the eight-hour window, 9 hours ahead is outside it, and a
        // time already past does not count.
        assertTrue(TimeUtils.isWithinEightHours(now + 60));
        assertFalse(TimeUtils.isWithinEightHours(now + 9 * 3600));
        assertFalse(TimeUtils.isWithinEightHours(now - 60));
    }

    @Test
    public void countdownShowsDaysHoursMinutesOrExpiredAndDatesComeFromSeconds() {
        long now = System.currentTimeMillis() / 1000;
        // 86400 + 7200 + 180 + 30 seconds ahead shows 1D 2H 3M. The extra 30 seconds keeps the
        // minutes at 3 while the test runs, and leftover seconds are not shown.
        assertEquals("1D 2H 3M", TimeUtils.formatCountdown(now + 86400 + 2 * 3600 + 3 * 60 + 30, "%dD %dH %dM"));
        // A time one second in the past gives "expired".
        assertEquals("expired", TimeUtils.formatCountdown(now - 1, "%dD %dH %dM"));
        // 2023-11-14 12:00 UTC: the same day in the usual time zones.
        assertEquals("2023-11-14", TimeUtils.formatDate(1699963200L));
    }
}
