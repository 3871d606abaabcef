package com.cyvovex.adapter.base.legacy.base.bru;

import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTMonitorNEInfoContext;
import com.cyvovex.adapter.api.server.BTNEService;
import com.cyvovex.adapter.api.server.BTRequestStrategyBase;
import com.cyvovex.adapter.api.server.FileInformation;
import com.cyvovex.adapter.api.server.ResultLog;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-side base of backup/restore strategies. execute() checks the request
 * (validateIncomingRequest) and then lets the subclass work (doSubclassExecute); a BruException
 * from either fails the response with its message. The helpers reach the file server named by
 * getFileServerPK() and the NE through the adapter services.
 */
public abstract class BruBTStategyBase extends BTRequestStrategyBase {

	/** How long monitorForNERestart watches the NE, and how often it looks, in milliseconds. */
	private static final long MONITOR_FOR_RESTART_TIME = 120000;
	private static final long MONITOR_FOR_RESTART_INTERVAL = 5000;

	private RequestDetailsInterface requestDetails = null;
	private AdapterInterface adapter = null;

	@Override
	public ResponseInterface execute(RequestDetailsInterface requestDetails, AdapterInterface adapter) {
		this.requestDetails = requestDetails;
		this.adapter = adapter;
		ResponseInterface response = AdapterServiceLocator.onlyInstance().getRequestService().createResponse(requestDetails);
		try {
			traceInfo("Request " + getRequestName() + " for " + requestDetails.getDestination());
			validateIncomingRequest();
			doSubclassExecute();
			response.setSuccess(true);
		} catch (BruException e) {
			Trace.error(getClass(), getLogPrefix() + ": " + e.getMessage(), e);
			response.setSuccess(false);
			response.addLog(getRequestName(), Boolean.FALSE, RequestError.OPERATION_FAILED, getLogPrefix() + ": " + e.getMessage());
		}
		return response;
	}

	/**
	 * @return the text that starts this strategy's trace lines and failure messages
	 */
	public abstract String getLogPrefix();

	/**
	 * Checks the request before any work is done.
	 */
	protected abstract void validateIncomingRequest() throws BruException;

	/**
	 * The work of the request.
	 */
	protected abstract void doSubclassExecute() throws BruException;

	/**
	 * @return the file server the request's files are on, or null
	 */
	protected abstract ManagedElementPK getFileServerPK();

	protected String getRequestName() {
		return requestDetails.getRequestName();
	}

	/**
	 * @return the request's argument under the key, or null
	 */
	protected Object getValueFromRequestArguments(String key) {
		return requestDetails.getArguments().get(key);
	}

	protected void traceInfo(String info) {
		Trace.info(getClass(), getLogPrefix() + ": " + info);
	}

	/**
	 * @return the vendor of the adapter the request runs in
	 */
	protected String getVendor() {
		return adapter.getVendor();
	}

	/**
	 * @return true when the directory can be listed on the file server
	 */
	protected boolean directoryExistsOnFileServer(String directory) throws BruException {
		return listDirectory(directory) != null;
	}

	/**
	 * @return the names of the files (not directories) in the directory on the file server, in the
	 *         order listed
	 * @throws BruException when the directory cannot be listed
	 */
	protected List<String> getFileNamesOnFileServer(String directory) throws BruException {
		List<String> names = new ArrayList<String>();
		for (FileInformation file : getFiles(directory)) {
			names.add(file.getName());
		}
		return names;
	}

	/**
	 * @param checkEachFileHasContent also fail when a file in the directory is empty
	 * @throws BruException when the directory cannot be listed, holds no file, or (if asked) holds an
	 *                      empty file
	 */
	protected void verifyFilesInDirectoryNotEmpty(String directory, boolean checkEachFileHasContent) throws BruException {
		List<FileInformation> files = getFiles(directory);
		if (files.isEmpty()) {
			throw new BruException("No file was written to the directory " + directory + " on the file server.");
		}
		if (checkEachFileHasContent) {
			for (FileInformation file : files) {
				if (file.getSize() == 0) {
					throw new BruException("The file " + file.getName() + " in " + directory + " on the file server is empty.");
				}
			}
		}
		traceInfo("Files in " + directory + " on the file server: " + files);
	}

	/**
	 * Watches the request's NE for a restart for MONITOR_FOR_RESTART_TIME.
	 *
	 * @throws BruException when the NE restarted (its connection was re-established) meanwhile
	 */
	protected void monitorForNERestart() throws BruException {
		String neIdentifier = requestDetails.getDestination();
		BTNEService neService = AdapterServiceLocator.onlyInstance().getNEService();
		traceInfo("Monitoring " + neIdentifier + " for a restart.");
		BTMonitorNEInfoContext context = neService.prepareForMonitorRestart(neIdentifier);
		if (neService.waitForConnectionToRestablish(neIdentifier, context, MONITOR_FOR_RESTART_TIME, MONITOR_FOR_RESTART_INTERVAL)) {
			throw new BruException("The network element " + neIdentifier + " restarted.");
		}
		traceInfo("No restart of " + neIdentifier + " was seen.");
	}

	private List<FileInformation> getFiles(String directory) throws BruException {
		List<FileInformation> entries = listDirectory(directory);
		if (entries == null) {
			throw new BruException("The directory " + directory + " cannot be listed on the file server.");
		}
		List<FileInformation> files = new ArrayList<FileInformation>();
		for (FileInformation entry : entries) {
			if (!entry.isDirectory()) {
				files.add(entry);
			}
		}
		return files;
	}

	/**
	 * @return the directory's entries, or null when it cannot be listed
	 * @throws BruException when the request names no file server
	 */
	private List<FileInformation> listDirectory(String directory) throws BruException {
		ManagedElementPK fileServerPK = getFileServerPK();
		if (fileServerPK == null) {
			throw new BruException("No file server was given.");
		}
		String fileServer = AdapterServiceLocator.onlyInstance().getNEService().getNeIdentifier(fileServerPK);
		ResultLog log = new ResultLog();
		// The file management service takes the file server first, then the path.
		List<FileInformation> entries = AdapterServiceLocator.onlyInstance().getFileManagementService().listDirectory(fileServer, directory, log);
		traceInfo("Listing " + directory + " on " + fileServer + ": " + log);
		return entries;
	}
}
