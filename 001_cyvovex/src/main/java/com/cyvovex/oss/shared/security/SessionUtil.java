/*
 * Finds the current caller's JAAS Subject by reflectively invoking a static no-argument method
 * whose class and method names come from configuration. It then reads the session id, user id and
 * persist id principal from that Subject, through SubjectUtils or a direct principal lookup. The
 * resolved Method is cached in a static field. generateRandomSessionId separately builds
 * 48-character uppercase hex ids from SHA-1 hashes of SecureRandom output, and falls back to the
 * user id plus the clock when an algorithm is unavailable.
 */
package com.cyvovex.oss.shared.security;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.commons.configuration.Configuration;

/**
 * <p>
 * Utility methods for working with session data.
 * 
 */
public class SessionUtil
{

    private static final Trace log = new Trace(SessionUtil.class);

    public static final String CURRENT_SUBJECT_CLASS_NAME = "security.currentSubject.class";
    public static final String CURRENT_SUBJECT_METHOD_NAME = "security.currentSubject.method";

    /**
     * Length of generated ids in hex characters, which is 24 bytes of hash output at two
     * characters per byte.
     */
    private static final int SESSION_ID_LENGTH = 48;

    /**
     * Both are created lazily on first use and then reused, and they are only touched inside the
     * synchronized helpers below.
     */
    private static SecureRandom secureRandom;
    private static MessageDigest messageDigest;

    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    private static Method currentSubjectMethod = null;

    public static String getCurrentCyvovexSessionId()
    {
        return SubjectUtils.getCyvovexSessionId(getCurrentSubject());
    }

    public static CyvovexSessionIdPrincipal getCurrentSessionId()
    {
        return SubjectUtils.getSessionId(getCurrentSubject());
    }

    public static String getCurrentCyvovexUserId()
    {
        return SubjectUtils.getUserId(getCurrentSubject());
    }

    private static Method getCurrentSubjectMethod()
    {
        // Configuration is reread on each call until the method resolves.
        if (currentSubjectMethod == null)
        {
            Configuration conf = ConfigManager.getConfiguration();

            String className = new String(conf.getString(CURRENT_SUBJECT_CLASS_NAME));
            String methodName = new String(conf.getString(CURRENT_SUBJECT_METHOD_NAME));

            try
            {
                Class<?> cls = Class.forName(className);
                // getMethod finds only public methods, here with no parameter types, so the
                // configured method must be public and take no arguments.
                currentSubjectMethod = cls.getMethod(methodName);
            }
            catch (ClassNotFoundException e)
            {
                Trace.error(SessionUtil.class, "Unable to load class: " + className);
                return null;
            }
            catch (SecurityException e)
            {
                Trace.error(SessionUtil.class, "Unable to load method (SecurityException): " + methodName);
            }
            catch (NoSuchMethodException e)
            {
                Trace.error(SessionUtil.class, "Unable to load method (NoSuchMethodException): " + methodName);
            }
        }
        return currentSubjectMethod;
    }

    public static Subject getCurrentSubject()
    {
        try
        {
            Method method = getCurrentSubjectMethod();
            if (method == null)
                return null;
            // The null target makes this a static call with no arguments, and the result is cast
            // to Subject.
            return (Subject) method.invoke(null, (Object[]) null);
        }
        catch (IllegalArgumentException e)
        {
            Trace.error(SessionUtil.class, "SessionUtil.getCurrentSubject()", e);
        }
        catch (IllegalAccessException e)
        {
            Trace.error(SessionUtil.class, "SessionUtil.getCurrentSubject()", e);
        }
        catch (InvocationTargetException e)
        {
            Trace.error(SessionUtil.class, "SessionUtil.getCurrentSubject()", e);
        }
        return null;
    }

    /**
     * Synchronized on the class, like the hash helper, so the lazily created generator is set up
     * once and shared use is serialized.
     */
    private static synchronized void getRandomBytes(byte[] bytes) throws NoSuchAlgorithmException
    {
        if (secureRandom == null)
            secureRandom = SecureRandom.getInstance("SHA1PRNG");
        secureRandom.nextBytes(bytes);
    }

    private static synchronized byte[] getHashOfRandomBytes(byte[] bytes) throws NoSuchAlgorithmException
    {
        if (messageDigest == null)
            messageDigest = MessageDigest.getInstance("SHA1");
        return (messageDigest.digest(bytes));
    }

    /**
     * Fallback id is the user id with the decimal millisecond clock appended, e.g. user id "u1" at
     * clock 42 gives "u142".
     */
    private static String generateSessionId(String userId)
    {

        long currentTime = System.currentTimeMillis();
        return userId + currentTime;
    }

    public static String generateRandomSessionId(String userId)
    {
        try
        {
            // Only the first round fills these 16 bytes; the hash replaces the array with a
            // 20-byte SHA-1 digest, so later rounds draw 20 random bytes.
            byte[] random = new byte[16];

            StringBuffer result = new StringBuffer();
            // Counts hex characters produced; it grows by two for each byte consumed.
            int resultLenBytes = 0;
            // For 48 characters, the first round supplies 20 bytes or 40 characters, and the
            // second round stops after 4 more bytes, giving 48.
            while (resultLenBytes < SESSION_ID_LENGTH)
            {
                getRandomBytes(random);
                random = getHashOfRandomBytes(random);

                for (int j = 0; j < random.length && resultLenBytes < SESSION_ID_LENGTH; j++, resultLenBytes += 2)
                {
                    // Masking drops the sign-extended bits before shifting, so a byte 0xA7 gives
                    // nibbles 10 and 7, appended as "A7".
                    byte b1 = (byte) ((random[j] & 0xf0) >> 4);
                    byte b2 = (byte) (random[j] & 0x0f);

                    if (b1 < 10)
                    {
                        result.append((char) ('0' + b1));
                    }
                    else
                    {
                        result.append((char) ('A' + (b1 - 10)));
                    }

                    if (b2 < 10)
                    {
                        result.append((char) ('0' + b2));
                    }
                    else
                    {
                        result.append((char) ('A' + (b2 - 10)));
                    }
                }
            }
            // The loop stops at exactly 48 characters, so this substring returns the whole buffer.
            return result.toString().substring(0, SESSION_ID_LENGTH);
        }
        catch (NoSuchAlgorithmException e)
        {
            return generateSessionId(userId); // Use backup session id if Java
            // exception occurs
        }
    }

    /**
     * Returns the NOS user session BO's persist id from the current subject.
     * 
     * @returns The persist id.
     * @throws IllegalStateException If no subject is associated with the current thread, if no
     *             {@link NOSUserSessionPersistIdPrincipal} is associated with the current subject, or if multiple
     *             {@link NOSUserSessionPersistIdPrincipal}'s are associated with the current subject.
     */
    public static final long getCurrentNOSUserSessionPersistId()
    {
        // Passing true makes a missing subject or principal throw instead of returning null, so
        // getPersistId is never called on null; a non-numeric principal name still fails in
        // Long.parseLong.
        return getCurrentNOSUserSessionPersistIdPrincipal(true).getPersistId();
    }

    /**
     * Returns the {@link NOSUserSessionPersistIdPrincipal} from the current subject.
     * 
     * @return A reference to the {@link NOSUserSessionPersistIdPrincipal} or <code>null</code> if no subject is
     *         associated with the current thread or no {@link NOSUserSessionPersistIdPrincipal} is associated with the
     *         current subject.
     * @throws IllegalStateException If multiple {@link NOSUserSessionPersistIdPrincipal}'s are associated with the
     *             current subject.
     */
    public static final NOSUserSessionPersistIdPrincipal getCurrentNOSUserSessionPersistIdPrincipal()
    {
        return getCurrentNOSUserSessionPersistIdPrincipal(false);
    }

    /**
     * Shared lookup for both public variants; throwIfMissing only decides whether the two absent
     * cases throw or log at debug and return null, while more than one principal always throws.
     */
    private static final NOSUserSessionPersistIdPrincipal getCurrentNOSUserSessionPersistIdPrincipal(boolean throwIfMissing)
    {
        Subject subject = getCurrentSubject();
        if (subject != null)
        {
            // getPrincipals returns the principals that are instances of the interface, so any
            // implementing class matches.
            Set<NOSUserSessionPersistIdPrincipal> set = subject.getPrincipals(NOSUserSessionPersistIdPrincipal.class);
            if (set != null && !set.isEmpty())
            {
                if (set.size() > 1)
                    throw new IllegalStateException("Multiple CyvovexNOSUserSessionBOPersistIdPrincipal's associated with the current subject: " + set);
                return set.iterator().next();
            }
            if (throwIfMissing)
                throw new IllegalStateException("No CyvovexNOSUserSessionBOPersistIdPrincipal associated with current subject");
            log.debug("No CyvovexNOSUserSessionBOPersistIdPrincipal associated with current subject");
            return null;
        }
        if (throwIfMissing)
            throw new IllegalStateException("No subject associated with current thread");
        log.debug("No subject associated with current thread");
        return null;
    }

}
