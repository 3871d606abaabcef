/*
 * Presents a model-bean file server through the adapter's FileServerInfo type: each getter reads
 * the wrapped bean and each setter writes to it, so this class keeps no state of its own, and
 * changes made here show in the bean and in any other holder of it.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;

/**
 * The adapter view of a file server the NMS knows: reads and writes go to the wrapped model bean.
 */
public class FileServerInfoImpl implements FileServerInfo {

	private final com.cyvovex.oss.shared.model.FileServerInfo fileServerInfo;

	/**
	 * The bean is kept as given, so a null bean makes every later call throw NullPointerException.
	 */
	public FileServerInfoImpl(com.cyvovex.oss.shared.model.FileServerInfo fileServerInfo) {
		this.fileServerInfo = fileServerInfo;
	}

	@Override
	public String getName() {
		return fileServerInfo.getName();
	}

	public void setName(String name) {
		fileServerInfo.setName(name);
	}

	@Override
	public String getProtocol() {
		return fileServerInfo.getProtocol();
	}

	public void setProtocol(String protocol) {
		fileServerInfo.setProtocol(protocol);
	}

	@Override
	public String getHost() {
		return fileServerInfo.getHost();
	}

	public void setHost(String host) {
		fileServerInfo.setHost(host);
	}

	@Override
	public int getPort() {
		return fileServerInfo.getPort();
	}

	/**
	 * The port is passed on with no range check.
	 */
	public void setPort(int port) {
		fileServerInfo.setPort(port);
	}

	@Override
	public String getRootPath() {
		return fileServerInfo.getRootPath();
	}

	public void setRootPath(String rootPath) {
		fileServerInfo.setRootPath(rootPath);
	}

	@Override
	public String getUserId() {
		return fileServerInfo.getUserId();
	}

	public void setUserId(String userId) {
		fileServerInfo.setUserId(userId);
	}

	@Override
	public String getPassword() {
		return fileServerInfo.getPassword();
	}

	public void setPassword(String password) {
		fileServerInfo.setPassword(password);
	}

	/**
	 * The NE user key can be set here but is not read back through this type.
	 */
	public void setNeUserPK(NEUserPK neUserPK) {
		fileServerInfo.setNeUserPK(neUserPK);
	}
}
