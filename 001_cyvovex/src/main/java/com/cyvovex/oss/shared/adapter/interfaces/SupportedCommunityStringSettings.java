package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.CommStringMgmtSettings;

/**
 * Represents the supported attributes for community strings
 * defined by the adapter.
 */
public class SupportedCommunityStringSettings
    extends SupportedCredentialSettings
{
    /**
     * Defaults kept when built from a name only: an empty range and no multiselect.
     */
    private String _deviceAccessRange = "";
    private boolean _deviceAccessMultiselect = false;

    /**
     * Creates a settings object using only the given name.
     */
    public SupportedCommunityStringSettings(String communityStrName)
    {
        super(communityStrName);
    }

    /**
     * Constructs a settings object using the data contained in the
     * settings element passed.
     */
    public SupportedCommunityStringSettings(CommStringMgmtSettings commSettings)
    {
        super(commSettings);

        // Only the community-string fields are set here. The name and custom details come from the
        // superclass constructor.
        setDeviceAccessRange(commSettings.getValidDeviceAccessRange());
        setSupportsDeviceAccessMultiselect(
            commSettings.getSupportDeviceAccessMultiselect());
        setCustomDetails(commSettings.getDetailArray());
    }

    private void setDeviceAccessRange(String range)
    {
        _deviceAccessRange = range;
    }
    public String getDeviceAccessRange() { return _deviceAccessRange; }

    private void setSupportsDeviceAccessMultiselect(boolean multi)
    {
        _deviceAccessMultiselect = multi;
    }
    public boolean supportsDeviceAccessMultiselect()
    {
        return _deviceAccessMultiselect;
    }
}
