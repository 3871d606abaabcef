package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTFileManagementService;
import com.cyvovex.adapter.api.server.BTNEService;
import com.cyvovex.adapter.api.server.BTRequestService;
import com.cyvovex.adapter.api.server.FileInformation;
import com.cyvovex.adapter.api.server.ResultLog;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.internalShared.fileservice.ExtendedDirectoryEntry;
import com.cyvovex.oss.common.application.fileservice.FileServiceApplicationException;
import com.cyvovex.oss.server.application.fileservice.entity.FileServerBO;
import com.cyvovex.oss.server.application.fileservice.entity.FileServerBOSCD;
import com.cyvovex.oss.server.application.fileservice.service.FileServiceLocalInterface;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.local.service.filetransfer.client.HTTPClient;
import com.cyvovex.oss.server.local.service.filetransfer.exception.FileTransferException;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;
import com.cyvovex.oss.server.remote.service.common.persistence.QueryFrameworkUtil;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriteria;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriterionBuilder;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchResult;
import com.cyvovex.oss.server.scontainer.persistence.PersistenceManagerFactory;
import com.cyvovex.oss.server.scontainer.transaction.TransactionHelperFactory;
import com.cyvovex.oss.shared.exception.CyvovexException;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;
import com.cyvovex.oss.shared.util.Trace;
import com.cyvovex.shared.type.fileserver.ExistingFileAction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

/**
 * Implements BTFileManagementService in three ways. Plain file server operations go to the file
 * service local bean. Agent-to-agent moves use HTTPClient through a local temporary directory.
 * File server commands go out as RequestDetails through the request service. Public methods report
 * failure by returning false or null and, where given, a resultLog line instead of throwing. The
 * agent transfer methods, deleteAgentDirectory and pwd call resultLog directly, so there it must
 * not be null.
 */
public class BTFileManagementServiceImpl implements BTFileManagementService {
    /**
     * Used as the root parent in createDir and as the split point in extractFileName and
     * extractDirectory.
     */
    public static final String DIRECTORY_SEPARATOR = "/";

	public static final String fileContentAttribute = "fileContent";
    
    private FileServiceLocalInterface fileService;

	/** 
	 * Retrieves the File Server for the given file server identifier from the 
	 * application. It returns the File Server information available in the 
	 * application.
	 * @param fsIdentifier
	 * 
	 */
	@Override
	public FileServerInfo getFileServer(String fsIdentifier) { 
        // Begin and commit/rollback our own local transaction if the caller has none.
        boolean inLocalTransaction = false;
        // The commit flag is set only on the found path, just before its return. Any other exit,
        // including a not-found result or a caught exception, reaches the finally block with it
        // still false, so a transaction started here is rolled back rather than committed.
        boolean commitLocalTransaction = false;
        
        // only start a local transaction if we were not given one.
        if (!isInTransaction()) {
            // A transaction is started only when the caller has none. When the caller already has
            // one, this method joins it and never commits or rolls it back; that stays the
            // caller's job.
            inLocalTransaction = beginLocalTransaction();
            // if we failed to begin the local transaction, we cannot succeed
            if (!inLocalTransaction) {
                // If the local transaction cannot be started, the method returns null before
                // querying. Callers cannot tell this apart from a file server that is not in the
                // database.
                return null;
            }
        }
        
        FileServerInfoImpl fileServerInfo = null;
        try {
            //First, check if the File Server has already been added to the DB
            SearchCriteria sc = QueryFrameworkUtil.createSearchCriteria(FileServerBOSCD.getInstance());           
            sc.add(SearchCriterionBuilder.get(FileServerBOSCD.NAME).equal(fsIdentifier));
            //ensure that returned result is a single instance.
            sc.distinct();
            SearchResult sr = PersistenceManagerFactory.getPersistenceManager().executeQuery(sc);

            if (sr.getSize() != 0) {
                FileServerBO fsBO = (FileServerBO)sr.getResultList().get(0);
                fileServerInfo = new FileServerInfoImpl(new com.cyvovex.oss.shared.model.FileServerInfo());
                fileServerInfo.setName(fsBO.getName());
                fileServerInfo.setHost(fsBO.getIpAddress());
                fileServerInfo.setPort(fsBO.getPort());
                fileServerInfo.setProtocol(fsBO.getProtocol().getLabel());
                
                // TODO: Fill in property
                fileServerInfo.setNeUserPK(null);
                fileServerInfo.setUserId(fsBO.getUserId());
                // The stored password is decrypted before being handed out, so the returned object
                // holds it in plain form.
                fileServerInfo.setPassword(Encrypter.decrypt(fsBO.getPassword()));
                fileServerInfo.setRootPath(null);
                
                // Must be set before the return so that the finally block commits instead of
                // rolling back.
                commitLocalTransaction = true;
                return fileServerInfo;
            } else {
                Trace.error(this.getClass(), "Cannot locate in DB Remote File Server " + fsIdentifier);
                return null;
            }
        } catch (PersistenceException e ) {
            Trace.error(this.getClass(), "Error while getting File Server config object from DB.", e);
            // Both catch blocks return null, and because the commit flag is still false, the
            // transaction is rolled back.
            return null;
        }
        catch (Exception e) {
            Trace.error(this.getClass(), "Error while getting File Server config object from DB.", e);
            return null;
        } finally {
            // ensure the local transaction, if one was started, is ended too.
            if (inLocalTransaction) {
                if (commitLocalTransaction) {
                    commitLocalTransaction();
                } else {
                    rollbackLocalTransaction();
                }
            }
        }
	}
    
	/** 
	 * Creates a directory with the specified name on the specified file server.
	 * @param fsIdentifier - File Server identifier in the correlation engine 
	 * 						 configuration.  
	 * @param path - Path of the directory to be created. Intermediate 
	 * directories in the specified path if they do not exist may be 
	 * automatically created.
	 * @param resultLog - A buffer in which a step by step log of the process 
	 *                    may be written to. This may be null.
	 * @return  - true if the directory is created succesfully, false otherwise.
	 * 	  
	 */
    @Override
    public boolean createDir(String fsIdentifier, String path, ResultLog resultLog) {
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (path == null) || (path.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to createDir API.");
            }
            return false;
        }
        
        String parentAbsoluteDirectoryPath = null;
        String directoryName = null;
        // The path is split at its last slash into a parent path and a directory name. For
        // example, "a/b/c" gives parent "a/b" and name "c", "/c" gives parent "/" and name "c",
        // and "c" gives a null parent and name "c".
        int index = path.lastIndexOf('/');
        if (index == -1) {
            directoryName = path;
        } else {
            // A trailing slash, as in "a/b/", would leave an empty directory name, so it is
            // rejected.
            if (index + 1 == path.length()) {
                if (resultLog != null) {
                    resultLog.addLog("Invalid arguments provided to createDir API.");
                }
            	return false;
            }
            // A slash at index 0 means the parent is the root. substring(0, 0) would give ""
            // instead of "/".
            if (index == 0) {
                parentAbsoluteDirectoryPath = DIRECTORY_SEPARATOR;
                directoryName = path.substring(index + 1);
            } else {
                parentAbsoluteDirectoryPath = path.substring(0, index);
            	directoryName = path.substring(index + 1);       
            }
        }
        
        try {
            getFileService().createRemoteFileServerDirectory(fsIdentifier, parentAbsoluteDirectoryPath, directoryName);
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to create directory on remote file server.");
            }
            return false;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return false;
        }
        
        // fileservice responded OK
        if (resultLog != null) {
            resultLog.addLog("Created directory on remote file server.");
        }
        return true;
	}

	/** 
	 * Deletes a directory with the specified name on the specified file server.
	 * @param fsIdentifier - File Server identifier in the correlation engine 
	 * 						 configuration.
	 * @param path - Path of the directory to be deleted.
	 * @param serverSide - Not used.
	 * @param resultLog - A buffer in which a step by step log of the process 
	 *                    may be written to. This may be null.
	 * @return  - always false, as this is not implemented.
	 * 	  
	 */
	@Override
	public boolean deleteDir(String fsIdentifier, String path, boolean serverSide, ResultLog resultLog){
        //TODO: implement this method
        return false;
	}
    
	/** 
	 * Renames one or more files for the specified files in a directory on the 
	 * specified file server.
	 * @param fsIdentifier - File Server identifier in the correlation engine 
	 * 						 configuration.
	 * @param directory - The directory name on the file server
     * @param currentFilenames - The names of all of the files to rename. Must not be null or empty.
     * @param newFilenames - The new names of all of the files to rename. Must not be null or empty,
     *                       and must have the same size as currentFilenames.
	 * @param resultLog - A buffer in which a step by step log of the process 
	 *                    may be written to. This may be null.
	 * @return  - true if the file was renamed succesfully, false otherwise.
	 */    
    @Override
    public boolean renameFiles(String fsIdentifier, String directory, List<String> currentFilenames, List<String> newFilenames, ResultLog resultLog) {
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (directory == null) || (directory.length() == 0) || (currentFilenames == null) || currentFilenames.isEmpty() || (newFilenames == null) || newFilenames.isEmpty() 
                || (currentFilenames.size() != newFilenames.size())) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to renameFile API.");
            }
            return false;
        }
        
        // Renames are done one by one in list order, pairing index i of both lists. The first
        // failure returns false, and renames already done stay done.
        for (int i = 0; i < currentFilenames.size(); i++) {
            try {
                // Source and target directory are the same, so only the name changes.
                // ExistingFileAction.GENERATE_AN_ERROR is passed for a target name that already
                // exists.
                getFileService().renameRemoteFileServerFile(fsIdentifier, directory, currentFilenames.get(i), directory, newFilenames.get(i), ExistingFileAction.GENERATE_AN_ERROR);
                if (resultLog != null) {
                    resultLog.addLog("Renamed " + directory + "/" + currentFilenames.get(i) + " to " + newFilenames.get(i) + " on remote file server.");
                }
            } catch (FileServiceApplicationException e) {
                if (resultLog != null) {
                    resultLog.addLog("Unable to rename file on remote file server.");
                }
                return false;
            } catch (CyvovexException e) {
                if (resultLog != null) {
                    resultLog.addLog("Unable to locate File Service local interface.");
                }
                return false;
            }
        }
        
        // fileservice responded OK for all renames
        if (resultLog != null) {
            resultLog.addLog("Renamed files on remote file server.");
        }
        return true;
    }
    
    /** 
     * Copies the specified list of files from a source directory to a  
     * destination directory on the specified file server.
     * @param fsIdentifier - File Server identifier in the correlation engine 
     * 						 configuration.
     * @param files - List of files to copy. File names are relative to the 
     * 				  source directory.
     * @param sourceDir - Absolute path of the source directory.
     * @param destinationDir - Absolute path of the destination directory. 
     * 						   Intermediate directories in the specified path 
     * 						   if they do not exist may be automatically created.
     * @param resultLog - A buffer in which a step by step log of the process 
     *                    may be written to. This may be null.
     * @return - true if the file was copied over succesfully to the destination 
     * 	  		 directory, otherwise false.
     * 	  
     */  
    @Override
    public boolean copyFiles(String fsIdentifier, List files, String sourceDir, String destinationDir, ResultLog resultLog){
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (sourceDir == null) || (sourceDir.length() == 0) || (destinationDir == null) || (destinationDir.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to copyFiles API.");
            }
            return false;
        }
        
        // All names are checked before any copy starts, so one null or empty name means no file is
        // copied. The files list must not be null, and every element must be a String or the cast
        // throws.
        Iterator iter = files.iterator();
        while (iter.hasNext()) {
            String fileName = (String) iter.next();
            if ((fileName == null) || (fileName.length() == 0)) {
                if (resultLog != null) {
                    resultLog.addLog("Invalid arguments provided to copyFiles API.");
                }
                return false;                
            }
             
        }
        
        // The second pass copies under the same file name. It stops at the first failure, and
        // copies already made stay in place.
        iter = files.iterator();
        while (iter.hasNext()) {
            String fileName = (String) iter.next();
            try {
            	getFileService().copyRemoteFileServerFile(fsIdentifier, sourceDir, fileName, destinationDir, fileName, ExistingFileAction.GENERATE_AN_ERROR);
            } catch (FileServiceApplicationException e) {
                if (resultLog != null) {
                    resultLog.addLog("Unable to create file on remote file server.");
                }
                return false;
            } catch (CyvovexException e) {
                if (resultLog != null) {
                    resultLog.addLog("Unable to locate File Service local interface.");
                }
            	return false;
            }
        }
        // fileservice responded OK
        if (resultLog != null) {
            resultLog.addLog("Copied files on remote file server.");
        }
        return true;
    }
    
    /** 
     * Retrieves the specified file on the file server
     * @param fsIdentifier - File Server identifier in the correlation engine 
     * 						 configuration.
	 * @param directory - The directory on remote server in which file to 
	 * 					  retrieve is located.
     * @param fileName - Identifies the filename that should be retrieved
     * @param resultLog - A buffer in which a step by step log of the process 
     *                    may be written to. This may be null.
     * @return - byte array of the data of the retrieved file
     * 	  
     */  
    @Override
    public byte[] retrieveFile(String fsIdentifier, String directory, String fileName, ResultLog resultLog){
        // The directory is not checked and is passed to the file service as given, which may be
        // null.
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (fileName == null) || (fileName.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to retrieveFile API.");
            }
            return null;
        }
        
        byte[] receivedBytes = null;
        try {
        	receivedBytes = getFileService().downloadFileFromRemoteFileServer(fsIdentifier, directory, fileName);
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Failed to retrieve file content for " + directory + ", file: " + fileName);
            }
            return null;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return null;
        }
        
        // A null result counts as failure, while an empty array is returned as a successful
        // retrieval.
        if (receivedBytes == null) {
            if (resultLog != null) {
                resultLog.addLog("Failed to retrieve file content for " + directory + ", file: " + fileName);
            }
            return null;
        } 
        
        // fileservice responded OK
        if (resultLog != null) {
        	resultLog.addLog("Retrieved file content from remote file server.");
        }
        return receivedBytes;
    }
    
    /** 
     * Creates the specified file in the specified directory on the specified 
     * file server.
     * @param fsIdentifier - File Server identifier in the correlation engine 
     * 						 configuration.
     * @param data - Content of the file to be created.
     * @param fileName - File name of the file to be created (excluding the 
     *                   directory in which the file is to be created).
     * @param destinationDirectory	-	Directory in which the file is to be 
     * 									created. Intermediate directories 
     * 									in the specified path if they do not 
     * 									exist may be automatically created.
     *
     * @param resultLog - A buffer in which a step by step log of the process 
     *                    may be written to. This may be null.
     * @return  - true if the file is created succesfully, false otherwise.
     * 	  
     */
    @Override
    public boolean createFile(String fsIdentifier, String data, String fileName, String destinationDirectory, ResultLog resultLog) {
        // Empty data is allowed and produces an empty file. The destination directory is not
        // checked.
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (data == null) || (fileName == null) || (fileName.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to createFile API.");
            }
            return false;
        }
        
        try {
        	// String.getBytes() encodes with the platform default charset, so the uploaded bytes
        	// depend on the JVM's settings.
        	getFileService().uploadFileToRemoteFileServer(data.getBytes(), fsIdentifier, destinationDirectory, fileName, ExistingFileAction.GENERATE_AN_ERROR);
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to create file on remote file server.");
            }
            return false;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return false;
        }
        // fileservice responded OK
        if (resultLog != null) {
            resultLog.addLog("Created file on remote file server.");
        }
        return true;
    }
    
    /** 
     * Deletes a file with the specified name on the specified file server.
     * @param fsIdentifier - File Server identifier in the correlation engine 
     * 						 configuration.
	 * @param directory - The directory on remote server in which file to 
	 * 					  delete is located.
     * @param fileName - Identifies the file to be deleted.
     * @param resultLog - A buffer in which a step by step log of the process 
     *                    may be written to. This may be null.
     * @return  - true if the file is deleted succesfully, false otherwise.
     * 	  
     */
    @Override
    public boolean deleteFile(String fsIdentifier, String fileName, String directory, ResultLog resultLog) {
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (fileName == null) || (fileName.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to deleteFile API.");
            }
            return false;
        }

        boolean success = false;
        try {
        	// A false from the file service is handled like an exception: it is logged and false
        	// is returned.
        	success = getFileService().deleteRemoteFileServerFile(fsIdentifier, directory, fileName);
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to delete file on remote file server.");
            }
            return false;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return false;
        }

        if (success) {
        	// fileservice responded OK
            if (resultLog != null) {
                resultLog.addLog("Deleted file on remote file server.");
            }
            return true;        	
        } else {
            if (resultLog != null) {
                resultLog.addLog("Unable to delete file on remote file server.");
            }
            return false;
        }
    }

    /** 
     * Gets the directory listing for the specified file server.
     * @param fsIdentifier   - Identifies the file server identifier in the 
     *                         correlation engine configuration.
     * @param path           - Path of the directory whose contents are to be 
     *                         retrieved.
     * @param resultLog	     - A buffer in which a step by step log of the 
     * 						   process may be written to. This may be null.
     * @return - A list of FileInformation objects representing the 
     *           entries of the directory. If the directory does not exist, or
     *           an error occured in doing the listing, then this should return 
     *           null.
     * @see com.cyvovex.adapter.api.server.FileInformation
     * 
     */	
    @Override
    public List<FileInformation> listDirectory(String fsIdentifier, String path, ResultLog resultLog) {
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (path == null) || (path.length() == 0)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to listDirectory API.");
            }
            return null;
        }
        
        try {
            Collection<ExtendedDirectoryEntry> entries = getFileService().downloadDirectoryListingFromRemoteFileServer(fsIdentifier, path);
            // Sized to the entry count. Each entry keeps its name, directory flag and size, in the
            // order the file service returned them.
            List<FileInformation> ret = new ArrayList<FileInformation>(entries.size());
            for (ExtendedDirectoryEntry e : entries) {
                ret.add(new FileInformation(e.getEntryName(), e.isDirectory(), e.getEntrySize()));
            }
            if (resultLog != null) {
                resultLog.addLog("Downloaded directory listing from remote file server.");
            }
            return ret;
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to downloaded directory listing from remote file server.");
            }
            return null;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return null;
        }
    }

	/** 
	 * Gets the list of files and directories for the specified file server. 
	 * @param fsIdentifier   - Identifies the file server identifier in the 
	 *                         correlation engine configuration.
	 * @param path           - Path of the directory whose contents are to
	 *  					   retrieved.
	 * @param serverSide     - Must be true, otherwise the arguments are invalid.
	 * @param resultLog		 - A buffer in which a step by step log of the  
	 * 						   process may be written to. This may be null.
	 * @return - A list of entry names represented as strings. If the directory 
	 * 			 does not exist, or an error occured in doing the listing, then 
	 * 			 this should return null.
	 * 
	 */
    @Override
    public List listDir(String fsIdentifier, String path, boolean serverSide, ResultLog resultLog){
        // serverSide must be true, and path is not checked. This is the variant copyFilesToServer
        // uses to test whether a directory exists.
        if ((fsIdentifier == null) || (fsIdentifier.length() == 0) || (!serverSide)) {
            if (resultLog != null) {
                resultLog.addLog("Invalid arguments provided to listDir API.");
            }
            return null;
        }
        
        Collection<ExtendedDirectoryEntry> dirEntryColl = null;
        try {
        	dirEntryColl = getFileService().downloadDirectoryListingFromRemoteFileServer(fsIdentifier, path);
        } catch (FileServiceApplicationException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to get directory listing from remote file server.");
            }
            return null;
        } catch (CyvovexException e) {
            if (resultLog != null) {
                resultLog.addLog("Unable to locate File Service local interface.");
            }
        	return null;
        }

        if (dirEntryColl == null) {
            if (resultLog != null) {
                resultLog.addLog("Unable to get directory listing from remote file server.");
            }
        	return null;
        }

        // Only names are kept, so a file and a directory with the same name cannot be told apart
        // here.
        List fileNameList = new ArrayList();
        Iterator iter = dirEntryColl.iterator();
        while (iter.hasNext()) {
            ExtendedDirectoryEntry entry = (ExtendedDirectoryEntry) iter.next();
        	fileNameList.add(entry.getEntryName());
        }
        
        // fileservice responded OK
        if (resultLog != null) {
            resultLog.addLog("Downloaded directory listing from remote file server.");
        }
        
        return fileNameList;
    }

    /** 
	 * Copies the specified list of files from a source directory on the
	 * specified file server to a destination directory on the client.
	 * @param fsIdentifier - The identifier of the File Server.
	 * @param files - List of files to download. File names are relative to the 
	 * 				  source directory.
	 * @param sourceDir - Absolute path of the source directory.
	 * @param destinationDir - Absolute path of the destination directory on the 
	 * 						   client. Intermediate directories in the specified 
	 * 						   path if they do not exist may be automatically 
	 * 						   created. After the file transfer is complete, the
	 * 						   directory and the files must be deleted.
	 * @param resultLog - A buffer in which a step by step log of the process 
	 *                    is written to.
	 * @return - true if the file was successfully copied over to the destination 
	 * 	  		 directory, otherwise false.
     * 	  
	 */  
    @Override
    public boolean copyFilesToAgent(String fsIdentifier, String neIdentifier, List files, String sourceDir, String destinationDir, ResultLog resultLog) {
        // Both identifiers must resolve to an agent id. A missing one is only traced, and nothing
        // is written to resultLog.
        BTNEService nes = AdapterServiceLocator.onlyInstance().getNEService();
        String fsAgent = nes.getAgentId(fsIdentifier);
        if (fsAgent == null) {
           	Trace.debug(this.getClass(), "copyFilesToAgent: Could not find agentID for file server: " + fsIdentifier);
           	return false;
        }
        String neAgent = nes.getAgentId(neIdentifier);
        if (neAgent == null) {
           	Trace.debug(this.getClass(), "copyFilesToAgent: Could not find agentID for NE: " + neIdentifier);
           	return false;
        }
        
        BTRequestService rs = AdapterServiceLocator.onlyInstance().getRequestService();
        ManagedElementPK fsPK = getNePK(fsIdentifier);
        // This becomes true only after at least one file has been uploaded to the NE agent in the
        // relay loop below. When the two agents differ and the file list is empty, the method
        // returns false.
        boolean returnCode = false;

        // Can't continue if there is no request details
        if (fsPK == null) {
            resultLog.addLog("FileServer " + fsIdentifier + " is not a valid file server");
            return false;
        }

        // The file server must have the requried directory. So creat it.
        HashMap args = new HashMap();
        args.put("directory", destinationDir);
        // serverSide is false in this request, while copyFilesToServer sends true in its own.
        args.put("serverSide", Boolean.FALSE);
        RequestDetails request = ApplicationRequestDetailsFactory.buildRequestDetails(fsPK, fsIdentifier, "CreateDirRequest", ApplicationType.UNKNOWN, args);
        ResponseInterface r = rs.sendRequest(request);
        // Only the log of the CreateDirRequest response is kept; its success flag is not checked.
        // The method goes on to the transfers whatever the outcome.
        resultLog.addLog(r.getRequestLogString());

        // Transfer the files in parametised request so no processing needed.
        Iterator iter = files.iterator();
        while (iter.hasNext()) {
            String fileName = (String) iter.next();
            Map fileArgs = new HashMap();
            fileArgs.put("serverDirectory", sourceDir);
            fileArgs.put("clientDirectory", destinationDir);
            fileArgs.put("filename", fileName);
            fileArgs.put("toServer", Boolean.FALSE);
            RequestDetails transferRequest = ApplicationRequestDetailsFactory.buildRequestDetails(fsPK, fsIdentifier, "TransferFileRequest", ApplicationType.UNKNOWN, fileArgs);
            ResponseInterface transferResponse = rs.sendRequest(transferRequest);
            resultLog.addLog(transferResponse.getRequestLogString());
            // bail if one fails
            if (!transferResponse.isSuccess()){
                return false;
            }
        }

        // The relay through a local temporary directory is needed only when the file server and
        // the NE are served by different agents. When the agent ids are equal, the transfers above
        // are the whole job.
        boolean sameAgent = fsAgent.equals(neAgent);

        if (sameAgent) {
            // Everything has been transferred so just return
            return true;
        }


        // The temporary directory is created relative to the process working directory. If mkdir
        // fails, an empty string comes back and the relay is abandoned.
        String tempDir = createLocalTempDir();
        HTTPClient fsHttpClient = null;
        try {
            fsHttpClient = new HTTPClient(fsAgent);
            if (tempDir.length() == 0) {
                // the finally block still removes destinationDir from the file server agent
                resultLog.addLog("Could not create local temporary directory\n");
                return false;
            }
            HTTPClient neHttpClient = new HTTPClient(neAgent);

            // create the required directory on the NE agent.
            try {
                // A makeDir failure on the NE agent is ignored. A later upload failure is what
                // ends the method.
                neHttpClient.makeDir(destinationDir);
            } catch (FileTransferException e) {
                // Ignore FileTransferException
            }

            iter = files.iterator();
            while (iter.hasNext()) {
                String fileName = (String) iter.next();
                String fileServerFileName = destinationDir + "/" + fileName;

                // transfer file from file server agent to PORTA
                String tempFileName = tempDir + "/" + fileName;
                String neAgentFileName = destinationDir + "/" + fileName;

                try {
                    fsHttpClient.downloadFile(fileServerFileName, tempFileName);
                } catch (FileTransferException e) {
                    resultLog.addLog("Could not transfer file " + fileServerFileName + " to server: " + e.getMessage() + "\n");
                    // bail on first failure
                    return false;
                }

                // transfer file from PORTA to NE agent
                try {
                    File tempFile = new File(tempFileName);
                    neHttpClient.uploadFile(tempFile, neAgentFileName, false);
                    returnCode = true;
                } catch (FileTransferException e) {
                    resultLog.addLog("Could not transfer file " + fileServerFileName + " to server: " + e.getMessage() + "\n");
                    // bail on first failure
                    return false;
                }
            }
        } finally {
            // delete temporary directory from PORTA
            if (tempDir.length() != 0) {
                removeLocalTempDir(tempDir, files);
            }

            // delete the directory from the file server
            if (fsHttpClient != null) {
                try {
                    fsHttpClient.removeDir(destinationDir);
                } catch (FileTransferException e) {
                    resultLog.addLog("Could not delete directory " + destinationDir + " on agent " + fsAgent + ": " +
                            e.getMessage() + "\n");
                }
            }
        }
        return returnCode;
    }

	/** 
	 * Copies the specified list of files from a source directory on the
	 * client to a destination directory on the specified file server.
     * @param fsIdentifier - The identifier of the File Server.
	 * @param files - List of files to download. File names are relative to the 
	 * 				  source directory.
	 * @param sourceDir - Absolute path of the source directory on the client.
	 * 						   After the file transfer is complete, the directory
	 * 						   and the contents are deleted.
	 * @param destinationDir - Absolute path of the destination directory on the 
	 *                      file server. Intermediate directories in the specified 
	 * 						   path if they do not exist may be automatically 
	 * 						   created.
	 * @param resultLog - A buffer in which a step by step log of the process 
	 *                    is written to.
	 * @return - true if the file was successfully copied over to the destination 
	 * 	  		 directory, otherwise false.
     * 	  
	 */  
    @Override
    public boolean copyFilesToServer(String fsIdentifier, String neIdentifier, List files, 
                                     String sourceDir, String destinationDir, ResultLog resultLog) {
        boolean sameAgent;
        BTNEService nes = AdapterServiceLocator.onlyInstance().getNEService();
        String fsAgent = nes.getAgentId(fsIdentifier);
        if (fsAgent == null) {
           	Trace.debug(this.getClass(), "copyFilesToServer: Could not find agentID for file server: " + fsIdentifier);
           	return false;
        }
        String neAgent = nes.getAgentId(neIdentifier);
        if (neAgent == null) {
           	Trace.debug(this.getClass(), "copyFilesToServer: Could not find agentID for NE: " + neIdentifier);
           	return false;
        }

        HTTPClient fsHttpClient = null;
        // sameAgent is computed before the try block so the finally block can decide whether the
        // agent-side source directory needs removing.
        sameAgent = fsAgent.equals(neAgent);
        try {
            // if different agents then transfer files to the agent
            if (!sameAgent) {
                String tempDir = createLocalTempDir();
                if (tempDir.length() == 0) {
                    resultLog.addLog("Could not create local temporary directory\n");
                    return false;
                }
                try {
                    fsHttpClient = new HTTPClient(fsAgent);
                    HTTPClient neHttpClient = new HTTPClient(neAgent);

                    // create the required directory on the file server agent.
                    try {
                        // Unlike copyFilesToAgent, a failure to create the directory here is fatal
                        // and the method returns false. The inner finally still removes the local
                        // temporary directory.
                        fsHttpClient.makeDir(sourceDir);
                    } catch (FileTransferException e) {
                        resultLog.addLog("Could not create directory " + sourceDir + " on agent " + fsAgent + ": " + e.getMessage() + "\n");
                        return false;
                    }

                    // transfer the files to the PORTA server
                    boolean returnCode = false;
                    // Each file goes from the NE agent into the local temporary directory, then up
                    // to the same sourceDir path on the file server agent. The later file server
                    // request then finds the file at the path it expects.
                    Iterator iter = files.iterator();
                    while (iter.hasNext()) {
                        String fileName = (String) iter.next();

                        // transfer file from NE agent to PORTA
                        String tempFileName = tempDir + "/" + fileName;
                        String neAgentFileName = sourceDir + "/" + fileName;
                        try {
                            neHttpClient.downloadFile(neAgentFileName, tempFileName);
                        } catch (FileTransferException e) {
                            resultLog.addLog("Could not transfer file " + neAgentFileName + " to server: " + e.getMessage() + "\n");
                            // bail on first failure
                            return false;
                        }

                        // transfer file from PORTA to file server agent and set the returnCode
                        String fileServerFileName = sourceDir + "/" + fileName;
                        try {
                            File tempFile = new File(tempFileName);
                            fsHttpClient.uploadFile(tempFile, fileServerFileName, false);
                            // returnCode is set after each successful upload, and the method
                            // returns false on the first failed download or upload. After the loop
                            // it is false only if there were no files.
                            returnCode = true;
                        } catch (FileTransferException e) {
                            resultLog.addLog("Could not transfer file " + fileServerFileName + " to agent: " + e.getMessage() + "\n");
                            // bail on first failure
                            return false;
                        }
                    }
                    // Still false only when there were no files; a failed file has already returned
                    if (!returnCode) return false;
                } finally {
                    // delete temporary directory from PORTA
                    removeLocalTempDir(tempDir, files);
                }
            }

            // if all files transferred successfully perform the copy command
            BTRequestService rs = AdapterServiceLocator.onlyInstance().getRequestService();
            ManagedElementPK fsPK = getNePK(fsIdentifier);

            // Can't continue if there is no request details
            if (fsPK == null) {
                resultLog.addLog("FileServer " + fsIdentifier + " is not a valid file server");
                return false;
            }

            ResponseInterface r;
            // How to do this:
            // 1) Check if the destination directory exists
            // 2) If it does not exist, then create the directory
            // 3) use fetchFile to make the copy.
            String destDirPath = extractDirectory(destinationDir);
            String destDirName = extractFileName(destinationDir);
            List fileList = listDir(fsIdentifier, destDirPath, true, resultLog);
            // A null listing means the listing call failed, and it is treated the same as a
            // missing directory. A create request is then sent, and its failure ends the method.
            if (fileList == null || !fileList.contains(destDirName)) {
                // The file server must have the requried directory. So creat it.
                HashMap args = new HashMap();
                args.put("directory", destinationDir);
                args.put("serverSide", Boolean.TRUE);
                RequestDetails createRequest = ApplicationRequestDetailsFactory.buildRequestDetails(fsPK, fsIdentifier, "CreateDirRequest", ApplicationType.UNKNOWN, args);
                r = rs.sendRequest(createRequest);
                resultLog.addLog(r.getRequestLogString());
                if (!r.isSuccess()) return false;
            }

            // Transfer the files from the sourceDir on the agent to the destinationDir on the File Server.
            // The request is parameterised so no parsing needed
            Iterator iter = files.iterator();
            while (iter.hasNext()) {
                String fileName = (String) iter.next();
                Map fileArgs = new HashMap();
                fileArgs.put("serverDirectory", destinationDir);
                fileArgs.put("clientDirectory", sourceDir);
                fileArgs.put("filename", fileName);
                fileArgs.put("toServer", Boolean.TRUE);
                RequestDetails transferRequest = ApplicationRequestDetailsFactory.buildRequestDetails(fsPK, fsIdentifier, "TransferFileRequest", ApplicationType.UNKNOWN, fileArgs);
                ResponseInterface transferResponse = rs.sendRequest(transferRequest);
                resultLog.addLog(transferResponse.getRequestLogString());
                // bail on first failure
                if (!transferResponse.isSuccess()) return false;
            }
        } finally {
            // delete the source directory from the file server agent but only
            // if agents where different
            if (!sameAgent && fsHttpClient != null) {
                try {
                    fsHttpClient.removeDir(sourceDir);
                } catch (FileTransferException e) {
                    resultLog.addLog("Could not delete directory " + sourceDir + " on agent " + fsAgent + ": " +
                            e.getMessage() + "\n");
                }
            }
        }

        // Everything has been transferred so just return
        return true;
    }

    /**
     * Returns the file name component of a path
     * @param	path	Path string containing a filename
     * @return	The filename only from the filename
     */
    @Override
    public String extractFileName(String path){
        String fileName = null;
        // For example, "a/b/c" gives "c", "c" gives "c", and "a/" gives "". A null path throws.
        int location = path.lastIndexOf(DIRECTORY_SEPARATOR);
        if (location < 0) {
            fileName = path;
        } else {
            fileName = path.substring(location + 1);
        }
        return fileName;
    }

    /**
     * Returns the directory component of a path
     * @param	path	Path string containing a filename
     * @return	The path name only from the filename
     */
    @Override
    public String extractDirectory(String path){
        String directory = "";
        int location = path.lastIndexOf(DIRECTORY_SEPARATOR);
        // Only a slash past index 0 yields a directory, so "/c" gives "" rather than "/", and "c"
        // gives "". This differs from createDir, which maps a leading slash to "/".
        if (location > 0) {
            directory = path.substring(0, location);
        }
        return directory;
    }

    /**
     * Create a local temporary directory. The directory will be in the local
     * execution directory and will be prefixed by "temp" followed by a date spec.
     * @return String      The name of the temporary directory
     */
    private String createLocalTempDir() {
        Date dt = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MMM.dd.HH.mm.ss");
        // The name is "temp", then the formatted time down to seconds, a dot, and the epoch
        // milliseconds. Two calls within the same millisecond produce the same name; the second
        // mkdir then fails and "" is returned.
        String tempDir = "temp" + formatter.format(dt) + "." + dt.getTime();
        File localDir = new File(tempDir);
        if (!localDir.mkdir()){
            // some error occurred creating the temp dir so just return an empty string
            tempDir = "";
        }
        return tempDir;
    }

    /**
     * Remove the temporary directory. Delete the files in the list from the temp directory
     * followed by the temporary directory.
     * @param  tempDir     The name of the directory to remove
     * @param  fileList    List containing names of all the files in the directory.
     */
    private void removeLocalTempDir(String tempDir, List fileList) {
        // Only the listed file names are deleted, and then the directory. File.delete fails on a
        // non-empty directory, so any other file left behind keeps it in place. Delete results are
        // ignored.
        File localDir = new File(tempDir);
        Iterator iter = fileList.iterator();
        while (iter.hasNext()) {
            String fileName = (String) iter.next();
            File localFile = new File(tempDir, fileName);
            localFile.delete();
        }
        localDir.delete();
    }

    /**
     * Deletes the specified directory on the specified NE's agent.
     * @param neIdentifier - The identifier of the associated NE.
     * @param directory - The path of the directory to delete.
     * @param resultLog - A ResultLog to write any relevant info or error messages into.
     * @return  - true if the directory is deleted succesfully, false otherwise.
     */
	public boolean deleteAgentDirectory(String neIdentifier, String directory, ResultLog resultLog) {
        BTNEService nes = AdapterServiceLocator.onlyInstance().getNEService();

        String neAgent = nes.getAgentId(neIdentifier);
        if (neAgent == null) {
            Trace.debug(this.getClass(), "copyFilesToServer: Could not find agentID for NE: " + neIdentifier);
           	return false;
        }

        // resultLog is written only on failure, but then it must not be null.
        HTTPClient neHttpClient = new HTTPClient(neAgent);
        try {
            neHttpClient.removeDir(directory);
            return true;
        } catch (FileTransferException e) {
            resultLog.addLog("Could not delete directory: " + directory + " from agent: " + e.getMessage() + "\n");
        }
        return false;
    }

    /**
     * Returns the present working directory on the specified file server.
     *
	 * @param fsIdentifier - The identifier of the File Server.
	 * @param serverSide -  Not used.
	 * @param resultLog - A buffer in which a step by step log of the process
	 *                    is written to.
	 * @return 			A string representing the present working directory. This will
	 * 					be null if the PWD command fails.
     */
    @Override
    public String pwd(String fsIdentifier, boolean serverSide, ResultLog resultLog){
        BTRequestService rs = AdapterServiceLocator.onlyInstance().getRequestService();
        ManagedElementPK fsPK = getNePK(fsIdentifier);

        if (fsPK != null){
            HashMap args = new HashMap();
            RequestDetails request = ApplicationRequestDetailsFactory.buildRequestDetails(fsPK, fsIdentifier, "PresentWorkingDirRequest", ApplicationType.UNKNOWN, args);
            ResponseInterface r = rs.sendRequest(request);
            resultLog.addLog(r.getRequestLogString());

            if(!r.isSuccess()){
                return null;
            }

            // The response data is expected to hold at least one element, a HashMap carrying the
            // "directory" key. An empty list would throw on get(0).
            List dataList = r.getResponseData();
            if (dataList == null) {
                return null;
            }

            Map respMap = (HashMap) dataList.get(0);
            String currentDirectory = (String) respMap.get("directory");

            if (currentDirectory != null) {
                return currentDirectory;
            } else {
                resultLog.addLog("PWD command failed on the File Server" + fsIdentifier);
                return null;
            }
        } else {
            resultLog.addLog("FileServer " + fsIdentifier + " is not a valid file server");
            return null;
        }
    }

    /**
     * Returns null both when the NE is unknown and when the lookup fails. Callers treat null as
     * "not a valid file server".
     */
    public ManagedElementPK getNePK(String neIdentifier) {
        try {
            ManagementDataLocalServiceLocal mgmtDatalocalService = (ManagementDataLocalServiceLocal) ResourceLocator.getInstance().getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
            NetworkElementDetails neDetails = mgmtDatalocalService.getNeData(neIdentifier);
            if (neDetails == null) return null;
            return neDetails.getManagedElementPK();
        } catch (ServiceException nex) {
            return null;
        } catch (ResourceException e) {
            return null;
        }
    }

    private FileServiceLocalInterface getFileService() throws CyvovexException {
        // The bean is looked up on first use and cached in the field. A failed lookup throws
        // CyvovexException, which each public method reports as "Unable to locate File Service
        // local interface."
        if (fileService == null) {
            fileService = (FileServiceLocalInterface) ResourceLocator.getLocalBean("FileServiceLocalLocalHome");
        }

        return fileService;
    }

    /**
     * Returns true if the caller already has a transaction.
     */
    private boolean isInTransaction() {
    	// Any transaction already bound to the thread counts, whatever its status.
    	Transaction tx =  TransactionHelperFactory.getTransactionHelper().getTransaction();
    	if (tx != null) {
    		return true;
    	}
    	return false;
    }

    /**
     * Begins a new local transaction.
     * @return True if the transaction was successfully started, else false.
     */
	private boolean beginLocalTransaction() {
		UserTransaction ut = TransactionHelperFactory.getTransactionHelper().getUserTransaction();
		try
		{
			Trace.warn(this.getClass(), "Caller did not have a transaction. Starting a new one.");
			// On SystemException or NotSupportedException, false is returned and nothing was
			// started, so the caller must not commit or roll back.
			ut.begin();
			return true;
		}
		catch (SystemException se)
		{
			Trace.error(this.getClass(), "SystemException thrown when beginning transaction - " + se.getMessage());
		}
		catch (NotSupportedException nse)
		{
			Trace.error(this.getClass(), "NotSupportedException thrown when beginning transaction - " + nse.getMessage());
		}
		return false;
	}
	
	/**
     * Attempt to roll back the local transaction.
     */
	private void rollbackLocalTransaction() {
		Transaction ut = TransactionHelperFactory.getTransactionHelper().getTransaction();
		try
		{
			if (ut != null)
			{
			    ut.rollback();
			}
			else
			{
				Trace.error(this.getClass(), "Called rollbackLocalTransaction without first beginning one");
			}
		}
		catch (Exception ex)
		{
			Trace.error(this.getClass(), "Exception during rollback of transaction - " + ex.getMessage());
		}
	}

	/**
	 * Attempt to commit the local transaction.
	 */
	private void commitLocalTransaction() {
		Transaction ut = TransactionHelperFactory.getTransactionHelper().getTransaction();
		try
		{
			if (ut != null)
			{
			    ut.commit();
			}
			else
			{
				Trace.error(this.getClass(), "Called commitLocalTransaction without first beginning one");
			}
		}
		catch (Exception ex)
		{
			// A failed commit is followed by a rollback attempt. A failure of that rollback is
			// only logged, so neither helper ever throws.
			Trace.error(this.getClass(), "Exception during commit of transaction - " + ex.getMessage() + " - transaction will be rolled back.");
			try
			{
			    ut.rollback();
			}
			catch (Exception ex2)
			{
				Trace.warn(this.getClass(), "Exception during local transaction rollback - " + ex2.getMessage());
			}
		}
	}

    @Override
    public List getCollocatedTFTPServers(String fsIdentifier) {
        // Always returns null, whatever the identifier.
        return null;

    }
}
