package com.cyvovex.adapter.api.responsedata.sessionmanagement;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.util.HashMap;
import java.util.Map;

/**
 * What the NE says it is: vendor, model and software version, plus custom fields such as its
 * MAC address or serial number.
 */
public class FingerprintResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String VENDOR = "vendor";
    protected static final String MODEL = "model";
    protected static final String VERSION = "version";
    protected static final String CUSTOM_FIELDS = "customFields";

    /**
     * For rebuilding from a data map only.
     */
    private FingerprintResponseData() {
        super();
    }

    public FingerprintResponseData(String vendor, String model, String version) {
        super();
        put(VENDOR, vendor);
        put(MODEL, model);
        put(VERSION, version);
        put(CUSTOM_FIELDS, new HashMap<String, Object>());
    }

    public String getVendor() {
        return get(VENDOR);
    }

    public String getModel() {
        return get(MODEL);
    }

    public String getVersion() {
        return get(VERSION);
    }

    /**
     * @return the stored map itself; empty, never null, when no field was set
     */
    public Map<String, Object> getCustomFields() {
        Map<String, Object> customFields = get(CUSTOM_FIELDS);
        if (customFields == null) {
            customFields = new HashMap<String, Object>();
            put(CUSTOM_FIELDS, customFields);
        }
        return customFields;
    }

    public void setCustomFields(Map<String, Object> customFields) {
        put(CUSTOM_FIELDS, customFields);
    }

    /**
     * @throws InvalidDataException when vendor, model or version is missing or empty
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (isBlank(getVendor()) || isBlank(getModel()) || isBlank(getVersion())) {
            throw new InvalidDataException("Fingerprint needs vendor, model and version: vendor=" + getVendor()
                    + " model=" + getModel() + " version=" + getVersion());
        }
    }
}
