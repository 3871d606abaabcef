// Stand-in for the NMS server's persistence-framework query result: the entities found.
package com.cyvovex.oss.server.remote.service.common.persistence;

import java.util.List;

public class SearchResult {

    private final List resultList;

    public SearchResult(List resultList) {
        this.resultList = resultList;
    }

    public int getSize() {
        return resultList.size();
    }

    public List getResultList() {
        return resultList;
    }
}
