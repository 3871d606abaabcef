/*
 * Writes a complete configuration directory once, then points the ossConfigDir and ossConfigFile
 * system properties at it, so ConfigManager and PackagingManifestUtil read these files. The
 * definition file names one properties file and a wildcard over the layer XML files, and the tests
 * read their merged keys. The directory also holds an install properties file and a build
 * manifest. The view test builds its own read-only wrappers over a BaseConfiguration. It also
 * relies on the loaded singleton.list key to pick a class. All tests share the static directory
 * and JVM-wide system properties, and the AppServer instance is reset after the last one.
 */
package com.cyvovex.oss.shared.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.shared.singleton.SingletonSupport;
import com.cyvovex.oss.shared.util.PackagingManifestUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs: the layered configuration (definition file with a properties file and an xml wildcard,
 * install properties, read-only views) and the build manifest / JVM check read from the same
 * configuration directory.
 */
class ConfigManagerTest {

    /**
     * Shared by setup and by the directory assertion in the first test.
     */
    private static Path dir;

    @BeforeAll
    static void writeConfigDir() throws Exception {
        // ConfigManager resolves its directory once per JVM; reuse a directory set before us.
        String set = System.getProperty("ossConfigDir");
        // If another class already set ossConfigDir, its directory is reused because ConfigManager
        // will not pick up a new one; otherwise target/test-config is created as an absolute path.
        dir = set != null ? Paths.get(set) : Files.createDirectories(Paths.get("target", "test-config").toAbsolutePath());
        // Files named in the definition file resolve against the working directory.
        String rel = Paths.get(System.getProperty("user.dir")).toAbsolutePath().relativize(dir.toAbsolutePath()).toString();
        // The pattern layer-*.xml matches both layer-a.xml and layer-b.xml written below, so both
        // layers are merged.
        Files.writeString(dir.resolve("oss-config.xml"), "<configuration>\n"
                + "  <properties fileName=\"" + rel + "/main.properties\"/>\n"
                + "  <xml-wildcard fileNamePattern=\"" + rel + "/layer-*.xml\"/>\n"
                + "</configuration>\n");
        // hosts holds a comma list that commons-configuration splits into three values;
        // singleton.list is read by the last test.
        Files.writeString(dir.resolve("main.properties"),
                "server.name=alpha\nlock.waitSeconds=30\nsingleton.list=java.util.LinkedList\nhosts=a,b,c\n");
        // Nested elements below the root become dotted keys, so this layer yields alarm.maxRows =
        // 500.
        Files.writeString(dir.resolve("layer-a.xml"), "<config><alarm><maxRows>500</maxRows></alarm></config>");
        Files.writeString(dir.resolve("layer-b.xml"), "<config><report><format>csv</format></report></config>");
        // Found by getInstallConfiguration("demo") and then registered under the name
        // "install-demo".
        Files.writeString(dir.resolve("install-demo-2.1.properties"), "install.home=/opt/demo\n");
        // The agent package has no displayname attribute; the test expects its display name to
        // fall back to the package name.
        Files.writeString(dir.resolve("manifest.xml"), "<manifest><buildpackager><version>8.1.0</version>"
                + "<timestamp>2024-03-05 14:30</timestamp></buildpackager><packages>"
                + "<package name=\"core\" displayname=\"Core Server\" version=\"8.1.0.12\"/>"
                + "<package name=\"agent\" version=\"8.1.0.7\"/></packages></manifest>");
        // Set only after every file exists, so the first ConfigManager lookup sees a complete
        // directory.
        System.setProperty("ossConfigDir", dir.toString());
        System.setProperty("ossConfigFile", "oss-config.xml");
    }

    @AfterAll
    static void resetAppServer() {
        AppServer.resetInstance();
    }

    @Test
    void loadsPropertiesAndWildcardLayersFromTheDefinitionFile() {
        Configuration config = ConfigManager.getConfiguration();
        assertEquals("alpha", config.getString("server.name"));
        assertEquals(30, config.getInt("lock.waitSeconds"));
        assertEquals(500, config.getInt("alarm.maxRows"));
        assertEquals("csv", config.getString("report.format"));
        // getCSVString returns a single value as is and joins a split list back with commas, so
        // hosts gives "a,b,c".
        assertEquals("alpha", ConfigManager.getCSVString("server.name"));
        assertEquals("a,b,c", ConfigManager.getCSVString("hosts"));
        assertEquals(dir.toString(), ConfigManager.getConfigurationDirectory());

        Configuration install = InstallPropertyConfigurationReader.getInstallConfiguration("demo");
        assertEquals("/opt/demo", install.getString("install.home"));
        // Reading the install configuration registers it, so it counts as loaded afterwards.
        assertTrue(ConfigManager.isConfigLoaded("install-demo"));
    }

    @Test
    void readsTheBuildManifestAndChecksTheJvm() {
        PackagingManifestUtil manifest = PackagingManifestUtil.getInstance();
        assertEquals("8.1.0", manifest.getPackageVersion());
        assertEquals("2024-03-05 14:30", manifest.getPackageTimestampString());
        assertEquals(List.of("core", "agent"), List.copyOf(manifest.getPackageLineup().keySet()));
        assertEquals("Core Server", manifest.getPackageLineup().get("core").getDisplayName());
        assertEquals("agent", manifest.getPackageLineup().get("agent").getDisplayName());
        assertEquals("8.1.0.7", manifest.getPackageLineup().get("agent").getVersion());

        // The running JVM's own version always passes.
        assertTrue(EnvironmentVerifier.checkJvmVersion(System.getProperty("java.version"), false));
        // a mismatch is only traced
        assertTrue(EnvironmentVerifier.checkJvmVersion("1.4", false));
    }

    @Test
    void viewsKeysAndMissingFiles() {
        BaseConfiguration base = new BaseConfiguration();
        base.addProperty("db.pool.size", "8");
        base.addProperty("db.url", "jdbc:x");
        // Only the delegate is supplied; reads go to base and the class refuses writes.
        AbstractReadOnlyConfiguration readOnly = new AbstractReadOnlyConfiguration() {
            @Override
            protected Configuration getDelegate() {
                return base;
            }
        };
        // Chained subsets combine their prefixes, so "size" here reads db.pool.size.
        Configuration pool = readOnly.subset("db").subset("pool");
        assertEquals(8, pool.getInt("size"));
        assertTrue(readOnly.subset("db").containsKey("url"));
        assertFalse(pool.containsKey("url"));
        // keys listed by a view read back through that view
        assertEquals("size", pool.getKeys().next());
        // getKeys("pool") on the db view yields "pool.size", which that same view maps back to
        // db.pool.size = "8".
        assertEquals("8", readOnly.subset("db").getProperty(readOnly.subset("db").getKeys("pool").next()));
        // Writes are refused both on the top view and on a nested subset.
        assertThrows(UnsupportedOperationException.class, () -> readOnly.setProperty("db.url", "y"));
        assertThrows(UnsupportedOperationException.class, () -> pool.clear());

        // a registered file that does not exist gives an empty configuration, an unknown key none
        ConfigManager.addConfigFile("absent", new ConfigurationFile("absent.xml", ConfigurationFileType.XML));
        assertTrue(ConfigManager.getConfiguration("absent").isEmpty());
        assertNull(ConfigManager.getConfiguration("never-registered"));

        // a configured class name wins over the default one
        SingletonSupport<List<?>> support = SingletonSupport.withConfigurableClass("singleton.list",
                "java.util.ArrayList", getClass().getClassLoader());
        // The ArrayList default loses only because main.properties, loaded in setup, sets
        // singleton.list to LinkedList.
        assertEquals(LinkedList.class, support.get().getClass());
    }
}
