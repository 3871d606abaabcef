/*
 * Checks the NE details value object and its transfer-object forms. ManagedElementDetails takes a
 * key, a type, a version and an attribute map, keeps its own copy of the map, and exposes some
 * entries as fields rather than attributes. ManagedElementMOTO and ManagedElementMOTODetails carry
 * the same NE under a numeric id. The error test shows that a missing key and attribute names
 * outside the known set are refused.
 */
package com.cyvovex.oss.server.remote.objectmodel.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.cyvovex.oss.server.local.objectmodel.inventory.mo.ManagedElementMOSCD;
import com.cyvovex.oss.server.remote.objectmodel.inventory.mo.ManagedElementMOTO;
import com.cyvovex.oss.server.remote.objectmodel.inventory.mo.ManagedElementMOTODetails;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectDetailsAttribute;
import com.cyvovex.oss.server.remote.objectmodel.to.TransferObjectId;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.NEType;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ManagedElementDetailsTest {

    @Test
    void holdsNeDetailsAndCarriesTheNeAsTransferObject() {
        ManagedElementPK ne = new ManagedElementPK(42);
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("neId", "ne42");
        attrs.put("neIPAddr", "10.0.0.42");
        attrs.put("vendor", "Acme");
        attrs.put("location", "lab");
        // Changing the map after construction does not reach the details, so vendor still reads
        // Acme.
        ManagedElementDetails details = new ManagedElementDetails(ne, NEType.GENERIC, "7.1", attrs);
        attrs.put("vendor", "changed later");

        // The neId entry becomes the entity label, and the key prints as NE-42.
        assertEquals("ne42", details.getEntityLabel());
        assertEquals("NE-42", details.getPKString());
        // The cloned attributes drop neId and location and add moType with a null value, so the
        // expected map needs that null entry.
        Map<String, Object> expected = new HashMap<>();
        expected.put("neIPAddr", "10.0.0.42");
        expected.put("vendor", "Acme");
        expected.put("moType", null);
        assertEquals(expected, details.getClonedAttributes());
        // the copy constructor keeps key, type and version and takes new attributes
        ManagedElementDetails copy = new ManagedElementDetails(details, Map.of("neId", "other"));
        assertEquals(ne, copy.getPK());
        assertEquals(NEType.GENERIC, copy.getType());
        assertEquals("7.1", copy.getVersion());
        assertEquals("other", copy.getEntityLabel());

        ManagedElementMOTO moto = new ManagedElementMOTO(5L);
        moto.setNeIPAddr("10.0.0.42");
        moto.setAdminSt(AdministrativeState.UNLOCKED);
        // The id pairs the managed-element class descriptor with the number 5, so the MOTO and the
        // details built with 5 have equal ids.
        assertEquals(new TransferObjectId(ManagedElementMOSCD.getInstance(), 5L), moto.getTransferObjectId());
        assertEquals(AdministrativeState.UNLOCKED, moto.getAdminSt());

        Map<Object, Object> values = new HashMap<>();
        // Attributes may be keyed by the attribute constant or by its plain name. vendor, given as
        // a string, is read back through VENDOR.
        values.put(ManagedElementMOTODetails.NEIPADDR, "10.0.0.42");
        values.put("vendor", "Acme");
        ManagedElementMOTODetails toDetails = new ManagedElementMOTODetails(5L, values, ne);
        assertEquals("Acme", toDetails.getAttributeValue(ManagedElementMOTODetails.VENDOR));
        assertEquals(ne, toDetails.getMOPK());
        assertEquals(moto.getTransferObjectId(), toDetails.getTransferObjectId());

        // Positional constructor: arguments passed as null read back as null, as the DN read
        // shows, and the key is also readable as the MOPK attribute.
        ManagedElementMOTODetails full = new ManagedElementMOTODetails(ne, NEType.GENERIC, null, null, null, null,
                null, null, "10.0.0.42", null, null, null, null, null, null, "7.1", null, null, "up", null, null,
                null, "Acme", AdministrativeState.UNLOCKED, "42", null, null, "NE", Boolean.FALSE, null, 3083, "X1",
                null, null, null, "ne42");
        assertEquals("up", full.getAttributeValue(ManagedElementMOTODetails.COMMSTATE));
        assertEquals(ne, full.getAttributeValue(ManagedElementMOTODetails.MOPK));
        assertNull(full.getAttributeValue(ManagedElementMOTODetails.DN));
    }

    @Test
    void refusesMissingKeyAndUnknownAttributes() {
        assertThrows(IllegalArgumentException.class,
                () -> new ManagedElementDetails(null, NEType.GENERIC, "1", new HashMap<>()));
        ManagedElementMOTODetails details = new ManagedElementMOTODetails(new ManagedElementPK(1));
        // colour is not a managed-element attribute, and it is refused whether it is set on its
        // own or passed in the map.
        assertThrows(IllegalArgumentException.class,
                () -> details.setAttributeValue(new TransferObjectDetailsAttribute("colour"), "red"));
        assertThrows(IllegalArgumentException.class,
                () -> new ManagedElementMOTODetails(Map.of("colour", "red"), new ManagedElementPK(1)));
    }
}
