/*
 * Narrows the generic translation-context helper to CLI types. Each getter casts the value the
 * inherited getter returns to the CLI command definition, command message or response message.
 * Each setter hands its typed argument to the inherited setter. A getter throws ClassCastException
 * if the context holds a non-CLI object stored through the base helper's untyped setters.
 */
package com.cyvovex.oss.agent.adapter.cli.translation;

import com.cyvovex.oss.agent.adapter.cli.command.CLICommandDefinition;
import com.cyvovex.oss.agent.adapter.translation.TranslationContextHelper;
import com.cyvovex.oss.agent.protocol.cli.CLICommandMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

/**
 * The helper for the <code>TranslationContext</code> to narrow the requirements
 * for the type of objects in it.
 */
public class CLITranslationContextHelper extends TranslationContextHelper {

	public CLITranslationContextHelper(TranslationContext context) {
		super(context);
	}

	public CLICommandDefinition getCLICommandDefinition() {
		// A null stored value comes back as null, because casting null never fails.
		return (CLICommandDefinition) getCommandDefinition();
	}

	public void setCLICommandDefinition(CLICommandDefinition cmdDef) {
		setCommandDefinition(cmdDef);
	}

	public CLICommandMessage getCLIProtocolRequest() {
		return (CLICommandMessage) getProtocolRequest();
	}

	public void setCLIProtocolRequest(CLICommandMessage protocolRequest) {
		super.setProtocolRequest(protocolRequest);
	}

	public CLIResponseMessage getCLIProtocolResponse() {
		return (CLIResponseMessage) getProtocolResponse();
	}

	public void setCLIProtocolResponse(CLIResponseMessage protocolResponse) {
		super.setProtocolResponse(protocolResponse);
	}

}
