/*
 * Checks that capability builders and base strategy classes produce the capabilities their
 * settings describe. Some builders are read directly through getAdapterCapability. Others are
 * reached through an anonymous subclass of a base class that overrides the builder getter,
 * followed by retrieveCapability. Most built capabilities are validated with validateData, then
 * read back through getters, toString or getAdapterDataMap keys. The last test rebuilds an NE
 * interface list from its data map with AdapterDataFactory, checks a security capability, and runs
 * SecurityProfileCapabilityTest's main.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.AdapterDataFactory;
import com.cyvovex.adapter.api.capabilities.configuration.ApplyConfigFilesFileTransferCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributesCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceCapability;
import com.cyvovex.adapter.api.capabilities.inventory.service.ethernet.EthernetServiceControlCapability;
import com.cyvovex.adapter.api.capabilities.inventory.service.vcg.VCGCapabilityList;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceCapability;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceListCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.AccountDBCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.NESecurityCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileCapabilityTest;
import com.cyvovex.adapter.api.capabilitiesbuilder.configuration.twc.TWCApplyConfigFilesFileTransferCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.ParametersWithSubtypeCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.SimpleAuditCapabilitiesBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resource.twc.TWCResourceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.AggregatorEquipmentTypeInterfaceIdMapping;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityAggBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityCEBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityCPEBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityCloudAggBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityPEBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.EthernetServiceControlCapabilityUnsupportedAggBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet.LAGProvisioningSupportBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.vcg.VCGCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressListBuilder;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.adapter.base.capability.api.ResOptCapabilityBase;
import com.cyvovex.adapter.base.capability.api.twc.TWCApplyConfigFilesFileTransferCapabilityBase;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.VCGFramingMode;
import com.cyvovex.shared.extension.type.inventory.logical.optical.SONETNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.NetworkResourceType;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;
import com.cyvovex.shared.type.inventory.neConfig.FloatRange;
import com.cyvovex.shared.type.inventory.neConfig.IntegerRange;
import com.cyvovex.shared.type.inventory.neConfig.SimpleString;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Each capability builder (and base strategy) gives its capability.
 */
public class CapabilityBuildersTest {

    @Test
    public void ethernetServiceControlBuildersGiveTheirRoles() {
        // One aggregator, "AGG-1", whose interface 1 maps to "xe-0/0/1". The agg and
        // unsupported-agg builders both use it.
        List<AggregatorEquipmentTypeInterfaceIdMapping> mapping = Arrays.asList(
                new AggregatorEquipmentTypeInterfaceIdMapping("AGG-1", Collections.singletonMap(1, "xe-0/0/1")));
        EthernetServiceControlCapabilityBuilder pe = new EthernetServiceControlCapabilityPEBuilder();
        // The assertions below show that the third number, 8, becomes the maximum LAG member list
        // size and that the type list is returned unchanged.
        pe.setSupportsLAGProvisioning(new LAGProvisioningSupportBuilder(10, 2, 8, true, Arrays.asList(LAGConfigurationType.LOAD_BALANCING)));

        EthernetServiceControlCapability peCap = pe.getAdapterCapability();
        // The PE builder sets the PE role, and attaching LAG support turns on
        // getSupportsLAGProvisioning.
        assertTrue(peCap.getIsPE() && peCap.getSupportsLAGProvisioning());
        assertEquals(8, peCap.getMaximumLAGMemberListSize());
        assertEquals(Arrays.asList(LAGConfigurationType.LOAD_BALANCING), peCap.getSupportedLAGTypes());
        assertTrue(new EthernetServiceControlCapabilityAggBuilder(mapping).getAdapterCapability().getIsAgg());
        assertTrue(new EthernetServiceControlCapabilityUnsupportedAggBuilder(mapping).getAdapterCapability().isUnsupportedAggType());
        EthernetServiceControlCapabilityCloudAggBuilder cloud = new EthernetServiceControlCapabilityCloudAggBuilder();
        // Set explicitly to false so the assertion checks that the setter's value reaches the
        // capability, whatever the builder's default is.
        cloud.setUseLowerCaseInterfaceIds(false);
        assertFalse(cloud.getAdapterCapability().useLowerCaseInterfaceIds());
        // The fourth constructor argument, 7, comes back as the CFM maximum maintenance
        // association id.
        assertEquals(Integer.valueOf(7), new EthernetServiceControlCapabilityCPEBuilder("cpe", Collections.<String, String>emptyMap(), 3, 7)
                .getAdapterCapability().getCFMMaximumMaintenanceAssociationId());
        // The first CE constructor argument becomes the default host name, even with null as the
        // second argument.
        assertEquals("ce", new EthernetServiceControlCapabilityCEBuilder("ce", null).getAdapterCapability().getDefaultHostName());
    }

    @Test
    public void resourceAuditVcgAndApplyConfigBuildersGiveValidCapabilities() {
        TWCResourceCapabilityBuilder resources = new TWCResourceCapabilityBuilder();
        // The checks below read the data map by string key ("allowResourceDeletion",
        // "resourceTypes"), so renaming those entries breaks this test.
        resources.setIsCloudAgg(true);
        ResourceCapability resourceCap = resources.getAdapterCapability();
        // validateData runs before the map is read; an invalid capability makes it throw and fails
        // the test there.
        resourceCap.validateData();
        assertEquals(Boolean.FALSE, resourceCap.getAdapterDataMap().get("allowResourceDeletion"));
        // The "resourceTypes" entry is a map keyed by NetworkResourceType, so FACILITY is looked
        // up as an enum, not as a string.
        assertTrue(((Map<?, ?>) resourceCap.getAdapterDataMap().get("resourceTypes")).containsKey(NetworkResourceType.FACILITY));

        SimpleAuditCapabilitiesBuilder audit = new SimpleAuditCapabilitiesBuilder();
        audit.addSupportedMEAttrs(Arrays.asList("sysName"));
        audit.addSupportedPortAttrs(new ParametersWithSubtypeCapabilityBuilder()
                .addParameter("SFP", new AttributeField("speed", new IntegerRange(1, 100)))
                .addParameter("SFP", new AttributeField("alias", new SimpleString(20)))
                .addParameter("SFP", new AttributeField("power", new FloatRange(-5f, 2.5f))));
        // The anonymous subclass supplies the audit builder, and retrieveCapability picks the
        // capability by the name "SupportedAttributesCapability".
        SupportedAttributesCapability auditCap = new ResOptCapabilityBase() {
            @Override
            public SimpleAuditCapabilitiesBuilder getAuditCapability() {
                return audit;
            }
        }.retrieveCapability("SupportedAttributesCapability");
        auditCap.validateData();
        assertEquals("sysName", auditCap.getMEAttributes().get(0).getAttributeName());
        List<SupportedAttributeCapability> ports = auditCap.getPortAttributes();
        assertEquals(Arrays.asList("SupportedIntegerAttributeCapability", "SupportedStringAttributeCapability",
                "SupportedDoubleAttributeCapability"), Arrays.asList(ports.get(0).getCapabilityName(),
                ports.get(1).getCapabilityName(), ports.get(2).getCapabilityName()));

        VCGCapabilityBuilder vcg = new VCGCapabilityBuilder();
        // The STS3C rate with up to 8 members appears in toString as "STS3c=8".
        vcg.addCircuitPack("10NNL3", Collections.singletonMap(SONETNetworkLayerOrRate.STS3C, 8), Arrays.asList(VCGFramingMode.PPP));
        // Changes the circuit pack added just above, turning creation off, which appears as
        // "supportsCreation=false".
        vcg.updateCreateVCG("10NNL3", false);
        VCGCapabilityList vcgCap = vcg.getAdapterCapability();
        vcgCap.validateData();
        assertTrue(vcgCap.toString().contains("STS3c=8") && vcgCap.toString().contains("supportsCreation=false"));

        ApplyConfigFilesFileTransferCapability acf = new TWCApplyConfigFilesFileTransferCapabilityBase() {
            @Override
            public TWCApplyConfigFilesFileTransferCapabilityBuilder getCapabilityBuilder() {
                TWCApplyConfigFilesFileTransferCapabilityBuilder builder = new TWCApplyConfigFilesFileTransferCapabilityBuilder();
                builder.setUsesStaging(true);
                return builder;
            }
        }.retrieveCapability(null);
        acf.validateData();
        assertEquals(Boolean.TRUE, acf.getAdapterDataMap().get("usesStaging"));
    }

    @Test
    public void neInterfaceAndSecurityCapabilitiesAreBuiltAndSurviveTheirMaps() {
        NEInterfaceSessionAddressListBuilder addresses = new NEInterfaceSessionAddressListBuilder();
        addresses.add(new NEInterfaceSessionAddressBuilder("MAC", "MAC Address"));
        // Two interfaces: CLI with an SSH profile on port 22, one session address and at most 4
        // sessions, and SNMPv2 with community strings that publishes events.
        NEInterfaceListCapabilityBuilder interfaces = new NEInterfaceListCapabilityBuilder()
                .add(new NEInterfaceCapabilityBuilder("CLI", ManagementProtocol.CLI, CredentialType.ACCOUNT)
                        .addCommunicationsProfile("ssh", ConnectionProtocol.SSH, 22).setSessionAddresses(addresses).setMaxSessions(4))
                .add(new NEInterfaceCapabilityBuilder("SNMP", ManagementProtocol.SNMPv2, CredentialType.COMMUNITY_STRING).setPublishesEvents(true));
        NEInterfaceListCapability list = new NEInterfaceListCapabilityBase() {
            @Override
            public NEInterfaceListCapabilityBuilder getCapability() {
                return interfaces;
            }
        }.retrieveCapability(NEInterfaceListCapability.CAPABILITY_NAME);
        list.validateData();

        // What the NMS gets is the map; the object it rebuilds from it reads the same.
        NEInterfaceListCapability rebuilt = (NEInterfaceListCapability) AdapterDataFactory.createAdapterDataObject(list.getAdapterDataMap());
        NEInterfaceCapability cli = rebuilt.getNEInterfaceCapability("CLI");
        assertEquals(4, cli.getMaxSessions());
        assertEquals("MAC Address", cli.getSessionAddresses().get(0).getDescription());
        // The connection protocol survives the map round trip and is compared by its label "SSH".
        assertEquals("SSH", cli.getCommunicationsProfiles().get(0).getConnectionProtocol().getLabel());
        assertTrue(rebuilt.getNEInterfaceCapability("SNMP").getPublishesEvents());
        assertNull(rebuilt.getNEInterfaceCapability("TL1"));

        AccountDBCapability accounts = new AccountDBCapability();
        accounts.setCredentialDBName("accounts");
        accounts.setInterfaceNamesUsingThisCredentialDB(Arrays.asList("CLI", "SNMP"));
        // The CRUD interface "CLI" is one of the listed interfaces, as the credential DB rules in
        // ValidateDataRulesTest require, so validateData accepts it.
        accounts.setNESupportsCRUDRequests(true, "CLI");
        NESecurityCapability security = new NESecurityCapability();
        security.addCredentialDBCapability(accounts);
        security.validateData();
        assertEquals("CLI", security.getCredentialDBCapabilityList().get(0).getInterfaceNameSupportingCRUDRequests());

        // Runs the security profile checks of SecurityProfileCapabilityTest through its main
        // method, so anything main throws fails this test as well.
        SecurityProfileCapabilityTest.main(new String[0]);
    }
}
