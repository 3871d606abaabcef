/*
 * Holds the arguments for cleaning up distributed software. The constructor validates its inputs
 * and copies them into the inherited keyed store. The software release and a non-empty source file
 * list are required. The file server info and directory are optional and are stored only when
 * present. The getters read from the keyed store, not from the private fields.
 */
package com.cyvovex.adapter.api.requestarguments.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.FileServerInfo;

import java.util.ArrayList;
import java.util.List;

public class CleanupDistributeSoftwareArguments extends RequestArguments
{
	private static final long serialVersionUID = -134381723411900051L;
	
	public static final String fileServerInfoKey = "fileServerInfo";
	public static final String softwareReleaseKey = "softwareRelease";
	public static final String sourceFilesKey = "sourceFiles";
	public static final String directoryKey = "directory";

	/**
	 * These fields mirror the constructor inputs, but the getters never read them; only the
	 * entries put into the store are returned.
	 */
	private FileServerInfo fileServerInfo = null;
	private String directory = "";
	private String softwareRelease = "";
	private List<String> sourceFiles = new ArrayList<String>();
	
	public CleanupDistributeSoftwareArguments() {}

	public CleanupDistributeSoftwareArguments(String dir, FileServerInfo fsInfo, String softwareRelease, List<String> sourceFilesList) throws Exception
	{
		// The release is checked first, so when both the release and the file list are invalid,
		// the release message is the one thrown.
		this.softwareRelease = softwareRelease;
		if (this.softwareRelease == null || this.softwareRelease.length() == 0)
		{
			throw new Exception("A software release must be provided.");
		}
		super.put(softwareReleaseKey, this.softwareRelease);
		
		this.sourceFiles = sourceFilesList;
		// Both null and an empty list are rejected. For example, an empty ArrayList throws "Source
		// files must be provided.".
		if (this.sourceFiles == null || this.sourceFiles.isEmpty())
		{
			throw new Exception("Source files must be provided.");
		}
		super.put(sourceFilesKey, sourceFilesList);
		
		this.fileServerInfo = fsInfo;
		if (this.fileServerInfo != null)
		{
			super.put(fileServerInfoKey, this.fileServerInfo);
		}
		
		this.directory = dir;
		// An empty directory is treated like null and is not stored, so getDirectory returns null
		// for both "" and null.
		if (this.directory != null && this.directory.length() != 0)
		{
			super.put(directoryKey, this.directory);
		}
	}
	
	public String getSoftwareRelease()
	{
		return super.get(softwareReleaseKey, null);
	}
	
	public List<String> getSourceFiles()
	{
		return super.get(sourceFilesKey, null);
	}
	
	public FileServerInfo getFileServerInfo()
	{
		return super.get(fileServerInfoKey, null);
	}
	
	public String getDirectory()
	{
		return super.get(directoryKey, null);
	}
	
}
