/*
 * Gives hourly bin start times: the first is the start of the current hour, and each later one
 * adds a fixed 3,600,000 ms to the previous start.
 */
package com.cyvovex.shared.statistics.starttimes;

import com.cyvovex.shared.statistics.BinnedStatsStartTimeProvider;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class HourlyBinnedStatsStartTimeProvider implements BinnedStatsStartTimeProvider {
	@Override
	public Date getStartTime(final Date previousStartTime) {
		if(previousStartTime == null) {
			final Calendar c = Calendar.getInstance();
			// A time of 14:37:12 truncates to 14:00:00.000.
			return (DateUtils.truncate(c, Calendar.HOUR).getTime());
		}
		return (new Date(previousStartTime.getTime() + DateUtils.MILLIS_PER_HOUR));
	}
}
