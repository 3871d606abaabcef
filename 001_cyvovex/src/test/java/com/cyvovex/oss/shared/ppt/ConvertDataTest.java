/*
 * Converts a provisioning-parameter CSV to PPT XML through ConvertData.main, loads the result, and
 * resolves values through scopes and entities. Lookups go through a container of documents in
 * which a later one overrides an earlier one. Entity and scope names may hold the wildcards "*"
 * and "?". The second test checks duplicate handling, validation errors and malformed XML.
 */
package com.cyvovex.oss.shared.ppt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: convert a provisioning-parameter CSV to PPT XML and look values up through scopes and
 * entities, with wildcards, across documents of rising priority.
 */
class ConvertDataTest {

    @TempDir
    Path dir;

    /**
     * The CSV's first field names the output path, and each call passes the same temporary
     * directory plus "fse3000", which is why the XML is read from fse3000.xml there.
     */
    private PPTConfigData convert(String csv) throws Exception {
        Path in = Files.writeString(dir.resolve("fse.csv"), csv);
        ConvertData.main(new String[] { in.toString() });
        return new PPTConfigData(Files.readString(dir.resolve("fse3000.xml")));
    }

    @Test
    void convertsCsvAndResolvesValuesThroughScopes() throws Exception {
        // Layout: a header row (output path, vendor, model), rows with a name in the first column
        // opening an entity, and rows with an empty first column holding id, value and
        // description.
        PPTConfigData base = convert(dir.resolve("fse3000") + ",Acme,FSE3000,\n"
                + "FSE,,,\n"
                + ",1.1,0,sysClockErr\n"
                + ",1.2,5,\n"
                + ",1.3,7,linkDownTimer\n"
                + "CARD*,,,\n"
                + ",2.1,on,laserEnable\n");
        assertEquals("Acme", base.getVendor());
        // The header has no software version, so "*" is expected.
        assertEquals("*", base.getSwVer());
        assertEquals("0", base.getDataExact("*", "FSE", "1.1"));
        assertNull(base.getDataExact("*", "FSE", "1.2"), "row without description is skipped");
        assertEquals("7", base.getDataExact("*", "FSE", "1.3"));
        assertTrue(base.validate().isEmpty(), base.validate().toString());

        PPTConfigData lab = new PPTConfigData();
        lab.setDocName("lab1");
        // One parameter for NE7's FSE entity, id "1.3", value "9", overriding base's 7.
        lab.setData("*", "NE7", "FSE", "FSE", "linkDownTimer", "1.3", "9");
        PPTConfigDataContainer container = new PPTConfigDataContainer();
        container.addConfigData(base);
        container.addConfigData(lab);
        assertTrue(container.validate().isEmpty(), container.validate().toString());

        assertArrayEquals(new String[] { "NE7", "FSE" }, container.getMatchingScopeAndEntityIds("NE7", "FSE"));
        // lab was added after base, so its 9 wins for NE7.
        assertEquals("9", container.getData("NE7", "FSE", "1.3"));
        // "1.1" exists only in base, so lookup falls through to it.
        assertEquals("0", container.getData("NE7", "FSE", "1.1"));
        assertEquals(Map.of("1.1", "0", "1.3", "9"), container.getAllData("NE7", "FSE"));
        // NE9 has no lab data, so base's values come back unchanged.
        assertEquals(Map.of("1.1", "0", "1.3", "7"), container.getAllData("NE9", "FSE"));
        // "CARD-2" matches the entity "CARD*" through the wildcard.
        assertEquals("on", container.getData("NE9", "CARD-2", "2.1"));
    }

    @Test
    void reportsDuplicatesMissingParentsAndUnknownIds() throws Exception {
        PPTConfigData doc = new PPTConfigData();
        // "?" stands for one character: "Lab1" matches below, "Lab12" does not.
        doc.setData("", "Lab?", "FSE", "", "clock", "1.1", "0");
        doc.setData("", "Lab?", "FSE", "", "clock", "1.2", "1");
        assertEquals("1", doc.getDataWC("Lab1", "FSE", "1.2"));
        assertNull(doc.getDataWC("Lab12", "FSE", "1.2"));
        // Both calls share the description "clock", so the second replaced the "1.1" parameter
        // instead of adding one.
        assertNull(doc.getDataExact("Lab?", "FSE", "1.1"), "same description replaces the parm");

        PPTConfigData orphan = new PPTConfigData();
        // The scope "region" is not defined in any document, so the container reports one error.
        orphan.setData("region", "NE1", "FSE", "", "clock", "1.1", "3");
        PPTConfigDataContainer container = new PPTConfigDataContainer();
        container.addConfigData(orphan);
        assertEquals(1, container.validate().size());
        assertNull(container.getData("NE2", "FSE", "1.1"));
        assertTrue(container.getAllData("NE1", "SHELF").isEmpty());

        String twoScopes = "<pptData id=\"d\"><scope id=\"A\"/><scope id=\"A\"/></pptData>";
        // Static validate checks raw XML; the two scopes with id "A" give exactly one error.
        assertEquals(1, PPTConfigData.validate(twoScopes).size());
        assertFalse(PPTConfigData.validate("<pptData><scope/></pptData>").isEmpty(), "scope id is required");
        // The unclosed root element makes the constructor refuse the text.
        assertThrows(IllegalArgumentException.class, () -> new PPTConfigData("<pptData id=\"d\">"));
    }
}
