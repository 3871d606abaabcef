/*
 * Holds the arguments for distributing software, with the file server info passed to the
 * BruArguments parent. Unlike the cleanup arguments, the directory, the software release and a
 * non-empty source file list are all required. Each one is checked and then stored in the
 * inherited keyed store, in that order, and the getters read back from that store.
 */
package com.cyvovex.adapter.api.requestarguments.softwareupgrade;

import com.cyvovex.adapter.api.requestarguments.bru.BruArguments;
import com.cyvovex.adapter.api.type.FileServerInfo;

import java.util.ArrayList;
import java.util.List;

public class DistributeSoftwareArguments extends BruArguments
{
	private static final long serialVersionUID = -3290239573210362030L;
	
	public static final String softwareReleaseKey = "softwareRelease";
	public static final String sourceFilesKey = "sourceFiles";
	public static final String directoryKey = "directory";
	
	private String directory = "";
	private String softwareRelease = "";
	private List<String> sourceFiles = new ArrayList<String>();
	
	public DistributeSoftwareArguments() {}
	
	public DistributeSoftwareArguments(String dir, FileServerInfo fsInfo, String softwareRelease, List<String> sourceFilesList) throws Exception
	{
		// The file server info goes to the parent before any check here, so it is not validated by
		// this constructor.
		super(fsInfo);
		this.directory = dir;
		// The checks run in the order directory, release, files. For example, ("", fs, "", list)
		// fails with the directory message.
		if (this.directory == null || this.directory.length() == 0)
		{
			throw new Exception("A directory must be provided.");
		}
		super.put(directoryKey, this.directory);
		
		this.softwareRelease = softwareRelease;
		if (this.softwareRelease == null || this.softwareRelease.length() == 0)
		{
			throw new Exception("A software release must be provided.");
		}
		super.put(softwareReleaseKey, this.softwareRelease);
		
		this.sourceFiles = sourceFilesList;
		if (this.sourceFiles == null || this.sourceFiles.isEmpty())
		{
			throw new Exception("Source files must be provided.");
		}
		super.put(sourceFilesKey, sourceFilesList);
	}
	
	/**
	 * Reads the stored entry, so for an instance built with the no-argument constructor this
	 * returns null rather than the "" field default.
	 */
	public String getDirectory()
	{
		return super.get(directoryKey, null);
	}
	
	public String getSoftwareRelease()
	{
		return super.get(softwareReleaseKey, null);
	}
	
	public List<String> getSourceFiles()
	{
		return super.get(sourceFilesKey, null);
	}
}
