package com.cyvovex.adapter.base.agent.api.faultevent;

import com.cyvovex.adapter.api.agent.event.AgentAdapterEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.AgentEventContext;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEvent;
import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDescriptorDataBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.shared.type.fault.AlarmSeverity;
import com.cyvovex.shared.type.fault.ServiceEffect;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for TL1 event handlers. handleEvent delegates to translateEventTL1Message, and the parse
 * helpers split standard alarm rows into field maps.
 */
public abstract class EventTL1MessageHandlerBase implements AgentAdapterEventHandlerInterface<TL1ProtocolEvent> {

	/**
	 * This method is the process method that calls the translate method that
	 * gathers the EventDescriptors
	 * 
	 * 
	 * 
	 */
	@Override
	public List<? extends EventDescriptorInterface<?>> handleEvent(TL1ProtocolEvent protocolEvent, AgentEventContext context) {
		Trace.info(getClass(), "handleEvent() called for NE: " + context.getNEIdentifer() + " with TL1ProtocolEvent " + protocolEvent.getEventName() + " EventString: " + protocolEvent.getEventDisplayString());
		EventDescriptorDataBuilder dataBuilder = translateEventTL1Message(protocolEvent, context);
		// A null builder yields null rather than an empty list, as in the SNMP handler.
		if (dataBuilder != null) {
			return dataBuilder.getEventDescriptorList();
		}
		return null;
	}

	/**
	 * Method intended to be implemented to process the protocolEvent and return
	 * a response EventDataBuilder containing zero of more EventDescriptors
	 * relating to the data received.
	 * 
	 * 
	 * 
	 */
	public abstract EventDescriptorDataBuilder translateEventTL1Message(TL1ProtocolEvent protocolEvent, AgentEventContext context);

	/**
	 * Convenience Method for TL1 Data/Time message translation
	 * 
	 * 
	 * 
	 */
	public static Date translateTL1DateTimeToDate(String messageDate, String messageTime) {
		return TL1MessageHelper.convertTL1DateTimeToDate(messageDate, messageTime);
	}

	/**
	 * Convenience Method for TL1 Data/Time message translation
	 * 
	 * 
	 * 
	 */
	public static long translateTL1DateTime(String messageDate, String messageTime) {
		return TL1MessageHelper.convertTL1DateTimeToLong(messageDate, messageTime);
	}
	
	/**
	 * Convenience method for creating a standard correlation Id for a TL1 Message.
	 */
	public String getStandardCorrelationId(String aid, String aidType, String conditionType, String location, String direction) {
		return TL1MessageHelper.getStandardCorrelationId(aid, aidType, conditionType, location, direction);
	}

	/**
	 * This method translates the notification severity codes to the
	 * enumerated AlarmSeverity
	 * 
	 * 
	 * 
	 */
	public AlarmSeverity translateTL1NtfnCodeToAlarmSeverity(String ntfcncde) {
		return TL1MessageHelper.translateAlarmSeverity(ntfcncde);
	}

	/**
	 * This method translates the Service-Affecting codes to the
	 * enumerated ServiceEffect
	 * 
	 * 
	 * 
	 */
	public ServiceEffect translateTL1ServiceAffectingToAlarmSeverity(String serviceAffecting) {
		return TL1MessageHelper.translateServiceEffect(serviceAffecting);
	}

	/**
	 * These are passed to String.split, which takes a regular expression. ":" and "," have no
	 * special meaning there, but a separator such as "." or "|" would need escaping.
	 */
	private String BLOCK_SEPERATOR = ":";
	private String POSITION_SEPERATOR = ",";
	/**
	 * Indexes into the colon-split row. PAYLOAD_BLOCK_3 is never read, so a fourth block is
	 * ignored.
	 */
	private final int AID_BLOCK = 0;
	private final int PAYLOAD_BLOCK = 1;
	private final int PAYLOAD_BLOCK_2 = 2;
	private final int PAYLOAD_BLOCK_3 = 3;

	/**
	 * This method parses out the TL1 protocol event, which is expected to be
	 * the response of a notification message for an aid.
	 * 
	 * The method will pass a comment line, or not parsable row string back
	 * with the SID and the row as "Row", if it is not a pattern it expects to
	 * parse.
	 * 
	 * Otherwise, the parsed map values will be in the appropriate keys:
	 * aid, aidType, ntfcncde, conditionType, serviceEffect, ocrDate, ocrTime,
	 * location, direction, conddescr, aiddet.
	 * 
	 * A EQPT Example: "GBE-GLC-7/1:10268,SA,*,12-15,18-10-47,SYSTEM"
	 * 
	 * A GETCSM EXAMPLE: "1-1-2-1-5:10270,SA,*,"
	 * 
	 * Additionally, if the ocrDate and time and service effect are missing from
	 * the event , then default those fields from the date/time of message first
	 * line, and NSA to the service effect.
	 * 
	 * 
	 * 
	 * 
	 * 
	 */
	public List<Map<String, String>> parseStandardAlarmEvent(TL1ProtocolEvent protocolEvent) {

		// First lets verify if we have anything in the alarm list:
		List<String> rowElements = protocolEvent.getResponseLines();
		// Null or empty response lines give null, not an empty list.
		if (rowElements == null || rowElements.size() < 1) {
			// we have nothing
			return null;
		}

		String aidType = protocolEvent.getModifier2();
		// ENV rows use a different field layout, so they are parsed separately.
		if ("ENV".equals(aidType)) {
			// lets call a different parser routine for ENV aid type
			return parseStandardEnvAlarmEvent(protocolEvent);
		}
		
		String sid = protocolEvent.getSid();
		String msgDate = protocolEvent.getDate();
		String msgTime = protocolEvent.getTime();
		// One map per response line, in order. Comment lines and rows that cannot be parsed still
		// get a map holding only SID and Row.
		List<Map<String, String>> retList = new ArrayList<Map<String, String>>();// we
																					// will
																					// fill
																					// for
																					// each
																					// row
											
			for (String rawRowStr : rowElements) {

				Trace.info(getClass(),"Parsing event response line: "+rawRowStr);
				
					
				Map<String, String> retRow = new HashMap<String, String>();
				retRow.put("SID", sid);
				retRow.put("Row", rawRowStr); // associate the case where cannot
												// parse with this defined row.

				String rowData = this.trimSurroundedQuotes(rawRowStr);
			Trace.debug(getClass()," after trim: "+rowData);
				if (isCommentLine(rowData)) {
					// kept SID and row for ref.
					retList.add(retRow);
					continue;
				}

				// Let's see if we can find two blocks
				// First by splitting on the BLOCK SEPERATOR ':'
				String[] twoBlocks = rowData.split(BLOCK_SEPERATOR);
				// String.split drops trailing empty strings, so "AID:" yields a single block and
				// is kept as an unparsed row. Every colon splits, including one inside a quoted
				// description.
				if (twoBlocks.length <= 1) {
					retList.add(retRow);
					continue;
				} // bail out as we cannot match

				String aidBlockStr = twoBlocks[AID_BLOCK];
				String[] aidBlockArr = aidBlockStr.split(POSITION_SEPERATOR);

				// A block made only of commas splits to an empty array, so the aid falls back to
				// the SID. An empty block, as in ":CR", gives an empty-string aid instead.
				if (aidBlockArr.length > 0 && aidBlockArr[0] != null) {
					retRow.put("aid", aidBlockArr[0]);
				} else {
					retRow.put("aid", sid); // may want to put no aid in here.
				}

				// aidType is left out of the map when the message has no second modifier.
				if (aidType != null) {
					retRow.put("aidType", aidType);
				}

				String payloadStr = twoBlocks[PAYLOAD_BLOCK];
				String[] payloadArr = payloadStr.split(POSITION_SEPERATOR);

				// ntfncde
				if (payloadArr.length > 0 && payloadArr[0] != null && payloadArr[0].length() != 0) {
					retRow.put("ntfcncde", payloadArr[0]);
				}
				// condition type
				if (payloadArr.length > 1 && payloadArr[1] != null && payloadArr[1].length() != 0) {
					retRow.put("conditionType", payloadArr[1]);
				}
				// service effect
				if (payloadArr.length > 2 && payloadArr[2] != null && payloadArr[2].length() != 0) {
					// serviceEffect, ocrDate and ocrTime are always present. A missing or empty
					// value falls back to NSA or to the message header date and time.
					retRow.put("serviceEffect", payloadArr[2]);
				} else {
					retRow.put("serviceEffect", "NSA");
				}
				// OCRDAT
				if (payloadArr.length > 3 && payloadArr[3] != null && payloadArr[3].length() != 0) {
					retRow.put("ocrDate", payloadArr[3]);
				} else {
					retRow.put("ocrDate", msgDate);
				}
				// OCRTM
				if (payloadArr.length > 4 && payloadArr[4] != null && payloadArr[4].length() != 0) {
					retRow.put("ocrTime", payloadArr[4]);
				} else {
					retRow.put("ocrTime", msgTime);
				}
				// location
				if (payloadArr.length > 5 && payloadArr[5] != null && payloadArr[5].length() != 0) {
					retRow.put("location", payloadArr[5]);
				}
				// direction
				if (payloadArr.length > 6 && payloadArr[6] != null && payloadArr[6].length() != 0) {
					retRow.put("direction", payloadArr[6]);
				}

				// Let's continue onto the next : block if it exists
				if (twoBlocks.length > 2) {
					String payload2Str = twoBlocks[PAYLOAD_BLOCK_2];
					String[] payload2Arr = payload2Str.split(POSITION_SEPERATOR);
					// CONDDESCR
					if (payload2Arr.length > 0 && payload2Arr[0] != null && payload2Arr[0].length() != 0) {
						retRow.put("conddescr", payload2Arr[0]);
					}
					// AIDDET
					if (payload2Arr.length > 1 && payload2Arr[1] != null && payload2Arr[1].length() != 0) {
						retRow.put("aiddet", payload2Arr[1]);
					}
				}
				// we made it!
				retList.add(retRow);
				

			}
		
		// we ran out of rows.
		return retList;
	}

	/**
	 * This method parses out the TL1 protocol event, which is expected to be
	 * the response of a notification message for an ENV aid.
	 * 
	 * The method will pass a comment line, or not parsable row string back
	 * with the SID and the row as "Row", if it is not a pattern it expects to
	 * parse.
	 * 
	 * Otherwise, the parsed map values will be in the appropriate keys: aid,
	 * aidType, ntfcncde, alarmType, ocrDate, ocrTime, alarmMessage,
	 * serviceEffect
	 * 
	 * A EQPT Example: 'ENV-BITS-STALE:11059,*C,12-15,21-36-53,"C7 issue"'
	 * 
	 * 
	 * Additionally, if the ocrDate and time are missing from the event, then
	 * default those fields from the date/time of message first line; the
	 * service effect is always NSA and the aidType always ENV.
	 * 
	 * 
	 * 
	 * 
	 * 
	 */
	public List<Map<String, String>> parseStandardEnvAlarmEvent(TL1ProtocolEvent protocolEvent) {

		// First lets verify if we have anything in the alarm list:
		List<String> rowElements = protocolEvent.getResponseLines();
		if (rowElements == null || rowElements.size() < 1) {
			// we have nothing
			return null;
		}

		// The aidType is fixed here and not read from the message modifier.
		String aidType = "ENV";
		
		String sid = protocolEvent.getSid();
		String msgDate = protocolEvent.getDate();
		String msgTime = protocolEvent.getTime();
		List<Map<String, String>> retList = new ArrayList<Map<String, String>>();// we
																					// will
																					// fill
																					// for
																					// each
																					// row
		
			for (String rawRowStr : rowElements) {
				
				Trace.info(getClass(),"Parsing event response line: "+rawRowStr);
				Map<String, String> retRow = new HashMap<String, String>();
				retRow.put("SID", sid);
				retRow.put("Row", rawRowStr); // associate the case where cannot
												// parse with this defined row.

				String rowData = this.trimSurroundedQuotes(rawRowStr);
				Trace.debug(getClass()," after trim: "+rowData);
				if (isCommentLine(rowData)) {
					// kept SID and row for ref.
					retList.add(retRow);
					continue;
				}

				// Let's see if we can find two blocks
				// First by splitting on the BLOCK SEPERATOR ':'
				String[] twoBlocks = rowData.split(BLOCK_SEPERATOR);
				if (twoBlocks.length <= 1) {
					retList.add(retRow);
					continue;
				} // bail out as we cannot match

				String aidBlockStr = twoBlocks[AID_BLOCK];
				String[] aidBlockArr = aidBlockStr.split(POSITION_SEPERATOR);

				if (aidBlockArr.length > 0 && aidBlockArr[0] != null) {
					retRow.put("aid", aidBlockArr[0]);
				} else {
					retRow.put("aid", sid); // may want to put no aid in here.
				}

				retRow.put("aidType", aidType);
				String payloadStr = twoBlocks[PAYLOAD_BLOCK];
				// In ENV rows the date and time sit one position earlier than in standard rows,
				// because there is no service effect field.
				String[] payloadArr = payloadStr.split(POSITION_SEPERATOR);

				// ntfncde
				if (payloadArr.length > 0 && payloadArr[0] != null && payloadArr[0].length() != 0) {
					retRow.put("ntfcncde", payloadArr[0]);
				}
				// alarm type
				if (payloadArr.length > 1 && payloadArr[1] != null && payloadArr[1].length() != 0) {
					retRow.put("alarmType", payloadArr[1]);
				}
				// OCRDAT
				if (payloadArr.length > 2 && payloadArr[2] != null && payloadArr[2].length() != 0) {
					retRow.put("ocrDate", payloadArr[2]);
				} else {
					retRow.put("ocrDate", msgDate);
				}
				// OCRTM
				if (payloadArr.length > 3 && payloadArr[3] != null && payloadArr[3].length() != 0) {
					retRow.put("ocrTime", payloadArr[3]);
				} else {
					retRow.put("ocrTime", msgTime);
				}
				// Alarm Message
				if (payloadArr.length > 4 && payloadArr[4] != null && payloadArr[4].length() != 0) {
					// A comma inside the alarm message starts a new field, so only the text before
					// the first comma is stored.
					retRow.put("alarmMessage", payloadArr[4]);
				}

				// ENV rows are always NSA, whatever the row contains.
				retRow.put("serviceEffect", "NSA");

				// we made it!
				retList.add(retRow);
				

			}
		
		// we ran out of rows.
		return retList;
	}

	/**
	 * This method trims a single row response of surrounding quotes if they
	 * exist.
	 * 
	 * 
	 * 
	 */
	public String trimSurroundedQuotes(String inputStr) {
		// Only quotes around the whole row are considered; quoted fields inside the row are left
		// as they are.
		return TL1MessageHelper.trimSurroundedQuotes(inputStr);

	}

	public boolean isCommentLine(String inputStr) {
		return TL1MessageHelper.isCommentLine(inputStr);
	}

	/**
	 * Same format as the SNMP handler. For example, ("Power fail", "row") gives "Power fail: row".
	 */
	public String formatEventRawMessage(String causeDescription, String rawMessage) {
		return causeDescription + ": " + rawMessage;
	}
}
