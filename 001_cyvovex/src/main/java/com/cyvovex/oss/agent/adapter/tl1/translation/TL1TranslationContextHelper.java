/*
 * Typed accessors over a translation context used by TL1 translation. Each getter casts an
 * attribute read from the shared context, and each setter stores one, reusing the generic helper's
 * keys for definitions and protocol messages. Only the current row gets its own key here; the
 * attribute picker and concat transforms read that key to find the row they pick from.
 */
package com.cyvovex.oss.agent.adapter.tl1.translation;

import com.cyvovex.oss.agent.adapter.tl1.command.TL1CommandDefinition;
import com.cyvovex.oss.agent.adapter.tl1.command.TL1EventDefinition;
import com.cyvovex.oss.agent.adapter.translation.TranslationContextHelper;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AcknowledgementMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1CommandMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Row;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

public class TL1TranslationContextHelper extends TranslationContextHelper {

    /**
     * Key under which the row being translated is stored. Transforms read it directly through this
     * constant, so both the helper and those transforms depend on its value.
     */
    public static final String currentRow_key = "currentRow";

    public TL1TranslationContextHelper(TranslationContext context) {
        super(context);
    }

    /**
     * Returns null when no row is set; a stored value of another type causes a ClassCastException.
     */
    public TL1Row getCurrentRow() {
        return (TL1Row)translationContext.getAttribute(currentRow_key);
    }

    public void setCurrentRow(TL1Row currentRow) {
        translationContext.setAttribute(currentRow_key, currentRow);
    }

    public TL1CommandDefinition getTL1CommandDefinition() {
        return (TL1CommandDefinition)getCommandDefinition();
    }

    public void setTL1CommandDefinition(TL1CommandDefinition cmdDef) {
        setCommandDefinition(cmdDef);
    }

    public TL1EventDefinition getTL1EventDefinition() {
        return (TL1EventDefinition)getEventDefinition();
    }

    public void setTL1EventDefinition(TL1EventDefinition eventDefinition) {
        setEventDefinition(eventDefinition);
    }

    public TL1AutonomousMessage getTL1ProtocolEvent() {
        return (TL1AutonomousMessage)getProtocolEvent();
    }

    public void setTL1ProtocolEvent(TL1AutonomousMessage protocolEvent) {
        super.setProtocolEvent(protocolEvent);
    }

    public TL1CommandMessage getTL1ProtocolRequest() {
        return (TL1CommandMessage)getProtocolRequest();
    }

    public void setTL1ProtocolRequest(TL1CommandMessage protocolRequest) {
        super.setProtocolRequest(protocolRequest);
    }

    public TL1ResponseMessage getTL1ProtocolResponse() {
        return (TL1ResponseMessage)getProtocolResponse();
    }

    public void setTL1ProtocolResponse(TL1ResponseMessage protocolResponse) {
        super.setProtocolResponse(protocolResponse);
    }

    /**
     * The acknowledgement shares the protocol-response key, so setting an acknowledgement replaces
     * a stored response, and the other way round. Reading back the other kind fails the cast.
     */
    public TL1AcknowledgementMessage getTL1Ack() {
        return (TL1AcknowledgementMessage)getProtocolResponse();
    }

    public void setTL1Ack(TL1AcknowledgementMessage protocolResponse) {
        super.setProtocolResponse(protocolResponse);
    }
}
