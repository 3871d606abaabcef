/*
 * Enumerates notification categories. Each pairs a display label with a numeric code from 1 to 11
 * that follows declaration order, so the code always equals ordinal() + 1.
 */
package com.cyvovex.shared.type.fault;

/**
 * The type of notification.
 */
public enum EventType
{
	/**
	 * OTHER is the only label in lower case, so labels cannot be assumed to be title case.
	 */
	OTHER ("other", 1),
	COMMUNICATION_ALARM ("Communications", 2),
	QUALITY_OF_SERVICE ("Quality Of Service", 3),
	PROCESSING_ERROR ("Processing Error", 4),
	EQUIPMENT ("Equipment", 5),
	ENVIRONMENTAL ("Environmental", 6),
	INTEGRITY_VIOLATION ("Integrity Violation", 7),
	OPERATIONAL_VIOLATION ("Operational Violation", 8),
	PHYSICAL_VIOLATION ("Physical Violation", 9),
	SECURITY_SERVICE_OR_MECHANISM_VIOLATION ("Security Service Or Mechanism Violation", 10),
	TIME_DOMAIN_VIOLATION ("Time Domain Violation", 11);

	////////////////////////////////////////
	// DATA MEMBERS
	////////////////////////////////////////

	private final String label;

	/**
	 * Despite the name, this holds the type's numeric code rather than a severity; EQUIPMENT, for
	 * example, is 5.
	 */
	private final int level;

	////////////////////////////////////////
	// ACCESSORS / MUTATORS
	////////////////////////////////////////

	/**
	 * Human-friendly label of the type.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Numeric code of the event type.
	 */
	public int getLevel()
	{
		return level;
	}

	////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////

	EventType(final String label, final int level)
	{
		this.label = label;
		this.level = level;
	}
}
