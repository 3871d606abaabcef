package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.type.FileServerInfo;

import java.util.List;

/**
 * File operations on file servers, mostly addressed by a server name or address. Boolean results
 * report success. Each ResultLog argument is a log the implementation can append messages to for
 * the caller. getFileServer returns null when no TFTP server exists for the NE. extractFileName
 * and extractDirectory only split a path string. deleteDir and getCollocatedTFTPServers are marked
 * deprecated.
 */
public interface BTFileManagementService {
	/**
	 * Fixed forward slash for server paths, independent of the local File.separator. For example,
	 * "temp" + DIRECTORY_SEPARATOR + "a.txt" gives "temp/a.txt" on every platform.
	 */
	public static final String DIRECTORY_SEPARATOR = "/";
	
	/**
	 * Returns the active TFTP server for a particular NE identifier. Returns
	 * NULL if no TFTP servers exist.
	 * 
	 * @param anNEIdentifier
	 * 
	 */
	public FileServerInfo getFileServer(String anNEIdentifier);

	/**
	 * Create a new directory
	 * 
	 * @param newDir
	 * 
	 * @param server
	 */
	public boolean createDir(String newDir, String server, ResultLog aResultLog);

	/**
	 * Deletes directory. e.g.: deleteDir("A:/temp","Load1",ResultLog)
	 * 
	 * @param deleteDir
	 * @param server
	 * @param recursive
	 *            true or false
	 * @return Boolean
	 */
	@Deprecated
	public boolean deleteDir(String deleteDir, String server, boolean recursive,
			ResultLog aResultLog);

	/**
	 * Copy files from source particular server to destination particular server
	 * e.g.: copyFiles("A:/temp/","swError.txt",Arraylist
	 * <String>,"A:/dev1/release",server,ResultLog) means the file/files of
	 * array list copied from source particular server to destination particular
	 * server
	 * 
	 * @param srcDir
	 * @param copyFilesArrayList
	 * @param destDir
	 * @param aServerInfo
	 * @return Boolean value
	 */
	public boolean copyFiles(String srcDir, List copyFilesArrayList,
			String destDir, String aServerInfo, ResultLog aResultLog);

	/**
	 * the file/files rename in a particular server e.g.:
	 * renameFiles("temp","src-server",Arraylist <String>,Arraylist
	 * <String>,ResultLog) means the file/files of array list renamed in the
	 * particular server
	 * 
	 * @param src_dirName
	 * @param src_serverIp
	 * @param oldFileNameArrayList
	 * @param newFileNameArrayList
	 * @param aResultLog
	 * @return Boolean value
	 */
	public boolean renameFiles(String src_dirName, String src_serverIp,
			List<String> oldFileNameArrayList, List<String> newFileNameArrayList,
			ResultLog aResultLog);

	/**
	 * file/files retrieve particular server .e.g.: retrieveFile("A:/temp"
	 * ,fileName,serverIp,ResultLog)- means the file content have retrieved
	 * 
	 * @param srcDir
	 * @param fileName
	 * @param serverIp
	 * @param aResultLog
	 * @return byte[]
	 */
	public byte[] retrieveFile(String srcDir, String fileName,
			String serverIp, ResultLog aResultLog);

	/**
	 * create the file
	 * 
	 * @param destDir
	 * @param Filename
	 * @param content
	 * @param serverIp
	 * @return boolean value
	 */
	public boolean createFile(String destDir, String Filename, String content,
			String serverIp, ResultLog aResultLog);

	/**
	 * delete the files in particular server
	 * 
	 * @param dirName
	 * @param filename
	 * @param serverIp
	 * @param aResultLog
	 * @return boolean value
	 */
	public boolean deleteFile(String dirName, String filename,
			String serverIp, ResultLog aResultLog);

	/**
	 * list the details of directories /files in particular server
	 * 
	 * @param dirName
	 * @param serverIp
	 * @param boolean isRecurse
	 * @return ArrayList
	 */
	public List listDir(String dirName, String serverIp, boolean isRecurse,
			ResultLog aResultLog);

	/**
	 * List the files inside the directory
	 * 
	 * @param String
	 *            dirName - Name of the Directory whose contents need to be
	 *            retrieved
	 * 
	 * @param serverIp
	 * @return List<FileInformation> - list of FileInformation Objects
	 */
	public List<FileInformation> listDirectory(String dirName, String serverIp,
			ResultLog aLog);

	/**
	 * present working directory
	 * 
	 * @param serverName
	 * @param isLocal
	 * @param aLog
	 * @return present working directory
	 */
	public String pwd(String serverName, boolean isLocal, ResultLog aLog);

	/**
	 * extract the file name from the path
	 * 
	 * @param path
	 * @return fileName
	 */
	public String extractFileName(String path);

	/**
	 * extract the directory from the path
	 * 
	 * @param String
	 *            path - path of the file
	 * @return directory
	 */
	public String extractDirectory(String path);

	/**
	 * Copy files from source particular server to an agent
	 * e.g.: copyFilesToAgent("A:/temp/",agentId,Arraylist <String>,"A:/dev1/release",serverIp,ResultLog)
	 * means the file/files of array list copied from the source directory to the destination directory
	 * 
	 * @param srcDir
	 * @param agentId
	 * @param copyFilesArrayList
	 * @param destDir
	 * @param aServerIp
	 * @return Boolean value
	 */
	public boolean copyFilesToAgent(String srcDir, String agentId,
			List copyFilesArrayList, String destDir, String aServerIp, ResultLog aResultLog);

	/**
	 * Copy files from source particular server to destination particular server
	 * e.g.: copyFilesToServer("A:/temp/",serverId,Arraylist <String>,"A:/dev1/release",serverIp,ResultLog)
	 * means the file/files of array list copied from the source directory to the destination directory
	 * 
	 * @param srcDir
	 * @param serverId
	 * @param copyFilesArrayList
	 * @param destDir
	 * @param aServerIp
	 * @return Boolean value
	 */
	public boolean copyFilesToServer(String srcDir, String serverId,
			List copyFilesArrayList, String destDir, String aServerIp, ResultLog aResultLog);

	/**
	 * This method is used to find the socket addresses of  all  the TFTP Servers associated with a particular NE.
	 * @param anNEIdentifier
	 * @return List of TFTP Servers.
	 * @deprecated
	 */
	@Deprecated
	public List getCollocatedTFTPServers(String anNEIdentifier);
}
