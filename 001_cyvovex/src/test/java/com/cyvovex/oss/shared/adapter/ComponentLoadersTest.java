/*
 * Feeds single component files of the test adapter package straight to their loaders, each with an
 * empty Adapter, and checks the parsed structures. These are capability profiles keyed by name,
 * request and event profiles in one map under two keys, comms interfaces with their nested
 * settings, and the object model with its transforms and managed object definitions. The loaders
 * return untyped results, so the test casts each one to the type it expects.
 */
package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.adapter.capabilities.AdapterCapabilityProfile;
import com.cyvovex.oss.shared.adapter.capabilities.CapabilityProfilesLoader;
import com.cyvovex.oss.shared.adapter.interfaces.CommsInterface;
import com.cyvovex.oss.shared.adapter.interfaces.CommsInterfacesLoader;
import com.cyvovex.oss.shared.adapter.interfaces.CredentialRules;
import com.cyvovex.oss.shared.adapter.interfaces.FactoryCredentialSet;
import com.cyvovex.oss.shared.adapter.interfaces.InterfaceCommunicationsProfile;
import com.cyvovex.oss.shared.adapter.interfaces.SupportedUserSettings;
import com.cyvovex.oss.shared.adapter.model.ModelAdapter;
import com.cyvovex.oss.shared.adapter.model.ManagedObjectDefinition;
import com.cyvovex.oss.shared.adapter.model.ModelAdapterLoader;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.adapter.requestmap.RequestProfilesLoader;
import com.cyvovex.oss.shared.adapter.translation.TransformLink;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.EqptHolderType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Parse adapter component files on their own. */
class ComponentLoadersTest {

    private static byte[] acme(String name) throws Exception {
        // Reads a file of the test package as text and encodes it as UTF-8, the bytes each loader
        // takes.
        return TestNak.acmeFile(name).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void parsesEachComponent() throws Exception {
        Adapter adapter = new Adapter();

        // A capability profile records its strategy class by name, here the interface list
        // capability class among these test sources.
        Map<?, ?> capabilities = (Map<?, ?>) CapabilityProfilesLoader.onlyInstance()
                .loadComponent(acme("capabilityProfiles.xml"), adapter);
        assertEquals(AcmeInterfaceListCapability.class.getName(),
                ((AdapterCapabilityProfile) capabilities.get("NEInterfaceListCapability")).getStrategyClass());

        Map<?, ?> profiles = (Map<?, ?>) RequestProfilesLoader.onlyInstance()
                .loadComponent(acme("requestProfiles.xml"), adapter);
        // The request profile map and the event profile list share one result, keyed by the
        // loader's two constants; a Jython strategy is stored as its file name, Echo.py.
        Map<?, ?> requests = (Map<?, ?>) profiles.get(RequestProfilesLoader.REQUEST_PROFILES);
        assertEquals("Echo.py", ((AdapterRequestProfile) requests.get("Echo_REQ")).getStrategyClass());
        assertEquals(1, ((List<?>) profiles.get(RequestProfilesLoader.EVENT_PROFILES)).size());

        // Comms interfaces: settings, credential rules, lockout profile, user management, factory credentials.
        Map<?, ?> interfaces = (Map<?, ?>) CommsInterfacesLoader.onlyInstance()
                .loadComponent(acme("interfaceData.xml"), adapter);
        CommsInterface tl1 = (CommsInterface) interfaces.get("TL1");
        assertEquals(ManagementProtocol.TL1, tl1.getManagementProtocol());
        assertTrue(tl1.getRequiresAuthentication());
        assertEquals(4, tl1.getMaxSessions());
        // getMaxConnections gives -1 for TL1, apart from its session limit of 4.
        assertEquals(-1, tl1.getMaxConnections());
        // Communications profiles are keyed by name, here ssh, and each carries its connection
        // protocol.
        assertEquals(ConnectionProtocol.SSH,
                ((InterfaceCommunicationsProfile) tl1.getCommunicationsProfie().get("ssh")).getConnectionProtocol());
        // Credential rules are looked up by credential type, and extra settings such as history
        // are read as custom detail strings, 5 here.
        CredentialRules password = tl1.getCredentialRulesMap().getCredentialRules("Password");
        assertEquals(8, password.getMinLength());
        assertEquals("abc", password.getValidFirstChar());
        assertEquals("5", password.getCustomDetailValue("history"));
        assertEquals(600, tl1.getLockoutProfile().getLengthOfLockout());
        assertTrue(tl1.getUserMgmtCapabilities().supportsListingActiveUsers());
        // onCreate returns the supported user settings for creation, here with a password aging
        // range of 1-90, while onDelete gives null for this interface.
        assertEquals("1-90", ((SupportedUserSettings) tl1.getUserMgmtCapabilities().onCreate()).getPasswordAgingRange());
        assertNull(tl1.getUserMgmtCapabilities().onDelete());
        // Factory credential sets come as an array; the first maps Username to admin and Password
        // to admin123.
        FactoryCredentialSet factory = tl1.getFactoryCredentialSets()[0];
        assertEquals("admin", factory.getCredentialValue("Username"));
        assertEquals("admin123", factory.getCredentialValue("Password"));
        CommsInterface snmp = (CommsInterface) interfaces.get("SNMP");
        assertFalse(snmp.getRequiresAuthentication());
        // The SNMP interface needs no authentication and reports 1162 as its default trap
        // forwarding port.
        assertEquals(1162, snmp.getCommunityStringMgmtCapabilities().getDefaultTrapFwdPort());

        ModelAdapter model = (ModelAdapter) ModelAdapterLoader.onlyInstance()
                .loadComponent(acme("model/objectModel.xml"), adapter);
        // Transforms are held by name, and shelfLabel is stored as a TransformLink.
        assertTrue(model.getTransformCollection().get("shelfLabel") instanceof TransformLink);
        // The first managed object definition the model iterates over has the SLOT holder type.
        assertEquals(EqptHolderType.SLOT, ((ManagedObjectDefinition) model.iterator().next()).getManagedObjectType());
    }
}
