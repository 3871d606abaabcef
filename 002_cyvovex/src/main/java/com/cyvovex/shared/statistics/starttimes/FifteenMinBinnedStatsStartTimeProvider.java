/*
 * Gives fifteen-minute bin start times: the first is the current time rounded down to a quarter
 * hour, and each later one is exactly 900,000 ms after the previous start.
 */
package com.cyvovex.shared.statistics.starttimes;

import com.cyvovex.shared.statistics.BinnedStatsStartTimeProvider;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class FifteenMinBinnedStatsStartTimeProvider implements BinnedStatsStartTimeProvider {

	@Override
	public Date getStartTime(final Date previousStartTime) {
		if(previousStartTime == null) {
			Calendar c = Calendar.getInstance();
			// Truncating drops seconds and milliseconds; the minute is then rounded down, so 10:52
			// gives delta 7 and 10:45, while 10:45 stays as it is.
			c = DateUtils.truncate(c, Calendar.MINUTE);
			final int minutes = c.get(Calendar.MINUTE);
			final int delta = minutes % 15;
			if(delta != 0) {
				c.set(Calendar.MINUTE, minutes - delta);
			}
			return (c.getTime());
		}
		return (new Date(previousStartTime.getTime() + (15 * DateUtils.MILLIS_PER_MINUTE)));
	}
}
