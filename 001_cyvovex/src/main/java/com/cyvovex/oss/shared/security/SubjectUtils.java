/*
 * Reads user, session and role information from JAAS Subjects without fixing the principal classes
 * at compile time. The user and group principal classes are loaded by name from configuration on
 * first use and cached in static fields. Lookups pick principals of those classes, or of
 * CyvovexSessionIdPrincipal, out of a Subject, and the factory methods create new principals
 * through a constructor that takes one String.
 */
package com.cyvovex.oss.shared.security;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.Constructor;
import java.security.Principal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;

import org.apache.commons.configuration.Configuration;

/**
 * The Cyvovex framework, in order to support a variety of JAAS implementations, abstracts some of the methods used to
 * access properties of Subjects. The user and group principal classes are read from the configuration.
 * 
 */
public class SubjectUtils
{
    /**
     * Configuration keys whose values are fully qualified principal class names.
     */
    public static final String USER_CLASS_NAME = "security.subjectClasses.userClass";
    public static final String GROUP_CLASS_NAME = "security.subjectClasses.groupClass";

    /**
     * Null until a load succeeds; a failed load is logged and retried on the next call.
     */
    private static Class userClass = null;
    private static Class groupClass = null;

    public static Class getUserClass()
    {
        if (userClass == null)
        {
            Configuration conf = ConfigManager.getConfiguration();

            String className = new String(conf.getString(USER_CLASS_NAME));

            try
            {
                // Class.forName resolves the name with the class loader that loaded SubjectUtils.
                userClass = Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                Trace.error(SubjectUtils.class, "Unable to load class: " + className);
                return null;
            }
        }
        return userClass;
    }

    public static Class getGroupClass()
    {
        if (groupClass == null)
        {
            Configuration conf = ConfigManager.getConfiguration();

            String className = new String(conf.getString(GROUP_CLASS_NAME));

            try
            {
                groupClass = Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                Trace.error(SubjectUtils.class, "Unable to load class: " + className);
                return null;
            }
        }
        return groupClass;
    }

    /**
     * Returns the placeholder "Unknown" instead of null when the subject is null, the user class
     * can't be loaded or the subject holds no such principal.
     */
    public static String getUserId(Subject s)
    {
        if (s == null)
        {
            return "Unknown";
        }

        Class cls = SubjectUtils.getUserClass();
        if (cls == null)
        {
            return "Unknown";
        }
        Set set = s.getPrincipals(cls);
        if (set != null && set.iterator() != null && set.iterator().hasNext())
        {
            // With several matching principals, the name of whichever one the set's iterator
            // yields first is returned.
            return ((Principal) set.iterator().next()).getName();
        }

        return "Unknown";
    }

    /**
     * Unlike getUserId, the absent cases here return null.
     */
    public static String getCyvovexSessionId(Subject s)
    {
        if (s == null)
        {
            return null;
        }

        Set set = s.getPrincipals(CyvovexSessionIdPrincipal.class);
        if (set != null && set.iterator() != null && set.iterator().hasNext())
        {
            return ((CyvovexSessionIdPrincipal) set.iterator().next()).getName();
        }

        return null;
    }

    /**
     * Same lookup as getCyvovexSessionId, but returns the principal itself rather than its name.
     */
    public static CyvovexSessionIdPrincipal getSessionId(Subject s)
    {
        if (s == null)
        {
            return null;
        }

        Set set = s.getPrincipals(CyvovexSessionIdPrincipal.class);
        if (set != null && set.iterator() != null && set.iterator().hasNext())
        {
            return (CyvovexSessionIdPrincipal) set.iterator().next();
        }

        return null;
    }

    /**
     * Collects principal names of the configured group class; duplicate names collapse into one
     * entry, and an unloadable group class gives an empty set rather than null.
     */
    public static Set getRoles(Subject s)
    {
        Set returnSet = new HashSet();
        Class cls = getGroupClass();
        if (cls == null)
        {
            return returnSet;
        }
        Set set = s.getPrincipals(cls);

        Iterator i = set.iterator();
        while (i.hasNext())
        {
            Principal p = (Principal) i.next();
            returnSet.add(p.getName());
        }

        return returnSet;
    }

    /**
     * Reflectively calls a public constructor that takes one String; any failure, including an
     * unloadable class that leaves cls null, prints the stack trace and yields null.
     */
    public static Principal newUserPrincipal(String userName)
    {
        Class cls = getUserClass();
        try
        {
            Constructor c = cls.getConstructor(new Class[] { String.class });
            Principal p = (Principal) c.newInstance(new Object[] { userName });
            return p;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reflective construction as newUserPrincipal, using the configured group class.
     */
    public static Principal newGroupPrincipal(String groupName)
    {
        Class cls = getGroupClass();
        try
        {
            Constructor c = cls.getConstructor(new Class[] { String.class });
            Principal p = (Principal) c.newInstance(new Object[] { groupName });
            return p;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

}
