/*
 * Builds TWC interface-description strings and device names from their parts and parses them back
 * into fields. A single test drives the static builders of TWCEthernetServicesBaseHelper and
 * TWCEthernetServiceHelper, then feeds the built strings to the matching fromDescriptionString
 * parsers.
 */
package com.cyvovex.shared.util.ethernet.twc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCPortType;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCUnitType;
import com.cyvovex.clientutil.ethernet.twc.TWCEthernetServiceHelper;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import org.junit.jupiter.api.Test;

/**
 * TWC interface-description strings and device names are built and parsed back.
 */
public class TWCInterfaceDescriptionsTest {

    @Test
    public void descriptionsAndNamesAreBuiltAndParsedBack() {
        // The expected string joins its fields with colons: unit type, service type, customer
        // name@address, circuit id, and "VPLS" followed by the virtual circuit id.
        String elan = TWCEthernetServicesBaseHelper.buildELANInterfaceDescription(EthernetServiceEndpointRole.PE,
                EthernetInterfaceRole.UNI, false, TWCUnitType.CUST, "Big Co", "C123", "1 Main St", "200");
        assertEquals("CUST:ELAN:Big Co@1 Main St:C123:VPLS200", elan);

        // A successful parse leaves getDescriptionParseError null, and each field of the built
        // string comes back separately.
        TWCServiceInterfaceDescription parsed = TWCServiceInterfaceDescription.fromDescriptionString(elan);
        assertNull(parsed.getDescriptionParseError());
        assertEquals(TWCEthernetServiceType.ELAN, parsed.getTWCType());
        assertEquals("Big Co", parsed.getCustomerName());
        assertEquals("1 Main St", parsed.getCustomerAddress());
        assertEquals("C123", parsed.getCircuitId());
        assertEquals("200", parsed.getVirtualCircuitId());
        assertEquals(TWCUnitType.CUST, TWCEthernetServicesBaseHelper.getUnitTypeFromDescription(elan));
        // The aggregated service name is the service type taken from the description followed by
        // the number, here ELAN plus 100.
        assertEquals("ELAN100", TWCEthernetServicesBaseHelper.buildAggServiceName(elan, 100));
        // A malformed string does not throw: the failure is reported through
        // getDescriptionParseError.
        assertNotNull(TWCServiceInterfaceDescription.fromDescriptionString("FOO:BAR").getDescriptionParseError());

        // The EVP-UNI description keeps only the customer name and address from the ELAN string
        // and ends with two empty fields.
        String evp = TWCEthernetServicesBaseHelper.buildPhysicalInterfaceDescriptionForEVPUNI(elan);
        assertEquals("EVP-UNI:Big Co:1 Main St::", evp);
        assertEquals(TWCPortType.EVP_UNI, TWCEthernetServicesBaseHelper.derivePortTypeFromPortDescription(evp));
        // This fully qualified class is the adapter package's physical description parser, not the
        // one imported from this package. Both must read the EVP string as EVP_UNI.
        assertEquals(TWCPortType.EVP_UNI, com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc
                .TWCPhysicalInterfaceDescription.fromDescriptionString(evp).getPortType());
        String lag = TWCEthernetServicesBaseHelper.buildLAGInterfaceDescriptionForCPEConnected("cpe1");
        TWCPhysicalInterfaceDescription lagParsed = TWCPhysicalInterfaceDescription.fromDescriptionString(lag);
        // The built description is passed as the assertion message, so a failure shows the string
        // that did not parse.
        assertNull(lagParsed.getDescriptionParseError(), lag);
        assertEquals("cpe1", lagParsed.getRemote());

        String uplink = TWCEthernetServicesBaseHelper.buildCPEUplinkInterfaceDescription("pe1", "xe-0/0/1");
        assertEquals("UPLINK:pe1:xe-0/0/1::", uplink);
        assertEquals("xe-0/0/1", TWCUplinkInterfaceDescription.fromDescriptionString(uplink).getPEInterfaceId());

        // In both cases the expected next hop is the given address plus one, and the prefix length
        // is dropped.
        assertEquals("10.0.0.2", TWCEthernetServiceHelper.calculateDIAIPv4NextHopIPAddressString("10.0.0.1/30"));
        assertEquals("2001:db8::b", TWCEthernetServicesBaseHelper.calculateDIAIPv6NextHopIPAddressString("2001:db8::a/64"));
        // The prompt is the network element name, a hyphen, and the customer name with its space
        // removed; the last argument is zero here.
        assertEquals("ne1-BigCo", TWCEthernetServicesBaseHelper.buildCLIPromptForCPE("ne1", "Big Co", 0));
        // The expected name is the element name "ne1" followed by the id written as "0042".
        assertEquals("ne10042", TWCEthernetServicesBaseHelper.buildCFMMaintenanceEndpointProbeName("ne1", 42));
        // Only the circuit id appears in the expected name, behind "UNI-"; the other two arguments
        // do not show in it.
        assertEquals("UNI-C1", TWCEthernetServicesBaseHelper.buildExtendedCPECircuitName("C1", "d", "100"));
    }
}
