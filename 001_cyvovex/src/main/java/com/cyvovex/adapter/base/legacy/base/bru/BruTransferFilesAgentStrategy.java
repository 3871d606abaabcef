/*
 * Copies a list of files between a directory on the agent and a network element, in either
 * direction. TFTP is used when requested, and FTP for any other protocol value. All inputs come
 * from the request argument map under the public key constants below. execute picks the protocol
 * and delegates to doTFTPTransfer or doFTPTransfer; those methods raise BruException on any
 * problem, and execute turns it into a failed response with a log entry. The agent and NE file
 * name lists are parallel: entry i of one is transferred to or from entry i of the other.
 */
package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;
import com.cyvovex.adapter.api.agent.filetransfer.client.TftpClientInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.FileTransferProtocol;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.request.RequestError;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BruTransferFilesAgentStrategy implements AgentRequestStrategyInterface  {


/**
 * Boolean argument: true uploads agent files to the NE, and false downloads NE files to the agent.
 */
public static final String transferFilesToNEKey = "BruTransferFilesAgentStrategy.transferFilesToNE";
/**
 * FileTransferProtocol argument. Only TFTP selects the TFTP path; any other value, including an
 * absent one, selects FTP.
 */
public static final String fileTransferProtocolKey = "BruTransferFilesAgentStrategy.fileTransferProtocol";

public static final String neIPAddressKey = "BruTransferFilesAgentStrategy.neIPAddress";
public static final String nePortKey = "BruTransferFilesAgentStrategy.nePort";

public static final String neUserNameKey = "BruTransferFilesAgentStrategy.neUserName";
/**
 * Read only by the FTP path, and replaced by asterisks in the traced copy of the arguments.
 */
public static final String neUserPasswordKey = "BruTransferFilesAgentStrategy.neUserPassword";

public static final String agentDirKey = "BruTransferFilesAgentStrategy.agentDir";
/**
 * List of String names relative to the agent directory. The NE list under the next key must hold
 * at least as many entries, since both are read with the same index.
 */
public static final String agentFileNamesListOfStringsKey = "BruTransferFilesAgentStrategy.agentFileNamesListOfStringsKey";
public static final String neFileNamesListOfStringsKey = "BruTransferFilesAgentStrategy.neFileNamesListOfStringsKey";


    public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
        BruInternalUtilities.traceInfo(this.getClass(), "Incoming Request: " + request.toString());
        // Mask the NE password before the arguments are traced
        Map<Object, Object> tracedArgs = new HashMap<Object, Object>(request.getArguments());
        if (tracedArgs.containsKey(neUserPasswordKey)) {
            tracedArgs.put(neUserPasswordKey, "****");
        }
        BruInternalUtilities.traceDebug(this.getClass(), "Incoming Request Args: " + tracedArgs.toString());
   
        ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().
		createResponse(request);

        // Success is assumed and cleared only in the catch below, so a transfer that throws
        // nothing reports success, including one over an empty file list.
        response.setSuccess(true);
		
		try {
      

            FileTransferProtocol transferProtocol =
								(FileTransferProtocol)request.getArguments().get(fileTransferProtocolKey);


            if (transferProtocol == FileTransferProtocol.TFTP) {
				doTFTPTransfer(request,response);
            }
			else {
				doFTPTransfer(request,response);
			}		
			
        } catch (Exception e) {
            response.setSuccess(false);
            // The log text is the same for both directions and is followed by the exception
            // message, which carries the detail built in the transfer methods.
            response.addLog(	request.getCommandString(), 
							Boolean.FALSE, 
							RequestError.OPERATION_FAILED, 
							"Transfer of files from the agent to the NE failed. " 
							+ e.getMessage()); 
        }

		return response;
    }

/**
	Uses the request arguments transferFilesToNEKey, neIPAddressKey, nePortKey, neUserNameKey,
	neUserPasswordKey, agentDirKey, agentFileNamesListOfStringsKey and neFileNamesListOfStringsKey.
*/ 
   private void doFTPTransfer(RequestInterface request, ResponseInterface response) throws BruException {

    	Boolean transferToNE = (Boolean)request.getArguments().get(transferFilesToNEKey);

        String ip = (String)request.getArguments().get(neIPAddressKey);
        Integer port= (Integer)request.getArguments().get(nePortKey);
        String userName = (String)request.getArguments().get(neUserNameKey);
        String userPassword = (String)request.getArguments().get(neUserPasswordKey);

        String agentDir= (String)request.getArguments().get(agentDirKey);
        List<String> agentFileNames = (List<String>)request.getArguments().get(agentFileNamesListOfStringsKey);
        List<String> neFileNames = (List<String>)request.getArguments().get(neFileNamesListOfStringsKey);


		//see if the ip address from request has been filled.
		if (ip == null ){
			// An IP address is needed to reach the NE, and it is filled only when the request is
			// tied to an interface, as the message explains.
			throw new BruException("Could not get the IP address. Please ensure the request entry in requestProfiles.xml includes an interface -  for example interface=\"CLI\" or interface=\"TL1\" or interface=\"SNMPv2\". If no interface is specified, then the IP address can not be determined."); 
		}


        BruInternalUtilities.traceInfo(this.getClass(), "doFTPTransfer: Data to be used ip: " + ip
							+ " port: " + port
							+ " directoryOnAgent: " + agentDir
							+ " files: " + agentFileNames.toString());


        FileTransferClientInterface ftpClient = null;

        try {

				// The client is built from the NE address, port and credentials. A null result
				// becomes a BruException, which the outer catch wraps again with the ftp failure
				// prefix.
				ftpClient = AgentServiceLocator.onlyInstance().getFileTransferClient(
										FileTransferProtocol.FTP,  
										ip, 
										port, 
										userName, 
										userPassword);

                if (ftpClient == null) {
                        throw new BruException("Unable to get the ftpClient.");
                }

				BruInternalUtilities.traceInfo(this.getClass(), "Do ftpClient.connect()");

                ftpClient.connect(); // Throws exception if any errors
				BruInternalUtilities.traceInfo(this.getClass(), "Done ftpClient.connect()");
                // Binary mode is set before any transfer so files are copied byte for byte.
                ftpClient.setBinary();

				// Save a reference to the original directory
                String origDir = ftpClient.getDir();
                // Agent file names in the loop are resolved against the agent directory set here,
                // while NE names are given as the request supplies them.
                ftpClient.setLocalDir(new File(agentDir));


				// The name on the NE filesystem may differ from the agent file name, so
				// separate lists are used for agent file names and NE file names
                
                for (int i = 0 ; i < agentFileNames.size() ; i++){

						BruInternalUtilities.traceInfo(this.getClass(), "Processing agent file: " 
								+ agentFileNames.get(i) + " NE file: " + neFileNames.get(i));
						
						if (transferToNE) {
								BruInternalUtilities.traceInfo(this.getClass(), 
								"Try to upload the file from the agent to the FTP server on the NE.");
	                    		// Upload takes the agent name and then the NE name; download takes
	                    		// the NE name and then the agent name. An NE list shorter than
	                    		// agentFileNames throws IndexOutOfBoundsException, which fails the
	                    		// whole request.
	                    		ftpClient.upload(agentFileNames.get(i),neFileNames.get(i));
						}else{
								BruInternalUtilities.traceInfo(this.getClass(), 
								"Try to download the file from the NE FTP server on the Agent.");
	                    		ftpClient.download(neFileNames.get(i),agentFileNames.get(i));
						}

				}//for

				// Set back to the original directory 
                ftpClient.setDir(origDir);

				// Reached only after every file transferred and the original server directory was
				// restored. Any failure skips the restore and goes straight to the disconnect in
				// the finally block.
				BruInternalUtilities.traceInfo(this.getClass(), "Operation successful.");

        } catch (Exception e) {
				e.printStackTrace();
                // Any failure, including the BruExceptions thrown above, is reported as a new
                // BruException that carries only the message text.
                throw new BruException("The ftp file transfer has failed. Exception: " + e.getLocalizedMessage());
        } finally {
				// Always disconnect the ftp client if there is one.
                try {
                        if (ftpClient != null) {
                                // Disconnect errors are printed and swallowed, so they never
                                // replace the transfer result or exception.
                                ftpClient.disconnect();
                        }
                } catch (FileTransferException e) {
                        e.printStackTrace();
                }
        }

    }//doFTPTransfer


/**
	Uses the request arguments transferFilesToNEKey, neIPAddressKey, nePortKey, agentDirKey,
	agentFileNamesListOfStringsKey and neFileNamesListOfStringsKey.
*/ 
	private void doTFTPTransfer(RequestInterface request, ResponseInterface response) throws BruException{

    	Boolean transferToNE = (Boolean)request.getArguments().get(transferFilesToNEKey);

        String ip = (String)request.getArguments().get(neIPAddressKey);
        Integer port = (Integer)request.getArguments().get(nePortKey);

        String agentDir = (String)request.getArguments().get(agentDirKey);
        List<String> agentFileNames = (List<String>)request.getArguments().get(agentFileNamesListOfStringsKey);
        List<String> neFileNames = (List<String>)request.getArguments().get(neFileNamesListOfStringsKey);

		//see if the ip address from request has been filled.
		if (ip == null ){
			throw new BruException("Could not get the IP address. Please ensure the request entry in requestProfiles.xml includes an interface -  for example interface=\"CLI\" or interface=\"TL1\" or interface=\"SNMPv2\". If no interface is specified, then the IP address can not be determined."); 
		}

	
        BruInternalUtilities.traceInfo(this.getClass(), 
				"doTFTPTransfer: Data to be used ip: " + ip
							+ " port: " + port
							+ " directoryOnAgent: " + agentDir
							+ " files: " + agentFileNames.toString());

		String agentFileName=null;
		String neFileName=null;


		try{

                // Unlike the FTP path, no credentials are used, and this method makes no explicit
                // connect or disconnect call on the client.
                TftpClientInterface tftp = AgentServiceLocator.onlyInstance().getTftpClient(ip);

				//set the port and mode. This enables changing the port.  
                tftp.setPort(port);
				// The port comes from the request, so a non-default TFTP port can be used; the
				// mode value is passed as given.
				tftp.setMode(1);

                for (int i = 0 ; i < agentFileNames.size() ; i++){


						agentFileName=agentFileNames.get(i);
						neFileName=neFileNames.get(i);

						BruInternalUtilities.traceInfo(this.getClass(), "Processing agent file: " 
								+ agentFileName + " NE file: " + neFileName);
						
						if (transferToNE) {
								BruInternalUtilities.traceInfo(this.getClass(), 
								"Try to upload the file from the agent to the TFTP server on the NE.");

								// Agent paths are joined with a forward slash, so agentDir /data
								// and name a.bin give /data/a.bin.
								File tmpFile = new File(agentDir + "/" +agentFileName);

								// The local file is checked before the upload, so a missing file
								// fails with its absolute path in the message. Files earlier in
								// the list have already been sent and stay on the NE.
								if (!tmpFile.exists()){
									throw new BruException("The required file does not exist on the agent: " + tmpFile.getAbsolutePath());
								}


	                    		tftp.upload(agentDir + "/" + agentFileName,neFileName);
						}else{
								BruInternalUtilities.traceInfo(this.getClass(), 
								"Try to download the file from the NE TFTP server on the Agent.");


	                    		// Download takes the local agent path first and the NE name
	                    		// second.
	                    		tftp.download(agentDir + "/" + agentFileName, neFileName, true);
						}


						BruInternalUtilities.traceInfo(this.getClass(), "Operation successful.");

				}//for each file name


		}catch(Exception e){
				e.printStackTrace();
                // Unlike the FTP path, the original exception is kept as the cause of the
                // BruException.
                throw new BruException("The tftp file transfer has failed. Exception: " + e.getLocalizedMessage(),e);
		}

	}// TFTPTransfer



}
