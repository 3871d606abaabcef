package com.cyvovex.adapter.api.server;

/**
 * One entry of a directory listing on a file server: its name, whether it is a directory, and its
 * size in bytes.
 */
public class FileInformation {

	private final String name;
	private final boolean directory;
	private final long size;

	public FileInformation(String name, boolean isDirectory, long size) {
		this.name = name;
		this.directory = isDirectory;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public boolean isDirectory() {
		return directory;
	}

	public long getSize() {
		return size;
	}

	public String toString() {
		return name + (directory ? "/" : " (" + size + " bytes)");
	}
}
