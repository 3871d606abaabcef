/*
 * Wraps a com.jscape FtpsTransfer session behind the program's FileTransferClientInterface, so
 * callers use FTPS through the same interface as other transfer clients. Most methods forward
 * straight to the wrapped session and turn the library's FileTransferException into the
 * interface's own FileTransferException. makeDir, setDir and fileOrDirExists instead split
 * slash-separated paths and move through them one segment at a time. All of them share the
 * session's remote working directory: makeDir relies on fileOrDirExists and setDir, and makeDir
 * and fileOrDirExists put back the directory they started in when they return normally. getClient
 * hands the same session to FtpClientBase.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import com.jscape.filetransfer.FileTransfer;
import com.jscape.filetransfer.FileTransferRemoteFile;
import com.jscape.filetransfer.FtpsTransfer;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferClientInterface;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferEventListener;
import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class FtpsClient extends FtpClientBase implements FileTransferClientInterface {
	/**
	 * The single library session that every method acts on. Each constructor either assigns it or
	 * throws, so a constructed instance always holds one.
	 */
	protected FtpsTransfer client = null;

	/**
	 * If the library fails to construct, the error is rethrown as an unchecked exception, since
	 * this constructor declares none.
	 */
	public FtpsClient() {
		super();

		try{
			this.client = new FtpsTransfer();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new IllegalStateException(fte);
		}
	}

	/**
	 * Host, credentials and port go unchanged to the library constructor. A library construction
	 * error surfaces here as the interface's checked exception, unlike the no-argument
	 * constructor.
	 */
	public FtpsClient(String host, String username, String password, int port) throws FileTransferException {
		super();
		try{
			this.client = new FtpsTransfer(host, username, password, port);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void addFileTransferListener(FileTransferEventListener listener) {
		this.client.addFileTransferListener(listener);
	}

	@Override
	public void removeFileTransferListener(FileTransferEventListener listener) {
		this.client.removeFileTransferListener(listener);

	}

	@Override
	public void connect() throws FileTransferException {
		// Each forwarding method below follows the same pattern: it makes one library call and
		// rethrows any library exception as the interface's exception, passing the original to its
		// constructor.
		try{
			this.client.connect();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public void deleteDir(String dir) throws FileTransferException {
		try{
			this.client.deleteDir(dir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}


	}

	@Override
	public void deleteDir(String dir, boolean arg1) throws FileTransferException {
		try{
			// The boolean is handed to the library unchanged; this wrapper adds no meaning to it.
			this.client.deleteDir(dir, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}


	}

	@Override
	public void deleteFile(String file) throws FileTransferException {
		try{
			this.client.deleteFile(file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public void disconnect() throws FileTransferException {
		try{
			this.client.disconnect();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public File download(String file) throws FileTransferException {
		try{
			return this.client.download(file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public File download(String remote, String lcoal) throws FileTransferException {
		try{
			return this.client.download(remote, lcoal);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void downloadDir(String dir) throws FileTransferException {
		try{
			this.client.downloadDir(dir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	public boolean getDebug(){
		return this.client.getDebug();
	}

	public PrintStream getDebugStream(){
		return this.client.getDebugStream();
	}

	@Override
	public String getDir() throws FileTransferException {
		try{
			return this.client.getDir();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public String getDirListingAsString() throws FileTransferException {
		try{
			return this.client.getDirListingAsString();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public String getDirListingAsString(String remoteFile) throws FileTransferException {
		try{
			return this.client.getDirListingAsString(remoteFile);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public Date getFileTimestamp(String file) throws FileTransferException {
		try{
			return this.client.getFileTimestamp(file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public long getFilesize(String remoteFile) throws FileTransferException {
		try{
			return this.client.getFilesize(remoteFile);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public String getHostname() {
		return this.client.getHostname();
	}

	@Override
	public File getLocalDir() {
		return this.client.getLocalDir();
	}

	@Override
	public Enumeration getLocalDirListing() {
		return this.client.getLocalDirListing();
	}

	@Override
	public int getMode() {
		return this.client.getMode();
	}

	@Override
	public Enumeration getNameListing() throws FileTransferException {
		try{
			return this.client.getNameListing();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public Enumeration getNameListing(String dir) throws FileTransferException {
		try{
			return this.client.getNameListing(dir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public boolean getPassive() {
		return this.client.getPassive();
	}

	@Override
	public String getPassword() {
		return this.client.getPassword();
	}

	@Override
	public int getPort() {
		return this.client.getPort();
	}

	@Override
	public int getTimeout() {
		return this.client.getTimeout();
	}

	@Override
	public String getUsername() {
		return this.client.getUsername();
	}

	public void interrupt(){
		this.client.interrupt();
	}

	public boolean interrupted(){
		return this.client.interrupted();
	}

	@Override
	public boolean isConnected() {
		return this.client.isConnected();
	}

	@Override
	public void makeDir(String dir) throws FileTransferException {
		try{
			// The starting directory is read before anything else so it can be put back once every
			// segment has been handled.
			String prevDir = this.client.getDir();
			// A null path creates nothing and leaves the current directory as it was.
			if(dir == null){
				return;
			}

			// An absolute path is resolved from the root, so the session first moves to "/" and
			// the leading slash is dropped before splitting.
			if(dir.startsWith("/")){
				this.setDir("/");
				dir = dir.substring(1, dir.length());
			}
			// Example: "/a/b" moves to root, then for "a" and then "b" checks existence, creates
			// the directory if it is absent and steps into it. A relative "x/y" starts from
			// whatever directory is current.
			StringTokenizer directories = new StringTokenizer(dir, "/");
			while(directories.hasMoreTokens()){
				String nweDir = directories.nextToken();
				// fileOrDirExists receives one segment name, so it only searches the current
				// directory's listing and returns to this same directory. It matches names only,
				// so an existing file with this name also counts as present and is not created.
				if(!this.fileOrDirExists(nweDir)){
					this.client.makeDir(nweDir);
				}
				// Entering each segment after it is checked or created is what makes the next
				// segment get created inside it.
				this.setDir(nweDir);
			}

			// Calls to this.setDir and fileOrDirExists already throw the interface's exception and
			// pass through the catch below untouched; only direct library calls are converted
			// there.
			this.setDir(prevDir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public void simpleMakeDir(String dir) throws FileTransferException {
		// Unlike makeDir, the whole string goes to the library in one call, with no splitting, no
		// existence check and no directory change by this class.
		if(dir == null){
			return;
		}
		try{
			this.client.makeDir( dir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public File makeLocalDir(String dir) {
		return this.client.makeLocalDir(dir);
	}

	public void mdownload(String files) throws FileTransferException {
		try{
			// The string is passed to the library as given; this class does no parsing of it.
			this.client.mdownload(files);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	public void mdownload(Enumeration files) throws FileTransferException {
		try{
			this.client.mdownload(files);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	public void mupload(String files) throws FileTransferException {
		try{
			this.client.mupload(files);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public void mupload(Enumeration files) throws FileTransferException {
		try{
			this.client.mupload(files);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void renameFile(String arg0, String arg1) throws FileTransferException {
		try{
			this.client.renameFile(arg0, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public void reset(){
		this.client.reset();
	}

	/**
	 * The long argument is forwarded unchanged; its meaning is set by the library.
	 */
	public void resumeDownload(String file, long arg1) throws FileTransferException {
		try{
			this.client.resumeDownload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	public void resumeDownload(String arg0, String arg1, long arg2) throws FileTransferException {
		try{
			this.client.resumeDownload(arg0, arg1, arg2);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public void resumeUpload(File file, long arg1) throws FileTransferException {
		try{
			this.client.resumeUpload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	public void resumeUpload(String file, long arg1) throws FileTransferException {
		try{
			this.client.resumeUpload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void setAscii() throws FileTransferException {
		try{
			this.client.setAscii();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void setAuto(boolean arg0) throws FileTransferException {
		try{
			this.client.setAuto(arg0);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}


	@Override
	public void setBinary() throws FileTransferException {
		try{
			this.client.setBinary();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void setDebug(boolean arg0) {
		this.client.setDebug(arg0);

	}

	public void setDebugStream(PrintStream arg0){
		this.client.setDebugStream(arg0);
	}

	@Override
	public void setDir(String dir) throws FileTransferException {
		try{
			// dir must be non-null, because startsWith is called on it directly. A leading slash
			// means the walk starts from the root.
			if(dir.startsWith("/")){
				this.client.setDir("/");
				dir = dir.substring(1, dir.length());
			}
			// Example: "/srv/in" issues setDir("/"), then "srv", then "in". "/" alone only moves
			// to root, and an empty string changes nothing. If a segment fails, the directories
			// already entered remain current.
			StringTokenizer directories = new StringTokenizer(dir, "/");
			while(directories.hasMoreTokens()){
				String nweDir = directories.nextToken();
				this.client.setDir(nweDir);
			}

		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void setDirUp() throws FileTransferException {
		try{
			this.client.setDirUp();
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void setHostname(String host) {
		this.client.setHostname(host);
	}

	@Override
	public void setLocalDir(File file) {
		this.client.setLocalDir(file);

	}

	@Override
	public void setPassive(boolean arg0) {
		this.client.setPassive(arg0);

	}

	@Override
	public void setPassword(String pass) {
		this.client.setPassword(pass);
	}

	@Override
	public void setPort(int port) {
		this.client.setPort(port);
	}

	@Override
	public void setTimeout(int timeout) {
		this.client.setTimeout(timeout);

	}

	@Override
	public void setUsername(String user) {
		this.client.setUsername(user);
	}

	@Override
	public void upload(File file) throws FileTransferException {
		try{
			this.client.upload(file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(File arg0, String arg1) throws FileTransferException {
		try{
			this.client.upload(arg0, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}


	@Override
	public void upload(File arg0, String arg1, boolean arg2) throws FileTransferException {
		try{
			this.client.upload(arg0, arg1, arg2);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(File file, boolean arg1) throws FileTransferException {
		try{
			this.client.upload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(String file) throws FileTransferException {
		try{
			this.client.upload(file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(String file, String arg1) throws FileTransferException {
		try{
			this.client.upload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(String arg0, String arg1, boolean arg2) throws FileTransferException {
		try{
			this.client.upload(arg0, arg1, arg2);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public void upload(String file, boolean arg1) throws FileTransferException {
		try{
			this.client.upload(file, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}

	}

	@Override
	public void upload(byte[] data, String remoteFile) throws FileTransferException {
		try{
			this.client.upload(data, remoteFile);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void upload(byte[] data, String remoteFile, boolean arg1) throws FileTransferException {
		try{
			this.client.upload(data, remoteFile, arg1);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void uploadDir(File dir) throws FileTransferException {
		try{
			this.client.uploadDir(dir);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public void download(OutputStream os, String file) throws FileTransferException {
		try{
			this.client.download(os, file);
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
	}

	@Override
	public boolean fileOrDirExists(String file) throws FileTransferException {
		// The starting directory is saved through the wrapper so that every normal return can
		// restore it.
		String prevDir = this.getDir();
		// Absolute paths are looked up from the root, in the same way as in setDir.
		if(file.startsWith("/")){
			this.setDir("/");
			file = file.substring(1, file.length());
		}
		// Each segment is searched for by exact, case-sensitive filename equality in the listing
		// of the current directory.
		StringTokenizer directories = new StringTokenizer(file, "/");
		try{
			while(directories.hasMoreTokens()){
				String currDir = directories.nextToken();
				Enumeration files = this.client.getDirListing();
				boolean found = false;
				while(files.hasMoreElements()){
					FileTransferRemoteFile remoteFile = (FileTransferRemoteFile) files.nextElement();
					if(remoteFile.getFilename().equals(currDir)){
						// Only intermediate segments are entered. The last one is merely matched,
						// so the final name may be a file as well as a directory.
						if(directories.hasMoreTokens()){
							this.setDir(currDir);
						}
						found = true;
						break;
					}
				}

				// The first missing segment ends the search: the directory is restored and false
				// is returned. Example: for "a/b" with "a" present but no "b" inside it, the
				// session enters "a", fails to find "b", goes back and returns false.
				if(!found){
					this.setDir(prevDir);
					return false;
				}
			}
		} catch (com.jscape.filetransfer.FileTransferException fte){
			throw new FileTransferException(fte);
		}
		// Reached when every segment was found. A path with no segments, such as "" or "/", also
		// ends here and yields true.
		this.setDir(prevDir);
		return true;
	}

	/**
	 * Returns the field itself, so base-class code works on the same connection and working
	 * directory as the methods here.
	 */
	@Override
	protected FileTransfer getClient() {
		return client;
	}
}
