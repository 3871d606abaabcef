/*
 * Defines the fixed set of network layer constants, each an EnumSet built from an integer id and a
 * display label, and keeps them in one shared SupportedEnumHelper registry. The static block
 * registers all constants except UNKNOWN and PDH with that helper. isSupported, getAllSupported,
 * convertFromString and compareTo all delegate to the helper, so its registration order, not the
 * ids, decides how layers sort. getAllLayers groups the constants into fixed per-category arrays
 * chosen by the category's numeric id. Static initializers run in textual order, so the constants
 * exist before they are registered or placed in the arrays.
 */
package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * This class represents the network layer type.
 */
@Deprecated
public class NetworkLayer
	extends EnumSet
{
	private static final long serialVersionUID = 1L;

	/**
	 * Ids run from 1 to 30 with no gaps and follow declaration order; they are not the order
	 * compareTo uses.
	 */
	public static final int UNKNOWN_ID = 1;
	public static final int OTS_ID = 2;
	public static final int OMS_ID = 3;
	public static final int OCH_ID = 4;
	public static final int SONET_SECTION_ID = 5;
	public static final int SONET_LINE_ID = 6;
	public static final int SONET_PATH_ID = 7;
	public static final int SDH_R_SECTION_ID = 8;
	public static final int SDH_M_SECTION_ID = 9;
	public static final int SDH_PATH_ID = 10;
	public static final int ETHERNET_ID = 11;
	public static final int PDH_ID = 12;
	public static final int OPS_ID = 13;
	public static final int DIGITAL_SIGNAL_ID = 14;
	public static final int DS0_ID = 15;
	public static final int T1_AND_DS1_ID = 16;
	public static final int T2_AND_DS2_ID = 17;
	public static final int T3_AND_DS3_ID = 18;
	public static final int E0_ID = 19;
	public static final int E1_ID = 20;
	public static final int E2_ID = 21;
	public static final int E3_ID = 22;
	public static final int E4_ID = 23;
	public static final int E5_ID = 24;
	public static final int CELL_NEIGHBOUR_ID = 25;
	public static final int RF_ID = 26;
	public static final int ELECTRICAL_RF_ID = 27;
	public static final int MPEG_PROGRAM_ID = 28;
	public static final int VCAT_ID = 29;
	public static final int T1C_AND_DS1C_ID = 30;

	public static final NetworkLayer UNKNOWN = new NetworkLayer(UNKNOWN_ID, "Unknown");
	public static final NetworkLayer OTS = new NetworkLayer(OTS_ID, "OTS");
	public static final NetworkLayer OMS = new NetworkLayer(OMS_ID, "OMS");
	public static final NetworkLayer OCH = new NetworkLayer(OCH_ID, "OCH");
	public static final NetworkLayer SONET_SECTION = new NetworkLayer(SONET_SECTION_ID, "SONETSection");
	public static final NetworkLayer SONET_LINE = new NetworkLayer(SONET_LINE_ID, "SONETLine");
	public static final NetworkLayer SONET_PATH = new NetworkLayer(SONET_PATH_ID, "SONETPath");
	public static final NetworkLayer SDH_R_SECTION = new NetworkLayer(SDH_R_SECTION_ID, "SDHRegenSection");
	public static final NetworkLayer SDH_M_SECTION = new NetworkLayer(SDH_M_SECTION_ID, "SDHMultiplexSection");
	public static final NetworkLayer SDH_PATH = new NetworkLayer(SDH_PATH_ID, "SDHPath");
	public static final NetworkLayer ETHERNET = new NetworkLayer(ETHERNET_ID, "Ethernet");
	public static final NetworkLayer PDH = new NetworkLayer(PDH_ID, "PDH");
	public static final NetworkLayer OPS = new NetworkLayer(OPS_ID, "OPS");
	public static final NetworkLayer DIGITAL_SIGNAL = new NetworkLayer(DIGITAL_SIGNAL_ID, "DigitalSignal");
	public static final NetworkLayer DS0 = new NetworkLayer(DS0_ID, "DS0");
	public static final NetworkLayer T1_AND_DS1 = new NetworkLayer(T1_AND_DS1_ID, "T1AndDS1");
	public static final NetworkLayer T2_AND_DS2 = new NetworkLayer(T2_AND_DS2_ID, "T2AndDS2");
	public static final NetworkLayer T3_AND_DS3 = new NetworkLayer(T3_AND_DS3_ID, "T3AndDS3");
	public static final NetworkLayer E0 = new NetworkLayer(E0_ID, "E0");
	public static final NetworkLayer E1 = new NetworkLayer(E1_ID, "E1");
	public static final NetworkLayer E2 = new NetworkLayer(E2_ID, "E2");
	public static final NetworkLayer E3 = new NetworkLayer(E3_ID, "E3");
	public static final NetworkLayer E4 = new NetworkLayer(E4_ID, "E4");
	public static final NetworkLayer E5 = new NetworkLayer(E5_ID, "E5");
	public static final NetworkLayer CELL_NEIGHBOUR = new NetworkLayer(CELL_NEIGHBOUR_ID, "CellNeighbour");
	public static final NetworkLayer RF = new NetworkLayer(RF_ID, "RF");
	public static final NetworkLayer ELECTRICAL_RF = new NetworkLayer(ELECTRICAL_RF_ID, "ElectricalRF");
	public static final NetworkLayer MPEG_PROGRAM = new NetworkLayer(MPEG_PROGRAM_ID, "MPEGProgram");
	public static final NetworkLayer VCAT = new NetworkLayer(VCAT_ID, "VCAT");
	public static final NetworkLayer T1C_AND_DS1C = new NetworkLayer(T1C_AND_DS1C_ID, "T1CAndDS1C");

	/**
	 * This field must stay declared after the constants and before the static block; if it came
	 * later it would still be null when the block calls addSupportedEnum, and class loading would
	 * fail with a NullPointerException.
	 */
	private static SupportedEnumHelper helper = new SupportedEnumHelper();

	// registration order defines the ordering used by compareTo
	static {
		// OPS (id 13) is registered third, ahead of OCH (id 4), so OPS sorts before OCH even
		// though its id is larger.
		helper.addSupportedEnum(OTS);
		helper.addSupportedEnum(OMS);
		helper.addSupportedEnum(OPS);
		helper.addSupportedEnum(OCH);
		helper.addSupportedEnum(DIGITAL_SIGNAL);
		helper.addSupportedEnum(SONET_SECTION);
		helper.addSupportedEnum(SDH_R_SECTION);
		helper.addSupportedEnum(SONET_LINE);
		helper.addSupportedEnum(SDH_M_SECTION);
		helper.addSupportedEnum(SONET_PATH);
		helper.addSupportedEnum(SDH_PATH);
		helper.addSupportedEnum(VCAT);
		helper.addSupportedEnum(ETHERNET);
		helper.addSupportedEnum(CELL_NEIGHBOUR);
		helper.addSupportedEnum(ELECTRICAL_RF);
		helper.addSupportedEnum(RF);
		helper.addSupportedEnum(MPEG_PROGRAM);
		helper.addSupportedEnum(T3_AND_DS3);
		helper.addSupportedEnum(T2_AND_DS2);
		helper.addSupportedEnum(T1C_AND_DS1C);
		helper.addSupportedEnum(T1_AND_DS1);
		helper.addSupportedEnum(DS0);
		helper.addSupportedEnum(E5);
		helper.addSupportedEnum(E4);
		helper.addSupportedEnum(E3);
		helper.addSupportedEnum(E2);
		helper.addSupportedEnum(E1);
		helper.addSupportedEnum(E0);
	}

	/**
	 * getAllLayers hands out these array objects themselves, so every caller shares one array per
	 * category and a write into a returned array is seen by all later calls.
	 */
	private static NetworkLayer[] OPTICAL_LAYERS = {OTS, OMS, OPS, OCH};
	private static NetworkLayer[] SONET_LAYERS = {SONET_SECTION, SONET_LINE, SONET_PATH};
	private static NetworkLayer[] SDH_LAYERS = {SDH_R_SECTION, SDH_M_SECTION, SDH_PATH};
	private static NetworkLayer[] NA_PDH_LAYERS = {T3_AND_DS3, T2_AND_DS2, T1C_AND_DS1C, T1_AND_DS1, DS0};
	private static NetworkLayer[] EU_PDH_LAYERS = {E5, E4, E3, E2, E1, E0};
	private static NetworkLayer[] ETHERNET_LAYERS = {ETHERNET};
	/**
	 * Also holds PDH and UNKNOWN, the two constants the static block never registers with the
	 * helper.
	 */
	private static NetworkLayer[] OTHER_LAYERS = {CELL_NEIGHBOUR, ELECTRICAL_RF, RF, MPEG_PROGRAM, DIGITAL_SIGNAL, VCAT, PDH, UNKNOWN};

	/**
	 * Creates a network layer constant.
	 *
	 * @param id the identifier.
	 * @param label the label.
	 */
	private NetworkLayer(int id, String label)
	{
		super(id, label);
	}

	public boolean isSupported()
	{
		return helper.isSupported(this);
	}

	/**
	 * @see com.cyvovex.oss.shared.type.SupportedEnumHelper#getAllSupported()
	 */
	public static List getAllSupported()
	{
		return helper.getAllSupported();
	}

	public static EnumSet convertFromString(String enumAsString)
	{
		return helper.convertFromString(enumAsString);
	}

	/**
	 * Return the network layers belonging to the specified category.
	 *
	 * @param category the layer category
	 * @return the list of network layers
	 */
	public static NetworkLayer[] getAllLayers(NetworkLayerCategory category)
	{
		NetworkLayer[] allLayers = null;

		// Ids 1 to 6 select a named group; any other id, including 0 or a negative value, falls to
		// OTHER_LAYERS. For example, id 4 returns the five North American PDH layers from
		// T3_AND_DS3 down to DS0. A null category throws a NullPointerException here.
		switch (category.getId()) {
			case 1:
				allLayers = NetworkLayer.OPTICAL_LAYERS;
				break;

			case 2:
				allLayers = NetworkLayer.SONET_LAYERS;
				break;

			case 3:
				allLayers = NetworkLayer.SDH_LAYERS;
				break;

			case 4:
				allLayers = NetworkLayer.NA_PDH_LAYERS;
				break;

			case 5:
				allLayers = NetworkLayer.EU_PDH_LAYERS;
				break;

			case 6:
				allLayers = NetworkLayer.ETHERNET_LAYERS;
				break;

			default:
				allLayers = NetworkLayer.OTHER_LAYERS;
				break;
		}

		return allLayers;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Both positions come from the helper's registration order, so the difference is negative
		// when this layer was registered earlier, for instance OTS compared with OCH.
		int myIndex = helper.getPosition(this);
		// A non-NetworkLayer argument makes this cast throw ClassCastException.
		int oIndex = helper.getPosition((NetworkLayer)obj);
		return myIndex - oIndex;
	}
}
