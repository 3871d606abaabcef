package com.cyvovex.shared.util.ethernet.twc;

/**
 * Base of the interface description formats. A description parsed from a string that does not
 * fit its format carries the reason as its parse error.
 */
public abstract class TWCAbstractInterfaceDescription {

    private String descriptionParseError;

    /**
     * @return the trimmed text, or null for null or blank text
     */
    protected static String trimAndNullify(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    protected void setDescriptionParseError(String descriptionParseError) {
        this.descriptionParseError = descriptionParseError;
    }

    /**
     * @return why the description string could not be parsed, or null when it could
     */
    public String getDescriptionParseError() {
        return descriptionParseError;
    }
}
