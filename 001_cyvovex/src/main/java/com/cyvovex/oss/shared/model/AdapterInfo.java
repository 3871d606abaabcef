package com.cyvovex.oss.shared.model;

import com.cyvovex.oss.shared.adapter.AdapterVersion;

import java.io.Serializable;

/**
 * A snapshot of an adapter's identity: its version, names, the NE vendor, model and version it
 * manages, the NE types it supports and its author.
 */
public class AdapterInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private AdapterVersion version;
    private String name;
    private String displayName;
    private String vendor;
    private String model;
    private String neVersion;
    private NEType[] neTypes;
    private String author;

    public AdapterInfo(AdapterVersion version, String name, String displayName, String vendor,
                       String model, String neVersion, NEType[] neTypes, String author) {
        this.version = version;
        this.name = name;
        this.displayName = displayName;
        this.vendor = vendor;
        this.model = model;
        this.neVersion = neVersion;
        this.neTypes = neTypes;
        this.author = author;
    }

    public AdapterVersion getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getNeVersion() {
        return neVersion;
    }

    /**
     * The array given to the constructor itself, not a copy.
     */
    public NEType[] getNETypes() {
        return neTypes;
    }

    public String getAuthor() {
        return author;
    }
}
