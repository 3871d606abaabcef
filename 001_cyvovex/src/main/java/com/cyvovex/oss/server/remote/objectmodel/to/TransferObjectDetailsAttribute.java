package com.cyvovex.oss.server.remote.objectmodel.to;

import java.io.Serializable;

/**
 * Names one attribute of a transfer object. Two attributes are equal when their names are equal,
 * so an attribute can be used as a map key on both sides of a remote call.
 */
public class TransferObjectDetailsAttribute implements Serializable {

	private static final long serialVersionUID = -8093375284370520655L;

	private final String name;

	/**
	 * @param name the attribute name, e.g. "neIPAddr"
	 * @throws IllegalArgumentException if name is null
	 */
	public TransferObjectDetailsAttribute(String name) throws IllegalArgumentException {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' is null");
		}
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TransferObjectDetailsAttribute)) {
			return false;
		}
		return name.equals(((TransferObjectDetailsAttribute) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
