package com.cyvovex.adapter.base.agent.api.configuration;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.requestarguments.configuration.ApplyConfigFilesArguments;
import com.cyvovex.adapter.api.responsedata.EmptyResponseData;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.CLICommand;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.base.TL1Command;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ApplyConfigurationFilesRequestHandlerAgentBase extends AgentBaseStrategy<RequestArguments,EmptyResponseData> {

    private FileServerInfo fsInfo;
    private String acfDirectory = null;
    private List<String> acfFilesList = null;

    /**
     * Paths on the file server always use "/", whatever separator the agent's platform uses.
     */
    public final String FILE_SEPARATOR_ON_FILESERVER = "/";  // DO NOT MODIFY
    public final String FILE_SEPARATOR_ON_AGENT = File.separator;
    
    @Override
    protected EmptyResponseData handleRequest(RequestArguments args) throws RequestFailure {
        // The arguments must be stored before performOperation runs, because the subclass reads
        // them through the getters below.
        processIncomingRequestArguments(args);
        performOperation();
        return new EmptyResponseData();
    }

    /** Verify incoming args actually contain a ApplyConfigFilesArguments  object */
    private void processIncomingRequestArguments(RequestArguments originalRequestArguments) throws RequestFailure {
        String requestName = getRequestName();
        // The request name comparison ignores case.
        if (! requestName.equalsIgnoreCase("ApplyConfigFiles_REQ")) {
            throw new RequestFailure("Request name is not ApplyConfigFiles_REQ. It is: " + requestName);
        }
        if (! (originalRequestArguments instanceof ApplyConfigFilesArguments)) {
            throw new RequestFailure("The RequestArguments were not ApplyConfigFilesArguments");
        }

        traceInfo(getClass(), "Received ApplyConfigFilesArguments. Contents: " + originalRequestArguments.toString());

        // The file server is optional here, unlike the directory and file names checked below.
        fsInfo = ((ApplyConfigFilesArguments) originalRequestArguments).getFileServerInfo();
        if (fsInfo != null) {
            traceInfo(getClass(), "A file server has been provided.");
        } else {
            traceInfo(getClass(), "No file server has been provided.");
        }

        acfDirectory = ((ApplyConfigFilesArguments) originalRequestArguments).getFilesDirectory();
        acfFilesList = ((ApplyConfigFilesArguments) originalRequestArguments).getFilenames();

        if (acfDirectory == null) {
            traceError(getClass(), "No directory was provided.");
            throw new RequestFailure("No directory was provided.");
        }

        // Both a null list and an empty list are rejected.
        if (acfFilesList == null || acfFilesList.isEmpty()) {
            traceError(getClass(), "No files names were provided.");
            throw new RequestFailure("No files names were provided.");
        }
    }
     
    /** Implementing classes will override this method to perform their specific adapter operations. */
    protected abstract void performOperation() throws RequestFailure;

    /** Subclasses will have access to these file server utility methods. */
    protected final String getFileServerHost() throws RequestFailure { return fsInfo.getHost(); }
    protected final int getFileServerPort() throws RequestFailure { return fsInfo.getPort(); }
    protected final String getFileServerUserId() throws RequestFailure { return fsInfo.getUserId(); }
    protected final String getFileServerPassword() throws RequestFailure { return fsInfo.getPassword(); }

    protected final String getFTPURLForFileServer(String directoryOrFile) throws RequestFailure {
        return "ftp://" + getFileServerUserId() + ":" + getFileServerPassword() + "@" + getFileServerHost() + ":" + getFileServerPort() + "/" + directoryOrFile; 
    }
    
    protected final String getAcfDirectory() {
        return acfDirectory;
    }
    
    protected final List<String> getAcfFilesList() {
        return acfFilesList;
    }
    
    /**
     * Always returns true.
     */
    protected final boolean neWillGetFilesDirectlyFromFileServer() {
    	return true;
    }

    /**
     * Always returns false.
     */
    protected final boolean adapterWillTransferFilesToNEFromAgent() {
        return false;
    }


    /**
     * Not supported; always throws RequestFailure.
     */
    public final void transferConfigFilesToNEWithFTPServer(String ipAddressOfNE,
												    		int ftpPortOnNE, 
												    		String neUserName, 
												    		String neUserPassword) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }
    
    public final void transferConfigFilesToNEWithFTPServer(String ipAddressOfNE,
												    		int ftpPortOnNE, 
												    		String neUserName, 
												    		String neUserPassword,
												    		List<String> neFileNames) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }


    /**
     * Not supported; always throws RequestFailure.
     */
    public final void transferConfigFilesToNEWithTFTPServer(String ipAddressOfNE,
												    		int tftpPortOnNE) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }

    public final void transferConfigFilesToNEWithTFTPServer(String ipAddressOfNE) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }

    public final void transferConfigFilesToNEWithTFTPServer(String ipAddressOfNE, List<String> neFileNames) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }
    
    public final void transferConfigFilesToNEWithTFTPServer() throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }

    public final void transferConfigFilesToNEWithTFTPServer(List<String> neFileNames) throws RequestFailure {
        throw new RequestFailure("INTERNAL ERROR: This method is not supported.");
    }
    
    /** Sends a CLI command to an NE and returns the response as a list of non-empty trimmed lines.
	*/
    public final List<String> sendCLICommand(String command,
    										 String regexIndicatingCommandCompletion) throws RequestFailure {
    	
    	CLICommand cliCommand = new CLICommand(this,"cliCommand",command,regexIndicatingCommandCompletion);
    	String outputString = cliCommand.send();
    	
    	return convertToListOfStrings(outputString);
    }


    /**
     * Sends a CLI command to an NE, hiding the first occurrence of subStringToHide in the logged command,
     * and returns the response as a list of non-empty trimmed lines.
     */

    public final List<String> sendCLICommand(String command, String regexIndicatingCommandCompletion , String subStringToHide) throws RequestFailure {
        // Pattern.quote makes regex metacharacters in subStringToHide match literally. Only the
        // first occurrence is masked. The replacement contains no "$" or "\", so it is inserted as
        // is.
        String loggedCommand = command.replaceFirst(Pattern.quote(subStringToHide),"******");
        // The real command is sent, and the masked one is the one logged.
        CLICommand cliCommand = new CLICommand(this,"cliCommand",command,loggedCommand,regexIndicatingCommandCompletion);
        String outputString = cliCommand.send();

    	return convertToListOfStrings(outputString);
    }
    /**
     * This will send the TL1Command with the block that you want to hide from the logs
     * @param command the command to send.
     * @param hideBlock which block should be hidden
     * @param hidePostition which position in the block.
     * @return the response as a list of non-empty trimmed lines.
     * @throws RequestFailure
     */
    public final List<String> sendTL1Command(String command, int hideBlock, int hidePostition) throws RequestFailure {
        TL1Command tl1Command = new TL1Command(this, command);
        // The hidden block and position are set before sending so that they apply to this command.
        tl1Command.setHidden(hideBlock, hidePostition);
        String outputString = tl1Command.send();

    	return convertToListOfStrings(outputString);
    }


    /** Sends a TL1 command to an NE and returns the response as a list of non-empty trimmed lines.
	*/
    public final List<String> sendTL1Command(String command) throws RequestFailure {
    	
    	TL1Command tl1Command = new TL1Command(this,command);
    	String outputString = tl1Command.send();
    	
    	return convertToListOfStrings(outputString);
    }
     
    
    private final List<String> convertToListOfStrings(String input) {
    	
    	// The split is on each single CR or LF, so "\r\n" produces an empty token between them.
    	// Empty tokens are dropped below. For example, "A\r\n  B \r\n" gives ["A", "B"].
    	String[] lines = input.split("[\n\r]");
    	
    	List<String> listOfLines = new ArrayList<String>();
    	String currentLine = null;
    	for (int i = 0; i < lines.length; i++) {
    		currentLine = new String(lines[i].trim());
    		// Lines that are blank after trimming are skipped.
    		if (currentLine.length() != 0) {
    			listOfLines.add(currentLine);
    		}
    	}
    	
    	return listOfLines;
    }
}
