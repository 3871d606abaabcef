// Stand-in for the NMS server's view of a deployed adapter (adapter services): the loaded adapter
// (oss.shared.adapter.Adapter) seen through AdapterClientInterface.
package com.cyvovex.oss.server.application.adapterservices;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.adapter.AdapterRequestProfileInterface;
import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.model.NEType;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class BTAdapter implements AdapterClientInterface {

    private final Adapter adapter;

    public BTAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Null when the adapter has no profile for the request. */
    @Override
    public AdapterRequestProfileInterface getRequestProfile(String requestName) {
        final AdapterRequestProfile profile = adapter.getRequestProfile(requestName);
        return profile == null ? null : profile::getInterfaceName;
    }

    @Override
    public boolean hasRequestProfile(String requestName) {
        return adapter.hasRequestProfile(requestName);
    }

    @Override
    public Pattern getVendorPattern() {
        return adapter.getVendorPattern();
    }

    @Override
    public Pattern getModelPattern() {
        return adapter.getModelPattern();
    }

    @Override
    public Pattern getVersionPattern() {
        return adapter.getVersionPattern();
    }

    @Override
    public String getName() {
        return adapter.getName();
    }

    @Override
    public String getDisplayName() {
        return adapter.getDisplayName();
    }

    @Override
    public String getVendor() {
        return adapter.getVendor();
    }

    @Override
    public String getModel() {
        return adapter.getModel();
    }

    @Override
    public String getNEVersion() {
        return adapter.getNEVersion();
    }

    @Override
    public String getVersionString() {
        return adapter.getVersionString();
    }

    @Override
    public NEType[] getNETypes() {
        return adapter.getNETypes();
    }

    @Override
    public List<String> getAllCapabilityNames() throws AdapterException {
        return adapter.getAllCapabilityNames();
    }

    @Override
    public Collection getPMGroupKeys() {
        return adapter.getPMGroupKeys();
    }

    @Override
    public List getAllPMGroups() {
        return adapter.getAllPMGroups();
    }

    @Override
    public List getAllSupportedPMGroups() {
        return adapter.getAllSupportedPMGroups();
    }

    @Override
    public MibManagerInterface getMibManager() {
        return adapter.getMibManager();
    }

    @Override
    public byte[] getResource(String resourceName) throws AdapterException {
        return adapter.getResource(resourceName);
    }

    @Override
    public String toString() {
        return "BTAdapter[" + adapter.getName() + "]";
    }
}
