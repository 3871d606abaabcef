/*
 * Serves an agent request that lists, renames or deletes files in one directory of an FTP server.
 * execute reads the server info and the operation name from the request arguments, gets an FTP
 * client into the ftpClient field, and hands over to doOperation. doOperation connects, changes to
 * the requested directory, runs the operation and disconnects in a finally block. Any exception
 * from either method ends as a response marked unsuccessful, never as an exception to the caller.
 * doOperation relies on execute having set ftpClient first.
 */
package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.RemoteFile;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.adapter.api.type.FileTransferProtocol;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FTPClientAgentStrategy implements AgentRequestStrategyInterface {

    /**
     * Keys into the request argument map. The value stored under operation must match listFiles,
     * renameFiles or deleteFiles, compared ignoring case.
     */
    public static final String fileServerInfo = "BackupRestoreConstants.ftpServerInfo";
    public static final String operation = "FTPClientAgentStrategy.operation";
    public static final String listFiles = "FTPClientAgentStrategy.listFiles";
    public static final String renameFiles = "FTPClientAgentStrategy.renameFiles";
    public static final String deleteFiles = "FTPClientAgentStrategy.deleteFiles";
    public static final String directory = "FTPClientAgentStrategy.directory";
    public static final String existingFileNamesArrayList = "FTPClientAgentStrategy.existingFileNamesArrayList";
    public static final String newFileNamesArrayList = "FTPClientAgentStrategy.newFileNamesArrayList";
    
    /**
     * Set anew by each call to execute before doOperation runs; doOperation assumes it is
     * non-null.
     */
    FileTransferClientInterface ftpClient = null;
    
    
    /** Creates a new instance of FTPClientAgentStrategy */
    public FTPClientAgentStrategy() {
    }
    
    /**
     * Processes a file server request. The request arguments must hold the file server info,
     * the operation to do and the arguments of that operation. Any failure marks the response
     * as unsuccessful.
     *
     * @param networkElementRequest the request to be executed.
     * @param theAdapter the adapter instance.
     * @return a response to the request, true indicates success.
     */
    @Override
    public ResponseInterface execute(final RequestInterface networkElementRequest, final AdapterInterface theAdapter) {
        
    	BruInternalUtilities.traceInfo(this.getClass(), "Incoming Request: "+networkElementRequest.toString());
        BruInternalUtilities.traceDebug(this.getClass(), "Incoming Request Args: "+networkElementRequest.getArguments()
                .toString());
        
        ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().createResponse(networkElementRequest);
        // Success starts true and is only cleared by one of the catch blocks, so a completed
        // operation leaves it true.
        response.setSuccess(true);

        try {
            /**
             * Get the file server info and the ftp client. If either is missing throw a BruException
             */
            FileServerInfo ftpServerInfo = (FileServerInfo)networkElementRequest.getArguments().get(FTPClientAgentStrategy.fileServerInfo);
            // A missing key and a null value both fail here. A value of another type fails in the
            // cast above with a ClassCastException, which the generic catch handles.
            if (ftpServerInfo == null) {
            	throw new BruException("Must provide the file server info.");
            }
            
            BruInternalUtilities.traceInfo(this.getClass(), "Got the file server info.");
            
            // A new client is requested for each call, using the host, port, user and password
            // from the file server info.
            ftpClient = AgentServiceLocator.onlyInstance().getFileTransferClient(FileTransferProtocol.FTP, ftpServerInfo.getHost(), ftpServerInfo.getPort(), ftpServerInfo.getUserId(), ftpServerInfo.getPassword());
            if (ftpClient == null) {
            	throw new BruException("Unable to get the ftpClient.");
            }
            
            BruInternalUtilities.traceInfo(this.getClass(), "Got the ftpClient.");
            
            /**
             * validate the requested operation and do it
             */
            String operation = (String)networkElementRequest.getArguments().get(FTPClientAgentStrategy.operation);
            if (operation == null) {
            	throw new BruException("No operation provided for the ftpClient.");
            } else if (!operation.equalsIgnoreCase(FTPClientAgentStrategy.deleteFiles) && !operation.equalsIgnoreCase(FTPClientAgentStrategy.renameFiles) && !operation.equalsIgnoreCase(FTPClientAgentStrategy.listFiles)) {
            	throw new BruException("Unsupported operation provided: "+operation);
            } else {
            	BruInternalUtilities.traceInfo(this.getClass(), "Request to do the operation: "+operation);
                doOperation(operation, networkElementRequest.getArguments(), response);
            }
            
        }
        catch (BruException bre) {
            // Both catch blocks only mark failure; no error text is put into the response.
            response.setSuccess(false);
        }
        catch (Exception e) {
            response.setSuccess(false);

        }
        
        return response;
    }
    
    /**
     * Just ftpclient connect, do the appropriate operation, and ftpclient disconnect.
     * 
     * It is not known what the ftpclient might to with remote file objects if a user want to call
     * reconnect in between ftp operations to the same server.
     * 
     * @param operation
     * @param args
     * @param response
     * @throws BruException
     */
    void doOperation(String operation, Map args, ResponseInterface response) throws BruException {
        try {
        	BruInternalUtilities.traceInfo(this.getClass(), "Try to do ftpconnect.");
            // Connecting happens before the directory argument is checked, so a request without a
            // directory still connects and is then disconnected in the finally block.
            ftpClient.connect();

            BruInternalUtilities.traceInfo(this.getClass(), "ftpconnect success.");
            
            String dir = (String)args.get(FTPClientAgentStrategy.directory);
            if (dir == null) {
            	throw new BruException("The operation can not be completed as the directory has not been provided.");
            }

            // Every operation below runs after this change of directory.
            ftpClient.setDir(dir);
            
            BruInternalUtilities.traceInfo(this.getClass(), "now in directory: "+(String)args.get(FTPClientAgentStrategy.directory));            
            
            if (operation.equalsIgnoreCase(FTPClientAgentStrategy.renameFiles)) {
                BruInternalUtilities.traceInfo(this.getClass(), "renameFiles start.");                

            	ArrayList origFiles = (ArrayList)args.get(FTPClientAgentStrategy.existingFileNamesArrayList);
            	ArrayList finalFiles = (ArrayList)args.get(FTPClientAgentStrategy.newFileNamesArrayList);

            	if (origFiles == null || finalFiles == null) {
            		throw new BruException("Rename files has failed. One of the required lists of filenames is null.");
            	} else if (origFiles.size() != finalFiles.size()) {
            		throw new BruException("Rename files has failed. The original list of file names is not the same size as the list of new names");
            	}
            	
            	// The lists pair by index, so origFiles [a, b] with finalFiles [c, d] renames a to
            	// c, then b to d. The size check above keeps the index in range for both lists. A
            	// failure partway leaves the earlier renames done.
            	for (int i = 0; i < finalFiles.size(); i++) {
            		BruInternalUtilities.traceInfo(this.getClass(), "Renaming file: "+(String)origFiles.get(i)+" to: "+(String)finalFiles.get(i));
                	ftpClient.renameFile((String)origFiles.get(i), (String)finalFiles.get(i));
                }
                BruInternalUtilities.traceInfo(this.getClass(), "renameFiles end.");
            	            	
            } else if (operation.equalsIgnoreCase(FTPClientAgentStrategy.deleteFiles)) {

                BruInternalUtilities.traceInfo(this.getClass(), "deleteFiles start.");
            	
        		// Deletion reads the same existingFileNamesArrayList key as rename. An empty list
        		// deletes nothing and still succeeds.
        		ArrayList filesToDelete = (ArrayList)args.get(FTPClientAgentStrategy.existingFileNamesArrayList);
                if (filesToDelete == null) {
                	throw new BruException("Delete files has failed. No list of files to delete was provided.");
                }
                for  (int i = 0; i < filesToDelete.size(); i++) {
                    BruInternalUtilities.traceInfo(this.getClass(), "Deleting file: "+(String)filesToDelete.get(i));
                	ftpClient.deleteFile((String)filesToDelete.get(i));
                }
                BruInternalUtilities.traceInfo(this.getClass(), "deleteFiles end.");
            	
            } else if (operation.equalsIgnoreCase(FTPClientAgentStrategy.listFiles)) {

                BruInternalUtilities.traceInfo(this.getClass(), "listFiles start.");
            	
                List dirListingAsRemoteFile = ftpClient.getDirListing();

                // convert the RemoteFile listing into a List of Maps
                Iterator itr = dirListingAsRemoteFile.iterator();
                List dirListingAsMaps = new ArrayList();
                while (itr.hasNext()) {                	
                	// Each RemoteFile becomes a map with the keys filename, size (the file size
                	// cast to int) and isDirectory, so the response holds only plain values.
                	Map fileInfo = new HashMap();
                	RemoteFile remoteFile = (RemoteFile)itr.next();
                	fileInfo.put("filename", remoteFile.getFilename());
                	fileInfo.put("size", new Integer((int)remoteFile.getFileSize()));
                	fileInfo.put("isDirectory", new Boolean(remoteFile.isDirectory()));
                	dirListingAsMaps.add(fileInfo);
                }
                
                // Only listing sets response data; rename and delete leave it as created.
                response.setResponseData(dirListingAsMaps);

                BruInternalUtilities.traceInfo(this.getClass(), "listFiles end.");
            }
        }
        catch (Exception e) {
        	// Every exception is wrapped in a new BruException, including a BruException thrown
        	// inside this try, so execute sees one type.
        	throw new BruException("Exception during ftpClient operations.", e);
        }
        finally {
        	BruInternalUtilities.traceInfo(this.getClass(), "disconnect.");
        	try {
        		// Disconnect runs after success and failure alike. Its own exceptions are ignored,
        		// so they cannot replace the result or the exception already being thrown.
        		ftpClient.disconnect();
        	} catch (Exception e) {}        	
        }
    }
}
