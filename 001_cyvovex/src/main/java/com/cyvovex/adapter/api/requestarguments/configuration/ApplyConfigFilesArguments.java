package com.cyvovex.adapter.api.requestarguments.configuration;

import com.cyvovex.adapter.api.requestarguments.bru.BruArguments;
import com.cyvovex.adapter.api.type.FileServerInfo;

import java.util.List;

/**
 * Arguments of ApplyConfigFiles_REQ: the configuration files to apply, by directory and file
 * names, and the file server holding them (optional, kept by BruArguments).
 */
public class ApplyConfigFilesArguments extends BruArguments {

    private static final long serialVersionUID = 1L;

    public static final String filesDirectoryKey = "filesDirectory";
    public static final String filenamesKey = "filenames";

    public ApplyConfigFilesArguments() {
        super();
    }

    /**
     * Nothing is checked here; the request handler refuses a missing directory or file list.
     */
    public ApplyConfigFilesArguments(FileServerInfo fileServerInfo, String filesDirectory, List<String> filenames) {
        super(fileServerInfo);
        put(filesDirectoryKey, filesDirectory);
        put(filenamesKey, filenames);
    }

    public String getFilesDirectory() {
        return get(filesDirectoryKey, null);
    }

    public List<String> getFilenames() {
        return get(filenamesKey, null);
    }
}
