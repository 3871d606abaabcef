package com.cyvovex.oss.server.remote.objectmodel.to;

import java.io.Serializable;

/**
 * Identifies the persistent object a transfer object was read from: the server's class
 * descriptor of the persistent class together with the object's persistent id.
 */
public final class TransferObjectId implements Serializable {

	private static final long serialVersionUID = 4472350745262612006L;

	private final Serializable classDescriptor;

	private final Serializable persistentId;

	/**
	 * @param classDescriptor the server's descriptor of the persistent class
	 * @param persistentId the persistent id of the object
	 * @throws IllegalArgumentException if an argument is null
	 */
	public TransferObjectId(Serializable classDescriptor, Serializable persistentId)
			throws IllegalArgumentException {
		if (classDescriptor == null) {
			throw new IllegalArgumentException("Argument 'classDescriptor' is null");
		}
		if (persistentId == null) {
			throw new IllegalArgumentException("Argument 'persistentId' is null");
		}
		this.classDescriptor = classDescriptor;
		this.persistentId = persistentId;
	}

	public Serializable getClassDescriptor() {
		return classDescriptor;
	}

	public Serializable getPersistentId() {
		return persistentId;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TransferObjectId)) {
			return false;
		}
		TransferObjectId other = (TransferObjectId) obj;
		return classDescriptor.equals(other.classDescriptor) && persistentId.equals(other.persistentId);
	}

	@Override
	public int hashCode() {
		return classDescriptor.hashCode() * 31 + persistentId.hashCode();
	}

	@Override
	public String toString() {
		return classDescriptor + "#" + persistentId;
	}
}
