// Stand-in for the NMS server's base of the management-data records (mdata model) that the
// server's managers receive on create.
package com.cyvovex.oss.server.remote.objectmodel.mdata;

import java.io.Serializable;

public abstract class ManagementDetails implements Serializable {

    private static final long serialVersionUID = 1L;
}
