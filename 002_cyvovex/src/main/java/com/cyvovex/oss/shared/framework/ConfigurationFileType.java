/*
 * Names the formats ConfigManager can load; getLabel returns each constant's own name, so UNKNOWN
 * is never reached.
 */
package com.cyvovex.oss.shared.framework;

public enum ConfigurationFileType {
    PROPERTIES, XML, HIERARCHICAL;

    public String getLabel() {
        switch (this) {
            case PROPERTIES: return "PROPERTIES";
            case XML: return "XML";
            case HIERARCHICAL: return "HIERARCHICAL";
            default: return "UNKNOWN";
        }
    }
}
