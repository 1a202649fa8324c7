/*
 * Millisecond-based time constants and static helpers that truncate epoch-millisecond timestamps
 * to whole minutes, shift them by minutes, hours or days, and read the system clock. The hour and
 * day helpers turn their counts into minutes and call addMinute.
 */
package com.draritra.sa.analytics.common.util;

import com.google.common.base.Preconditions;

public class TimeUtil {

	/**
	 * Multiplied as int (86,400,000 fits), then widened to long.
	 */
	public static final long MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;
	public static final int MILLISECONDS_PER_MINUTE = 60 * 1000;
	public static final int MILLISECONDS_PER_SECOND = 1000;
	public static final long MILLISECONDS_PER_SECOND_L = 1000L;
	public static final long MILLISECONDS_PER_MINUTE_L = 60000L;
	public static final long MILLISECONDS_PER_HOUR_L = 3600000L;
	public static final int SECONDS_PER_MINUTE = 60;
	public static final int MINUTES_PER_HOUR = 60;
	public static final int HOURS_PER_DAY = 24;
	public static final long WAIT_TIME = 100;

	public static int truncatedToMinuteInSeconds(long time) {
		// For example, 125,999 ms becomes 120,000 ms and then 120 seconds; Math.toIntExact throws
		// ArithmeticException if the seconds exceed the int range.
		return Math.toIntExact(normalizeMillisToMinute(time) / MILLISECONDS_PER_SECOND);
	}

	public static long normalizeMillisToMinute(long time) {
		// Integer division truncates toward zero, so negative times round up. For example, -61,500
		// ms gives -61 s, then -60 s, then -60,000 ms.
		time = time / MILLISECONDS_PER_SECOND;
		time -= time % SECONDS_PER_MINUTE;
		return time * MILLISECONDS_PER_SECOND;
	}

	public static long addMinute(final long time, final int nMinutes) {
		// For example, 2 minutes add 120,000 ms; a negative count moves the time back.
		return time + SECONDS_PER_MINUTE * nMinutes * MILLISECONDS_PER_SECOND_L;
	}

	public static long addHour(final long time) {
		return time + MILLISECONDS_PER_HOUR_L;
	}

	public static long addHours(final long time, final int nHours) {
		return addMinute(time, nHours * MINUTES_PER_HOUR);
	}
	public static long subtractDuration(long time, long durationInMs) {
		return time - durationInMs;
	}

	public static int getTimestampInSecs() {
		// Truncates the current time to whole seconds and narrows it to int.
		return (int) (System.currentTimeMillis() / MILLISECONDS_PER_SECOND);
	}
	
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}
	
	public static long normalize(long number, long normalizeTo){
		// Both arguments must be positive, or Preconditions throws IllegalArgumentException.
		Preconditions.checkArgument(number > 0);
		Preconditions.checkArgument(normalizeTo > 0);
		// Rounds down to a multiple; for example, normalize(125, 60) gives 120.
		return number - (number % normalizeTo);
	}

	public static long addDays(long time, int days) {
		int hours = days * HOURS_PER_DAY;
		return addHours(time, hours);
	}

	public static long subtractDays(long time, int days) {
		int hours = days * HOURS_PER_DAY;
		// Negating the hours reuses addHours to move the time backward.
		return addHours(time, (hours * -1));
	}

}
