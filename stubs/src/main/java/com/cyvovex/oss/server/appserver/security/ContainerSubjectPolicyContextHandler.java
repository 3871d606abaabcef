// Stand-in for the application server's security context: the JACC PolicyContext handler that
// answers "javax.security.auth.Subject.container" (read by SubjectUtils.getCurrentSubject) with
// the subject of the calling thread. install() registers it; runAs() plays the authenticated
// caller that the container would otherwise establish at login.
package com.cyvovex.oss.server.appserver.security;

import java.util.concurrent.Callable;

import javax.security.auth.Subject;
import javax.security.jacc.PolicyContext;
import javax.security.jacc.PolicyContextException;
import javax.security.jacc.PolicyContextHandler;

public class ContainerSubjectPolicyContextHandler implements PolicyContextHandler {

    public static final String SUBJECT_KEY = "javax.security.auth.Subject.container";

    private static final ThreadLocal<Subject> CURRENT = new ThreadLocal<Subject>();

    /** Registers this handler, replacing any earlier one for the subject key. */
    public static synchronized void install() {
        try {
            PolicyContext.registerHandler(SUBJECT_KEY, new ContainerSubjectPolicyContextHandler(), true);
        } catch (PolicyContextException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs action with subject as the caller of this thread; the previous caller is restored after. */
    public static <T> T runAs(Subject subject, Callable<T> action) throws Exception {
        Subject previous = CURRENT.get();
        CURRENT.set(subject);
        try {
            return action.call();
        } finally {
            if (previous == null) {
                CURRENT.remove();
            } else {
                CURRENT.set(previous);
            }
        }
    }

    @Override
    public Object getContext(String key, Object data) {
        return SUBJECT_KEY.equals(key) ? CURRENT.get() : null;
    }

    @Override
    public String[] getKeys() {
        return new String[] { SUBJECT_KEY };
    }

    @Override
    public boolean supports(String key) {
        return SUBJECT_KEY.equals(key);
    }
}
