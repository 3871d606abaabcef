package com.cyvovex.adapter.api.capabilities.nesecurity;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import javafx.util.Pair;

/**
 * SecurityProfileSettingBase is the interface used all along the system to get account template or account instance settings
 * no adapter class should be mentionned into the test systems 
 */
public interface SecurityProfileSettingBase {

	/**
	 * These strings become each constant's typeName and are what getType returns to callers.
	 */
	public static final String STRING = "STRING";
	public static final String INTEGER = "INTEGER";
	public static final String BOOLEAN = "BOOLEAN";
	public static final String FLOAT = "FLOAT";
	public static final String INT_RANGE = "INT_RANGE";
	public static final String DATE = "DATE";
	public static final String STRING_LIST = "STRING_LIST";
	public static final String STRING_MAP = "STRING_MAP";

	/**
	 * enum of all available SecurityProfiles types:
	 *     STRING, Object (String.class, null, null)
	 *     INTEGER, Integer (Integer.class, null, null)
	 *     BOOLEAN, Boolean (Boolean.class, null, null)
	 *     FLOAT, Float (Float.class, null, null)
	 *     INT_RANGE, starting integer => ending integer (Pair.class, Integer.class, Integer.class)
	 *     STRING_LIST, list of String which can be displayed into checkboxes => 1 or more line (List.class, String.class, null)
	 *     STRING_MAP, map of String => 1 or more line (Map.class, String.class, String.class)
	 *     DATE, Instant (Instant.class, null, null)
	 */
	public enum SettingTypes {	
		/**
		 * Each constant lists a name, the required runtime class, and up to two element classes. A
		 * null element class means the elements are not checked.
		 */
		STRING(SecurityProfileSettingBase.STRING, String.class, null, null), // all String 
		INTEGER(SecurityProfileSettingBase.INTEGER, Integer.class, null, null),
		BOOLEAN(SecurityProfileSettingBase.BOOLEAN, Boolean.class, null, null),
		FLOAT(SecurityProfileSettingBase.FLOAT, Float.class, null, null),
		/**
		 * Both sides of the Pair must be exactly Integer.
		 */
		INT_RANGE(SecurityProfileSettingBase.INT_RANGE, Pair.class, Integer.class, Integer.class), // starting integer => ending integer
		DATE(SecurityProfileSettingBase.DATE, Instant.class, null, null),
		/**
		 * Any List implementation is accepted. Only the first element's class is compared with
		 * String.
		 */
		STRING_LIST(SecurityProfileSettingBase.STRING_LIST, List.class, String.class, null), // list of String 
		/**
		 * Any Map implementation is accepted. Only the first entry's key and value are compared
		 * with String.
		 */
		STRING_MAP(SecurityProfileSettingBase.STRING_MAP, Map.class, String.class, String.class); // map of String <=> 1 or more line
		
		private String typeName;
		private Class<?> type;
		private Class<?> genericType1;
		private Class<?> genericType2;
		
		private SettingTypes() {
		}
		private SettingTypes(String typeName, Class<?> type, Class<?> genericType1, Class<?> genericType2) {
			this.type = type;
			this.typeName = typeName;
			this.genericType1 = genericType1;
			this.genericType2 = genericType2;
		}
		public String getTypeName() {
			return typeName;
		}
		public Class<?> getType() {
			return type;
		}
		public Class<?> getgenericType1() {
			return genericType1;
		}
		public Class<?> getgenericType2() {
			return genericType2;
		}
	}
	
	/**
	 * get the name of the setting
     */
	String getSetting_name(); 
	/**
	 * get the display name of the setting 
     */
	String getDisplay_name();
	/**
	 * get the type of the setting :
	 *     STRING
	 *     INTEGER
	 *     BOOLEAN
	 *     FLOAT
	 *     INT_RANGE (Pair)
	 *     STRING_LIST (List<String>)
	 *     STRING_MAP (Map<String>)
	 *     DATE (Instant)
     */
	String getType();
	/**
	 * get the value of the setting; it may be changed by the end user; the Value type is the same as the type
     */
	Object getValue();
	/**
	 * get the indication if the setting list displays multi selection;
     */
	Boolean getMultiselect();

}
