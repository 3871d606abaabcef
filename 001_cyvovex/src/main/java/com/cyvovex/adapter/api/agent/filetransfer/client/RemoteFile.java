package com.cyvovex.adapter.api.agent.filetransfer.client;

/**
 * RemoteFile is a class that returns the information used when listing remote files
 */

public class RemoteFile
{
	/*
	 * member variables
	 */
	protected String  m_filename    	= null;		// name of file/dir
	/**
	 * The size is in bytes. The constructor always overwrites these defaults.
	 */
	protected long    m_fileSize 		= 0;   		// size of file, bytes
	protected boolean m_isDirectory   = false;    	// whether it is a directory or not

    /**
     * Constructs a RemoteFile object
     * 
     * @param filename        String of the filename 
     * @param size            size of file
     * @param isDirectory     flag indicating whether it is a directory
     */
    public RemoteFile(String filename, long size, boolean isDirectory)
    {
    	// Values are stored exactly as given. The filename may be null, and the size is not
    	// checked for negative values.
    	m_filename    = filename;
    	m_fileSize    = size;
    	m_isDirectory = isDirectory;
    }
    
    /**
     * Gets the String filename
     * @return	String filename
     */
	public String getFilename()
	{
		return m_filename;
	}
	
	/**
	 * Gets the long file size 
	 * @return long file size in bytes
	 */
	public long getFileSize()
	{
		return m_fileSize;
	}

	/**
     * return whether it is a directory or not
     * @return true is name references a valid directory
     */    
	public boolean isDirectory()
	{
		return m_isDirectory;
	}

	/**
	 * return a string representation of the details of the file
	 */
    public String toString()
    {
    	// For example: "filename: a.txt, size: 12, directory: false".
    	String str = "filename: " + m_filename;
    	str += ", size: " + m_fileSize;
    	str += ", directory: " + m_isDirectory;
    	return str;
    	
    }
}
