package com.cyvovex.oss.shared.framework;

/**
 * 
 * Interface for creating app server objects.
 */
public interface AppServerFactory {

	/**
	 * Instantiate and return an app server object. May delegate the responsibility to
	 * other classes and may return an instance of the correct type.
	 * @return the completed object ready to be used.
	 */
	AppServer createAppServer();

}
