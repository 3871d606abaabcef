/*
 * Loads two whole packages built by TestNak and checks what the loader derives from them. For the
 * example package these are the display name, release numbers, NE types, a CRC of the raw bytes,
 * and the keys of the capability and request profiles. For the test adapter package they are the
 * event profiles with their per-interface patterns, lock levels and custom details.
 */
package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.adapter.requestmap.AdapterEventProfile;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.RequestLockLevel;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Load an adapter package. */
class AdapterLoaderTest {

    @TempDir
    Path tmp;

    @Test
    void loadsTheExamplePackage() throws Exception {
        byte[] nak = TestNak.example(tmp);

        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(nak);

        assertEquals("Example ExampleNE 1.0 R6.1", adapter.getDisplayName());
        assertEquals("R6.1", adapter.getVersionString());
        assertEquals(6, adapter.getMajorSystemRelease());
        assertEquals("ExampleNE", adapter.getNETypes()[0].getType());
        assertEquals(ApplicationType.ADAPTER_MGMT, adapter.getNETypes()[0].getApplications()[0].getAppType());
        // The adapter CRC is the CRC32 over the full package bytes as passed to loadAdapter.
        CRC32 crc = new CRC32();
        crc.update(nak);
        assertEquals(crc.getValue(), adapter.getAdapterCrc());
        assertEquals(Set.of("NEInterfaceListCapability", "NESecurityCapability"), adapter.getCapabilityProfiles().keySet());
        assertEquals(Set.of("Fingerprint_REQ", "RetrieveNE_REQ"), adapter.getRequestProfiles().keySet());
        assertEquals("TL1", adapter.getFingerpringInterfaceName());
        assertTrue(adapter.getEventProfiles().isEmpty());
        assertTrue(adapter.isCompatibleWithNewAgent());
    }

    @Test
    void loadsEventProfilesOnInterfacesOfTheCapability() throws Exception {
        // Event profiles are accepted on TL1 even though TL1 is declared only through the
        // capability strategy.
        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(TestNak.acme(tmp));

        // TL1 is defined by the NEInterfaceListCapability only; the package has no CommsInterfaces.
        List<?> events = adapter.getEventProfiles();
        assertEquals(1, events.size());
        AdapterEventProfile alarm = adapter.getEventProfile("SlotAlarm");
        // Patterns are stored per interface name; this one must match text that spans a newline.
        Pattern pattern = (Pattern) alarm.getPatternsByInterfaceName("TL1").get(0);
        assertTrue(pattern.matcher("REPT ALM SLOT-1-2\n MAJOR").matches());
        AdapterRequestProfile fingerprint = adapter.getRequestProfile("Fingerprint_REQ");
        assertEquals(RequestLockLevel.INTERFACE, fingerprint.getLockLevel());
        // A profile named by a pattern can be fetched by that exact pattern string, and custom
        // details come back as strings, here a timeout of 30.
        assertEquals("30", adapter.getRequestProfile("Retrieve(Shelf|Slot)_REQ").getCustomDetailValue("timeout"));
    }
}
