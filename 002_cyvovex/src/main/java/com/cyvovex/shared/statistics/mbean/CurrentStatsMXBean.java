package com.cyvovex.shared.statistics.mbean;

import javax.management.openmbean.TabularData;

/**
 * Both beans return their statistics as one table so generic JMX consoles can show them without
 * custom classes.
 */
public interface CurrentStatsMXBean {
   /**
	 * Flattening operation for use in monitoring tools, such as jconsole.
	 */
	TabularData getData();
}
