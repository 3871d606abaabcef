package com.cyvovex.oss.server.remote.objectmodel;

import com.cyvovex.oss.shared.type.GroupType;

import java.util.Map;
import java.util.Set;

/**
 *  Details of a group, which is a set of objects grouped together for a specific reason (e.g.protection purposes).
 */
public abstract class GroupDetails extends ManagedObjectDetails {
    /**
     * Kept fixed so serialized instances stay compatible when the class changes.
     */
    private static final long serialVersionUID = -6172431790986170123L;

    protected GroupDetails(GroupPK pk, GroupType type, String version, Map<String, Object> attributes)
        throws IllegalArgumentException {
        super(pk, type, version, attributes);
    }
    
    /**
     * A missing member set counts as containing nothing.
     */
    public final boolean contains(PrimaryKey memberPK) {
        return getMemberPKs() != null && getMemberPKs().contains(memberPK);
    }
    
    /**
     * A missing member set counts as empty, the same as an empty set.
     */
    public final boolean isEmpty() {
        return getMemberPKs() == null || getMemberPKs().isEmpty();
    }

    /**
     * Get the PK of the managed objects that are members of this group.
     *
     * @return The PK of the managed objects that are members of this group.
     */
    public Set getMemberPKs() {
        // Read from the "memberPKs" data entry and may be null, which contains and isEmpty allow
        // for.
        return (Set) getData("memberPKs");
    }
    
    /** Returns a label, a short description for the underlying managed object that can be used in a GUI. It is more 
     * user readable than the PK.
     */
    public String getEntityLabel() {
        // Read from the "grpId" data entry.
        return (String) getData("grpId");
    }
    
}
