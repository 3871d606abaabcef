package com.cyvovex.oss.server.remote.objectmodel.to;

import java.io.Serializable;

/**
 * Base of the transfer objects: serializable copies of persistent objects that travel between
 * the server and its clients. A transfer object read from the server carries the
 * {@link TransferObjectId} of its persistent object; one built by a client may have none.
 */
public abstract class TransferObject implements Serializable {

	private static final long serialVersionUID = -5127469283474338170L;

	private TransferObjectId transferObjectId;

	/**
	 * A transfer object with no identifier yet.
	 */
	protected TransferObject() {
	}

	/**
	 * @param transferObjectId identifier of the persistent object
	 */
	protected TransferObject(TransferObjectId transferObjectId) {
		this.transferObjectId = transferObjectId;
	}

	/**
	 * @return the identifier, or null if there is none
	 */
	public TransferObjectId getTransferObjectId() {
		return transferObjectId;
	}
}
