/*
 * Declares query methods for a performance monitoring group's description: its identity, the
 * counts it holds or suppresses, the group it extends, its historical bins and the network element
 * details it reports.
 */
package com.cyvovex.adapter.api.type;

import java.util.Collection;
import java.util.List;

public interface PMGroupDescriptorInterface {
    /**
     * Returns a raw Collection, so the element type is not fixed here and callers must cast.
     */
    public Collection getSuppressedCounts();

    public PMCountDescriptorInterface getCount(String countName);

    public PMCountDescriptorInterface[] getCounts();

    public String getName();

    public String getVersion();

    public String getNetworkLayerString();

    public PMGroupDescriptorInterface getExtendedGroup();

    public String getExtendedGroupName();

    public String getExtendedGroupVersion();

    public String getExtendedGroupVisibilityString();

    public String getDescription();

    public String getApplicableLayerString();

    @Deprecated
    public boolean supportsCurrentCollection();

    public boolean getSupportsCurrentPMCollection();

    public PMHistoricalBinDescriptorInterface[] getHistoricalBins();

    public boolean hasHistoricalBin(long period);

    public String getVisibilityString();

    public String getModel();

    public String getVendor();

    public String getNeVersion();

    /**
     * Also a raw List, unlike the typed array from getCounts.
     */
    public List getAllCounts();
}
