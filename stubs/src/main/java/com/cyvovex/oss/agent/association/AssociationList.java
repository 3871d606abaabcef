// Stand-in for the agent runtime's list of the associations a request may use.
package com.cyvovex.oss.agent.association;

import com.cyvovex.oss.agent.mdata.model.Association;

import java.util.ArrayList;

public class AssociationList extends ArrayList<Association> {

    private static final long serialVersionUID = 1L;

    public AssociationList() {
        super();
    }
}
