/*
 * Holds a list of matched NE ids together with a hasMore flag and a common-root string; all three
 * are plain properties with no logic linking them.
 */
package com.cyvovex.oss.shared.proxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchingNEIdInfo implements Serializable {

    private static final long serialVersionUID = 6168980444977835053L;

    /**
     * Starts as an empty list; setNeIdList replaces it with the caller's list, which may be null.
     */
    private List<String> neIdList = new ArrayList<String>();

    private boolean hasMore = false;

    /**
     * Defaults to the empty string rather than null.
     */
    private String commonRoot = "";

    public List<String> getNeIdList() {
        return neIdList;
    }

    public void setNeIdList(List<String> neIdList) {
        this.neIdList = neIdList;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getCommonRoot() {
        return commonRoot;
    }

    public void setCommonRoot(String commonRoot) {
        this.commonRoot = commonRoot;
    }
}
