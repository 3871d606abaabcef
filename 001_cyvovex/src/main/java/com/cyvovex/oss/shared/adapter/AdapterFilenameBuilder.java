/*
 * Splits an adapter archive path of the form
 * vendor-model-swVer-release-quality-major-minor-maintenance-build.extension, or just
 * vendor-model-swVer for a directory, into its parts. It checks those parts against fixed lists
 * and number rules, rebuilds the filename and full path, and ranks two builds of the same adapter.
 * The parsing constructor fills the fields through the setters, then validate marks the instance
 * valid and sets the zip or nak flag. getFilename and compareTo depend on that valid flag. The
 * no-argument constructor leaves every field null and the instance invalid.
 */
package com.cyvovex.oss.shared.adapter;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class AdapterFilenameBuilder {
    /**
     * Order matters here: getReleaseIndex uses the position in this list, so later entries rank as
     * newer releases in compareTo.
     */
    private final String[] validNakReleases = {
        "R4_2_2",
        "R5_0_0",
        "R6_0_0",
        "R6_0_1",
        "R6_1_0",
        "R6_1_1",
        
    };
    private final String[] validQualities = {
        "DEV", 
        "GA"
    };
    private final String[] validFileExtensions = {
        "zip", 
        "nak"
    };
    /**
     * isValid becomes true only at the end of validate; isZip and isNak are set from the extension
     * there and are both false for a directory.
     */
    private boolean isDirectory = false;
    private boolean isValid = false;
    private boolean isZip = false;
    private boolean isNak = false;
    
    private String vendor = null;
    private String model = null;
    private String swVer = null;
    private String cyvovexRelease = null;
    private String quality = null;
    private String majorVersion = null;
    private String minorVersion = null;
    private String maintenanceVersion = null;
    private String buildNum = null;
    private String extension = null;
    private String path = null;

    public AdapterFilenameBuilder(String fqPath) throws AdapterException {
        // A forward slash is looked for first; a backslash counts as the separator only when the
        // path has no forward slash at all.
        int lastSlash = fqPath.lastIndexOf('/');
        if (lastSlash == -1) {
            lastSlash = fqPath.lastIndexOf('\\');
            if (lastSlash == -1) { // The path wasn't completely specified
                path = "";
            } else {
                // Math.max keeps the separator when it is the first character, so "\x" gives path
                // "\" rather than an empty string; "C:\ad\x" gives "C:\ad".
                path = fqPath.substring(0, Math.max(lastSlash, 1));
            }
        } else {
            path = fqPath.substring(0, Math.max(lastSlash, 1));
        }
        // With no separator, lastSlash is -1 and the whole input becomes the filename.
        String filename = fqPath.substring(lastSlash+1);
        // Each dash-separated token fills the next field in order, and fields after the last
        // available token stay null; that is how the catch below tells a directory from a broken
        // name.
        StringTokenizer st = new StringTokenizer(filename, "-");
        try {
            // Should contain XXX-YYY-ZZZ
            setVendor(st.nextToken());
            setModel( st.nextToken());
            setSwVer( st.nextToken());
            // If we're here, that means we have a directory
    
            // Get the next one
            setCyvovexRelease( st.nextToken());
            // If that exists, then we must have a full file
            setQuality( st.nextToken());
            setMajorVersion( st.nextToken());
            setMinorVersion( st.nextToken());
            setMaintenanceVersion( st.nextToken());
            // Passing ".-" also switches the delimiters for the later extension token, so "17.zip"
            // splits into build "17" and extension "zip". Any tokens after the extension are
            // ignored.
            setBuildNum( st.nextToken(".-"));
            setExtension( st.nextToken());
        } catch (NoSuchElementException e) {
            // Exactly three tokens, as in "acme-box-1.0", mean a directory. Fewer than three, or
            // stopping anywhere between the release and the extension, is rejected as incomplete.
            if (getVendor()     != null && 
                getModel()      != null &&
                getSwVer()      != null &&
                getCyvovexRelease()  == null) {
                isDirectory = true;
            } else if (getCyvovexRelease() == null ||
                       getQuality()       == null ||
                       getMajorVersion()  == null ||
                       getMinorVersion()  == null ||
                       getMaintenanceVersion()  == null ||
                       getExtension()     == null) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Incomplete filename");
            }
        }
        // validate only runs when parsing did not throw, so every field it checks is non-null for
        // a full filename.
        validate();
    }

    public AdapterFilenameBuilder() {
        super();
    }

    /**
     * Exact, case-sensitive match, so "ga" or "ZIP" is rejected.
     */
    private boolean contains(String[] validValues, String value) {
        for (int x=0; x < validValues.length; x++) {
            if (value.equals(validValues[x])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Zero counts as valid here; "0" and "+5" pass, while "-1", "1.2" and values beyond the int
     * range fail.
     */
    private boolean isPositiveNumber(String value) {
        try {
            int i = Integer.parseInt(value);
            if (i >= 0) 
                return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Checks run in a fixed order and the first failure is the one reported, so "R9_9_9-xx"
     * reports the release, not the quality.
     */
    private void validate() throws AdapterException {
        if (! isDirectory()) {
            if (! contains(validNakReleases, getCyvovexRelease())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid Cyvovex release: " + getCyvovexRelease());
            } else if (! contains(validQualities, getQuality())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid quality: " + getQuality());
            } else if (! isPositiveNumber(getMajorVersion())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid Major release: " + getMajorVersion());
            } else if (! isPositiveNumber(getMinorVersion())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid Minor release: " + getMinorVersion());
            } else if (! isPositiveNumber(getMaintenanceVersion())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid Maintenance release: " + getMaintenanceVersion());
            } else if (! isPositiveNumber(getBuildNum())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid build number: " + getBuildNum());
            } else if (! contains(validFileExtensions, getExtension())) {
                throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Invalid extension: " + getExtension());
            } else {
                if ("zip".equals(getExtension())) {
                    isZip = true;
                    isNak = false;
                } else if ("nak".equals(getExtension())) {
                    isZip = false;
                    isNak = true;
                }
            }
        } else {
            isZip = false;
            isNak = false;
        }
        // Directories reach this line without any field checks, so a three-token name is always
        // valid.
        isValid = true;
    }

    public String getBuildNum() {
        return buildNum;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMaintenanceVersion() {
        return maintenanceVersion;
    }

    public void setMaintenanceVersion(String maintenanceVersion) {
        this.maintenanceVersion = maintenanceVersion;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCyvovexRelease() {
        return cyvovexRelease;
    }

    public void setCyvovexRelease(String cyvovexRelease) {
        this.cyvovexRelease = cyvovexRelease;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSwVer() {
        return swVer;
    }

    public void setSwVer(String swVer) {
        this.swVer = swVer;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDirectory() {
        return isDirectory;
    }
    
    public void setDirectory() {
        isDirectory = true;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isZip() {
        return isZip;
    }
    public boolean isNak() {
        return isNak;
    }

    /**
     * Only the first three parts are used, so every build of one adapter shares this name;
     * compareTo relies on that.
     */
    public String getAdapterName() {
        return getVendor() + "-" + getModel() + "-" + getSwVer();
    }

    public String getFQPath() {
        // An empty path means the input had no separator, so the filename stands alone.
        if ("".equals(getPath())) {
            return getFilename();
        }
        // only the root directory's path ends with its separator
        if (getPath().endsWith("/") || getPath().endsWith("\\")) {
            // Root case: "/acme-box-1.0" was stored with path "/", so no second slash is added.
            return getPath() + getFilename();
        }
        // The joiner is always "/", even for a path that was split at a backslash: path "C:\ad"
        // gives "C:\ad/acme-box-1.0".
        return getPath() + "/" + getFilename();
    }

    /**
     * The name is rebuilt from the fields rather than kept from the input, so values changed
     * through the setters show up here once the instance is valid.
     */
    public String getFilename() {
        if (isValid) {
            if (isDirectory) {
                return (getVendor() + "-" + 
                        getModel() + "-" + 
                        getSwVer());
            } else {
                return (getVendor() + "-" + 
                        getModel() + "-" + 
                        getSwVer() + "-" + 
                        getCyvovexRelease() + "-" + 
                        getQuality() + "-" + 
                        getMajorVersion() + "-" + 
                        getMinorVersion() + "-" + 
                        getMaintenanceVersion() + "-" + 
                        getBuildNum() + "." + getExtension());                    
            }
        } else {
            // Returned for any instance that validate never passed, including those built with the
            // no-argument constructor.
            return "Incomplete filename";
        }
    }
    
    
    private int getReleaseIndex(String release) {
        for (int x = 0; x < validNakReleases.length; x++) {
            if (release.equals(validNakReleases[x])) {
                return x;
            }
        }
        // An unknown release gets 100, above every listed index, so it ranks as newer than any
        // known release.
        return 100; // Unknown release
    }
    
    /**
     * Compares two adapters based on their components.
     * 
     * @return 
     * returns -1 if the current is 'higher'
     * returns 1 if current is 'lower'
     * return 0 if they're equal
     * Rules: Compare the cyvovex release, then the major, minor and maintenance versions, then the build number
     * @throws AdapterException
     */

    public int compareTo(AdapterFilenameBuilder fn) throws AdapterException {
        // Builds of different adapters cannot be ranked, so a vendor, model or software version
        // mismatch throws before any field is compared.
        if (!fn.getAdapterName().equals(getAdapterName())) {
            throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Not the same type of adapter");
        }
        if (!isValid()) {
            throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "This adapter filename is not valid.");
        }

        if (fn.isValid() == false) {
            throw new AdapterException(AdapterProblem.OBJECT_INSTANTIATION_FAILURE, "Provided adapter filename is not valid");
        }
        // The order runs from newest to oldest: a newer release returns -1. For example, R6_1_0
        // (index 4) against R6_0_1 (index 3) gives -1.
        if (getReleaseIndex(getCyvovexRelease()) > fn.getReleaseIndex(fn.getCyvovexRelease())) { return -1; } 
        else if (getReleaseIndex(getCyvovexRelease()) < fn.getReleaseIndex(fn.getCyvovexRelease())) { return 1;}

        // Versions are compared as integers, not text, so major "10" beats "9" and returns -1
        // where a string comparison would put "9" ahead.
        if (Integer.parseInt(getMajorVersion()) > Integer.parseInt(fn.getMajorVersion())) { return -1; } 
        else if (Integer.parseInt(getMajorVersion()) < Integer.parseInt(fn.getMajorVersion())) { return 1;}

        if (Integer.parseInt(getMinorVersion()) > Integer.parseInt(fn.getMinorVersion())) { return -1; } 
        else if (Integer.parseInt(getMinorVersion()) < Integer.parseInt(fn.getMinorVersion())) { return 1;}

        if (Integer.parseInt(getMaintenanceVersion()) > Integer.parseInt(fn.getMaintenanceVersion())) { return -1; } 
        else if (Integer.parseInt(getMaintenanceVersion()) < Integer.parseInt(fn.getMaintenanceVersion())) { return 1;}

        // The build number is the last tie-breaker; "-17" against "-9" with every other part equal
        // gives -1.
        if (Integer.parseInt(getBuildNum()) > Integer.parseInt(fn.getBuildNum())) { return -1; } 
        else if (Integer.parseInt(getBuildNum()) < Integer.parseInt(fn.getBuildNum())) { return 1;}

        if (getReleaseIndex(getCyvovexRelease()) > fn.getReleaseIndex(fn.getCyvovexRelease())) { return -1; } 
        else if (getReleaseIndex(getCyvovexRelease()) < fn.getReleaseIndex(fn.getCyvovexRelease())) { return 1;}
        
        return 0;
    }
    
    public String toString() {
        return getFilename();
    }
}
