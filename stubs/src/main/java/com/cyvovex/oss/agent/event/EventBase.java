// Stand-in for the agent runtime's event base class: what EventGenerators hand their listeners.
package com.cyvovex.oss.agent.event;

public class EventBase {
}
