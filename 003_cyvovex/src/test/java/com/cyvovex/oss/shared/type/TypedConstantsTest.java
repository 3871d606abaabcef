/*
 * Checks the typed constants and the small value parsers, using assertSame wherever a lookup must
 * return the one shared instance. A constant can be found in three ways: by class and label, by
 * class and numeric id, or by a "fqcn#label" string that its toString also produces. Unknown
 * labels return null when a class is given and throw in the string forms. Alongside these are
 * parsers for CIDR networks, MSTI-to-VLAN maps, TL1-style state strings and attribute fields with
 * integer ranges and dependencies.
 */
package com.cyvovex.oss.shared.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.qos.QosType;
import com.cyvovex.shared.type.IPNetwork;
import com.cyvovex.shared.type.inventory.logical.MstiToVlanMapping;
import com.cyvovex.shared.type.inventory.neConfig.AttributeDependency;
import com.cyvovex.shared.type.inventory.neConfig.AttributeDependency.DependencyType;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;
import com.cyvovex.shared.type.inventory.neConfig.IntegerRange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * Job: typed constants looked up by label, id and "fqcn#label", and the small value parsers.
 */
class TypedConstantsTest {

    @Test
    void looksUpConstantsAndParsesValues() throws Exception {
        assertSame(AlarmSeverity.MAJOR, EnumSet.lookup(AlarmSeverity.class, "Major"));
        // The lookup is overloaded, so one method finds a constant by label or by its id constant.
        assertSame(AlarmSeverity.CRITICAL, EnumSet.lookup(AlarmSeverity.class, AlarmSeverity.CRITICAL_ID));
        // The label after '#' is "RW_Admin", while the constant is RW_ADMIN, so the lookup goes by
        // label and not by field name.
        assertSame(UserAccess.RW_ADMIN, EnumSet.lookup("com.cyvovex.oss.shared.type.UserAccess#RW_Admin"));
        assertEquals("com.cyvovex.oss.shared.type.ManagementProtocol#SFTP", ManagementProtocol.SFTP.toString());
        // valueOf reverses toString: "fqcn#label" leads back to the same instance.
        assertSame(ManagementProtocol.SFTP, EnumSet.valueOf(ManagementProtocol.SFTP.toString()));
        // Lowercase "och" still finds OCH.
        assertSame(NetworkLayer.OCH, NetworkLayer.convertFromString("och"));
        assertEquals(6, EnumSet.size(AlarmSeverity.class));
        // The labels are joined with ", " in iteration order. A LinkedHashSet keeps insertion
        // order, which makes the expected string fixed.
        assertEquals("Indeterminate, Cleared", EnumSet.getLabels(new LinkedHashSet<>(
                List.of(AlarmSeverity.INDETERMINATE, AlarmSeverity.CLEARED))));

        IPNetwork<?> net = IPNetwork.fromCIDRString("192.168.20.0/22");
        assertTrue(net.isIPv4());
        // A /22 prefix means 22 leading one bits: 8+8 give 255.255, the next six give 252
        // (11111100), and the last octet is 0.
        assertEquals("255.255.252.0", net.getSubnetMaskAsString());
        assertEquals("192.168.20.0/22", net.toCIDRString());
        assertTrue(IPNetwork.fromCIDRString("2001:db8::/48").isIPv6());

        MstiToVlanMapping msti = new MstiToVlanMapping("1=10,20-30;2=5");
        // The bounds are passed high first (90, 80), yet they print as "80-90" after MSTI 2's
        // existing VLAN 5. Every entry ends with ';'.
        msti.addMSTItoVLANMapping(2, 90, 80);
        assertEquals("1=10,20-30;2=5,80-90;", msti.toString());

        // "OOS-AU,MA" splits into LOCKED and DISABLED, while "IS-NR" alone gives ENABLED.
        StateData state = new StateData("OOS-AU,MA");
        assertSame(AdministrativeState.LOCKED, state.getAdministrativeState());
        assertSame(OperationalState.DISABLED, state.getOperationalState());
        assertSame(OperationalState.ENABLED, new StateData("IS-NR").getOperationalState());

        IntegerRange range = new IntegerRange(-50, 60);
        range.setIncrement(10);
        // The default 10 is -50 + 6*10, so it lies on a step of the range, and validation passes.
        range.setDefaultValue(10);
        AttributeField field = new AttributeField("txPower", "Tx Power (dBm)", range);
        field.setWrite(true);
        field.addDependency(DependencyType.NOT_MODIFIABLE, "adminState", "locked");
        field.validateData("NE1/port");
        // The default comes back as the String "10", not as an Integer.
        assertEquals("10", field.getDefaultValue());

        // a copy for a derived type has dependencies of its own
        AttributeField copy = new AttributeField(field);
        copy.addDependency(DependencyType.NOT_APPLICABLE, "mode", "auto");
        // Had the copy shared the original's map, "mode" would appear in it here.
        assertFalse(field.getDependencies().containsKey("mode"));
        AttributeDependency modifiable = field.addDependency(DependencyType.MODIFIABLE, "adminState", "unlocked");
        // A MODIFIABLE dependency sets the modifiable flag and leaves the not-modifiable flag
        // false.
        assertTrue(modifiable.getModifiable());
        assertFalse(modifiable.getNotModifiable());
        AttributeDependency bounded = field.addDependency(DependencyType.RANGE, "mode", "low");
        bounded.setBounds(-10, 0);
        // A RANGE dependency keeps its own bounds, and the upper one is boxed as 0.
        assertEquals(Integer.valueOf(0), bounded.getUpperbound());
    }

    @Test
    void constantsKeepIdentityAndTheirLookupTablesAreComplete() throws Exception {
        // the QoS kinds have ids of their own
        Set<Integer> ids = new HashSet<>();
        for (Iterator<?> i = EnumSet.elements(QosType.class); i.hasNext();) {
            // HashSet.add returns false on a repeated id, so any two QoS constants sharing an id
            // fail the loop.
            assertTrue(ids.add(((EnumSet) i.next()).getId()));
        }
        assertNotEquals(QosType.CTPQOSMAPPING, QosType.CONTROLPROTOCOLPROCESSING);
        // Java serialization must hand back the existing instance, or assertSame fails.
        assertSame(QosType.CONTROLPROTOCOLPROCESSING, roundTrip(QosType.CONTROLPROTOCOLPROCESSING));
        assertSame(QosType.TTPQOSMAPPING, EnumSet.lookup(QosType.class, QosType.TTPQOSMAPPING_ID));

        // file transfer protocols count whichever class declares them
        assertTrue(ManagementProtocol.isFileTransferProtocol(FileTransferProtocol.FTP));
        assertTrue(ManagementProtocol.isFileTransferProtocol(ManagementProtocol.SFTP));
        assertFalse(ManagementProtocol.isFileTransferProtocol(FileTransferProtocol.TFTP));
        // A null protocol gives false rather than throwing.
        assertFalse(ManagementProtocol.isFileTransferProtocol(null));

        RequestName names = new RequestName();
        for (String n : new String[] { RequestName.CREATE_QUEUEMAPPING_REQUEST, RequestName.EDIT_QUEUEMAPPING_REQUEST,
                RequestName.DELETE_QUEUEMAPPING_REQUEST, RequestName.RTRV_QUEUEMAPPING_DETAILS_REQUEST,
                RequestName.RTRV_QUEUEMAPPING_RAW_DETAILS_REQUEST, RequestName.CREATE_MARKER_REQUEST }) {
            assertTrue(names.isRequestName(n), n);
        }
        // Any string that is not one of the declared request-name constants is reported as false.
        assertFalse(names.isRequestName("loginrequest"));

        assertSame(UserAccess.RO, roundTrip(UserAccess.RO));
        // The constants are Comparable, and MAJOR and MINOR are distinct, so the TreeSet keeps
        // both.
        assertEquals(2, new TreeSet<>(List.of(AlarmSeverity.MAJOR, AlarmSeverity.MINOR)).size());
        // With a class given, an unknown label returns null. The "fqcn#label" form on the next
        // line throws instead.
        assertNull(EnumSet.lookup(AlarmSeverity.class, "Huge"));
        assertThrows(IllegalArgumentException.class, () -> EnumSet.lookup("com.cyvovex.oss.shared.type.AlarmSeverity#Huge"));
        // A string without '#' cannot be split into class and label.
        assertThrows(IllegalArgumentException.class, () -> EnumSet.lookup("AlarmSeverity-Major"));
        assertThrows(IllegalArgumentException.class, () -> EnumSet.lookupInAll("NoSuchLabelAnywhere"));

        // A prefix above 32 cannot fit an IPv4 address, and a missing "/n" fails too.
        assertThrows(IllegalArgumentException.class, () -> IPNetwork.fromCIDRString("10.0.0.0/33"));
        assertThrows(IllegalArgumentException.class, () -> IPNetwork.fromCIDRString("10.0.0.0"));
        // An open range with no end, and an empty map string, are both rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new MstiToVlanMapping("1=10-"));
        assertThrows(IllegalArgumentException.class, () -> new MstiToVlanMapping(""));
        AttributeField lower = new AttributeField("txPower", "tx power", new IntegerRange(0, 10));
        lower.setRead(true);
        lower.setWrite(true);
        // Validation needs the display name capitalised; "tx power" starts lowercase.
        assertThrows(IllegalArgumentException.class, () -> lower.validateData("NE1"), "display words must be capitalised");
        IntegerRange stepped = new IntegerRange(0, 10);
        stepped.setIncrement(4);
        // With step 4 from 0 the values run 0, 4, 8, so the upper bound 10 is not on a step and
        // validation throws.
        assertThrows(IllegalArgumentException.class, () -> new AttributeField("x", "X", stepped).validateData("NE1"));
    }

    /**
     * Serialises and deserialises with plain Java object streams. Closing the output stream before
     * toByteArray flushes its buffered bytes; without that the input side could read a truncated
     * stream.
     */
    private static Object roundTrip(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }
}
