package com.cyvovex.oss.agent.adapter.tl1.command;

import com.cyvovex.oss.agent.adapter.command.EventDefinition;
import com.cyvovex.oss.agent.adapter.command.EventWorker;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;

import java.util.List;

/**
 * Definition of a TL1 autonomous message. Its name, a regular expression, is matched against the
 * message name, e.g. "REPT-ALM-.*".
 */
public class TL1EventDefinition extends EventDefinition {

	public TL1EventDefinition(String name, Granularity granularity,
			List msgTypes, String collateAttr, EventWorker eventWorker) throws MessageDefinitionException {
		super(name, granularity, msgTypes, collateAttr, eventWorker);
	}
}
