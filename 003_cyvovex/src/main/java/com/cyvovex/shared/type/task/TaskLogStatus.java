/*
 * Defines three outcome statuses, Success, Warn and Fail, for task log entries.
 */
package com.cyvovex.shared.type.task;

public enum TaskLogStatus {
	
	Success,
	Warn,
	Fail;
}
