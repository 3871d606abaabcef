/*
 * Checks how the security helpers read the caller and how Tx runs work in container transactions.
 * The `@BeforeAll` method writes a minimal configuration if none is set and installs the container
 * subject handler, so every later Tx and subject call finds both. The first test runs the helpers
 * inside runAs with a Keycloak-backed Subject and commits a transaction with nested calls. The
 * second test checks the defaults when there is no caller, then the rollback, exception and
 * nesting outcomes reported to after-transaction callbacks.
 */
package com.cyvovex.oss.shared.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.oss.server.appserver.security.ContainerSubjectPolicyContextHandler;
import com.cyvovex.oss.server.scontainer.tx.Tx;
import com.cyvovex.oss.server.scontainer.tx.TxStatus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRequiredException;
import javax.security.auth.Subject;

import org.keycloak.KeycloakPrincipal;
import org.keycloak.KeycloakSecurityContext;
import org.keycloak.representations.AccessToken;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Job: read the caller from the container's security context (SessionUtil, SubjectUtils) and run
 * work in container transactions (Tx) through the stand-ins of both.
 */
class SessionAndTxTest {

    @BeforeAll
    static void host() throws Exception {
        // The configuration file is written only when no directory is set, so an `ossConfigDir`
        // given from outside is left as it is.
        if (System.getProperty("ossConfigDir") == null) {
            // TxFactory and TransactionHelperFactory read their class names (defaults here) from it
            Path dir = Files.createDirectories(Paths.get("target", "test-config-session").toAbsolutePath());
            Files.writeString(dir.resolve("oss-config.xml"), "<configuration/>\n");
            System.setProperty("ossConfigDir", dir.toString());
            System.setProperty("ossConfigFile", "oss-config.xml");
        }
        // This runs once before both tests, so the subjects that runAs sets and getCurrentSubject
        // reads go through this handler.
        ContainerSubjectPolicyContextHandler.install();
    }

    /**
     * Builds a Subject with two principals: a KeycloakPrincipal whose access token holds the user
     * name, a session id and two roles on one resource, and a separate session-id principal.
     */
    private static Subject alice() {
        AccessToken token = new AccessToken();
        token.setPreferredUsername("alice");
        token.setSessionId("kc-session-42");
        token.addAccess("netguard-framework").addRole("nms-admin").addRole("uma_protection");
        Subject subject = new Subject();
        subject.getPrincipals().add(new KeycloakPrincipal<>("f3a1", new KeycloakSecurityContext("token", token, null, null)));
        subject.getPrincipals().add(CyvovexSessionIdPrincipalFactory.build("S-1001"));
        return subject;
    }

    @Test
    void identifiesTheCallerAndCommitsItsWork() throws Exception {
        Subject subject = alice();
        ContainerSubjectPolicyContextHandler.runAs(subject, () -> {
            assertSame(subject, SubjectUtils.getCurrentSubject());
            assertEquals("alice", SessionUtil.getCurrentUserId());
            // The expected session is the token's session id, not the "S-1001" principal, which is
            // checked on its own after runAs.
            assertEquals("kc-session-42", SessionUtil.getSession());
            // The token grants two roles, yet only nms-admin is expected, so getRoles must leave
            // out uma_protection.
            assertEquals(Set.of("nms-admin"), SessionUtil.getRoles());
            assertTrue(SessionUtil.isSessionActive());
            return null;
        });
        assertEquals("S-1001", subject.getPrincipals(CyvovexSessionIdPrincipal.class).iterator().next().getName());
        assertEquals(4711L, NOSUserSessionPersistIdPrincipalFactory.build(4711L).getPersistId());
        assertEquals(48, SessionUtil.generateRandomSessionId("alice").length());

        List<String> events = new ArrayList<>();
        // The callback registered through runAfterCommit is deferred until commit, so it lands
        // after "joined ACTIVE". The nested required call joins the active transaction, and
        // mandatory passes because one is open.
        String result = Tx.requiredFn(tx -> {
            Tx.runAfterCommit(() -> events.add("committed"));
            Tx.mandatory();
            Tx.required(inner -> events.add("joined " + Tx.getStatus()));
            return "saved";
        });
        assertEquals("saved", result);
        assertEquals(List.of("joined ACTIVE", "committed"), events);
        // No transaction is left open once requiredFn returns.
        assertEquals(TxStatus.NO_TRANSACTION, Tx.getStatus());
    }

    @Test
    void refusesMissingCallersAndRollsBack() throws Exception {
        // Outside runAs there is no subject, so the user id falls back to "Unknown" and the role
        // set is empty.
        assertNull(SubjectUtils.getCurrentSubject());
        assertEquals("Unknown", SessionUtil.getCurrentUserId());
        assertFalse(SessionUtil.isAuthorized());
        assertTrue(SessionUtil.getRoles().isEmpty());

        List<TxStatus> outcomes = new ArrayList<>();
        // setRollbackOnly makes the after-transaction callback receive ROLLEDBACK instead of
        // COMMITTED.
        Tx.required(tx -> {
            Tx.runAfterTx(outcomes::add);
            tx.setRollbackOnly();
        });
        // Because throwing declares IOException, the checked exception reaches the caller
        // unwrapped, and the transaction still rolls back.
        assertThrows(IOException.class, () -> Tx.throwing(IOException.class).required(tx -> {
            Tx.runAfterTx(outcomes::add);
            throw new IOException("disk full");
        }));
        // requiresNew commits its inner transaction before the outer one ends, so the third
        // outcome is the inner COMMITTED and the fourth the outer. Inside, notSupported runs
        // without a transaction, and never throws because one is active.
        Tx.required(outer -> {
            Tx.runAfterTx(outcomes::add);
            Tx.requiresNew(inner -> Tx.runAfterTx(outcomes::add));
            Tx.notSupported(() -> assertFalse(Tx.isActive()));
            assertThrows(EJBException.class, Tx::never);
        });
        assertEquals(List.of(TxStatus.ROLLEDBACK, TxStatus.ROLLEDBACK, TxStatus.COMMITTED, TxStatus.COMMITTED), outcomes);
        // With no transaction open, mandatory throws, while never returns quietly.
        assertThrows(EJBTransactionRequiredException.class, Tx::mandatory);
        Tx.never();
    }
}
