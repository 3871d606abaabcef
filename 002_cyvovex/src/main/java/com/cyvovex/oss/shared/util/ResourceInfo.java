/*
 * Mutable prefix-and-name pair that ResourceLocator methods take to identify a resource.
 */
package com.cyvovex.oss.shared.util;

public interface ResourceInfo {

	public void setPrefix(String prefix);

	public String getPrefix();

	public void setName(String name);

	public String getName();
}
