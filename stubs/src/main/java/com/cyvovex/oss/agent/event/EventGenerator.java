// Stand-in for the agent runtime's event source type (associations, for one).
package com.cyvovex.oss.agent.event;

public interface EventGenerator {
}
