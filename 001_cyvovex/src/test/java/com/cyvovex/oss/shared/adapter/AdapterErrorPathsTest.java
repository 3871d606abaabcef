/*
 * Checks that adapter loading fails with AdapterException, often with a specific problem code and
 * message text, when a test package or component file is broken in one small way. Most cases start
 * from a valid file of the test package, swap one text fragment and load the result: whole
 * packages go through the adapter loader, single component files through their own loaders against
 * an empty Adapter. Other cases load a package whose strategies cannot be built and then ask for
 * them, or hand malformed package file names to the name parser.
 */
package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.adapter.interfaces.CommsInterfacesLoader;
import com.cyvovex.oss.shared.adapter.interfaces.NESecurityComponentLoader;
import com.cyvovex.oss.shared.adapter.interfaces.ProtocolsLoader;
import com.cyvovex.oss.shared.adapter.model.ModelAdapterLoader;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The error paths the jobs rest on. */
class AdapterErrorPathsTest {

    /**
     * JUnit injects a temporary directory that TestNak uses to build the packages.
     */
    @TempDir
    Path tmp;

    private AdapterException load(String file, String from, String to) throws Exception {
        String text = TestNak.acmeFile(file);
        // Checking that the fragment exists stops a stale replace from silently loading an
        // unchanged, valid package, which would surface later as a less clear failure.
        assertTrue(text.contains(from), from);
        byte[] nak = TestNak.acme(tmp, Map.of(file, text.replace(from, to)));
        // Returns the exception so that each case can check its problem code and message.
        return assertThrows(AdapterException.class, () -> AdapterLoader.onlyInstance().loadAdapter(nak));
    }

    @Test
    void refusesBrokenPackages() throws Exception {
        // Renaming an attribute of adapterInfo.xml to an unknown one gives LOADING_ERROR and a
        // message naming that file.
        AdapterException e = load("adapterInfo.xml", "author=", "writer=");
        assertEquals(AdapterProblem.LOADING_ERROR, e.getProblem());
        assertTrue(e.getMessage().contains("adapterInfo.xml"), e.getMessage());

        // The message quotes the unknown field name.
        e = load("adapterInfo.xml", "neVersion=\"2.0\"", "version=\"2.0\"");
        assertTrue(e.getMessage().contains("\"version\" not a valid adapterInfo field"), e.getMessage());

        // A request profile that points to an interface the package does not define is a component
        // error, and the message names that interface.
        e = load("requestProfiles.xml", "interface=\"SNMP\"", "interface=\"X25\"");
        assertEquals(AdapterProblem.COMPONENT_LOADING_ERROR, e.getProblem());
        assertTrue(e.getMessage().contains("\"X25\""), e.getMessage());

        // Changing the event profile's TL1 interface instead makes the message name the event
        // profile SlotAlarm.
        e = load("requestProfiles.xml", "interface=\"TL1\" enableDotall", "interface=\"X25\" enableDotall");
        assertTrue(e.getMessage().contains("event profile \"SlotAlarm\""), e.getMessage());

        // Alternation in a profile name is accepted, but .* is refused with wildcard in the
        // message; the same holds for capability profile names below.
        e = load("requestProfiles.xml", "Retrieve(Shelf|Slot)_REQ", "Retrieve.*_REQ");
        assertTrue(e.getMessage().contains("wildcard"), e.getMessage());

        // SHELF is refused as a request lock level.
        e = load("requestProfiles.xml", "lock=\"INTERFACE\"", "lock=\"SHELF\"");
        assertEquals(AdapterProblem.COMPONENT_LOADING_ERROR, e.getProblem());
        assertTrue(e.getMessage().contains("SHELF"), e.getMessage());

        e = load("capabilityProfiles.xml", "name=\"NEInterfaceListCapability\"", "name=\"NEInterface*\"");
        assertTrue(e.getMessage().contains("wildcard"), e.getMessage());
    }

    @Test
    void refusesBrokenComponents() throws Exception {
        // Component loaders get a bare Adapter, so no other part of the package is loaded.
        Adapter adapter = new Adapter();
        String interfaces = TestNak.acmeFile("interfaceData.xml");
        // Adds a second credential piece of type Username after the admin123 piece, which triggers
        // the duplicate check.
        byte[] twice = interfaces.replace("value=\"admin123\"", "value=\"admin123\"/>\n<credentialPiece type=\"Username\" value=\"root\"")
                .getBytes(StandardCharsets.UTF_8);
        AdapterException e = assertThrows(AdapterException.class,
                () -> CommsInterfacesLoader.onlyInstance().loadComponent(twice, adapter));
        assertTrue(e.getMessage().contains("Duplicate credential type (Username)"), e.getMessage());

        // A credentialRulesMap reference must name a rules map that the loader can find.
        byte[] unknownRules = interfaces.replace("credentialRulesMap=\"tl1Rules\"", "credentialRulesMap=\"none\"")
                .getBytes(StandardCharsets.UTF_8);
        e = assertThrows(AdapterException.class, () -> CommsInterfacesLoader.onlyInstance().loadComponent(unknownRules, adapter));
        assertTrue(e.getMessage().contains("Could not find credentialRulesMap \"none\""), e.getMessage());

        String model = TestNak.acmeFile("model/objectModel.xml");
        // An attribute's transform must name a transform the model defines.
        byte[] unknownTransform = model.replace("transform=\"operState\"", "transform=\"noSuchTransform\"")
                .getBytes(StandardCharsets.UTF_8);
        e = assertThrows(AdapterException.class, () -> ModelAdapterLoader.onlyInstance().loadComponent(unknownTransform, adapter));
        assertTrue(e.getMessage().contains("noSuchTransform"), e.getMessage());

        // A java.util.Date argument type is refused as a component loading error.
        byte[] noConversion = model.replace("arg2=\"java.lang.Integer\"", "arg2=\"java.util.Date\"")
                .getBytes(StandardCharsets.UTF_8);
        e = assertThrows(AdapterException.class, () -> ModelAdapterLoader.onlyInstance().loadComponent(noConversion, adapter));
        assertEquals(AdapterProblem.COMPONENT_LOADING_ERROR, e.getProblem());

        // The protocols and NE security loaders refuse even a bare protocols document.
        byte[] anything = "<protocols/>".getBytes(StandardCharsets.UTF_8);
        assertThrows(AdapterException.class, () -> ProtocolsLoader.onlyInstance().loadComponent(anything, adapter));
        assertThrows(AdapterException.class, () -> NESecurityComponentLoader.onlyInstance().loadComponent(anything, adapter));
    }

    @Test
    void refusesStrategiesItCannotMake() throws Exception {
        // Points the Echo request at a Jython module whose class has no methods and the
        // fingerprint request at a class that is not on the class path; loading still succeeds,
        // and the failures appear only when each strategy is asked for.
        String requests = TestNak.acmeFile("requestProfiles.xml")
                .replace("Echo.py", "Broken.py")
                .replace("com.cyvovex.oss.shared.adapter.AcmeFingerprintStrategy", "com.acme.Missing");
        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(TestNak.acme(tmp, Map.of(
                "requestProfiles.xml", requests,
                "Broken.py", "class Broken(object):\n    pass\n")));

        // An unknown request name gives DOES_NOT_EXIST, a missing class gives
        // OBJECT_INSTANTIATION_FAILURE, asking for RetrieveSlot_REQ as a Runnable fails a cast
        // check, and the broken module is named in its message.
        AdapterException e = assertThrows(AdapterException.class, () -> adapter.getRequestStrategy("Nothing_REQ", Callable.class));
        assertEquals(AdapterProblem.DOES_NOT_EXIST, e.getProblem());
        e = assertThrows(AdapterException.class, () -> adapter.getRequestStrategy("Fingerprint_REQ", Callable.class));
        assertEquals(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, e.getProblem());
        e = assertThrows(AdapterException.class, () -> adapter.getRequestStrategy("RetrieveSlot_REQ", Runnable.class));
        assertTrue(e.getMessage().contains("can't be cast"), e.getMessage());
        e = assertThrows(AdapterException.class, () -> adapter.getRequestStrategy("Echo_REQ", Callable.class));
        assertTrue(e.getMessage().contains("Broken.py"), e.getMessage());
        // getData throws for an entry the package lacks.
        assertThrows(AdapterException.class, () -> adapter.getData("NoSuchEntry.txt"));
    }

    @Test
    void refusesUnknownFileNames() {
        // Each name differs from a valid one in one place: an R7_0_0 release, a BETA build type, a
        // .jar extension, an x in a number field, or nothing after GA.
        for (String name : new String[] {"Acme-AS100-2.0-R7_0_0-GA-1-2-3-45.nak", "Acme-AS100-2.0-R6_1_0-BETA-1-2-3-45.nak",
                "Acme-AS100-2.0-R6_1_0-GA-1-2-3-45.jar", "Acme-AS100-2.0-R6_1_0-GA-1-x-3-45.nak", "Acme-AS100-2.0-R6_1_0-GA"}) {
            assertThrows(AdapterException.class, () -> new AdapterFilenameBuilder(name), name);
        }
    }
}
