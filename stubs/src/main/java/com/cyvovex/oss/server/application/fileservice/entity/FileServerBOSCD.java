// Stand-in for the NMS server's persistence descriptor of the file-server entity (FileServerBO):
// the entity searched and its searchable attributes.
package com.cyvovex.oss.server.application.fileservice.entity;

import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriteriaDescriptor;

public final class FileServerBOSCD extends SearchCriteriaDescriptor {

    public static final String NAME = "name";

    private static final FileServerBOSCD INSTANCE = new FileServerBOSCD();

    private FileServerBOSCD() {
    }

    public static FileServerBOSCD getInstance() {
        return INSTANCE;
    }

    @Override
    public Class<?> getEntityClass() {
        return FileServerBO.class;
    }
}
