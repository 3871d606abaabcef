/*
 * Exposes the LAG id, configuration type and member ids of a link aggregation group creation
 * request, each fetched from the wrapped arguments on every call.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLinkAggregationGroupRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.List;

public class TWCCreateLinkAggregationGroupRequestArgsInterpreter {

	private CreateLinkAggregationGroupRequestArguments arguments;

	/**
	 * Though it declares RequestFailure, the constructor only stores the arguments and performs no
	 * validation.
	 */
	public TWCCreateLinkAggregationGroupRequestArgsInterpreter(CreateLinkAggregationGroupRequestArguments arguments)
				throws RequestFailure {
		this.arguments = arguments;
	}

	public int getLAGId() {
		return this.arguments.getLAGId();
	}

	public LAGConfigurationType getLAGConfigurationType() {
		return this.arguments.getLAGConfigType();
	}

	public List<String> getLAGMemberIds() {
		return this.arguments.getLAGMemberIds();
	}
}
