/*
 * Defines a closed set of application-server kinds, each an AppServerType pairing an int id with a
 * label. The constructor is private, so these constants are the only instances, and
 * AppServer.getAppServerType hands them out directly.
 */
package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Object that holds Application Server Types
 * 
 */
public final class AppServerType extends EnumSet {
	
	/**
	 * Ids run from 1 to 8, one per constant below. AppServer.getInstance switches on them, and a
	 * new id without a matching case leaves no server loaded.
	 */
	public static final int JBOSS_ID = 1;

	public static final int BEA_ID = 2;

	public static final int SDK_ID = 3;

	public static final int NOCONTAINER_ID = 4;
	
	public static final int SPRINGCONTAINER_ID = 5;

	public static final int DBMIGRATE_ID = 6;

	public static final int OPENEJB_ID = 7;

	public static final int PROXY_ID = 8;

	public static final AppServerType JBOSS = new AppServerType( JBOSS_ID, "JBoss" );

	public static final AppServerType BEA = new AppServerType( BEA_ID, "BEA" );

	public static final AppServerType ADAPTER_SDK = new AppServerType( SDK_ID, "AdapterSDK" );

	public static final AppServerType NOCONTAINER = new AppServerType( NOCONTAINER_ID, "NoContainer" );
	
	public static final AppServerType SPRINGCONTAINER = new AppServerType( SPRINGCONTAINER_ID, "SpringContainer" );
	
	public static final AppServerType DBMIGRATE = new AppServerType( DBMIGRATE_ID, "DBMigrate" );
	
	public static final AppServerType OPENEJB = new AppServerType( OPENEJB_ID, "OpenEJB" );
	
	public static final AppServerType PROXY = new AppServerType( PROXY_ID, "Proxy" );

	private AppServerType( int id, String label ) {
		super(id,label);
	}

}
