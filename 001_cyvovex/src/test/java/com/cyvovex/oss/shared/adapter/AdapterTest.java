package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.jython.JythonToJavaFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Use a loaded adapter. */
class AdapterTest {

    @TempDir
    Path tmp;

    @Test
    void answersForItsNEsInterfacesRequestsAndResources() throws Exception {
        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(TestNak.acme(tmp));

        // Matching an NE: vendor exactly, model and NE version by their patterns.
        assertTrue(adapter.matches("Acme", "AS150", "2.13"));
        assertFalse(adapter.matches("Acme", "AS200", "2.1"));
        assertFalse(adapter.matches("Acme", "AS100", "3.0"));
        Adapter noPatterns = new Adapter();
        noPatterns.setVendor("Acme");
        noPatterns.setModel("AS100");
        noPatterns.setNeVersion("2.1");
        assertTrue(noPatterns.matches("Acme", "AS100", "2.1"));

        // Interfaces and their settings, from the NEInterfaceListCapability strategy.
        assertEquals(Set.of("TL1", "SNMP"), adapter.getInterfaceNames());
        assertEquals(ManagementProtocol.TL1, adapter.getManagementProtocol("TL1"));
        assertEquals(ManagementProtocol.SNMPv2, adapter.getManagementProtocol("SNMP"));
        assertTrue(adapter.getPublishesEvents("TL1"));
        assertTrue(adapter.getRequiresGatewaySession("SNMP"));
        assertEquals(4, adapter.getMaxSessions("TL1"));
        assertEquals(2, adapter.getMaxConcurrentCommands("TL1"));
        assertEquals(100, adapter.getMinMilliSecondsBetweenCommands("TL1"));
        assertEquals(3, adapter.getLockoutProfile("TL1").getMaxFailedAttempts());
        assertEquals("vt100", adapter.getTerminalType("TL1"));
        assertTrue(adapter.hasAnUnreliableEventFeed());

        // Request profiles: by exact name, then by the profile names as patterns.
        assertEquals("TL1", adapter.getRequestProfile("Fingerprint_REQ").getInterfaceName());
        assertSame(adapter.getRequestProfile("Retrieve(Shelf|Slot)_REQ"), adapter.getRequestProfile("RetrieveSlot_REQ"));
        assertEquals(1, adapter.getRequestProfilesByInterface("SNMP").size());

        // Strategies: a Java class on the class path, a class only the package holds, a Jython module.
        assertEquals("Acme AS100", adapter.getRequestStrategy("Fingerprint_REQ", Callable.class).call());
        Callable<?> nakOnly = adapter.getRequestStrategy("RetrieveShelf_REQ", Callable.class);
        assertEquals("only in the nak", nakOnly.call());
        assertSame(adapter.getClassLoader(), nakOnly.getClass().getClassLoader());
        assertEquals("Echo 6", adapter.getRequestStrategy("Echo_REQ", Callable.class).call());
        // a module with a class of another name, which comes after the imported Java interface among the names
        JythonToJavaFactory module = new JythonToJavaFactory("java.util.concurrent.Callable", "Strat", new ByteArrayInputStream(
                "from java.util.concurrent import Callable\nclass N(Callable):\n    def call(self):\n        return 'n'\n"
                        .getBytes(StandardCharsets.UTF_8)));
        assertEquals("n", ((Callable<?>) module.getJythonObject()).call());

        // Resources are read again from the package after the cache is cleared.
        adapter.clearDataStore();
        assertEquals(TestNak.acmeFile("Echo.py"), new String(adapter.getResource("Echo.py"), StandardCharsets.UTF_8));
        assertTrue(new String(adapter.getData("model/objectModel.xml"), StandardCharsets.UTF_8).contains("<objectModel>"));
        assertSame(adapter.getClassLoader().loadClass("com.acme.NakOnlyStrategy"), nakOnly.getClass());
    }
}
