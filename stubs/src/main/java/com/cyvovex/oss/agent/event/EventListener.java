// Stand-in for the agent runtime's listener of the events an EventGenerator raises.
package com.cyvovex.oss.agent.event;

public interface EventListener {

    void handleEvent(EventBase anEvent, EventGenerator anEventSource);
}
