// Stand-in for the agent runtime's command workers whose commands need no lock: the part the SNMP
// and TL1 message workers share. The worker keeps its name; no request is ever locked, setting and
// clearing a lock do nothing, and a locked command is run as any other.
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.request.Request;

public abstract class NoLockCommandWorker implements CommandWorker {

    private final String name;

    protected NoLockCommandWorker(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean requestLocked(Request request) {
        return false;
    }

    @Override
    public void setLock(Request request) {
    }

    @Override
    public void clearLock(Request request) {
    }

    @Override
    public void executeLockedCommand(Request request, CommandDefinition commandDef, ResponseResultContext context) {
        executeCommand(request, commandDef, context);
    }
}
