/*
 * Presents a raw event whose parsed payload is a TL1AutonomousMessage as a TL1 protocol event.
 * Most getters pass straight through to the message. The alarm code is translated from the
 * message's integer constants into TL1AlarmCode values. The raw event is the original message text
 * encoded as bytes.
 */
package com.cyvovex.adapter.api.agent.event.tl1;

import com.cyvovex.adapter.api.agent.event.RawEventInterface;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ParsedResponseLine;

import java.util.List;

public class TL1ProtocolEventImpl implements TL1ProtocolEvent {
	private TL1AutonomousMessage amsg;
	
	public TL1ProtocolEventImpl(RawEventInterface event) {
		// The cast throws ClassCastException if the parsed payload is not a TL1AutonomousMessage.
		amsg = (TL1AutonomousMessage) event.getParsedProtocolEvent();
	}

	public String getEventName() {
		return amsg.getMessageName();
	}

	public TL1AlarmCode getAlarmCode() {
		return translateAlarmCode(amsg.getAlarmCode());
	}

	/**
	 * Maps CritialAlarm, MajorAlarm, MinorAlarm and NonAlarm (0 to 3) to their enum values. Any
	 * other number, such as 7, gives UNKNOWN instead of an exception.
	 */
	private static TL1AlarmCode translateAlarmCode(int alarmCode) {
		switch (alarmCode) {
		case TL1AutonomousMessage.CritialAlarm:
			return TL1AlarmCode.ALARMED_CRITICAL;
		case TL1AutonomousMessage.MajorAlarm:
			return TL1AlarmCode.ALARMED_MAJOR;
		case TL1AutonomousMessage.MinorAlarm:
			return TL1AlarmCode.ALARMED_MINOR;
		case TL1AutonomousMessage.NonAlarm:
			return TL1AlarmCode.NOT_ALARMED;
		default:
			return TL1AlarmCode.UNKNOWN;
		}
	}

	/**
	 * Returns the message's own text form of the alarm code, not the translated enum.
	 */
	public String getAlarmCodeRawText() {
		return amsg.getAlarmCodeString();
	}

	public String getAtag() {
		return amsg.getAtag();
	}

	public String getDate() {
		return amsg.getDate();
	}

	public String getModifier1() {
		return amsg.getMod1();
	}

	public String getModifier2() {
		return amsg.getMod2();
	}

	public String getSid() {
		return amsg.getSid();
	}

	public String getTime() {
		return amsg.getTime();
	}

	public String getVerb() {
		return amsg.getVerb();
	}

	public String getEventDisplayString() {
		return amsg.toString();
	}

	public byte[] getRawEvent() {
		String originalMsg = amsg.getOriginalMessage();
		// A missing original message gives an empty array rather than null.
		if (originalMsg == null) {
			return new byte[0];
		} else {
			// getBytes() uses the platform default charset, so the bytes depend on the JVM's
			// settings.
			return originalMsg.getBytes();
		}
	}

	public List<String> getResponseLines() {
		// These are the raw, unparsed lines; getParsedResponseLine gives the parsed form.
		return amsg.getRawResponseLines();
	}
	
	/** 
     * Return list of TL1ParsedResponseLines containing the parsed response from the NE
     */
	public List<TL1ParsedResponseLine> getParsedResponseLine()
	{
		return amsg.getParsedResponseLine();
	}
}
