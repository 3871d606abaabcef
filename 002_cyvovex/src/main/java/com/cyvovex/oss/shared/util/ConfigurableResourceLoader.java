/*
 * Loads a classpath resource, preferring an override variant of the name. For each name it tries
 * this class's loader first, then the thread context loader. It returns null when the name is null
 * or neither name is found.
 */
package com.cyvovex.oss.shared.util;

import java.io.InputStream;

public class ConfigurableResourceLoader {
	private static final String OVERRIDE = "-override";

	public static InputStream getInputStream(String configFileName) {
		if (configFileName == null) {
			return null;
		}

		InputStream is = getResourceAsStream(getOverrideFileName(configFileName));
		if (is != null) {
			return is;
		}

		is = getResourceAsStream(configFileName);
		return is;
	}

	private static InputStream getResourceAsStream(String configFileName) {
		if (configFileName == null) {
			return null;
		}

		InputStream is = ConfigurableResourceLoader.class.getClassLoader().getResourceAsStream(configFileName);

		if ((is == null) && (Thread.currentThread().getContextClassLoader() != null)) {
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream(configFileName);
		}

		return is;
	}

	private static String getOverrideFileName(String fileName) {
		if (fileName == null) {
			return null;
		}

		// The suffix goes before the last dot: "app.properties" becomes "app-override.properties"
		// and "config" becomes "config-override".
		int last = fileName.lastIndexOf('.');
		if (last < 0) {
			return fileName + OVERRIDE;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(fileName);
		return builder.insert(last, OVERRIDE).toString();
	}
}
