/*
 * Returns the current time as the first start, and null for any call that passes a previous start.
 */
package com.cyvovex.shared.statistics.starttimes;

import com.cyvovex.shared.statistics.BinnedStatsStartTimeProvider;

import java.util.Date;

public class LifetimeBinnedStatsStartTimeProvider implements BinnedStatsStartTimeProvider {
	@Override
	public Date getStartTime(Date previousStartTime) {
		return (previousStartTime == null ? new Date() : null);
	}
}
