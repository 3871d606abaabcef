package com.cyvovex.adapter.api.requestarguments.bru;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;

/**
 * Arguments of a backup/restore NE command: the command and its protocol, whether it finishes on
 * events (and which events, matched by which success and failure patterns), its timeout, and the
 * part to mask in logs as "block,position".
 */
public class BruNECommandRequestArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public static final String actualCommandKey = "actualCommand";
    public static final String commandProtocolKey = "commandProtocol";
    public static final String isEventCommandKey = "isEventCommand";
    public static final String commandTimeoutInSecondsKey = "commandTimeoutInSeconds";
    public static final String stringToMaskKey = "stringToMask";
    public static final String eventSuccessRegExpKey = "eventSuccessRegExp";
    public static final String eventFailRegExpKey = "eventFailRegExp";
    public static final String eventTypeListKey = "eventTypeList";

    public BruNECommandRequestArguments() {
        super();
    }

    /**
     * Nothing is checked here.
     *
     * @param commandTimeoutInSeconds null for the command's default
     * @param stringToMask            e.g. "3,1" for the first position of block 3; null for none
     * @param eventSuccessRegExp      a pattern an event line must match whole to end the command successfully
     * @param eventFailRegExp         a pattern an event line must match whole to end it as failed
     * @param eventTypeList           the event names the command waits for
     */
    public BruNECommandRequestArguments(String actualCommand, ManagementProtocol commandProtocol, Boolean isEventCommand,
            Integer commandTimeoutInSeconds, String stringToMask, String eventSuccessRegExp, String eventFailRegExp,
            List<String> eventTypeList) {
        super();
        put(actualCommandKey, actualCommand);
        put(commandProtocolKey, commandProtocol);
        put(isEventCommandKey, isEventCommand);
        put(commandTimeoutInSecondsKey, commandTimeoutInSeconds);
        put(stringToMaskKey, stringToMask);
        put(eventSuccessRegExpKey, eventSuccessRegExp);
        put(eventFailRegExpKey, eventFailRegExp);
        put(eventTypeListKey, eventTypeList);
    }

    public String getActualCommand() {
        return get(actualCommandKey, null);
    }

    public ManagementProtocol getCommandProtocol() {
        return get(commandProtocolKey, null);
    }

    public Boolean isEventCommand() {
        return get(isEventCommandKey, null);
    }

    public Integer getCommandTimeoutInSeconds() {
        return get(commandTimeoutInSecondsKey, null);
    }

    public String getStringToMask() {
        return get(stringToMaskKey, null);
    }

    public String getEventSuccessRegExp() {
        return get(eventSuccessRegExpKey, null);
    }

    public String getEventFailRegExp() {
        return get(eventFailRegExpKey, null);
    }

    public List<String> getEventTypeList() {
        return get(eventTypeListKey, null);
    }
}
