package com.cyvovex.oss.shared.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * File system helpers.
 */
public final class FilesUtil {

	private FilesUtil() {
	}

	/**
	 * Finds the regular files in dir whose names end with one of extensions (e.g. ".jar"),
	 * compared case-insensitively. Sub directories are searched when recursive is true.
	 * A missing or unreadable directory gives an empty collection. Files are in name order.
	 */
	public static Collection<File> findFilesWithExtensions(File dir, List<String> extensions, boolean recursive) {
		List<File> result = new ArrayList<File>();
		if (dir == null || extensions == null || !dir.isDirectory()) {
			return result;
		}
		collect(dir, extensions, recursive, result);
		return result;
	}

	private static void collect(File dir, List<String> extensions, boolean recursive, List<File> result) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				if (recursive) {
					collect(child, extensions, recursive, result);
				}
			} else if (child.isFile() && hasExtension(child.getName(), extensions)) {
				result.add(child);
			}
		}
	}

	private static boolean hasExtension(String fileName, List<String> extensions) {
		String lower = fileName.toLowerCase();
		for (String ext : extensions) {
			if (ext != null && lower.endsWith(ext.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
