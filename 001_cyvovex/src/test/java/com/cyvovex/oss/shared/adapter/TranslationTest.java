/*
 * Exercises the adapter translation layer in two ways. The first test loads the Acme package that
 * TestNak compiles into the temporary directory, takes its model component, and checks how native
 * records (string maps) are matched to managed-object definitions and turned into arguments, keys
 * and implicit objects. The second test drives three transforms directly; each writes its result
 * into a TranslationContext instead of returning it, so the test reads it back with getResult.
 */
package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.model.ManagedObjectDefinition;
import com.cyvovex.oss.shared.adapter.model.ModelAdapter;
import com.cyvovex.oss.shared.adapter.model.ModelAdapterLoader;
import com.cyvovex.oss.shared.adapter.translation.RegExReplacer;
import com.cyvovex.oss.shared.adapter.translation.StrArrStrTransform;
import com.cyvovex.oss.shared.adapter.translation.StrDateTransform;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;
import com.cyvovex.oss.shared.type.EqptHolderType;
import com.cyvovex.oss.shared.type.OperationalState;

import java.nio.file.Path;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Translate native values and map native records to managed objects. */
class TranslationTest {

    /**
     * JUnit gives each test its own directory, so the sources and classes TestNak writes never mix
     * between tests.
     */
    @TempDir
    Path tmp;

    @Test
    void mapsNativeRecordsToManagedObjects() throws Exception {
        // No overrides are passed, so the adapter sees the Acme resources unchanged plus the class
        // that exists only in the package.
        Adapter adapter = AdapterLoader.onlyInstance().loadAdapter(TestNak.acme(tmp));
        // The component is looked up by its loader singleton and cast because the test expects the
        // model adapter there.
        ModelAdapter model = (ModelAdapter) adapter.getComponent(ModelAdapterLoader.onlyInstance());
        // Element key 7 shows up as the "NE-7" prefix of every key checked below.
        ManagedElementPK ne = new ManagedElementPK(7);

        Map<String, String> slot = Map.of("aid", "SLOT-1-2", "pst", "IS-NR", "date", "2021-03-04", "cap", "16");
        ManagedObjectDefinition slotDef = model.findMO(slot);
        assertEquals(EqptHolderType.SLOT, slotDef.getManagedObjectType());
        // Expected translation of the slot record: aid "SLOT-1-2" gives shelf 1 and the label,
        // "IS-NR" becomes ENABLED, the date string becomes midnight UTC, "16" becomes an Integer,
        // and "vendor" and "remark" appear even though the record has no such keys.
        assertEquals(Map.of("shelf", 1, "state", OperationalState.ENABLED, "label", "Slot SLOT-1-2 (Acme)",
                        "installed", Date.from(Instant.parse("2021-03-04T00:00:00Z")), "capacity", 16,
                        "vendor", "Acme", "remark", "none"),
                slotDef.translateArguments(ne, slot));
        // The aid's two numbers become the shelf and slot segments: SLOT-1-2 gives SH-1.SL-2.
        assertEquals("NE-7.SH-1.SL-2", slotDef.translateMOPK(ne, slot).toString());
        // One implicit object is expected, and its parentLabel equals the translated label.
        assertEquals(List.of(Map.of("parentLabel", "Slot SLOT-1-2 (Acme)")), slotDef.computeImplicitObjects(ne, slot));
        // A record with only aid and pst still translates, and "OOS-AU" maps to DISABLED.
        assertEquals(OperationalState.DISABLED,
                slotDef.translateArguments(ne, Map.of("aid", "SLOT-1-3", "pst", "OOS-AU")).get("state"));

        // A record the slot constraint refuses falls to the socket definition, which copies every attribute.
        Map<String, String> socket = Map.of("aid", "SOCKET-3-4", "type", "SFP");
        ManagedObjectDefinition socketDef = model.findMO(socket);
        // assertSame works here because enum constants are singletons.
        assertSame(EqptHolderType.SOCKET, socketDef.getManagedObjectType());
        assertEquals(socket, socketDef.translateArguments(ne, socket));
        assertEquals("NE-7.SH-3.SK-4", socketDef.translateMOPK(ne, socket).toString());
        // Even an empty record yields a key; the expected SH-1 and SK-0 are defaults, not values
        // from the record.
        assertEquals("NE-7.SH-1.SK-0", socketDef.translateMOPK(ne, Map.of()).toString());

        // A copy of a plain TransformImpl converts by reflection (Integer.valueOf).
        TranslationContext context = new TranslationContext();
        // Looks up the "capacity" transform from the collection and applies it to "42"; the
        // Integer lands in the context.
        model.getTransformCollection().get("capacity").transform("42", context);
        assertEquals(42, context.getResult());
    }

    @Test
    void translatesOptionalGroupsTenValuesAndAfternoonTimes() throws Exception {
        // Each transform gets this loader to resolve the classes it converts with.
        ClassLoader loader = getClass().getClassLoader();
        TranslationContext context = new TranslationContext();
        RegExReplacer replacer = new RegExReplacer("opt", loader);
        // The second group is optional, yet the replacement refers to $2.
        replacer.addStrMapping("(\\w+)(@\\w+)?", "$1$2");
        replacer.transform("ab", context);
        assertEquals("ab", context.getResult(), "a group that did not match adds nothing");

        context = new TranslationContext();
        // With ten elements "%10" must select the tenth value "j", not "%1" followed by a literal
        // "0".
        new StrArrStrTransform("join", loader, "%1|%10")
                .transform(new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"}, context);
        assertEquals("a|j", context.getResult());

        // The "a" (AM/PM) field is parsed by locale, so the default is pinned to US and restored
        // in the finally block for later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            context = new TranslationContext();
            new StrDateTransform("time", loader, "yyyy-MM-dd hh:mm a").transform("2021-03-04 03:15 PM", context);
            // "hh" with "PM" gives 15:15, and the expected instant is fixed in UTC.
            assertEquals(Date.from(Instant.parse("2021-03-04T15:15:00Z")), context.getResult());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
