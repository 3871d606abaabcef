/*
 * Client for a remote file-transfer web endpoint that makes, removes and lists directories,
 * deletes files, downloads single files or a zip of several, and uploads bytes or local files.
 * Each public method builds an https URL of the form host:port/ftweb/fileTransferAction.do,
 * carrying a submitKey that names the operation and form-encoded target arguments. It then opens
 * its own HttpURLConnection and turns every failure into a FileTransferException. Directory, list
 * and delete calls judge success by the actionState response header, downloads by HTTP 200, and
 * uploads by reading the response without an exception. Host and port are the only state kept
 * between calls; getServerInfo reads them again for each request. Each connection is disconnected
 * in a finally block.
 */
package com.cyvovex.oss.server.local.service.filetransfer.client;

import com.cyvovex.oss.server.local.service.filetransfer.exception.FileTransferException;
import com.cyvovex.oss.shared.util.Trace;
import com.cyvovex.oss.shared.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no connection between calls, so the host and port fields are all that one request passes
 * on to the next.
 */
public class HTTPClient {

	/**
	 * Context root and action make up the fixed path of every request URL, after host:port, as in
	 * /ftweb/fileTransferAction.do.
	 */
	public static final String APP_ROOT_CONTEX = "ftweb";
	public static final String FILE_TRANSFER_ACTION = "fileTransferAction.do";
	
	// generic parameter names
	public static final String PARA_APPEND = "append";
	/**
	 * target carries the form-encoded remote path or paths, and submitKey picks the operation;
	 * uploads alone add append, sent as the text true or false.
	 */
	public static final String PARA_TARGET = "target";
	public static final String PARA_SUBMITKEY = "submitKey";
	
	/**
	 * Values for submitKey; each public operation sends exactly one of these to tell the server
	 * what to do.
	 */
	public static final String SUBMITKEY_MAKE_DIR = "makeDir";
	public static final String SUBMITKEY_REMOVE_DIR = "removeDir";
	public static final String SUBMITKEY_LIST_DIR = "listDir";
	public static final String SUBMITKEY_DELETE_FILE = "deleteFile";
	public static final String SUBMITKEY_DOWNLOAD_FILE = "downloadFile";
	public static final String SUBMITKEY_BATCH_DOWNLOAD_FILE = "batchDownloadZipFile";
	public static final String SUBMITKEY_UPLOAD_FILE = "uploadFile";

	/**
	 * Used for every request URL, the query-string requests built by getRequestPath and the POST
	 * in batchDownloadZipFile alike.
	 */
	public static final String TRANSFER_PROTOCOL = "https";

	/**
	 * Read by makeDir, removeDir, listDir and deleteFile; a missing, blank or failure value makes
	 * them throw.
	 */
	public static final String RESPONSE_HEADER_STATE = "actionState";
	public static final String RESPONSE_HEADER_STATE_SUCCESS = "success";
	public static final String RESPONSE_HEADER_STATE_FAILURE = "failure";
	
	// member variables
	
	private Trace log = null;

	/**
	 * Trimmed and joined with the port by getServerInfo; while it is null, the server part of each
	 * URL is empty.
	 */
	private String host = null;

	/**
	 * Stays 0 when the agent-id constructor finds no naming-service property, so the URL then
	 * reads host:0.
	 */
	private int port = 0;

	/**
	 * Takes host and port as given; neither is checked here, so bad values only show up as
	 * connection errors on the first request.
	 */
	public HTTPClient(String host, int port) {
		log = new Trace(this.getClass());
		this.host = host;
		this.port = port;
	}

	/**
	 * Uses the agent id as the host name and takes the port from the naming-service system
	 * property via init.
	 */
	public HTTPClient(String agentId) {
		log = new Trace(this.getClass());
		init(agentId);
	}

	/**
	 * If the property is missing, only the host is set and port keeps its default of 0.
	 */
	private void init(String agentId) {
		this.host = agentId;
		String agentUrl = System.getProperty("server.agent.namingservice-url");
		if (agentUrl == null) {
			return;
		}
		int hostLocation = agentUrl.indexOf("AGENTADDRESS");
		int portLocation = agentUrl.indexOf(":", hostLocation);
		int afterPortLocation = agentUrl.indexOf("/", hostLocation);
		String agentPort = agentUrl.substring(portLocation + 1, afterPortLocation);
		// A non-numeric port text throws NumberFormatException out of the constructor.
		this.port = Integer.parseInt(agentPort);
	}

	/**
	 * Asks the server to create dirName; a null or blank name is refused locally before any
	 * connection is opened.
	 */
	public void makeDir(String dirName) throws FileTransferException {
		if (dirName == null || dirName.trim().length() == 0) {
			log.warn("Cannot create the directory. Specified directory name is invalid. ");
			throw new FileTransferException(
					"Specified directory name is invalid.");
		}
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(dirName, StandardCharsets.UTF_8));

		// dirName is form-encoded, so reserved characters such as '&' or '#' stay part of the name.
		String buf = getRequestPath(SUBMITKEY_MAKE_DIR, args.toString());

		HttpURLConnection uc = null;
		try {
			// A malformed URL is caught by the generic catch below and reported with the request
			// URL.
			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			// Get the response
			String state = uc.getHeaderField(RESPONSE_HEADER_STATE);
			// Reading a header field makes the connection send the request and read the response
			// headers. Any value other than blank or failure counts as success.
			if ((state == null) || (state.trim().length() == 0) || (state.equals(RESPONSE_HEADER_STATE_FAILURE))) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("Failed to create directory: ").append(dirName);
				log.error(strBuf.toString());
				// This throw sits inside the try, so the catch (Exception) below also receives it
				// and rethrows a new FileTransferException that carries the request URL as message
				// and this one as cause.
				throw new FileTransferException(strBuf.toString());
			}

			if (log.isInfoEnabled()) {
				log.info("Success to create directory: " + dirName + " from host: " + getServerInfo());
			}
		} catch (UnknownHostException e) {
			// Raised while connecting when the host name cannot be resolved; the message names
			// host:port, not the full URL.
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
			throw new FileTransferException(
					"URLConnection can not be established", e, null);
		} catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during send request " + buf.toString(),
					e);
			throw new FileTransferException(
					"Exception during send request " + buf.toString(), e,
					null);
		} finally {
			// Runs on success and on failure alike, so the underlying socket is released however
			// the method ends.
			if (uc != null) {
				uc.disconnect();
			}
		}
	}

	/**
	 * Same request and header check as makeDir, with the removeDir key; the server decides whether
	 * a non-empty directory can be removed.
	 */
	public void removeDir(String dirName) throws FileTransferException {
		if (dirName == null || dirName.trim().length() == 0) {
			log.warn("Cannot remove the directory. Specified directory name is invalid. ");
			throw new FileTransferException(
					"Specified directory name is invalid.");
		}
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(dirName, StandardCharsets.UTF_8));

		String buf = getRequestPath(SUBMITKEY_REMOVE_DIR, args.toString());

		HttpURLConnection uc = null;
		try {
			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			// As in makeDir, getHeaderField is what sends the request; everything but a null,
			// blank or failure value is success.
			String state = uc.getHeaderField(RESPONSE_HEADER_STATE);
			if ((state == null) || (state.trim().length() == 0) || (state.equals(RESPONSE_HEADER_STATE_FAILURE))) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("Failed to remove directory: ").append(dirName);
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			if (log.isInfoEnabled()) {
				log.info("Success to remove directory: " + dirName + " from host: " + getServerInfo());
			}
		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
			throw new FileTransferException(
					"URLConnection can not be established", e, null);
		} catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during send request " + buf.toString(),
					e);
			throw new FileTransferException(
					"Exception during send request " + buf.toString(), e,
					null);
		} finally {
			if (uc != null) {
				uc.disconnect();
			}
		}
	}

	/**
	 * Returns the entries of a remote directory, which the server sends as one Java-serialized
	 * String array after a successful actionState header.
	 */
	public String[] listDir(String dirName) throws FileTransferException {
		if (dirName == null || dirName.trim().length() == 0) {
			log.warn("Cannot list files. Specified directory name is invalid. ");
			throw new FileTransferException(
					"Specified directory name is invalid.");
		}
		ObjectInputStream ois = null;
		String[] listFiles = null;
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(dirName, StandardCharsets.UTF_8));

		String buf = getRequestPath(SUBMITKEY_LIST_DIR, args.toString());

		HttpURLConnection uc = null;
		try {

			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			String state = uc.getHeaderField(RESPONSE_HEADER_STATE);
			if ((state == null) || (state.trim().length() == 0) || (state.equals(RESPONSE_HEADER_STATE_FAILURE))) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("Failed to list directory: ").append(dirName);
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			// Stream object
			ois = new ObjectInputStream(uc.getInputStream()) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					String name = desc.getName();
					// "[Ljava.lang.String;" is the JVM name for String[]; any other class ends the
					// read with InvalidClassException, which the generic catch wraps.
					if (!"[Ljava.lang.String;".equals(name) && !"java.lang.String".equals(name)) {
						throw new InvalidClassException(name, "Unexpected class in directory listing");
					}
					return super.resolveClass(desc);
				}
			};
			// A null array written by the server comes back as null here and is returned as is.
			listFiles = (String[]) ois.readObject();

			if (log.isInfoEnabled()) {
				log.info("Success to download file from host: " + getServerInfo());
			}

			// The finally block still runs after this return, closing the object stream and then
			// disconnecting.
			return listFiles;

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			// getInputStream raises FileNotFoundException when the server answers 404 or 410.
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during download file from: " + buf.toString(), e);
			throw new FileTransferException("Exception during download file from: " + buf.toString(), e, null);
		} finally {
			// The stream is closed before disconnect; an IOException while closing is rethrown as
			// FileTransferException and replaces any exception already on its way out.
			try {
				if (ois != null) {
					ois.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}

	/**
	 * Asks the server to delete one remote file; success is judged by the actionState header, as
	 * for directories.
	 */
	public void deleteFile(String fileName) throws FileTransferException {
		if (fileName == null || fileName.trim().length() == 0) {
			log.warn("Cannot delete File. Specified file name is invalid. ");
			throw new FileTransferException(
					"Specified file name is invalid.");
		}
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(fileName, StandardCharsets.UTF_8));

		String buf = getRequestPath(SUBMITKEY_DELETE_FILE, args.toString());

		HttpURLConnection uc = null;
		try {
			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			String state = uc.getHeaderField(RESPONSE_HEADER_STATE);
			if ((state == null) || (state.trim().length() == 0) || (state.equals(RESPONSE_HEADER_STATE_FAILURE))) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("Failed to delete file: ").append(fileName);
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			if (log.isInfoEnabled()) {
				log.info("Success to delete file: " + fileName + " from host: " + getServerInfo());
			}
		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
			throw new FileTransferException("URLConnection can not be established", e, null);
		} catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during send request " + buf.toString(),
					e);
			throw new FileTransferException(
					"Exception during send request " + buf.toString(), e,
					null);
		} finally {
			if (uc != null) {
				uc.disconnect();
			}
		}
	}

	/**
	 * Downloads one remote file to a local path and returns that path made absolute. A null or
	 * blank destFileName sends the bytes to a new temp directory, named after the last part of
	 * targetFileName.
	 */
	public String downloadFile(String targetFileName, String destFileName) throws FileTransferException {
		// Chunk size for copying the response body to disk.
		final int BUFFER_SIZE = 1024;
		if (targetFileName == null || targetFileName.trim().length() == 0) {
			log.warn("Cannot download file. Specified file name is invalid. ");
			throw new FileTransferException(
					"Specified directory name is invalid.");
		}
		InputStream is = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(targetFileName, StandardCharsets.UTF_8));

		String buf = getRequestPath(SUBMITKEY_DOWNLOAD_FILE, args.toString());

		HttpURLConnection uc = null;
		try {
			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			// Get the response
			int code = uc.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				StringBuffer strBuf = new StringBuffer();
				// The second getResponseCode call returns the status already read, so no new
				// request is made.
				strBuf.append("HTTP error: ").append(uc.getResponseCode() + "").append(": ").append(uc.getResponseMessage());
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			// For a blank destFileName and target "logs/app.log", this gives the new temp
			// directory name plus "/app.log"; a target ending in '/' throws
			// IllegalArgumentException, which the generic catch wraps.
			destFileName = prepareLocalFileName(destFileName, targetFileName);
			File tempFile = new File(destFileName);
			// Creates the file or truncates an existing one; a missing parent directory raises
			// FileNotFoundException, which is reported as File not found.
			fos = new FileOutputStream(tempFile);
			is = uc.getInputStream();
			bis = new BufferedInputStream(is);
			if (is != null) {
				byte[] bytes = new byte[BUFFER_SIZE];
				int num = 0;
				// read returns -1 at the end of the stream, which ends the loop; each chunk writes
				// only the num bytes actually read.
				while ((num = bis.read(bytes, 0, BUFFER_SIZE)) > 0) {
					fos.write(bytes, 0, num);
				}
			}

			fos.flush();
			// Closed here so the file is complete before the path is returned; the second close in
			// finally has no further effect.
			fos.close();

			if (log.isInfoEnabled()) {
				log.info("Success to download file from host: " + getServerInfo());
			}

			return tempFile.getAbsolutePath();

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during download file from: " + buf.toString(), e);
			throw new FileTransferException("Exception during download file from: " + buf.toString(), e, null);
		} finally {
			// Closing the raw stream and then its buffered wrapper releases the same connection
			// stream; a failure here is rethrown as FileTransferException.
			try {
				if (is != null) {
					is.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (fos != null) {
					fos.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}

	/**
	 * Same request as the two-argument download, but returns the whole body as a byte array held
	 * in memory instead of writing a file.
	 */
	public byte[] downloadFile(String targetFileName) throws FileTransferException {
		if (targetFileName == null || targetFileName.trim().length() == 0) {
			log.warn("Cannot download file. Specified file name is invalid. ");
			throw new FileTransferException(
					"Specified directory name is invalid.");
		}
		InputStream is = null;
		BufferedInputStream bis = null;
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(targetFileName, StandardCharsets.UTF_8));

		String buf = getRequestPath(SUBMITKEY_DOWNLOAD_FILE, args.toString());

		HttpURLConnection uc = null;
		try {

			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			// Get the response
			int code = uc.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("HTTP error: ").append(uc.getResponseCode() + "").append(": ").append(uc.getResponseMessage());
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			is = uc.getInputStream();
			bis = new BufferedInputStream(is);
			// Util.readAll gives the body as one array, so a large file needs matching heap space.
			byte[] ret = Util.readAll(bis);

			log.info("Success to download file from host: " +
					getServerInfo());

			return ret;

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during download file from: " +
					buf.toString(), e);
			throw new FileTransferException(
					"Exception during download file from: " + buf.toString(), e,
					null);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}
	
	/**
	 * Downloads without asking the server for compression.
	 */
	public String batchDownloadZipFile(String[] targetFiles, String destFileName) throws FileTransferException {
		return batchDownloadZipFile(targetFiles, destFileName, false);
	}

	/**
	 * Fetches several remote files as one zip in a single POST and writes it locally, returning
	 * the absolute path. A null or empty array is refused, but elements are not checked; a null
	 * element is appended as the text null.
	 */
	public String batchDownloadZipFile(String[] targetFiles, String destFileName, boolean useCompression) throws FileTransferException {
		final int BUFFER_SIZE = 1024;
		if (targetFiles == null || targetFiles.length == 0) {
			log.warn("Cannot download files. Specified file name is invalid. ");
			throw new FileTransferException(
					"Specified file names are invalid.");
		}

		StringBuffer targetFilesBuf = new StringBuffer();
		// Names are joined with '|', with no separator after the last; {"a.txt","b/c.txt"} gives
		// "a.txt|b/c.txt".
		for (int i=0; i<targetFiles.length; i++) {
			targetFilesBuf.append(targetFiles[i]);
			if (i < (targetFiles.length - 1)) {
				targetFilesBuf.append('|');
			}
		}
		
		InputStream is = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;

		HttpURLConnection uc = null;
		String postLogString = null;
		try {
			// The URL has no query string here; all parameters travel in the request body.
			String urlString = TRANSFER_PROTOCOL + "://" + getServerInfo() + "/" + getContextInfo() + "/" + getActionInfo();
			StringBuffer data = new StringBuffer();
			// When set, the body starts with "compression=true&".
			if (useCompression) {
				data.append(URLEncoder.encode("compression", "UTF-8") + 
						"=" + URLEncoder.encode("true", "UTF-8"));
				data.append("&");
			}
			data.append(URLEncoder.encode(PARA_SUBMITKEY, "UTF-8") + 
					"=" + URLEncoder.encode(SUBMITKEY_BATCH_DOWNLOAD_FILE, "UTF-8"));
			data.append("&");
			// Encoding turns the joined names into "a.txt%7Cb%2Fc.txt", so the body reads
			// "submitKey=batchDownloadZipFile&target=a.txt%7Cb%2Fc.txt".
			data.append(URLEncoder.encode(PARA_TARGET, "UTF-8") + 
					"=" + URLEncoder.encode(targetFilesBuf.toString(), "UTF-8"));
			// Used by the generic catch message; it is still null if encoding fails before this
			// line.
			postLogString = urlString + " " + data.toString();
			log.debug("constructed post string: " + postLogString);
			
			URL url = new URL(urlString);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);

			// With doOutput set, getOutputStream makes the request a POST and opens the
			// connection; the body is plain ASCII after URL encoding.
			OutputStreamWriter wr = new OutputStreamWriter(uc.getOutputStream());
			wr.write(data.toString());
			wr.flush();
			
			// Get the response
			int code = uc.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("HTTP error: ").append(uc.getResponseCode() + "").append(": ").append(uc.getResponseMessage());
				log.error(strBuf.toString());
				throw new FileTransferException(strBuf.toString());
			}

			// A blank destFileName is replaced by a file of this name in a new temp directory.
			destFileName = prepareLocalFileName(destFileName, SUBMITKEY_BATCH_DOWNLOAD_FILE + ".zip");
			File tempFile = new File(destFileName);
			fos = new FileOutputStream(tempFile);
			is = uc.getInputStream();
			bis = new BufferedInputStream(is);
			if (is != null) {
				byte[] bytes = new byte[BUFFER_SIZE];
				int num = 
					0;
				while ((num = bis.read(bytes, 0, BUFFER_SIZE)) > 0) {
					fos.write(bytes, 0, num);
				}
			}

			fos.flush();
			fos.close();

			if (log.isInfoEnabled()) {
				log.info("Success to download file from host: " + getServerInfo());
			}

			// The zip is saved as received; nothing here unpacks it.
			return tempFile.getAbsolutePath();

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during download file from: " + postLogString, e);
			throw new FileTransferException("Exception during download file from: " + postLogString, e, null);
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (fos != null) {
					fos.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}
	
	/**
	 * Converts the text with the platform default charset before upload; a null string throws
	 * NullPointerException here, before the byte-array check runs.
	 */
	public void uploadFile(String data, String destFileName, boolean isAppend) throws FileTransferException {
		uploadFile(data.getBytes(), destFileName, isAppend);
	}
	
	/**
	 * Sends the bytes as the raw request body to destFileName on the server, appending to it
	 * instead of replacing it when isAppend is true. A null array or blank target is refused
	 * before connecting.
	 */
	public void uploadFile(byte[] data, String destFileName, boolean isAppend) throws FileTransferException {
		if (data == null) {
			log.warn("Cannot upload file. Specified file is invalid. ");
			throw new FileTransferException("Specified file is invalid.");
		}

		if (destFileName == null || destFileName.trim().length() == 0) {
			log.warn("Cannot upload file. Specified target file name is invalid. ");
			throw new FileTransferException("Specified target file name is invalid.");
		}

		final int BUFFER_SIZE = 1024;
		BufferedOutputStream ost = null;
		StringBuffer args = new StringBuffer();
		// For target "logs/a b.txt" and isAppend true, the query ends
		// "target=logs%2Fa+b.txt&append=true"; URLEncoder turns the space into '+', so formatURL
		// finds none left.
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(destFileName, StandardCharsets.UTF_8));
		args.append("&");
		args.append(PARA_APPEND).append("=").append(String.valueOf(isAppend));
		
		String buf = getRequestPath(SUBMITKEY_UPLOAD_FILE, args.toString());

		HttpURLConnection uc = null;
		try {

			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);
			
			// specify that the message content is binary
			uc.setRequestProperty( "Content-Type", "application/octet-stream" );  

			// Closing this stream ends the request body; the close in finally then does nothing
			// more.
			ost = new BufferedOutputStream(uc.getOutputStream(), BUFFER_SIZE);
			ost.write(data);
			ost.flush();
			ost.close();

			// Get the response
			InputStream in = uc.getInputStream();
            in.close();
            
			if (log.isInfoEnabled()) {
				log.info("Success to upload file to host: " + getServerInfo());
			}

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during upload file from: " + buf.toString(), e);
			throw new FileTransferException("Exception during upload file from: " + buf.toString(), e, null);
		} finally {
			try {
				if (ost != null) {
					ost.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}
	
	/**
	 * Streams a local file as the upload body in 1024-byte chunks, with the same query and success
	 * rule as the byte-array upload.
	 */
	public void uploadFile(File data, String destFileName, boolean isAppend) throws FileTransferException {
		if (data == null) {
			log.warn("Cannot upload file. Specified file is invalid. ");
			throw new FileTransferException(
					"Specified file is invalid.");
		}

		if (destFileName == null || destFileName.trim().length() == 0) {
			log.warn("Cannot upload file. Specified target file name is invalid. ");
			throw new FileTransferException(
					"Specified target file name is invalid.");
		}

		final int BUFFER_SIZE = 1024;
		DataOutputStream ost = null;
		DataInputStream ist = null;
		StringBuffer args = new StringBuffer();
		args.append(PARA_TARGET).append("=").append(URLEncoder.encode(destFileName, StandardCharsets.UTF_8));
		args.append("&");
		args.append(PARA_APPEND).append("=").append(String.valueOf(isAppend));

		String buf = getRequestPath(SUBMITKEY_UPLOAD_FILE, args.toString());

		HttpURLConnection uc = null;
		try {

			URL url = new URL(buf);
			uc = (HttpURLConnection) url.openConnection();

			// Let the run-time system (RTS) know that we want input.
			uc.setDoOutput(true);
			uc.setDoInput(true);
			uc.setAllowUserInteraction(false);
			// no caching
			uc.setUseCaches(false);
			
			// specify that the message content is binary
			uc.setRequestProperty( "Content-Type", "application/octet-stream" );  

			ost = new DataOutputStream(uc.getOutputStream());
			// A missing local file raises FileNotFoundException here, after the request output
			// stream is already open.
			ist = new DataInputStream(new FileInputStream(data));
			byte[] buffer = new byte[BUFFER_SIZE];
			int nBytes = 0;
			// Ends when read returns -1; an empty file sends an empty body.
			while ((nBytes = ist.read(buffer))> 0) {
				ost.write(buffer, 0, nBytes);
			} 
			// Closing the output stream ends the body before the response is read below.
			ost.close();

			// Get the response
			InputStream in = uc.getInputStream();
            in.close();
            
			if (log.isInfoEnabled()) {
				log.info("Success to upload file to host: " + getServerInfo());
			}

		} catch (UnknownHostException e) {
			log.error("Unknown Host: " + getServerInfo(), e);
			throw new FileTransferException("Unknown Host: " + getServerInfo(), e, null);
		} catch (ConnectException e) {
			log.error("URLConnection can not be established", e);
        	throw new FileTransferException("URLConnection can not be established", e, null);
        } catch (FileNotFoundException e) {
			log.error("File not found", e);
			throw new FileTransferException("File not found", e, null);
		} catch (Exception e) {
			log.error("Exception during upload file from: " + buf.toString(), e);
			throw new FileTransferException("Exception during upload file from: " + buf.toString(), e, null);
		} finally {
			try {
				if (ost != null) {
					ost.close();
				}
				if (ist != null) {
					ist.close();
				}
				if (uc != null) {
					uc.disconnect();
				}
			} catch (IOException e) {
				throw new FileTransferException(e);
			}
		}
	}

	/**
	 * Each request reads host and port afresh, so a change made with a setter applies to the next
	 * call.
	 */
	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	private String getRequestPath(String action, String args) {
		StringBuffer buf = new StringBuffer(TRANSFER_PROTOCOL);
		String serverInfo = getServerInfo();
		
		buf.append("://").append(serverInfo).append("/").append(getContextInfo()).append("/").append(getActionInfo());
		buf.append("?").append(PARA_SUBMITKEY).append("=").append(action);

		// With no args, the URL is returned without going through formatURL; every caller shown
		// passes at least a target.
		if (args == null || args.trim().length() == 0) {
			return buf.toString();
		}
		buf.append("&").append(args);
		
		String fullURL = formatURL(buf.toString());
		
		return fullURL;
	}

	/**
	 * Returns "host:port" with the host trimmed, as in "h:8443", or an empty string when no host
	 * is set.
	 */
	private String getServerInfo() {
		StringBuffer serverInfo = new StringBuffer();
		if (getHost() == null) {
			return serverInfo.toString();
		}
		
		serverInfo.append(getHost().trim()).append(":").append(String.valueOf(getPort()).trim());
		
		return serverInfo.toString();
	}

	private String getContextInfo() {
		return APP_ROOT_CONTEX;
	}

	private String getActionInfo() {
		return FILE_TRANSFER_ACTION;
	}
	
	/**
	 * Makes a new directory under the current working directory, named "temp" plus a
	 * locale-dependent timestamp and the epoch milliseconds, and returns its relative name. It
	 * returns an empty string when mkdir reports failure, for example when the directory already
	 * exists.
	 */
	private String createLocalTempDir() {
		Date dt = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MMM.dd.HH.mm.ss");
		String tempDir = "temp" + formatter.format(dt) + "." + dt.getTime();
		File localDir = new File(tempDir);
		// mkdir creates only the last level, which is enough because the name has no separators.
		boolean success = localDir.mkdir();
		if (!success) {
			tempDir = "";
		}
		return tempDir;
	}
	
	/**
	 * Keeps a non-blank destFileName unchanged; otherwise builds tempDir/name from the text after
	 * the last '/' of targetRefName. Only '/' counts as a separator.
	 */
	private String prepareLocalFileName(String destFileName, String targetRefName) {
		if ((destFileName != null) && (destFileName.trim().length() > 0)) {
			return destFileName;
		}
		
		StringBuffer tempName = new StringBuffer(createLocalTempDir());
		tempName.append("/");
		// Three cases: "file.txt" is used whole, "dir/file.txt" gives "file.txt", and "dir/"
		// throws because nothing follows the slash.
		int location = targetRefName.lastIndexOf("/");
		if (location < 0) {
			tempName.append(targetRefName);
		}
		else if (location == (targetRefName.length() - 1)) {
			throw new IllegalArgumentException("Not a valid filename.");
		}
		else {
			tempName.append(targetRefName.substring(location + 1));
		}
		
		return tempName.toString();	
	}
	
	/**
	 * Only spaces are percent-encoded. Every other character is left for the URL class as is; the
	 * target names are form-encoded before they get here.
	 */
	private String formatURL(String urlStr) {
		// replaceAll reads " " as a pattern matching one literal space; "a b" becomes "a%20b".
		return urlStr.replaceAll(" ", "%20");
	}
}
