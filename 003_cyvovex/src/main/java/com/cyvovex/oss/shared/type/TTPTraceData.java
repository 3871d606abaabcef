/*
 * Plain holder for the received, transmitted and expected trace strings, with a getter and setter
 * for each. The no-argument constructor fills all three with the text "Not reported". The
 * three-argument constructor stores whatever it is given through the setters, null included.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class maintains TTP trace data
 */
public class TTPTraceData {

    /** The received trace data */
    protected String receivedTrace;

    /** The transmitted trace data */
    protected String transmittedTrace;

    /** The expected trace data */
    protected String expectedTrace;

    /**
     * Class constructor.
     */
    public TTPTraceData() {
        // Using a visible placeholder rather than null means the getters return "Not reported"
        // until a setter supplies a real trace.
        this("Not reported", "Not reported", "Not reported");
    }

    /**
     * Class constructor.
     */
    public TTPTraceData(String receivedTrace, String transmittedTrace, String expectedTrace) {
        setReceivedTrace(receivedTrace);
        setTransmittedTrace(transmittedTrace);
        setExpectedTrace(expectedTrace);
    }

    public void setReceivedTrace(String receivedTrace) {
        this.receivedTrace = receivedTrace;
    }

    public String getReceivedTrace() {
        return receivedTrace;
    }

    public String getTransmittedTrace() {
        return transmittedTrace;
    }

    public void setTransmittedTrace(String transmittedTrace) {
        this.transmittedTrace = transmittedTrace;
    }

    public void setExpectedTrace(String expectedTrace) {
        this.expectedTrace = expectedTrace;
    }

    public String getExpectedTrace() {
        return expectedTrace;
    }
}
