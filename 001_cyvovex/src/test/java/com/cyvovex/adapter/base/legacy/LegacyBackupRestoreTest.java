/*
 * Drives a backup/restore strategy subclass end to end against in-memory fakes. The test installs
 * dynamic-proxy services into the shared service locator. It then runs a backup, a restore, a
 * restore where the element reports a restart, and two backups whose logs must mention a non-empty
 * or a missing directory. Static fields carry state between these runs, so the steps only pass in
 * the order written.
 */
package com.cyvovex.adapter.base.legacy;

import static org.junit.jupiter.api.Assertions.*;

import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTFileManagementService;
import com.cyvovex.adapter.api.server.BTNEService;
import com.cyvovex.adapter.api.server.BTRequestService;
import com.cyvovex.adapter.api.server.FileInformation;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.base.legacy.base.bru.BruException;
import com.cyvovex.adapter.base.legacy.base.bru.backuprestore.LegacyBackupRestoreBTStrategyBase;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.jupiter.api.Test;

class LegacyBackupRestoreTest {

    /**
     * Fake fileserver mapping a directory path to its listing. The file management proxy reads it
     * by its second argument, and a path with no entry yields null.
     */
    static final Map<String, List<FileInformation>> DIRS = new HashMap<>();
    /**
     * Records each strategy call in order: index 0 is the backup and index 1 is the first restore.
     */
    static final List<String> DONE = new ArrayList<>();
    /**
     * The NE fake returns this from waitForConnectionToRestablish, and it is flipped to true
     * before the third run.
     */
    static boolean restarted = false;

    /**
     * Builds a proxy that implements only the given interface and routes every call to h.
     */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    @Test
    void backupAndRestore() {
        // The request service answers each call with a Response built from the request details
        // passed as its first argument.
        AdapterServiceLocator.onlyInstance().setRequestService(fake(BTRequestService.class, (p, m, a) -> new Response((RequestDetailsInterface) a[0])));
        // Any NE method other than the three listed throws, so an unexpected call surfaces as a
        // test error.
        AdapterServiceLocator.onlyInstance().setNEService(fake(BTNEService.class, (p, m, a) -> {
            switch (m.getName()) {
            case "getNeIdentifier": return "FS1";
            case "prepareForMonitorRestart": return null;
            case "waitForConnectionToRestablish": return restarted;
            default: throw new UnsupportedOperationException(m.getName());
            }
        }));
        // Checks that every listing targets the element identified as FS1, then returns that
        // directory's fake contents.
        AdapterServiceLocator.onlyInstance().setFileManagementService(fake(BTFileManagementService.class, (p, m, a) -> {
            assertEquals("FS1", a[0]);
            return DIRS.get(a[1]);
        }));
        // Every adapter method returns "Acme", which shows up in the expected backup file name.
        AdapterInterface adapter = fake(AdapterInterface.class, (p, m, a) -> "Acme");
        // An empty listing lets the backup pass its empty-directory check.
        DIRS.put("/b", new ArrayList<>());
        Map<String, Object> args = new HashMap<>();
        args.put("destinationNePK", new ManagedElementPK(7L));
        args.put("directory", "/b");
        ResponseInterface backup = new Strategy().execute(ApplicationRequestDetailsFactory.buildRequestDetails(new ManagedElementPK(1L), "NE1", "BackupRequest", ApplicationType.ADAPTER_MGMT, args), adapter);
        assertTrue(backup.isSuccess(), backup.getRequestLogString());
        // The file name is matched as a fixed prefix followed by digits, so its varying tail is
        // not pinned.
        assertTrue(DONE.get(0).matches("backup /b Exampleco_Acme_\\d+"), DONE.toString());

        // A listing holding only db1, which the restore is expected to use as its file name.
        DIRS.put("/b", List.of(new FileInformation("db1", false, 10)));
        // Swapping the destination key for a source key turns the same arguments into restore
        // parameters.
        args.remove("destinationNePK");
        args.put("sourceNePK", new ManagedElementPK(7L));
        ResponseInterface restore = new Strategy().execute(ApplicationRequestDetailsFactory.buildRequestDetails(new ManagedElementPK(1L), "NE1", "RestoreRequest", ApplicationType.ADAPTER_MGMT, args), adapter);
        assertTrue(restore.isSuccess(), restore.getRequestLogString());
        assertEquals("restore /b db1", DONE.get(1));

        restarted = true;
        ResponseInterface restarting = new Strategy().execute(ApplicationRequestDetailsFactory.buildRequestDetails(new ManagedElementPK(1L), "NE1", "RestoreRequest", ApplicationType.ADAPTER_MGMT, args), adapter);
        assertFalse(restarting.isSuccess());
        assertTrue(restarting.getRequestLogString().contains("Backup/Restore: The network element NE1 restarted."), restarting.getRequestLogString());

        // The directory "/b" still lists db1 from the previous step, so this backup meets a
        // non-empty directory.
        ResponseInterface notEmpty = new Strategy().execute(ApplicationRequestDetailsFactory.buildRequestDetails(new ManagedElementPK(1L), "NE1", "BackupRequest", ApplicationType.ADAPTER_MGMT, Map.of("destinationNePK", new ManagedElementPK(7L), "directory", "/b")), adapter);
        assertTrue(notEmpty.getRequestLogString().contains("An empty directory must always be used"), notEmpty.getRequestLogString());
        // The path "/x" has no entry in DIRS, so the fake listing comes back null.
        ResponseInterface missing = new Strategy().execute(ApplicationRequestDetailsFactory.buildRequestDetails(new ManagedElementPK(1L), "NE1", "BackupRequest", ApplicationType.ADAPTER_MGMT, Map.of("destinationNePK", new ManagedElementPK(7L), "directory", "/x")), adapter);
        assertTrue(missing.getRequestLogString().contains("does not exist on the fileserver"), missing.getRequestLogString());
    }

    /**
     * Only the two operations are overridden, so validation and file-name selection come from the
     * base class.
     */
    static class Strategy extends LegacyBackupRestoreBTStrategyBase {
        @Override
        protected void performBackup() throws BruException {
            DONE.add("backup " + getFileServerDirectory() + " " + getFileName());
            // Puts the new file into "/b", the directory this test uses, so a later listing shows
            // it.
            DIRS.put("/b", List.of(new FileInformation(getFileName(), false, 42)));
        }

        @Override
        protected void performRestore() {
            DONE.add("restore " + getFileServerDirectory() + " " + getFileName());
        }
    }
}
