package com.cyvovex.oss.shared.framework.mail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * The array is kept as given, not copied, so later changes to it show up in the data that is read.
 */
public class ByteArrayDataSource implements DataSource {
    String m_mimeType = null;
    byte[] m_content = null;
    String m_name = null;

    /**
     * Create a byte array data source given a content, its mime type and a name
     */
    public ByteArrayDataSource(byte[] content, String mimeType, String name) {
        m_mimeType = mimeType;
        m_content = content;
        m_name = name;
    }

    /**
     * The mime type of the content
     */
    public String getContentType() {
        return m_mimeType;
    }

    /**
     * The byte array as an input stream
     */
    public InputStream getInputStream() {
        // Each call starts a new stream at the first byte, so the content can be read more than
        // once.
        ByteArrayInputStream contentStream = new ByteArrayInputStream(m_content);
        return contentStream;
    }

    /**
     * Not writable; always returns null
     */
    public OutputStream getOutputStream() {
        return null;
    }

    /**
     * The name to give the attachment
     */
    public String getName() {
        return m_name;
    }

}
