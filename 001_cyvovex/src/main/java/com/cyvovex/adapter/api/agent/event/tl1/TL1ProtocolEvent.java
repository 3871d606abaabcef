package com.cyvovex.adapter.api.agent.event.tl1;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ParsedResponseLine;

import java.util.List;

/**
 * A TL1 autonomous message as a protocol event: its header fields and its response lines.
 */
public interface TL1ProtocolEvent extends ProtocolEvent {

    public TL1AlarmCode getAlarmCode();

    /**
     * @return the alarm code as received: "*C", "**", "*" or "A"
     */
    public String getAlarmCodeRawText();

    public String getAtag();

    public String getVerb();

    public String getModifier1();

    public String getSid();

    public String getDate();

    public String getTime();

    public String getModifier2();

    public List<String> getResponseLines();

    /**
     * @return the data lines, parsed
     */
    public List<TL1ParsedResponseLine> getParsedResponseLine();
}
