package com.cyvovex.oss.server.remote.objectmodel.to;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Attribute values of a managed object, as they travel between the server and its clients.
 * <p>
 * Each subclass has a class attribute map whose keys are the
 * {@link TransferObjectDetailsAttribute}s its objects may hold and whose values are their initial
 * values. Only these attributes can be given to an instance.
 * </p>
 */
public abstract class TransferObjectMODetails implements Serializable {

	private static final long serialVersionUID = -1795736106287233010L;

	/**
	 * Identifier of the persistent object, or null.
	 */
	private final Object transferObjectId;

	/**
	 * Key of the managed object.
	 */
	private final PrimaryKey moPK;

	/**
	 * One entry per class attribute.
	 */
	private final HashMap<TransferObjectDetailsAttribute, Object> attributeValues;

	protected TransferObjectMODetails(Map classAttributes, PrimaryKey moPK) throws IllegalArgumentException {
		this(classAttributes, null, null, moPK);
	}

	protected TransferObjectMODetails(Map classAttributes, Object transferObjectId, PrimaryKey moPK)
			throws IllegalArgumentException {
		this(classAttributes, transferObjectId, null, moPK);
	}

	protected TransferObjectMODetails(Map classAttributes, Map details, PrimaryKey moPK)
			throws IllegalArgumentException {
		this(classAttributes, null, details, moPK);
	}

	/**
	 * @param classAttributes the attributes of the subclass with their initial values
	 * @param transferObjectId identifier of the persistent object, or null
	 * @param details attribute values keyed by {@link TransferObjectDetailsAttribute} or by
	 *            attribute name; null means none
	 * @param moPK key of the managed object
	 * @throws IllegalArgumentException if classAttributes is null or details holds an attribute
	 *             that is not a class attribute
	 */
	@SuppressWarnings("unchecked")
	protected TransferObjectMODetails(Map classAttributes, Object transferObjectId, Map details, PrimaryKey moPK)
			throws IllegalArgumentException {
		if (classAttributes == null) {
			throw new IllegalArgumentException("Argument 'classAttributes' is null");
		}
		this.transferObjectId = transferObjectId;
		this.moPK = moPK;
		this.attributeValues = new HashMap<TransferObjectDetailsAttribute, Object>(classAttributes);
		if (details != null) {
			Iterator<Map.Entry> it = details.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = it.next();
				Object key = entry.getKey();
				TransferObjectDetailsAttribute attribute = (key instanceof String)
						? new TransferObjectDetailsAttribute((String) key)
						: (TransferObjectDetailsAttribute) key;
				setAttributeValue(attribute, entry.getValue());
			}
		}
	}

	/**
	 * @param attribute a class attribute
	 * @param value its new value; may be null
	 * @throws IllegalArgumentException if attribute is not a class attribute
	 */
	public void setAttributeValue(TransferObjectDetailsAttribute attribute, Object value)
			throws IllegalArgumentException {
		checkAttribute(attribute);
		attributeValues.put(attribute, value);
	}

	/**
	 * @param attribute a class attribute
	 * @return its value; null if it was never given one
	 * @throws IllegalArgumentException if attribute is not a class attribute
	 */
	public Object getAttributeValue(TransferObjectDetailsAttribute attribute) throws IllegalArgumentException {
		checkAttribute(attribute);
		return attributeValues.get(attribute);
	}

	/**
	 * @return a read-only view of all attribute values
	 */
	public Map<TransferObjectDetailsAttribute, Object> getAttributeValues() {
		return Collections.unmodifiableMap(attributeValues);
	}

	public Object getTransferObjectId() {
		return transferObjectId;
	}

	public PrimaryKey getMOPK() {
		return moPK;
	}

	private void checkAttribute(TransferObjectDetailsAttribute attribute) {
		if (!attributeValues.containsKey(attribute)) {
			throw new IllegalArgumentException("Not an attribute of " + getClass().getSimpleName() + ": " + attribute);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[moPK=" + moPK + ", id=" + transferObjectId + ", " + attributeValues + "]";
	}
}
