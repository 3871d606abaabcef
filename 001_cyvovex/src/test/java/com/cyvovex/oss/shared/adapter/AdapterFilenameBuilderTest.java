/*
 * Checks how package file names split into an adapter name and a path, which extensions count as
 * nak or zip, how two names order, and that a bare adapter name is treated as a directory.
 */
package com.cyvovex.oss.shared.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Parse and compare adapter file names. */
class AdapterFilenameBuilderTest {

    @Test
    void parsesAndOrdersAdapterFileNames() throws Exception {
        AdapterFilenameBuilder ga = new AdapterFilenameBuilder("adapters/Acme-AS100-2.0-R6_1_0-GA-1-2-3-45.nak");
        // The adapter name is the part before the release field, without the directory or the
        // extension.
        assertEquals("Acme-AS100-2.0", ga.getAdapterName());
        assertEquals("adapters/Acme-AS100-2.0-R6_1_0-GA-1-2-3-45.nak", ga.getFQPath());
        assertTrue(ga.isNak());
        assertFalse(ga.isZip());

        AdapterFilenameBuilder olderBuild = new AdapterFilenameBuilder("Acme-AS100-2.0-R6_1_0-DEV-1-2-3-9.zip");
        AdapterFilenameBuilder olderRelease = new AdapterFilenameBuilder("Acme-AS100-2.0-R6_0_1-GA-9-9-9-99.nak");
        assertTrue(olderBuild.isZip());
        assertEquals("Acme-AS100-2.0-R6_1_0-DEV-1-2-3-9.zip", olderBuild.getFQPath());
        assertEquals("/Acme-AS100-2.0-R6_1_0-GA-1-2-3-45.nak", new AdapterFilenameBuilder("/Acme-AS100-2.0-R6_1_0-GA-1-2-3-45.nak").getFQPath());
        // Newer sorts first: ga sorts before a build numbered 9 instead of 45, and release R6_0_1
        // sorts after ga; names that differ only in build type and extension compare as 0.
        assertEquals(-1, ga.compareTo(olderBuild));
        assertEquals(1, olderRelease.compareTo(ga));
        assertEquals(0, ga.compareTo(new AdapterFilenameBuilder("Acme-AS100-2.0-R6_1_0-DEV-1-2-3-45.zip")));

        // A name without release and build fields parses as a directory, and its file name is the
        // name unchanged.
        AdapterFilenameBuilder dir = new AdapterFilenameBuilder("Acme-AS100-2.0");
        assertTrue(dir.isDirectory());
        assertEquals("Acme-AS100-2.0", dir.getFilename());
    }
}
