/*
 * Holds the identity and addresses reported for the network element and TTP entity at the far end
 * as five plain strings, with a getter and setter for each and no other logic.
 */
package com.cyvovex.oss.shared.type;

public class FarEndTTPData {

	/**
	 * Every field starts as "Not reported", so an instance built with the no-argument constructor
	 * reads back that text until a setter replaces it.
	 */
	protected String  	farEndNEId			= "Not reported";
	protected String  	farEndNEIPAddr		= "Not reported";
	protected String  	farEndNEOSIAddr		= "Not reported";
	protected String  	farEndTTPEntityData	= "Not reported";
	protected String  	farEndTTPEntityId	= "Not reported";
	
	public FarEndTTPData() {
	}
	
	/**
	 * Overwrites all five defaults; a null argument is stored as null rather than falling back to
	 * "Not reported", and the getters return it as is.
	 */
	public FarEndTTPData(String farEndNEId, String farEndNEIPAddr, String farEndNEOSIAddr, String farEndTTPEntityData, String farEndTTPEntityId) {
		this();
		this.farEndNEId 		 = farEndNEId;
		this.farEndNEIPAddr 	 = farEndNEIPAddr;
		this.farEndNEOSIAddr 	 = farEndNEOSIAddr;
		this.farEndTTPEntityData = farEndTTPEntityData;
		this.farEndTTPEntityId 	 = farEndTTPEntityId;
	}

	public void setFarEndNEId(String farEndNEId) {
		this.farEndNEId = farEndNEId;
	}

	public String getFarEndNEId() {
		return this.farEndNEId;
	}

	public void setFarEndNEIPAddr(String farEndNEIPAddr) {
		this.farEndNEIPAddr = farEndNEIPAddr;
	}

	public String getFarEndNEIPAddr() {
		return this.farEndNEIPAddr;
	}

	public void setFarEndNEOSIAddr(String farEndNEOSIAddr) {
		this.farEndNEOSIAddr = farEndNEOSIAddr;
	}

	public String getFarEndNEOSIAddr() {
		return this.farEndNEOSIAddr;
	}

	public void setFarEndTTPEntityData(String farEndTTPEntityData) {
		this.farEndTTPEntityData = farEndTTPEntityData;
	}

	public String getFarEndTTPEntityData() {
		return this.farEndTTPEntityData;
	}

	public void setFarEndTTPEntityId(String farEndTTPEntityId) {
		this.farEndTTPEntityId = farEndTTPEntityId;
	}

	public String getFarEndTTPEntityId() {
		return this.farEndTTPEntityId;
	}	
}
