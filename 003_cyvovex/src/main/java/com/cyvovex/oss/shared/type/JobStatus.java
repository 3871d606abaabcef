/*
 * Lists the life-cycle states of a job as thirteen shared instances, and isCompleted reports
 * whether a state counts as completed. Ids 1–13 are not ordered by completion, so any completion
 * check has to go through isCompleted rather than comparing ids.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class enumerates the job status
 */
public final class JobStatus extends EnumSet {
	public static final int UNSTARTED_ID   = 1;
	public static final int UNSCHEDULED_ID = 2;
	public static final int SCHEDULED_ID   = 3;
	public static final int IN_PROGRESS_ID = 4;
	public static final int STOPPED_ID     = 5;
	public static final int INTERRUPTED_ID = 6;
	public static final int BLOCKED_ID     = 7;
	public static final int SUCCESS_ID     = 8;
	public static final int FAILED_ID      = 9;
	public static final int DELETED_ID     = 10;
	public static final int PENDING_ID     = 11;
	public static final int IDLE_ID        = 12;
	public static final int WARNING_ID     = 13;

	public static final JobStatus UNSTARTED   = new JobStatus(UNSTARTED_ID, "Unstarted");
	public static final JobStatus UNSCHEDULED = new JobStatus(UNSCHEDULED_ID, "Unscheduled");
	public static final JobStatus SCHEDULED   = new JobStatus(SCHEDULED_ID, "Scheduled");
	public static final JobStatus IN_PROGRESS = new JobStatus(IN_PROGRESS_ID, "InProgress");
	public static final JobStatus STOPPED     = new JobStatus(STOPPED_ID, "Stopped");
	public static final JobStatus INTERRUPTED = new JobStatus(INTERRUPTED_ID, "Interrupted");
	public static final JobStatus BLOCKED     = new JobStatus(BLOCKED_ID, "Blocked");
	public static final JobStatus SUCCESS     = new JobStatus(SUCCESS_ID, "Success");
	public static final JobStatus FAILED      = new JobStatus(FAILED_ID, "Failed");
	public static final JobStatus DELETED     = new JobStatus(DELETED_ID, "Deleted");
	public static final JobStatus PENDING     = new JobStatus(PENDING_ID, "Pending");
	public static final JobStatus IDLE        = new JobStatus(IDLE_ID, "Idle");
	public static final JobStatus WARNING     = new JobStatus(WARNING_ID, "Warning");

	private JobStatus(int id, String value) {		
		super(id, value);
	}

	/**
	 * Shows whether or not this status means that the job
	 * is completed or not.
	 */
	public boolean isCompleted(){
		switch(m_id) {
			case STOPPED_ID: 
			case INTERRUPTED_ID:
			case SUCCESS_ID:
			case FAILED_ID:
			case DELETED_ID:
			case WARNING_ID:
				return true;
			case UNSTARTED_ID:
			case UNSCHEDULED_ID:
			case SCHEDULED_ID:
			case IN_PROGRESS_ID:
			case BLOCKED_ID:
			case PENDING_ID:
			case IDLE_ID:
			// The not-completed cases above fall through to default, so they and any id outside
			// 1–13 all report not completed.
			default: 
				return false;
		}
	}
	
}
