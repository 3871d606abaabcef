package com.cyvovex.oss.shared.request.info;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One entity of an edit request: its type, its id and the parameters to change on it, by
 * name.
 */
public class EntityInfo implements Serializable {

	private static final long serialVersionUID = 6590181922209317316L;

	private String entityType;

	private String entityId;

	private HashMap parameters;

	public EntityInfo() {
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	/**
	 * @return the parameters to change, by name; the map itself, not a copy; may be null
	 */
	public HashMap getParameters() {
		return parameters;
	}

	public void setParameters(HashMap parameters) {
		this.parameters = parameters;
	}

	@Override
	public String toString() {
		return "EntityInfo[type=" + entityType + ", id=" + entityId + ", parameters=" + parameters + "]";
	}
}
