/*
 * Builds capability objects that each carry a deliberate flaw and checks that validateData()
 * rejects them with a specific message. Small factory helpers (interfaces, cli, security, db,
 * ports, vcg) start from valid defaults, and the test changes one setting at a time.
 * assertRejected is the single checkpoint: it runs validateData and looks for a fragment of the
 * InvalidDataException message. Three tests are table-driven, pairing an array of expected
 * fragments with a same-length list of cases by index. Each loop pass builds fresh objects, so one
 * case's flaw cannot carry into the next.
 */
package com.cyvovex.adapter.api.capabilities;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.AttributeDescriptionCapabilityList;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedAttributesCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedDoubleAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedIntegerAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resopt.SupportedStringAttributeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceSubtypeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceTypeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.service.vcg.VCGCapability;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceListCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.AccountDBCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.CredentialDBCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.NESecurityCapability;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileAdapterSetting;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileSettingBase.SettingTypes;
import com.cyvovex.adapter.api.capabilities.nesecurity.SecurityProfileSettingsCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription.PortAttributeDescriptionCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.ParametersWithSubtypeCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressListBuilder;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.VCGFramingMode;
import com.cyvovex.shared.type.inventory.NetworkResourceType;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;
import com.cyvovex.shared.type.inventory.neConfig.IntegerRange;
import com.cyvovex.shared.type.inventory.neConfig.SimpleString;
import com.cyvovex.shared.type.inventory.service.vcg.VCGModifyEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * The validateData() rules that reject data, one test per family of rules.
 */
public class ValidateDataRulesTest {

    /**
     * Matches by substring, so the message may hold more text than the fragment, such as an object
     * name. The full message is passed as the failure text, so a mismatch shows what validateData
     * actually said. If validateData returns normally, assertThrows fails the test.
     */
    private static void assertRejected(String expectedText, AdapterCapability capability) {
        InvalidDataException e = assertThrows(InvalidDataException.class, capability::validateData);
        assertTrue(e.getMessage().contains(expectedText), e.getMessage());
    }

    /**
     * Adds the builders in argument order. Called with no arguments, it yields an empty interface
     * list, which is the case behind "list is empty".
     */
    private static NEInterfaceListCapability interfaces(NEInterfaceCapabilityBuilder... builders) {
        NEInterfaceListCapabilityBuilder list = new NEInterfaceListCapabilityBuilder();
        for (NEInterfaceCapabilityBuilder builder : builders) {
            list.add(builder);
        }
        return list.getAdapterCapability();
    }

    /**
     * Valid baseline interface: CLI protocol with ACCOUNT credentials. Callers change one setting
     * on it to trigger a single rule.
     */
    private static NEInterfaceCapabilityBuilder cli(String name) {
        return new NEInterfaceCapabilityBuilder(name, ManagementProtocol.CLI, CredentialType.ACCOUNT);
    }

    @Test
    public void neInterfaceRules() {
        // Two session addresses share the name "MAC" but have different descriptions, so
        // duplicates are detected by name, not by description.
        NEInterfaceSessionAddressListBuilder twice = new NEInterfaceSessionAddressListBuilder();
        twice.add(new NEInterfaceSessionAddressBuilder("MAC", "MAC Address"));
        twice.add(new NEInterfaceSessionAddressBuilder("MAC", "Other MAC"));
        NEInterfaceSessionAddressListBuilder blank = new NEInterfaceSessionAddressListBuilder();
        // A description of one space counts as missing, so blank descriptions are rejected the
        // same way as absent ones.
        blank.add(new NEInterfaceSessionAddressBuilder("MAC", " "));

        assertRejected("list is empty", interfaces());
        assertRejected("without a name", interfaces(cli("")));
        assertRejected("is defined twice", interfaces(cli("CLI"), cli("CLI")));
        assertRejected("without a session protocol", interfaces(new NEInterfaceCapabilityBuilder("CLI", null, CredentialType.ACCOUNT)));
        assertRejected("without a session credential type", interfaces(new NEInterfaceCapabilityBuilder("CLI", ManagementProtocol.CLI, null)));
        // The rejection message includes the offending value, so "maxSessions 0" checks both the
        // field name and the number.
        assertRejected("maxSessions 0", interfaces(cli("CLI").setMaxSessions(0)));
        assertRejected("maxConcurrentCommands -1", interfaces(cli("CLI").setMaxConcurrentCommands(-1)));
        assertRejected("is negative", interfaces(cli("CLI").setMinMilliSecondsBetweenCommands(-5)));
        // 70000 is above 65535, the largest TCP/UDP port number, and the message is expected to
        // quote it.
        assertRejected("port 70000", interfaces(cli("CLI").addCommunicationsProfile("ssh", ConnectionProtocol.SSH, 70000)));
        assertRejected("without a connection protocol", interfaces(cli("CLI").addCommunicationsProfile("ssh", null, 22)));
        // Both profiles are named "ssh", with ports 22 and 2022. They are rejected because the
        // name repeats, even though the ports differ.
        assertRejected("profile ssh is defined twice", interfaces(cli("CLI").addCommunicationsProfile("ssh", ConnectionProtocol.SSH, 22)
                .addCommunicationsProfile("ssh", ConnectionProtocol.SSH, 2022)));
        assertRejected("session address MAC is defined twice", interfaces(cli("CLI").setSessionAddresses(twice)));
        assertRejected("without a description", interfaces(cli("CLI").setSessionAddresses(blank)));
    }

    /**
     * Puts every given credential DB into one NESecurityCapability, so rules that compare DBs with
     * each other, such as duplicate names, can be tested.
     */
    private static NESecurityCapability security(CredentialDBCapability... dbs) {
        NESecurityCapability security = new NESecurityCapability();
        for (CredentialDBCapability db : dbs) {
            security.addCredentialDBCapability(db);
        }
        return security;
    }

    /**
     * The varargs become the list of interfaces using the DB. With no varargs the list is empty,
     * which is the "used by no interface" case. The CRUD flag and its interface are set together.
     */
    private static CredentialDBCapability db(String name, boolean crud, String crudInterface, String... interfaces) {
        CredentialDBCapability db = new CredentialDBCapability();
        db.setCredentialDBName(name);
        db.setInterfaceNamesUsingThisCredentialDB(Arrays.asList(interfaces));
        db.setNESupportsCRUDRequests(crud, crudInterface);
        return db;
    }

    @Test
    public void credentialDBRules() {
        assertRejected("without a name", security(db(null, false, null, "CLI")));
        assertRejected("used by no interface", security(db("accounts", false, null)));
        assertRejected("names a blank interface", security(db("accounts", false, null, "CLI", "")));
        assertRejected("names interface CLI twice", security(db("accounts", false, null, "CLI", "CLI")));
        // When CRUD is supported, the CRUD interface must be in the DB's interface list. Both
        // "TL1", which is not listed, and null fail this rule with the same message.
        assertRejected("is not one of the interfaces", security(db("accounts", true, "TL1", "CLI")));
        assertRejected("is not one of the interfaces", security(db("accounts", true, null, "CLI")));
        // The reverse case: naming a CRUD interface while the CRUD flag is false is its own
        // rejection.
        assertRejected("does not support CRUD", security(db("accounts", false, "CLI", "CLI")));
        // The two DBs use different interfaces ("CLI" and "SNMP"), yet the repeated name
        // "accounts" alone is enough to reject them.
        assertRejected("is defined twice", security(db("accounts", false, null, "CLI"), db("accounts", false, null, "SNMP")));
    }

    @Test
    public void securityProfileSettingRules() {
        // The expected messages show that the fourth to sixth arguments act as default, minimum
        // and maximum. For example, "inverted" (3, 5, 1) gives "minimum 5 exceeds maximum 1", and
        // "tooHigh" (9 with maximum 1) gives "is above maximum 1.0".
        SecurityProfileAdapterSetting timeout = SecurityProfileAdapterSetting.createSetting("timeout", "Timeout", SettingTypes.INTEGER, 10, 1, 50, null, "", true);
        SecurityProfileAdapterSetting inverted = SecurityProfileAdapterSetting.createSetting("retries", "Retries", SettingTypes.INTEGER, 3, 5, 1, null, "", true);
        SecurityProfileAdapterSetting tooHigh = SecurityProfileAdapterSetting.createSetting("ratio", "Ratio", SettingTypes.FLOAT, 9F, 0F, 1F, null, "", true);
        SecurityProfileAdapterSetting tooLow = SecurityProfileAdapterSetting.createSetting("age", "Age", SettingTypes.INTEGER, 0, 1, null, null, "", true);

        // A supplier rather than one shared DB, so each case gets a new AccountDBCapability with
        // only that case's settings.
        Supplier<AccountDBCapability> accounts = () -> {
            AccountDBCapability db = new AccountDBCapability();
            db.setCredentialDBName("accounts");
            db.setInterfaceNamesUsingThisCredentialDB(Collections.singletonList("CLI"));
            return db;
        };
        // expected[i] belongs to cases.get(i). Adding a case means adding to both, in the same
        // position.
        String[] expected = { "timeout is defined twice", "minimum 5 exceeds maximum 1", "is above maximum 1.0", "is below minimum 1" };
        List<List<SecurityProfileAdapterSetting>> cases = Arrays.asList(Arrays.asList(timeout, timeout), Arrays.asList(inverted),
                Arrays.asList(tooHigh), Arrays.asList(tooLow));
        for (int i = 0; i < expected.length; i++) {
            SecurityProfileSettingsCapability settings = new SecurityProfileSettingsCapability();
            AccountDBCapability db = accounts.get();
            db.setSecurityProfileSettingsCapability(settings);
            for (SecurityProfileAdapterSetting setting : cases.get(i)) {
                settings.addSecurityProfileSetting(setting);
            }
            // The rejection is expected from the top-level NESecurityCapability, so its
            // validateData has to reach the settings nested under the account DB.
            assertRejected(expected[i], security(db));
        }
    }

    /**
     * Fills only the port attributes, so each rule below is exercised through that one list.
     */
    private static SupportedAttributesCapability ports(SupportedAttributeCapability... attributes) {
        SupportedAttributesCapability capability = new SupportedAttributesCapability();
        capability.setPortAttributes(Arrays.asList(attributes));
        return capability;
    }

    @Test
    public void supportedAttributeAndAttributeDescriptionRules() {
        // A name of one space is treated as no name.
        assertRejected("without a name", ports(new SupportedStringAttributeCapability(" ", 10, false)));
        assertRejected("maximum length 0", ports(new SupportedStringAttributeCapability("alias", 0, false)));
        assertRejected("minimum 5 exceeds maximum 1", ports(new SupportedIntegerAttributeCapability("speed", 5, 1, false)));
        // Any comparison with NaN is false, so a NaN minimum cannot be caught by a "minimum
        // exceeds maximum" test. It has its own "do not form a range" message.
        assertRejected("do not form a range", ports(new SupportedDoubleAttributeCapability("gain", Double.NaN, 1.0, false)));
        // Duplicate detection by name spans attribute types: a string "alias" and an integer
        // "alias" still clash.
        assertRejected("listed twice in portAttributes", ports(new SupportedStringAttributeCapability("alias", 10, false),
                new SupportedIntegerAttributeCapability("alias", 0, 1, false)));

        // Two separate addAttrs calls both use equipment type "SFP", with different attribute
        // names. The repeated equipment type alone is rejected.
        PortAttributeDescriptionCapabilityBuilder twice = new PortAttributeDescriptionCapabilityBuilder();
        twice.addAttrs(new ParametersWithSubtypeCapabilityBuilder().addParameter("SFP", new AttributeField("alias", new SimpleString())));
        twice.addAttrs(new ParametersWithSubtypeCapabilityBuilder().addParameter("SFP", new AttributeField("speed", new SimpleString())));
        assertRejected("SFP is described twice", twice.getAdapterCapability());
        // The default 20 lies outside the range 1..10, which produces the "Value 20 not within
        // range" message below.
        IntegerRange outOfRange = new IntegerRange(1, 10);
        outOfRange.setDefaultValue(20);
        // Paired by index with cases: an empty equipment type, the same attribute twice under one
        // type (even with different string types), a null type, and an out-of-range default.
        String[] expected = { "without an equipment type", "SFP.alias is described twice", "SFP.speed has no type", "SFP.speed: Value 20 not within range" };
        // The (IntegerRange) cast on null chooses which AttributeField constructor is called.
        ParametersWithSubtypeCapabilityBuilder[] cases = {
                new ParametersWithSubtypeCapabilityBuilder().addParameter("", new AttributeField("alias", new SimpleString())),
                new ParametersWithSubtypeCapabilityBuilder().addParameter("SFP", new AttributeField("alias", new SimpleString()))
                        .addParameter("SFP", new AttributeField("alias", new SimpleString(5))),
                new ParametersWithSubtypeCapabilityBuilder().addParameter("SFP", new AttributeField("speed", (IntegerRange) null)),
                new ParametersWithSubtypeCapabilityBuilder().addParameter("SFP", new AttributeField("speed", outOfRange)) };
        for (int i = 0; i < cases.length; i++) {
            // A new builder per case, so only one flawed parameter set is validated at a time.
            PortAttributeDescriptionCapabilityBuilder builder = new PortAttributeDescriptionCapabilityBuilder();
            builder.addAttrs(cases[i]);
            AttributeDescriptionCapabilityList capability = builder.getAdapterCapability();
            assertRejected(expected[i], capability);
        }
    }

    /**
     * A null maxMembers gives an empty member-rate map, otherwise a single STS1 entry. The one
     * modify value fills every VCGModifyEnum argument, so passing null leaves all of them null.
     */
    private static VCGCapability vcg(String cpType, Integer maxMembers, List<VCGFramingMode> encapsulations, VCGModifyEnum modify) {
        return new VCGCapability(cpType, true, true, maxMembers == null ? Collections.<String, Integer>emptyMap()
                : Collections.singletonMap("STS1", maxMembers), modify, modify, encapsulations, modify, true, modify, true, modify, true, modify);
    }

    @Test
    public void vcgAndResourceRules() {
        List<VCGFramingMode> ppp = Arrays.asList(VCGFramingMode.PPP);
        assertRejected("without a circuit pack type", vcg(" ", 8, ppp, VCGModifyEnum.EMPTY));
        assertRejected("without a member rate", vcg("10NNL3", null, ppp, VCGModifyEnum.EMPTY));
        assertRejected("rate STS1 allows 0 members", vcg("10NNL3", 0, ppp, VCGModifyEnum.EMPTY));
        assertRejected("without encapsulation protocols", vcg("10NNL3", 8, Collections.<VCGFramingMode>emptyList(), VCGModifyEnum.EMPTY));
        // Null goes into every modify argument, and the expected message names
        // layerRateModifiable.
        assertRejected("without layerRateModifiable", vcg("10NNL3", 8, ppp, null));

        // A valid FACILITY type description. It is used below under the wrong key, to test that
        // the key must match the type.
        ResourceTypeCapability facility = new ResourceTypeCapability(NetworkResourceType.FACILITY, true, false, null);
        // Null for the bulk-retrieval flag is rejected before any resource types are considered.
        assertRejected("can be retrieved in bulk", new ResourceCapability(null, null));
        assertRejected("Facility is filed under Port",
                new ResourceCapability(true, Collections.singletonMap(NetworkResourceType.PORT, facility)));
        // A null second argument means the PORT type does not say how it is retrieved.
        assertRejected("Port does not say how it can be retrieved", new ResourceCapability(true,
                Collections.singletonMap(NetworkResourceType.PORT, new ResourceTypeCapability(NetworkResourceType.PORT, null, true, null))));
        // A subtype stored under the key "LAG" but describing "ETH" is rejected, just as a
        // mismatched type key is for resource types.
        assertRejected("subtype ETH is filed under LAG", new ResourceCapability(true, Collections.singletonMap(NetworkResourceType.FACILITY,
                new ResourceTypeCapability(NetworkResourceType.FACILITY, true, true,
                        Collections.singletonMap("LAG", new ResourceSubtypeCapability("ETH", true, true))))));
    }
}
