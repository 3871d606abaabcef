/*
 * Three schedule choices as EnumSet constants: Every Day, Last 'X' Days and Date Range. The middle
 * label includes literal single quotes.
 */
package com.cyvovex.oss.shared.type;

public class PMReportCountsCollectionScheduleType extends EnumSet
{
	public static final int EVERY_DAY_ID = 1;
	/**
	 * Ids are 1, 4 and 5, not contiguous; 2 and 3 have no constant here, so code must use these
	 * constants rather than assume a range.
	 */
	public static final int LAST_X_DAYS_ID = 4;
	public static final int DATE_RANGE_ID = 5;

	private PMReportCountsCollectionScheduleType(int id, String label) {
		super(id, label);
	}

	public static final PMReportCountsCollectionScheduleType EVERY_DAY = new PMReportCountsCollectionScheduleType(EVERY_DAY_ID, "Every Day");
	public static final PMReportCountsCollectionScheduleType LAST_X_DAYS = new PMReportCountsCollectionScheduleType(LAST_X_DAYS_ID, "Last 'X' Days");
	public static final PMReportCountsCollectionScheduleType DATE_RANGE = new PMReportCountsCollectionScheduleType(DATE_RANGE_ID, "Date Range");
}
