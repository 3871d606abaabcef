package com.cyvovex.oss.agent.adapter.command;

/**
 * A worker that carries out message definitions for a protocol adapter, which looks workers up by
 * name (ProtocolAdapter.getMsgWorker).
 */
public interface MessageWorker {
	public String getName();
}
