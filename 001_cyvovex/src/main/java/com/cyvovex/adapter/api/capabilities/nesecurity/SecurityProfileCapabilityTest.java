/*
 * Exercises the setting factory by building one setting of each kind and registering each on a
 * settings capability attached to an account database capability. A value of the wrong class is
 * expected to make createSetting throw InvalidParameterException, so the add call after it never
 * runs. The fail helper throws an exception that is not caught, so an expected rejection that does
 * not happen ends the run. At the end, both the capability's data map and its setting list are
 * printed so they can be inspected.
 */
package com.cyvovex.adapter.api.capabilities.nesecurity;

import java.security.InvalidParameterException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javafx.util.Pair;

/**
 * SecurityProfileCapabilityTest tests usage 
 */
public class SecurityProfileCapabilityTest {

	/**
	 * Runs as a plain program, not under a test framework, so any exception that is not caught
	 * ends the run.
	 */
	public static void main(String[] args) {
		new SecurityProfileCapabilityTest().test();
	}

	public void test() {
		
		AccountDBCapability accountDBCapability = new AccountDBCapability();
		SecurityProfileSettingsCapability securityProfileSettingsCapability = new SecurityProfileSettingsCapability();
		// Links the settings capability to the account database capability before any setting is
		// added to it.
		accountDBCapability.setSecurityProfileSettingsCapability(securityProfileSettingsCapability);
		String tooltip = "How to use my setting";

		// Null min and max are stored as null without validation, and a null multiselect leaves
		// the field at its default of false.
		SecurityProfileAdapterSetting adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting1", "my setting", SecurityProfileSettingBase.SettingTypes.BOOLEAN, true, null, null, null, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		
		// a Long default value must be rejected for an INTEGER setting
		try {
			// 10L is a Long, so validateValue's isInstance check against Integer rejects the
			// default value before the min and max values are looked at.
			adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting2", "my setting", SecurityProfileSettingBase.SettingTypes.INTEGER, 10L, 1, 50, null, tooltip, true);
			System.out.println(adapterSetting);
			securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
			// RuntimeException is not an InvalidParameterException, so the catch below does not
			// swallow it.
			fail("should trigger an InvalidParameterException");
		} catch (InvalidParameterException e) {
			
		}
		// this one should be allowed
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting2", "my setting", SecurityProfileSettingBase.SettingTypes.INTEGER, 10, 1, 50, null, tooltip, true);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);

		// float OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting3", "my setting", SecurityProfileSettingBase.SettingTypes.FLOAT, 10F, 1F, 50F, null, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);

		// int range OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting4", "my setting", SecurityProfileSettingBase.SettingTypes.INT_RANGE, new Pair<Integer, Integer>(10,20), new Pair<Integer, Integer>(1,1), new Pair<Integer, Integer>(15,50), null, tooltip, false);
		// For a Pair, only the key and value classes are compared with Integer; the order of the
		// default, minimum and maximum ranges is not checked, so (1,1) and (15,50) both pass.
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);

		// string OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting5", "my setting", SecurityProfileSettingBase.SettingTypes.STRING, "myDefault", null, null, null, tooltip, true);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		
		// string list OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting6", "my setting", SecurityProfileSettingBase.SettingTypes.STRING_LIST, Arrays.asList("admin", "reader", "writer"), null, null, true, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		

		// string list exception
		try {
			// The value passes the List instance check, but only the first element's class is
			// compared with String; Integer fails that comparison.
			adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting6", "my setting", SecurityProfileSettingBase.SettingTypes.STRING_LIST, Arrays.asList(1, 2, 3), null, null, true, tooltip, false);
			System.out.println(adapterSetting);
			securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
			fail("should trigger an InvalidParameterException");
		} catch (InvalidParameterException e) {
			
		}

		// string list OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting7", "my setting", SecurityProfileSettingBase.SettingTypes.STRING_LIST, Arrays.asList("green", "red", "yellow"), null, null, false, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		

		// The date setting takes the current instant as its default, with bounds one hour before
		// and one hour after it. Instant has no type parameters, so only the class check applies.
		Instant now = Instant.now();
		// date OK
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting8", "my setting", SecurityProfileSettingBase.SettingTypes.DATE, now, now.minus(1, ChronoUnit.HOURS), now.plus(1, ChronoUnit.HOURS), false, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		
		// Map OK
		Map<String,String> map = new HashMap<String,String>();
		map.put("firstKey", "firstValue");
		map.put("secondKey", "secondValue");
		map.put("thirdKey", "thirdValue");
		// Only the entry that the HashMap iterator returns first is checked, and both its key and
		// its value are compared with String.
		adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting9", "my setting", SecurityProfileSettingBase.SettingTypes.STRING_MAP, map, null, null, false, tooltip, false);
		System.out.println(adapterSetting);
		securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
		
		// Map Exception
		try {
			Map<String,Integer> map1 = new HashMap<String,Integer>();
			map1.put("firstKey", 1);
			map1.put("secondKey", 2);
			map1.put("thirdKey", 3);
			// Every value is an Integer, so whichever entry comes first fails the String check on
			// its value.
			adapterSetting = SecurityProfileAdapterSetting.createSetting("mySetting9", "my setting", SecurityProfileSettingBase.SettingTypes.STRING_MAP, map1, null, null, false, tooltip, false);
			System.out.println(adapterSetting);
			securityProfileSettingsCapability.addSecurityProfileSetting(adapterSetting);
			fail("should trigger an InvalidParameterException");
		} catch (InvalidParameterException e) {
			
		}

		
		System.out.println(securityProfileSettingsCapability.getAdapterDataMap());
		System.out.println(securityProfileSettingsCapability.getSecurityProfileAdapterSettingList());
	}
	void fail(String message) { throw new RuntimeException(message);}
}
