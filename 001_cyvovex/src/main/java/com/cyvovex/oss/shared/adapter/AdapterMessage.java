/*
 * Carries one serializable notice about an adapter: its identifier, two flags (isDeploy and
 * isReplace) and a source name. toString prints all four fields.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.adaptermanager.AdapterIdentifier;

import java.io.Serializable;

public class AdapterMessage implements Serializable {
	
	/**
	 * A fixed serialVersionUID lets serialized messages be read back only while this value stays
	 * unchanged.
	 */
	static final long serialVersionUID = -1452221895279049486L;

	public AdapterIdentifier adapterIdentifier;
	
	public boolean isDeploy;
	
	public boolean isReplace;
	
	public String sourceName;
	
	/**
	 * Stores the arguments exactly as given, with no checks, so any field may be null.
	 */
	public AdapterMessage(AdapterIdentifier adapterIdentifier, boolean isDeploy, boolean isReplace, String sourceName) {
		this.adapterIdentifier = adapterIdentifier;
		this.isDeploy = isDeploy;
		this.isReplace = isReplace;
		this.sourceName = sourceName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AdapterMessage [adapterIdentifier=").append(adapterIdentifier).append(", isDeploy=").append(isDeploy)
				.append(", isReplace=").append(isReplace).append(", sourceName=").append(sourceName).append("]");
		return builder.toString();
	}

	
}
