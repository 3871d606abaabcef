/*
 * Empty common base that marks CLI commands and responses as ProtocolMessage types.
 */
package com.cyvovex.adapter.api.agent.command.cli;

import com.cyvovex.adapter.api.agent.command.ProtocolMessage;

public abstract class CLIMessage implements ProtocolMessage
{

}
