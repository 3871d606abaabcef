package com.cyvovex.adapter.api.twc;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressListBuilder;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationFailureType;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless helpers. The ids "MAC" and "SerialNumber" given to the capability builders must match
 * the keys read from the session address map and written to the fingerprint custom fields.
 */
public class TWCSessionAddressHelper {

    /**
     * Constructs a list builder containing NEInterfaceSessionAddressBuilder for the mac address.
     * @return list builder with the MAC address session address
     */
    public static NEInterfaceSessionAddressListBuilder buildMACAddressSessionAddressCapability() {

        // "MAC" is the key that validateMyMACAddress looks up in the session addresses. If the two
        // differ, the lookup returns null and validation always passes.
        NEInterfaceSessionAddressBuilder macAddressBuilder = new NEInterfaceSessionAddressBuilder("MAC", "MAC Address");

        NEInterfaceSessionAddressListBuilder neSessionListBuilder = new NEInterfaceSessionAddressListBuilder();

        neSessionListBuilder.add(macAddressBuilder);
        return neSessionListBuilder;
    }

    /**
     * This method compares the MAC address from the session addresses to the given MAC address of the NE's interface
     *
     * @param cliManager CommandManager object
     * @param myMACAddress  MAC address
     * @throws RequestFailure  RequestFailure
     * @return AuthenticationResponseData
     */
    public static AuthenticationResponseData validateMyMACAddress(CommandManager cliManager, String myMACAddress) throws RequestFailure {
        if (cliManager == null) {
            throw new RequestFailure("Unexpected error; the command manager is null");
        }
        if (myMACAddress == null) {
            throw new RequestFailure("Unexpected error; the interface's MAC address is null");
        }

        String sessionMACAddress = null;

        // A null map means no session addresses were supplied. The check below is then skipped and
        // the response is returned as constructed.
        Map<String, String> sessionAddresses = cliManager.getSessionAddressHolder().getSessionAddresses();
        if (sessionAddresses != null) {
            sessionMACAddress = sessionAddresses.get("MAC");
        }

        AuthenticationResponseData response = new AuthenticationResponseData();
        // Fails only on a real mismatch. A missing entry, or the value "Unknown" in any case,
        // skips the check. The comparison ignores case, so "AA:BB:CC" matches "aa:bb:cc".
        if (sessionMACAddress != null && !sessionMACAddress.equalsIgnoreCase(myMACAddress) && !sessionMACAddress.equalsIgnoreCase("Unknown")) {
            // May be connecting to the wrong NE
            response.setAuthenticationSuccessToFalse("Login failed. The MAC address in the session address (" + sessionMACAddress
                    + ") does not match the MAC address of the NE's interface (" + myMACAddress + "). "
                    + "This could indicate that the connection was being attempted to the wrong NE.",
                    AuthenticationFailureType.INVALID_SESSION_ADDRESS);

        }

        return response;
    }

    /**
     * Adds the MAC address to the custom fields of the fingerprint response under the key 'MAC'.
     *
     * @param fingerprintData FingerprintResponseData
     * @param myMACAddress  MAC address
     * @throws RequestFailure RequestFailure
     */
    public static void addMyMACAddressToFingerprintData(FingerprintResponseData fingerprintData, String myMACAddress) throws RequestFailure {
        if (fingerprintData == null) {
            throw new RequestFailure("Unexpected error; the fingerprint data is null");
        }
        if (myMACAddress == null) {
            throw new RequestFailure("Unexpected error; the supplied MAC address is null");
        }
        // Work on a copy of the custom fields
        Map<String, Object> customData = new HashMap<>(fingerprintData.getCustomFields());
        // An existing "MAC" entry is overwritten. The original map is never modified; the new copy
        // replaces it. getCustomFields must not return null, since the HashMap copy constructor
        // throws NullPointerException on null.
        customData.put("MAC", myMACAddress);
        fingerprintData.setCustomFields(customData);
    }

    /**
     * Constructs a list builder containing NEInterfaceSessionAddressBuilder for the serial number.
     * @return list builder with the serial number session address
     */
    public static NEInterfaceSessionAddressListBuilder buildSerialNumberSessionAddressCapability() {

        // "SerialNumber" must match the key read in validateMySerialNumber and written in
        // addMySerialNumberToFingerprintData.
        NEInterfaceSessionAddressBuilder serialNumberBuilder = new NEInterfaceSessionAddressBuilder("SerialNumber", "Serial Number");

        NEInterfaceSessionAddressListBuilder neSessionListBuilder = new NEInterfaceSessionAddressListBuilder();

        neSessionListBuilder.add(serialNumberBuilder);
        return neSessionListBuilder;
    }

    /**
     * This method compares the serial number from the session addresses to the given serial number of the NE's interface
     *
     * @param cliManager    CommandManager
     * @param mySerialNumber    serial number
     * @throws RequestFailure   RequestFailure
     * @return response AuthenticationResponseData
     */
    public static AuthenticationResponseData validateMySerialNumber(CommandManager cliManager, String mySerialNumber) throws RequestFailure {
        if (cliManager == null) {
            throw new RequestFailure("Unexpected error; the command manager is null");
        }
        if (mySerialNumber == null) {
            throw new RequestFailure("Unexpected error; the interface's serial number is null");
        }

        String sessionSerialNumber = null;
        // Same rules as the MAC check: a null map or a missing entry leaves the response
        // unchanged.
        Map<String, String> sessionAddresses = cliManager.getSessionAddressHolder().getSessionAddresses();
        if (sessionAddresses != null) {
            sessionSerialNumber = sessionAddresses.get("SerialNumber");
        }

        AuthenticationResponseData response = new AuthenticationResponseData();
        // Serial numbers are compared ignoring case, and "Unknown" in any case is never treated as
        // a mismatch.
        if (sessionSerialNumber != null && !sessionSerialNumber.equalsIgnoreCase(mySerialNumber) && !sessionSerialNumber.equalsIgnoreCase("Unknown")) {
            // May be connecting to the wrong NE
            response.setAuthenticationSuccessToFalse("Login failed. The serial number in the session address (" + sessionSerialNumber
                    + ") does not match the serial number of the NE's interface (" + mySerialNumber + "). "
                    + "This could indicate that the connection was being attempted to the wrong NE.",
                    AuthenticationFailureType.INVALID_SESSION_ADDRESS);

        }

        return response;
    }

    /**
     * Adds the Serial Number to the custom fields of the fingerprint response under the key 'SerialNumber'.
     *
     * @param fingerprintData The fingerprint data
     * @param mySerialNumber The serial number
     * @throws RequestFailure RequestFailure
     */
    public static void addMySerialNumberToFingerprintData(FingerprintResponseData fingerprintData, String mySerialNumber) throws RequestFailure {
        if (fingerprintData == null) {
            throw new RequestFailure("Unexpected error; the fingerprint data is null");
        }
        if (mySerialNumber == null) {
            throw new RequestFailure("Unexpected error; the supplied serial number is null");
        }
        // Work on a copy of the custom fields
        Map<String, Object> customData = new HashMap<>(fingerprintData.getCustomFields());
        // Overwrites any earlier "SerialNumber" entry in the copy before it replaces the custom
        // fields.
        customData.put("SerialNumber", mySerialNumber);
        fingerprintData.setCustomFields(customData);
    }
}
