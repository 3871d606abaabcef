/*
 * Wraps a ResultContext created for the given granularity and collation attribute, exposing its
 * data list and a braced text form.
 */
package com.cyvovex.oss.agent.adapter.command;

import java.util.List;

public class EventResultContext extends MessageResultContext {

	public EventResultContext(Granularity granularity, String collateAttr) {
		currentContext = ResultContext.newInstance(granularity, collateAttr);
	}

	public List getData() {
		return currentContext.getData();
	}

	@Override
	public String toString() {
		return new String("{\n"+currentContext.toString()+"\n}\n");
	}
}
