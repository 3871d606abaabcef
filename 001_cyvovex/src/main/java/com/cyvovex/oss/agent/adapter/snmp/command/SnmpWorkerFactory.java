package com.cyvovex.oss.agent.adapter.snmp.command;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.netagent.adapter.xml.SnmpCommandType;

/**
 * Names the worker that runs an SNMP command. Each protocol version has a general worker,
 * "DefaultSnmpV1Worker" or "DefaultSnmpV2Worker", and may have one per command type, e.g.
 * "DefaultSnmpV2GetBulkWorker". SNMPv1 has no get-bulk, so a v1 get-bulk goes to the get-next
 * worker.
 */
public class SnmpWorkerFactory {
	private static final SnmpWorkerFactory instance = new SnmpWorkerFactory();

	private SnmpWorkerFactory() {
	}

	public static SnmpWorkerFactory getInstance() {
		return instance;
	}

	/**
	 * The worker for the command type when the adapter has one, otherwise the version's general
	 * worker.
	 *
	 * @param v1 true for an SNMPv1 element
	 * @param type the command type
	 * @param adapter the adapter whose workers are looked up
	 */
	public String getWorkerName(boolean v1, SnmpCommandType.Enum type, ProtocolAdapter adapter) {
		String version = v1 ? "V1" : "V2";
		String typeName;
		if (type == SnmpCommandType.GET) {
			typeName = "Get";
		} else if (type == SnmpCommandType.GET_NEXT || (v1 && type == SnmpCommandType.GET_BULK)) {
			typeName = "GetNext";
		} else if (type == SnmpCommandType.GET_BULK) {
			typeName = "GetBulk";
		} else if (type == SnmpCommandType.SET) {
			typeName = "Set";
		} else {
			typeName = "GetTable";
		}
		String specific = "DefaultSnmp" + version + typeName + "Worker";
		if (adapter.getMsgWorker(specific) != null) {
			return specific;
		}
		return "DefaultSnmp" + version + "Worker";
	}
}
