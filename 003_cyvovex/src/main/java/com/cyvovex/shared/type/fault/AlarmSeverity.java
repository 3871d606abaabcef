package com.cyvovex.shared.type.fault;

/**
 * How bad a problem is.
 */
public enum AlarmSeverity
{
	/**
	 * Levels rise with seriousness and equal the ordinal plus one, with CLEARED ranked below
	 * WARNING. MAXIMUM_LEVEL is not derived from these and must be kept equal to the highest
	 * level.
	 */
	INDETERMINATE ("Indeterminate", 1, ServiceEffect.UNKNOWN),
	CLEARED ("Cleared", 2, ServiceEffect.UNKNOWN),
	WARNING ("Warning", 3, ServiceEffect.NON_SERVICE_AFFECTING),
	MINOR ("Minor", 4, ServiceEffect.NON_SERVICE_AFFECTING),
	MAJOR ("Major", 5, ServiceEffect.SERVICE_AFFECTING),
	CRITICAL ("Critical", 6, ServiceEffect.SERVICE_AFFECTING);

	////////////////////////////////////////
	// DATA MEMBERS
	////////////////////////////////////////

	/**
	 * The highest known numeric level.
	 */
	public static int MAXIMUM_LEVEL = 6;

	private final String label;

	private final int level;

	private final ServiceEffect serviceEffect;

	////////////////////////////////////////
	// ACCESSORS / MUTATORS
	////////////////////////////////////////

	/**
	 * Human-friendly label of the state.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Numeric representation of the alarm's seriousness.
	 */
	public int getLevel()
	{
		return level;
	}

	/**
	 * Whether or not the event affects service.
	 */
	public ServiceEffect getServiceEffect()
	{
		return serviceEffect;
	}

	////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////

	AlarmSeverity(final String label, final int level, final ServiceEffect serviceEffect)
	{
		this.label = label;
		this.level = level;
		this.serviceEffect = serviceEffect;
	}
}
