package com.cyvovex.adapter.api.agent.command;

/**
 * Common type of the parsed forms of replies and events. Each protocol's subclass has its own
 * accessors.
 */
public abstract class ParsedProtocolResponse
{
}
