package com.cyvovex.adapter.api.type;

import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.model.NEType;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A loaded adapter as strategies see it.
 */
public interface AdapterInterface {

    String getName();

    String getDisplayName();

    String getVendor();

    String getModel();

    String getNEVersion();

    Pattern getVersionPattern();

    String getVersionString();

    NEType[] getNETypes();

    List<String> getAllCapabilityNames() throws AdapterException;

    Collection getPMGroupKeys();

    List getAllPMGroups();

    List getAllSupportedPMGroups();

    MibManagerInterface getMibManager();

    /**
     * @return the bytes of the named file of the adapter package
     */
    byte[] getResource(String resourceName) throws AdapterException;
}
