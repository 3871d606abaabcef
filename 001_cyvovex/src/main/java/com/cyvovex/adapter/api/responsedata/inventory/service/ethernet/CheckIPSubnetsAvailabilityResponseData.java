/*
 * Reports whether IP subnets are available. The no-argument constructor records a pass. The
 * two-argument constructor records a failure together with the failing subnet and the command
 * text. All setters are private, so the outcome is fixed when the object is built.
 */
package com.cyvovex.adapter.api.responsedata.inventory.service.ethernet;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.shared.type.IPNetwork;

import java.net.InetAddress;

import org.apache.commons.lang.Validate;

public class CheckIPSubnetsAvailabilityResponseData extends ResponseData {
    private static final long serialVersionUID = 1L;
    
    protected static final String PASSED = "passed";
    protected static final String FAILED_SUBNET = "failedSubnet";
    protected static final String FAILING_COMMAND_TEXT = "failingCommandText";

    /**
     * Constructs a CheckIPSubnetsAvailabilityResponseData for a check that
     * passed.
     */
    public CheckIPSubnetsAvailabilityResponseData() {
    	setPassed(true);
    }

    /**
     * Constructs a CheckIPSubnetsAvailabilityResponseData. If this object is
     * constructed, then the check returned false.
     *
     * @param failedSubnet
     * @param failingCommandText
     */
    public CheckIPSubnetsAvailabilityResponseData(IPNetwork<? extends InetAddress> failedSubnet, String failingCommandText) {
    	// On the failure path, both the subnet and the command text must be non-null. Otherwise
    	// the private setters throw IllegalArgumentException, after PASSED has already been
    	// written as false.
    	setPassed(false);
        setFailedSubnet(failedSubnet);
        setFailingCommandText(failingCommandText);
    }

    public boolean getPassed() {
        // Boolean.TRUE is the fallback passed to get, and both constructors write PASSED
        // explicitly.
        return get(PASSED, Boolean.TRUE);
    }
    
    private void setPassed(boolean passed) {
    	put(PASSED, passed);
    }

    public IPNetwork<? extends InetAddress> getFailedSubnet() {
        // Passes null as the fallback. Only the failure constructor stores a subnet, so after a
        // passed check nothing is stored under this key.
        return get(FAILED_SUBNET, null);
    }
    
    private void setFailedSubnet(IPNetwork<? extends InetAddress> failedSubnet) {
        Validate.notNull(failedSubnet);
        put(FAILED_SUBNET, failedSubnet);
    }

    public String getFailingCommandText() {
        return get(FAILING_COMMAND_TEXT, null);
    }
    
    private void setFailingCommandText(String failingCommandText) {
        Validate.notNull(failingCommandText);
        put(FAILING_COMMAND_TEXT, failingCommandText);
    }

	@Override
	public void validateData() throws InvalidDataException {
	}

}
