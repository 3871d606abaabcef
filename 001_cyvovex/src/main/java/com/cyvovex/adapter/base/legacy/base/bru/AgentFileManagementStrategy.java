/*
 * Handles agent requests that create or delete a directory or a single file on the agent's own
 * filesystem, chosen by comparing the request name case-insensitively against four names. execute
 * reads the "directory" and "filename" arguments through getDirectory and getFileName, does the
 * filesystem call, and reports only a true/false success flag on a response made by the agent
 * request service. Directory creation goes through createAgentDir, directory deletion goes through
 * the recursive helper, and the two file operations are done inline.
 */
package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

import java.io.File;
import java.util.Map;

public class AgentFileManagementStrategy implements AgentRequestStrategyInterface  {

    /**
     * This request should be sent without any interface.
     * This is used to handle the following requests
     * createAgentDir
     * deleteAgentDir
     * createAgentFile
     * deleteAgentFile
     */
    public ResponseInterface execute(RequestInterface aRequest, AdapterInterface 
					adapter) {              
        BruInternalUtilities.traceInfo(this.getClass(), "Incoming Request: " + aRequest.toString());
        BruInternalUtilities.traceInfo(this.getClass(), "Incoming Request Args: " + aRequest.getArguments().toString());
   
		ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().
			createResponse(aRequest);

        // The response starts as failed, so a request name that matches none of the four branches,
        // or any missing argument, returns success false.
        response.setSuccess(false);
		
		if (aRequest.getRequestName().equalsIgnoreCase("createAgentDir")) {
            String directory =	getDirectory(aRequest.getArguments());
            if (directory != null) {
                if (createAgentDir(directory) == true) {
                    response.setSuccess(true);
                } else {
                    response.setSuccess(false);
                }
            } else {
                response.setSuccess(false);
            }
        }
        
		else if (aRequest.getRequestName().equalsIgnoreCase("deleteAgentDir")) {
            String directory = getDirectory(aRequest.getArguments());            
            if (directory != null) {
                if (deleteAgentDir(directory) == true) {
                    response.setSuccess(true);
                } else {
                    response.setSuccess(false);
                }
            } else {
                response.setSuccess(false);
            }
        }
       
		else if (aRequest.getRequestName().equalsIgnoreCase("createAgentFile")) {
            String directory = getDirectory(aRequest.getArguments());
			String fileName = getFileName(aRequest.getArguments());
            if (directory != null && fileName !=null) {

				// For example, directory /opt/agent and filename a.cfg give /opt/agent followed by
				// the platform separator and a.cfg.
				File fileToCreate = new File(directory + File.separator + fileName);
				boolean createSucceeded=false;

				try {
					// createNewFile returns false when the file already exists, so repeating the
					// request reports failure and does not overwrite. An IOException, such as one
					// from a missing parent directory, is caught below and also reports failure.
					createSucceeded = fileToCreate.createNewFile();

				} 
				catch (Exception e) {
						e.printStackTrace();
						createSucceeded = false;
				}
                response.setSuccess(createSucceeded);
            } else {
                response.setSuccess(false);
            }
        }
        
		else if (aRequest.getRequestName().equalsIgnoreCase("deleteAgentFile")) {
            String directory = getDirectory(aRequest.getArguments());
			String fileName = getFileName(aRequest.getArguments());

            if (directory != null && fileName !=null ) {

				File fileToDelete = new File(directory + File.separator + fileName);
				boolean deleteSucceeded=false;

				try
				{
					// A file that does not exist leaves deleteSucceeded false, so deleting an
					// absent file reports failure.
					if (fileToDelete.exists()){
						deleteSucceeded = fileToDelete.delete();
					}
				}
				catch (Exception e) {
						e.printStackTrace();
						deleteSucceeded = false;

				}

				response.setSuccess(deleteSucceeded);

            } 
			else {
                response.setSuccess(false);
            }
        }
        BruInternalUtilities.traceInfo(this.getClass(), "Returning Response: " + response.toString());
        return response;
    }

    /**
     * Returns null when the argument is absent or is not a String. The cast failure is traced and
     * swallowed, so execute treats it as a missing argument.
     */
    private String getDirectory(Map args) {
            String directory = null;
            try {
                directory = (String) args.get("directory");
            } catch (ClassCastException e) {
                BruInternalUtilities.traceInfo(this.getClass(), "Class cast exception for args.");
            }
            return directory;
        }

    private String getFileName(Map args) {
            String filename = null;

            try {
                filename = (String) args.get("filename");
            } catch (ClassCastException e) {
                BruInternalUtilities.traceInfo(this.getClass(), "Class cast exception for args.");
            }

            return filename;
    }
	  
    // Creates the agent dir
    boolean createAgentDir(String dir) {
        File locDir = null;
        boolean result = false;

        if (dir != null) {
            locDir = new File(dir);

            try {
                // mkdir creates only the last path element. It returns false if the directory
                // already exists or a parent is missing.
                result = locDir.mkdir();
            } catch (Exception e) {
                result = false;
                BruInternalUtilities.traceInfo(this.getClass(), "Exception thrown by File.mkdir() in createAgentTempDir: " + e.toString());
            }
           
        }

        return result;
    }

    boolean deleteAgentDir(String dir) {
        return recursiveDeleteDirectory(new File(dir));
    }

    /**
     * Deletes depth first, so each child file or subdirectory is removed before its parent. The
     * first child that fails stops the walk and returns false; entries already deleted stay gone
     * and the rest stay in place. A path that is a plain file is deleted directly, and a path that
     * does not exist makes delete return false.
     */
    private boolean recursiveDeleteDirectory(File directory) {
        if (directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = recursiveDeleteDirectory(new File(directory, children[i]));
                if (success == false) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it 
        return directory.delete();
    }


}
