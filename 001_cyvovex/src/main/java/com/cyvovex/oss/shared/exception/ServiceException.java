/*
 * Final exception that carries a ServiceProblem with a message, a cause, or both; every
 * constructor hands its arguments unchanged to BaseException and adds no behaviour of its own.
 */
package com.cyvovex.oss.shared.exception;

import com.cyvovex.oss.shared.type.ServiceProblem;

/**
 * 
 * <p>ServiceException Class.</p>
 *
 */
public final class ServiceException extends BaseException {
	
	public ServiceException(final ServiceProblem problem, final Throwable cause) {
		super(problem, cause);
	}

	public ServiceException(final ServiceProblem problem, final String message) {
		super(problem, message);
	}

	public ServiceException(final ServiceProblem problem, final String message,
			final Throwable cause) {
		super(problem, message, cause);
	}
}
