package com.cyvovex.shared.type.pm;

import java.io.Serializable;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entity class representing the key of a PMCountGroup.
 * 
 */
public class PMGroupKey implements Serializable, Comparable<PMGroupKey> {
	/**
	 * equals, hashCode and compareTo all read the same six fields. Change all three together so
	 * they stay consistent.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This leaves every field null, and the setters fill them in.
	 */
	private PMGroupKey() {
	}

	/**
	 * Constructs a fully specified object.
	 */
	public PMGroupKey(PMGroupVisibilityEnum visibility, String name, String groupVersion, String vendor, String model,
			String NEVersion) {
		this.visibility = visibility;
		this.name = name;
		this.version = groupVersion;
		this.vendor = vendor;
		this.model = model;
		this.neVersion = NEVersion;
	}

	/**
	 * Constructs the PMGroupKey that would "replace" this object for the given visibility. This instance is not
	 * modified. If such a key doesn't make sense, null is returned.
	 * 
	 * @param extendedName
	 *          - new name of pmcountgroup
	 * @param extendedVersion
	 *          - new version of pmcountgroup
	 * @param vis
	 *          - visibility of the pmcountgroup
	 * @return The key that would take the place of this one, or null, if no substitution exists.
	 */
	public PMGroupKey getForIncreasedVisibility(String extendedName, String extendedVersion, PMGroupVisibilityEnum vis) {
		// A null vis throws NullPointerException here. Each case keeps only the fields the wider
		// visibility still needs. PUBLIC drops vendor, model and NE version. VENDOR keeps vendor.
		// MODEL keeps vendor and model.
		switch (vis.getId()) {
		case (PMGroupVisibilityEnum.PUBLIC_ID):
			return new PMGroupKey(vis, extendedName, extendedVersion, null, null, null);
		case (PMGroupVisibilityEnum.VENDOR_ID):
			return new PMGroupKey(vis, extendedName, extendedVersion, vendor, null, null);
		case (PMGroupVisibilityEnum.MODEL_ID):
			return new PMGroupKey(vis, extendedName, extendedVersion, vendor, model, null);
		case (PMGroupVisibilityEnum.VERSION_ID):
			// VERSION is the narrowest visibility, so no key replaces it. Ids outside 1 to 4 also
			// fall through to null.
			return null;
		}
		return null;
	}

	// Properties
	private String name;
	private String version;
	private String vendor;
	private String model;
	private String neVersion;
	private PMGroupVisibilityEnum visibility;

	/** @return Returns the model. */
	public String getModel() {
		return model;
	}

	/** @param model The model to set. */
	public void setModel(String model) {
		this.model = model;
	}

	/** @return Returns the pmcountgroup name. */
	public String getName() {
		return name;
	}

	/** @param name The pmcountgroup name to set. */
	public void setName(String name) {
		this.name = name;
	}

	/** @return Returns the NEVersion. */
	public String getNeVersion() {
		return neVersion;
	}

	/** @param version The NEVersion to set. */
	public void setNeVersion(String version) {
		neVersion = version;
	}

	/** @return Returns the vendor. */
	public String getVendor() {
		return vendor;
	}

	/** @param vendor The vendor to set. */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/** @return Returns the version. */
	public String getVersion() {
		return version;
	}

	/** @param version The version to set. */
	public void setVersion(String version) {
		this.version = version;
	}

	/** @return Returns the visibility. */
	public PMGroupVisibilityEnum getVisibility() {
		return visibility;
	}

	/** @param visibility The visibility to set. */
	public void setVisibility(PMGroupVisibilityEnum visibility) {
		this.visibility = visibility;
	}

	@Override
	public String toString() {
		return (new ToStringBuilder(this)).append("Name", this.name).append("Version", this.version).append("Vendor",
				this.vendor).append("Model", this.model).append("NE Version", this.neVersion).append("Visibility",
				this.visibility == null ? "null" : this.visibility.getLabel()).toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj == this) {
			return true;
		}

		if (!(obj instanceof PMGroupKey)) {
			return false;
		}

		PMGroupKey that = (PMGroupKey) obj;

		return (new EqualsBuilder()).append(this.name, that.name).append(this.version, that.version).append(this.vendor,
				that.vendor).append(this.model, that.model).append(this.neVersion, that.neVersion).append(this.visibility,
				that.visibility).isEquals();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seeds to be odd, and 4621 and 4637 are.
		return (new HashCodeBuilder(4621, 4637)).append(this.name).append(this.version)
				.append(this.vendor).append(this.model).append(this.neVersion).append(this.visibility).toHashCode();
	}

	@Override
	public int compareTo(PMGroupKey that) {
		if (that == this) {
			return 0;
		}

		// A null argument sorts after this key instead of throwing.
		if (that == null) {
			return -1;
		}

		// Keys are grouped by visibility id first. Ids run from 1 to 4, so the subtraction cannot
		// overflow. For example, PUBLIC (1) against MODEL (3) gives -2, so PUBLIC keys sort first.
		// A null visibility on either key throws NullPointerException.
		if (this.visibility.getId() != that.visibility.getId()) {
			return this.visibility.getId() - that.visibility.getId();
		}

		// Within one visibility, keys are ordered by name, version, vendor, model, then NE
		// version. CompareToBuilder sorts a null before any non-null value.
		return (new CompareToBuilder()).append(this.name, that.name).append(this.version,
				that.version).append(this.vendor, that.vendor).append(this.model, that.model).append(this.neVersion,
				that.neVersion).toComparison();
	}
}
