/*
 * Worker contract that CommandDefinition delegates to. It receives the definition with each
 * request so it can decide whether to handle it, run commands, and set, clear or check request
 * locks.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.request.Request;

public interface CommandWorker extends MessageWorker {
	public boolean handles(Request request, CommandDefinition commandDef);

	public void executeCommand(Request request, CommandDefinition commandDef,
			ResponseResultContext context);

	public boolean requestLocked(Request request);

	public void setLock(Request request);

	public void clearLock(Request request);

	public void executeLockedCommand(Request request, CommandDefinition commandDef,
			ResponseResultContext context);
}
