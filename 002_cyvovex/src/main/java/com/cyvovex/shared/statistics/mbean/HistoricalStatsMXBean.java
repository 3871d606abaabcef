package com.cyvovex.shared.statistics.mbean;

import java.util.Date;

import javax.management.openmbean.TabularData;

/**
 * Management view of binned history: the data table, a writable bin limit, and a manual rollover.
 */
public interface HistoricalStatsMXBean {
	/**
	 * Flattens the table so that it may be viewed easily with a tool such as jconsole.
	 */
	TabularData getData();
	int getMaxBins();
	void setMaxBins(final int maxBins);
	Date getNextRolloverTime();
	Date rollover();
}
