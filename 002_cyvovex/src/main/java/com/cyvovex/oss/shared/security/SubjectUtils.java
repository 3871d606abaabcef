/*
 * Reads the JAAS subject of the current request from the JACC policy context and picks principals
 * out of it for SessionUtil. A failed lookup gives a null subject, and each helper then returns
 * null or, for the user id, the text Unknown.
 */
package com.cyvovex.oss.shared.security;

import java.security.Principal;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.jacc.PolicyContext;
import javax.security.jacc.PolicyContextException;

import org.jboss.security.SimpleGroup;
import org.jboss.security.SimplePrincipal;
import org.keycloak.KeycloakPrincipal;
import org.keycloak.KeycloakSecurityContext;
import org.keycloak.representations.AccessToken;

public class SubjectUtils {

    public static Subject getCurrentSubject() {
        // Container key for the caller's subject; a PolicyContextException or
        // IllegalArgumentException becomes null.
        return (Subject) getFromJaccPolicyContext("javax.security.auth.Subject.container");
    }

    static String getUserId(Subject subject) {
        String unknownUser = "Unknown";
        if (subject == null) {
            return unknownUser;
        }
        KeycloakPrincipal<KeycloakSecurityContext> principal = SubjectUtils.getKeycloakPrincipal(subject);
        if (principal != null) {
            KeycloakPrincipal<KeycloakSecurityContext> keycloakPrincipal = (KeycloakPrincipal<KeycloakSecurityContext>) principal;
            AccessToken token = keycloakPrincipal.getKeycloakSecurityContext().getToken();
            // Preferred username claim of the token; a subject without a Keycloak principal gives
            // Unknown instead.
            return token.getPreferredUsername();
        }
        return unknownUser;
    }

    static String getTokenString(Subject subject) {
        Principal principal = SubjectUtils.getPrincipal(subject);
        if (principal instanceof KeycloakPrincipal) {
            KeycloakPrincipal<KeycloakSecurityContext> keycloakPrincipal = (KeycloakPrincipal<KeycloakSecurityContext>) principal;
            return keycloakPrincipal.getKeycloakSecurityContext().getTokenString();
        }
        return null;
    }

    static Principal getPrincipal() {
        return getPrincipal(getCurrentSubject());
    }

    static Principal getPrincipal(Subject subject) {
        if (subject == null) {
            return null;
        }
        Set<Principal> principals = subject.getPrincipals(Principal.class);
        if (principals == null || principals.isEmpty()) {
            return null;
        }
        // The first match in the set's iteration order wins, so a Keycloak principal is not
        // preferred over a user principal met earlier. Groups are excluded because SimpleGroup is
        // itself a SimplePrincipal, and the name anonymous is skipped.
        for (Principal principal : principals) {
            if (principal instanceof KeycloakPrincipal) {
                return principal;
            } else if (principal instanceof SimplePrincipal
                    && !principal.getName().equals("anonymous")
                    && !(principal instanceof SimpleGroup)) {
                return principal;
            }
        }
        return null;
    }

    static KeycloakPrincipal getKeycloakPrincipal(Subject subject) {
        if (subject == null) {
            return null;
        }
        Set<KeycloakPrincipal> principals = subject.getPrincipals(KeycloakPrincipal.class);
        if (principals == null || principals.isEmpty()) {
            return null;
        }
        // With several Keycloak principals, whichever the set yields first is returned.
        return principals.iterator().next();
    }

    private static <T> T getFromJaccPolicyContext(String key) {
        try {
            return (T) PolicyContext.getContext(key);
        } catch (PolicyContextException | IllegalArgumentException e) {
            return null;
        }
    }

}
