/*
 * Checks the transaction scoping helpers against a fresh helper that the factory's static setter
 * installs before each test, so Transactions, TransactionWrapper and the test all read the same
 * instance. The first test nests scopes: required joins an active transaction, requiresNew runs
 * and commits its own, notSupported suspends to none, and after-commit callbacks fire only once
 * the outer scope closes. The second shows that an exception rolls the transaction back and is
 * rethrown unchanged, and that mandatory work outside a transaction fails. The third writes a
 * minimal configuration when none is given and checks that the factory builds the configured
 * helper class.
 */
package com.cyvovex.oss.server.scontainer.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.server.appserver.weblogic.transaction.WeblogicTransactionHelper;
import com.cyvovex.oss.server.scontainer.transaction.Transactions.TransactionAC;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.transaction.Status;
import javax.transaction.Transaction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransactionsTest {

    private TransactionHelper helper;

    @BeforeEach
    void installInMemoryTransactionManager() {
        helper = new WeblogicTransactionHelper();
        // Installing the helper statically makes the scoping helpers use this instance, so
        // helper.getTransaction() reflects the scopes they open.
        TransactionHelperFactory.setTransactionHelper(helper);
    }

    @Test
    void runsCodeInsideTransactionBoundaries() throws Exception {
        AtomicBoolean afterCommit = new AtomicBoolean();
        Transaction outer;
        Transaction inner;
        // Scopes are try-with-resources blocks: closing each one ends or restores what it began,
        // so their nesting decides which transaction is current.
        try (TransactionAC tx = Transactions.required(true)) {
            outer = helper.getTransaction();
            assertEquals(Status.STATUS_ACTIVE, outer.getStatus());
            // With a transaction already active, required joins it instead of starting another.
            try (TransactionAC joined = Transactions.required()) {
                assertSame(outer, joined.getTransaction());
            }
            // requiresNew starts a separate transaction and commits it on close, after which the
            // outer one is current again.
            try (TransactionAC fresh = Transactions.requiresNew(true)) {
                inner = helper.getTransaction();
                assertNotSame(outer, inner);
            }
            assertEquals(Status.STATUS_COMMITTED, inner.getStatus());
            assertSame(outer, helper.getTransaction());
            // notSupported suspends the outer transaction for its body only.
            try (TransactionAC none = Transactions.notSupported()) {
                assertNull(helper.getTransaction());
            }
            assertSame(outer, helper.getTransaction());
            // The callback is registered against the outer transaction, so it runs only once that
            // commits on leaving the outer block.
            Transactions.runAfterCommit(() -> afterCommit.set(true));
            assertFalse(afterCommit.get());
        }
        assertEquals(Status.STATUS_COMMITTED, outer.getStatus());
        assertTrue(afterCommit.get());
        assertNull(helper.getTransaction());

        // runInNewTx runs the lambda inside a transaction and returns its result.
        assertEquals("done", TransactionWrapper.runInNewTx(() -> {
            assertTrue(TransactionWrapper.isTxInProgress());
            return "done";
        }));
        // mandatory succeeds here because requiredForFunction supplies the transaction, and the
        // supplier's 42 passes back through both calls.
        assertEquals(42, (int) Transactions.requiredForFunction(tx -> Transactions.mandatory(() -> 42)));
    }

    @Test
    void rollsBackOnThrowAndRefusesMandatoryOutsideTransaction() throws Exception {
        AtomicReference<Transaction> seen = new AtomicReference<>();
        // The exception escapes with its message boom unchanged, while the transaction captured
        // inside is left rolled back.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> Transactions.required(tx -> {
            seen.set(tx.getTransaction());
            throw new IllegalStateException("boom");
        }));
        assertEquals("boom", thrown.getMessage());
        assertEquals(Status.STATUS_ROLLEDBACK, seen.get().getStatus());

        assertThrows(IllegalStateException.class, () -> TransactionWrapper.runInNewTx(() -> {
            throw new IllegalStateException("boom");
        }));
        // After a failing runInNewTx, no transaction stays current.
        assertNull(helper.getTransaction());

        // Without an active transaction, both mandatory and runAfterCommit throw
        // ApplicationException instead of running.
        assertThrows(ApplicationException.class, () -> Transactions.mandatory());
        assertThrows(ApplicationException.class, () -> Transactions.runAfterCommit(() -> { }));
    }

    @Test
    void factoryLoadsTheConfiguredHelperClass() throws Exception {
        // The factory reads transaction.transactionhelper_class from the main configuration; its
        // default names the WebLogic helper, whose stand-in is on the class path.
        if (System.getProperty("ossConfigDir") == null) {
            // The test writes a configuration only when no config directory is set: an XML root
            // that points to main.properties by a path relative to the working directory, plus
            // that file, and the two system properties then direct the configuration reader to
            // them.
            Path dir = Files.createDirectories(Paths.get("target", "test-config-tx").toAbsolutePath());
            String rel = Paths.get(System.getProperty("user.dir")).toAbsolutePath().relativize(dir).toString();
            Files.writeString(dir.resolve("oss-config.xml"),
                    "<configuration>\n  <properties fileName=\"" + rel + "/main.properties\"/>\n</configuration>\n");
            Files.writeString(dir.resolve("main.properties"), "server.name=tx-test\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
        // A new factory reads the configured class name and instantiates it, which must give the
        // same class as the helper installed before each test.
        TransactionHelper loaded = new TransactionHelperFactory().getHelper();
        assertNotNull(loaded);
        assertEquals(WeblogicTransactionHelper.class, loaded.getClass());
    }
}
