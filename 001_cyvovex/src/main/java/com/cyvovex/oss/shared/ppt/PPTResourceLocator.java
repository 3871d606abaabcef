package com.cyvovex.oss.shared.ppt;

import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.util.ResourceInfo;
import com.cyvovex.oss.shared.util.ResourceLocator;

/**
 * PPT facade specific version of the ResourceLocator whose instance can be replaced.
 *
 */
public class PPTResourceLocator
{
    /**
     * A shared instance that setPPTResourceLocator can replace. getInstance returns whichever
     * instance was set last.
     */
    private static PPTResourceLocator pptResourceLocator = new PPTResourceLocator();

    /**
     * Protected so that subclasses can be installed as the shared instance.
     */
    protected PPTResourceLocator() { }

    public static PPTResourceLocator getInstance()
    {
        return pptResourceLocator;
    }

    /**
     * Replaces the shared instance
     */
    public static void setPPTResourceLocator(PPTResourceLocator locator)
    {
        pptResourceLocator = locator;
    }

    /**
     * Convenience method for Facade objects to locate in process objects
     */
    public Object getLocalBean(ResourceInfo reInfo) throws ResourceException
    {
        // Delegates to the global ResourceLocator whichever instance is installed.
        return ResourceLocator.getInstance().getLocalBean(reInfo);
    }

}
