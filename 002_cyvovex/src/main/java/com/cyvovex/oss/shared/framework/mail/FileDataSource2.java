package com.cyvovex.oss.shared.framework.mail;

import java.io.File;

import javax.activation.FileDataSource;

/**
 * A FileDataSource that reports the given file name instead of the file's own name
 */
public class FileDataSource2 extends FileDataSource {
    private String filename;

    public FileDataSource2(File file, String filename) {
        super(file);
        this.filename = filename;
    }
    /**
     * MailManager uses this as the attachment file name, so recipients see this name instead of
     * the file on disk.
     */
    public String getName() {
        return filename;
    }
}
