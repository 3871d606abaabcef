/*
 * Typed view over a translation context's attribute map for the agent adapter. Each getter casts
 * the attribute stored under one of the key constants, and each setter stores a value under it.
 * The keys are shared with code that reads the context directly, such as the filtered response
 * context reading the request and the PK transform reading nePK.
 */
package com.cyvovex.oss.agent.adapter.translation;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.EventDefinition;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

public class TranslationContextHelper
                 extends com.cyvovex.oss.shared.adapter.translation.TranslationContextHelper {

    /**
     * Attribute keys. A getter returns null when its key is absent and throws ClassCastException
     * when the key holds another type.
     */
    public static final String commandDefinition_key = "commandDefinition";
    public static final String eventDefinition_key = "eventDefinition";
    public static final String protocolAdapter_key = "protocolAdapter";
    public static final String protocolEvent_key = "protocolEvent";
    public static final String protocolRequest_key = "protocolRequest";
    public static final String protocolResponse_key = "protocolResponse";
    public static final String request_key = "request";

    public TranslationContextHelper(TranslationContext context) {
        super(context);
    }

    public CommandDefinition getCommandDefinition() {
        return (CommandDefinition)translationContext.getAttribute(commandDefinition_key);
    }

    public void setCommandDefinition(CommandDefinition cmdDef) {
        translationContext.setAttribute(commandDefinition_key, cmdDef);
    }

    public EventDefinition getEventDefinition() {
        return (EventDefinition)translationContext.getAttribute(eventDefinition_key);
    }

    public void setEventDefinition(EventDefinition eventDefinition) {
        translationContext.setAttribute(eventDefinition_key, eventDefinition);
    }

    public ProtocolAdapter getProtocolAdapter() {
        return (ProtocolAdapter)translationContext.getAttribute(protocolAdapter_key);
    }

    public void setProtocolAdapter(ProtocolAdapter protocolAdapter) {
        translationContext.setAttribute(protocolAdapter_key, protocolAdapter);
    }

    /**
     * Event, request and response share the ProtocolMessage type but use separate keys, so storing
     * one does not replace another.
     */
    public ProtocolMessage getProtocolEvent() {
        return (ProtocolMessage)translationContext.getAttribute(protocolEvent_key);
    }

    public void setProtocolEvent(ProtocolMessage protocolEvent) {
        translationContext.setAttribute(protocolEvent_key, protocolEvent);
    }

    public ProtocolMessage getProtocolRequest() {
        return (ProtocolMessage)translationContext.getAttribute(protocolRequest_key);
    }

    public void setProtocolRequest(ProtocolMessage protocolRequest) {
        translationContext.setAttribute(protocolRequest_key, protocolRequest);
    }

    public ProtocolMessage getProtocolResponse() {
        return (ProtocolMessage)translationContext.getAttribute(protocolResponse_key);
    }

    public void setProtocolResponse(ProtocolMessage protocolResponse) {
        translationContext.setAttribute(protocolResponse_key, protocolResponse);
    }

    public Request getRequest() {
        return (Request)translationContext.getAttribute(request_key);
    }

    /**
     * Also stores the request's nePK under the plain key nePK, which StrPKTransform prefixes to
     * key strings. The request must be non-null because its getNePK is called. When the context is
     * a TL1FilteredResponseContext, storing the request this way also arms that context's
     * childrenOf filter through its setAttribute.
     */
    public void setRequest(Request request) {
        translationContext.setAttribute(request_key, request);
        translationContext.setAttribute("nePK", request.getNePK());
    }

}
