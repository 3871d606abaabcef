package com.cyvovex.adapter.api.capabilities.inventory.service.vcg;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.List;

/**
 * The VCG capabilities of the adapter, one per circuit pack type. The capabilities themselves are
 * kept, so changes made to them afterwards show here.
 */
public class VCGCapabilityList extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "VCGCapabilityList";

    protected static final String VCG_CAPABILITIES = "vcgCapabilities";

    /**
     * For rebuilding from a data map only.
     */
    private VCGCapabilityList() {
        super();
    }

    public VCGCapabilityList(List<VCGCapability> vcgCapabilities) {
        super();
        putNestedAdapterDataList(VCG_CAPABILITIES, vcgCapabilities);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when a VCG capability is invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        List<VCGCapability> vcgCapabilities = getNestedAdapterDataListOrEmpty(VCG_CAPABILITIES);
        for (VCGCapability vcgCapability : vcgCapabilities) {
            vcgCapability.validateData();
        }
    }
}
