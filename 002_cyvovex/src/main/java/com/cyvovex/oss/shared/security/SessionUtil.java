/*
 * Answers questions about the caller's login from the Keycloak access token in the current JAAS
 * subject, which SubjectUtils pulls from the JACC policy context: user name, whether the token is
 * active, session state and client roles. It also builds 48-character uppercase hex session ids
 * from hashed random bytes. The random source and digest are shared static instances, created on
 * first use under the class lock.
 */
package com.cyvovex.oss.shared.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;

import org.jboss.security.SimpleGroup;
import org.keycloak.KeycloakPrincipal;
import org.keycloak.KeycloakSecurityContext;
import org.keycloak.representations.AccessToken;

public class SessionUtil {

    private static final String NETGUARD_FRAMEWORK_CLIENT = "netguard-framework";
    /**
     * Stripped from the returned role set, so it never counts as an application role.
     */
    private static final String UMA_PROTECTION_ROLE = "uma_protection";

    /**
     * Counts hex characters, two per byte, so 24 hashed bytes are needed.
     */
    private static final int SESSION_ID_LENGTH = 48;

    /**
     * Created lazily and reused; touched only inside the synchronized helpers, since a shared
     * MessageDigest keeps state between calls.
     */
    private static SecureRandom secureRandom = null;
    private static MessageDigest messageDigest = null;

    public static String getCurrentUserId(Subject subject) {
        return SubjectUtils.getUserId(subject);
    }

    public static String getCurrentUserId() {
        return SubjectUtils.getUserId(SubjectUtils.getCurrentSubject());
    }

    public static boolean isSessionActive() {
        Principal principal = SubjectUtils.getPrincipal();
        // Only a Keycloak principal carries a token; any other principal, or none, counts as an
        // inactive session.
        if (principal != null && principal instanceof KeycloakPrincipal) {
            KeycloakPrincipal<KeycloakSecurityContext> keycloakPrincipal = (KeycloakPrincipal<KeycloakSecurityContext>) principal;
            return keycloakPrincipal.getKeycloakSecurityContext().getToken().isActive();
        }
        return false;
    }

    public static String getSession() {
        return getSession(SubjectUtils.getCurrentSubject());
    }

    public static String getSession(Subject subject) {
        KeycloakPrincipal principal = SubjectUtils.getKeycloakPrincipal(subject);
        if (principal != null) {
            // Session state claim of the token; null when the subject holds no Keycloak principal.
            return principal.getKeycloakSecurityContext().getToken().getSessionState();
        }
        return null;
    }

    public static boolean isAuthorized() {
        Subject subject = SubjectUtils.getCurrentSubject();
        if (subject == null) {
            return false;
        }
        // Any group principal at all counts as authorized; group names are not checked.
        Set<SimpleGroup> roles = subject.getPrincipals(SimpleGroup.class);
        return roles != null && !roles.isEmpty();
    }

    public static boolean hasRole(String name) {
        // getRoles never returns null, so a missing principal simply yields false.
        return getRoles().contains(name);
    }

    public static Set<String> getRoles() {
        Subject subject = SubjectUtils.getCurrentSubject();
        return getRoles(subject);
    }

    public static Set<String> getRoles(Subject subject) {
        Set<String> roleNames = new HashSet<>();
        KeycloakPrincipal principal = SubjectUtils.getKeycloakPrincipal(subject);
        if (principal == null) {
            return roleNames;
        }
        AccessToken token = principal.getKeycloakSecurityContext().getToken();
        // Roles come only from this client's resource-access entry; realm roles are not read.
        AccessToken.Access access = token.getResourceAccess().get(NETGUARD_FRAMEWORK_CLIENT);
        if (access != null) {
            roleNames.addAll(access.getRoles());
            roleNames.remove(UMA_PROTECTION_ROLE);
        }
        return roleNames;
    }

    private static synchronized void getRandomBytes(byte[] bytes)
            throws NoSuchAlgorithmException {
        if (secureRandom == null) {
            secureRandom = SecureRandom.getInstance("SHA1PRNG");
        }
        secureRandom.nextBytes(bytes);
    }

    private static synchronized byte[] getHashOfRandomBytes(byte[] bytes)
            throws NoSuchAlgorithmException {
        if (messageDigest == null) {
            messageDigest = MessageDigest.getInstance("SHA1");
        }
        return messageDigest.digest(bytes);
    }

    private static String generateSessionId(String userId) {
        long currentTime = System.currentTimeMillis();
        return userId + currentTime;
    }

    public static String generateRandomSessionId(String userId) {
        try {
            byte[] random = new byte[16];
            StringBuffer result = new StringBuffer();
            int resultLenBytes = 0;
            // resultLenBytes counts characters, not bytes. Trace: 16 random bytes hash to 20,
            // giving 40 characters; the hash replaces the buffer, so the next round fills 20 bytes
            // and uses 4 of them, stopping at 48.
            while (resultLenBytes < SESSION_ID_LENGTH) {
                getRandomBytes(random);
                random = getHashOfRandomBytes(random);
                // each byte yields two hex characters
                for (int j = 0; j < random.length && resultLenBytes < SESSION_ID_LENGTH; resultLenBytes += 2, j++) {
                    // Example: byte 0xA7 gives b1 = 10 and b2 = 7, appended as 'A' then '7';
                    // masking keeps both nibbles in 0..15 despite the signed byte.
                    byte b1 = (byte) ((random[j] & 0xf0) >> 4);
                    byte b2 = (byte) (random[j] & 0xf);
                    if (b1 < 10)
                        result.append((char) ('0' + b1));
                    else
                        result.append((char) ('A' + (b1 - 10)));
                    if (b2 < 10)
                        result.append((char) ('0' + b2));
                    else
                        result.append((char) ('A' + (b2 - 10)));
                }
            }
            return result.toString().substring(0, SESSION_ID_LENGTH);
        } catch (NoSuchAlgorithmException e) {
            // If either algorithm is missing, the id is the user id followed by the time in
            // milliseconds, e.g. u1 at 5000 gives u15000.
            return generateSessionId(userId);
        }
    }

}
