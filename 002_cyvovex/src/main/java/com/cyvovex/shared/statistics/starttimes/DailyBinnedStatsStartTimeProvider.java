/*
 * Gives daily bin start times: midnight of the current day in the default time zone for the first
 * bin, then the previous start moved forward one calendar day.
 */
package com.cyvovex.shared.statistics.starttimes;

import com.cyvovex.shared.statistics.BinnedStatsStartTimeProvider;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

public class DailyBinnedStatsStartTimeProvider implements BinnedStatsStartTimeProvider {
	@Override
	public Date getStartTime(final Date previousStartTime) {
		if(previousStartTime == null) {
			// At 15:20 the first bin starts at 00:00 of the same day.
			return (DateUtils.truncate(new Date(), Calendar.DATE));
		}
		final Calendar c = Calendar.getInstance();
		c.setTime(previousStartTime);
		// Calendar.add keeps the wall-clock time, so a day crossing a daylight-saving change lasts
		// 23 or 25 hours rather than 24.
		c.add(Calendar.DATE, 1);
		return (c.getTime());
	}
}
