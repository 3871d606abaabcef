/*
 * Catalogue of fifty network element kinds, each a shared instance built by handing an int id and
 * a display label to the superclass. The int id constants come first and the instances after, each
 * instance naming its own id constant, so every id stays paired with one instance. The type is
 * marked deprecated, yet its constructor is protected rather than private, so a subclass can still
 * define kinds beyond the fifty listed here.
 */
package com.cyvovex.oss.shared.type;

@Deprecated
public class NEType extends EnumSet
{
	/**
	 * Ids run from 1 to 50 without gaps or repeats; a new kind needs the next free id, 51, so it
	 * does not reuse an existing value.
	 */
	public static final int UNKNOWN_ID		= 1;
	public static final int GENERIC_ID		= 2;
	public static final int FILESERVER_ID	= 3;
	
	/**
	 * Each id is a constant expression, so code can switch on an instance's id with these fields
	 * as case labels.
	 */
	public static final int ADM_ID			= 4;
	public static final int OADM_ID			= 5;
	public static final int OAMP_ID			= 6;
	public static final int REGEN_ID		= 7;
	public static final int ROUTER_ID		= 8;
	public static final int TE_ID			= 9;
	public static final int XCONN_ID		= 10;

	public static final int GNE_ID			= 11;
	public static final int TIMING_ID		= 12;
	
	/**
	 * Ids 13 to 50 are grouped by name prefix: Edge, IP, Switch and Transport, with Access, LTE
	 * and Switch standing alone between them.
	 */
	public static final int ACCESS_ID		= 13;
	public static final int EDGE_CR_ID		= 14;
	public static final int EDGE_XCONN_ID	= 15;
	public static final int EDGE_EO_ID		= 16;
	public static final int EDGE_GATEWAY_ID	= 17;
	public static final int EDGE_HUB_ID		= 18;
	public static final int EDGE_LTE_ID		= 19;
	public static final int EDGE_MUX_ID		= 20;
	public static final int EDGE_RADIO_SITE_ID = 21;
	public static final int EDGE_WE_ID		= 22;
	public static final int IP_ID			= 23;
	public static final int IP_ACCESS_ID	= 24;
	public static final int IP_BRIDGE_ID	= 25;
	public static final int IP_HUB_ID		= 26;
	public static final int IP_LAN_REGEN_ID	= 27;
	public static final int IP_MUX_ID		= 28;
	public static final int IP_SG_ID		= 29;
	public static final int IP_STP_ID		= 30;
	public static final int IP_SWITCH_ID	= 31;
	public static final int IP_SR_ID		= 32;
	public static final int IP_TG_ID		= 33;
	public static final int IP_LTE_ID		= 34;
	public static final int LTE_ID			= 35;
	public static final int SWITCH_ID		= 36;
	public static final int SWITCH_XCONN_ID	= 37;
	public static final int SWITCH_ATM_ID	= 38;
	public static final int SWITCH_DMS_ID	= 39;
	public static final int SWITCH_EO_ID	= 40;
	public static final int SWITCH_HUB_ID	= 41;
	public static final int SWITCH_LTE_ID	= 42;
	public static final int SWITCH_MUX_ID	= 43;
	public static final int SWITCH_STP_ID	= 44;
	public static final int SWITCH_TG_ID	= 45;
	public static final int SWITCH_TT_ID	= 46;
	public static final int TRANS_ACCESS_ID	= 47;
	public static final int TRANS_DWDM_ID	= 48;
	public static final int TRANS_HUB_ID	= 49;
	public static final int TRANS_SONET_SDH_ID= 50;
	
	
	/**
	 * Because the id fields are compile-time constants, their values are already fixed when these
	 * constructors run, whatever the declaration order.
	 */
	public static final NEType UNKNOWN		= new NEType(UNKNOWN_ID, "Unknown");
	public static final NEType GENERIC		= new NEType(GENERIC_ID, "Generic");
	public static final NEType FILESERVER	= new NEType(FILESERVER_ID, "FileServer");
	
	public static final NEType ADM			= new NEType(ADM_ID, "ADM");
	public static final NEType OADM			= new NEType(OADM_ID, "OADM");
	public static final NEType OAMP			= new NEType(OAMP_ID, "OAMP");
	public static final NEType REGEN		= new NEType(REGEN_ID, "Regen");
	public static final NEType ROUTER		= new NEType(ROUTER_ID, "Router");
	public static final NEType TE			= new NEType(TE_ID, "TE");
	public static final NEType XCONN		= new NEType(XCONN_ID, "XConn");
	/**
	 * GNE and TIMING are declared in this first group of instances, although their ids, 11 and 12,
	 * are set apart in the id list above.
	 */
	public static final NEType GNE			= new NEType(GNE_ID, "GNE");
	/**
	 * A label need not match its field name: TIMING carries "TimingSource" and XCONN carries
	 * "XConn", so a match by label must use the exact string.
	 */
	public static final NEType TIMING		= new NEType(TIMING_ID, "TimingSource");
	
	public static final NEType ACCESS		= new NEType(ACCESS_ID, "Access");
	public static final NEType EDGE_CR		= new NEType(EDGE_CR_ID, "EdgeCellRegenerator");
	public static final NEType EDGE_XCONN	= new NEType(EDGE_XCONN_ID, "EdgeCrossConnect");
	public static final NEType EDGE_EO		= new NEType(EDGE_EO_ID, "EdgeEndOffice");
	public static final NEType EDGE_GATEWAY	= new NEType(EDGE_GATEWAY_ID, "EdgeGateway");
	public static final NEType EDGE_HUB		= new NEType(EDGE_HUB_ID, "EdgeHub");
	public static final NEType EDGE_LTE		= new NEType(EDGE_LTE_ID, "EdgeLineTerminatingEquipment");
	public static final NEType EDGE_MUX		= new NEType(EDGE_MUX_ID, "EdgeMUX");
	public static final NEType EDGE_RADIO_SITE = new NEType(EDGE_RADIO_SITE_ID, "EdgeRadioCellSiteEquipment");
	public static final NEType EDGE_WE		= new NEType(EDGE_WE_ID, "EdgeWirelessEdge");
	public static final NEType IP			= new NEType(IP_ID, "IP");
	public static final NEType IP_ACCESS	= new NEType(IP_ACCESS_ID, "IPAccess");
	public static final NEType IP_BRIDGE	= new NEType(IP_BRIDGE_ID, "IPBridge");
	public static final NEType IP_HUB		= new NEType(IP_HUB_ID, "IPHub");
	public static final NEType IP_LAN_REGEN	= new NEType(IP_LAN_REGEN_ID, "IPLANRegenerator");
	/**
	 * IP_LTE, id 34, is declared between IP_LAN_REGEN, id 27, and IP_MUX, id 28, so declaration
	 * order here does not follow ascending ids.
	 */
	public static final NEType IP_LTE		= new NEType(IP_LTE_ID, "IPLineTerminatingEquipment");
	public static final NEType IP_MUX		= new NEType(IP_MUX_ID, "IPMultiplexer");
	public static final NEType IP_SG		= new NEType(IP_SG_ID, "IPSignalingGateway");
	public static final NEType IP_STP		= new NEType(IP_STP_ID, "IPSTP");
	public static final NEType IP_SWITCH	= new NEType(IP_SWITCH_ID, "IPSwitch");
	public static final NEType IP_SR		= new NEType(IP_SR_ID, "IPSwitchRouter");
	public static final NEType IP_TG		= new NEType(IP_TG_ID, "IPTrafficGateway");
	public static final NEType LTE			= new NEType(LTE_ID, "LTE");
	public static final NEType SWITCH		= new NEType(SWITCH_ID, "Switch");
	public static final NEType SWITCH_XCONN	= new NEType(SWITCH_XCONN_ID, "SwitchCrossConnect");
	public static final NEType SWITCH_ATM	= new NEType(SWITCH_ATM_ID, "SwitchATM");
	public static final NEType SWITCH_DMS	= new NEType(SWITCH_DMS_ID, "SwitchDMS");
	public static final NEType SWITCH_EO	= new NEType(SWITCH_EO_ID, "SwitchingEndOffice");
	public static final NEType SWITCH_HUB	= new NEType(SWITCH_HUB_ID, "SwitchHub");
	public static final NEType SWITCH_LTE	= new NEType(SWITCH_LTE_ID, "SwitchingLineTerminatingEquipment");
	public static final NEType SWITCH_MUX	= new NEType(SWITCH_MUX_ID, "SwitchMUX");
	public static final NEType SWITCH_STP	= new NEType(SWITCH_STP_ID, "SwitchSTP");
	public static final NEType SWITCH_TG	= new NEType(SWITCH_TG_ID, "SwitchingTollGateway");
	public static final NEType SWITCH_TT	= new NEType(SWITCH_TT_ID, "SwitchingTollTandem");
	public static final NEType TRANS_ACCESS	= new NEType(TRANS_ACCESS_ID, "TransportAccess");
	/**
	 * Some labels contain underscores, such as "TransportDWDM_Optical" and "TransportSONET_SDH",
	 * so label text is not uniformly camel case.
	 */
	public static final NEType TRANS_DWDM	= new NEType(TRANS_DWDM_ID, "TransportDWDM_Optical");
	public static final NEType TRANS_HUB	= new NEType(TRANS_HUB_ID, "TransportHUB");
	public static final NEType TRANS_SONET_SDH	= new NEType(TRANS_SONET_SDH_ID, "TransportSONET_SDH");
	
	/**
	 * Protected rather than private, so subclasses may call it to add kinds; such a subclass
	 * should pick ids outside 1 to 50 to avoid reusing an existing one.
	 */
	protected NEType (int id, String v)
	{
	    super(id,v);
	}
}
