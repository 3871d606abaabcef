package com.cyvovex.shared.type.networkaccess.neaudit;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * This class encapsulates the session hops of a session path.
 * 
 */
public class SessionPathDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /** List of session hops in the path */
    private final List<SessionHopDetails> hops;

    public SessionPathDetails(List<SessionHopDetails> hops) {
        // A null list is rejected with an IllegalArgumentException. An empty list is accepted and
        // formats as "{ }".
        Validate.notNull(hops);
        // The list is kept by reference, so changes made by the caller afterwards show up in
        // getSessionHops and in the formatted output.
        this.hops = hops;
    }

    /**
     * Returns the list of session hops.
     * 
     * @return the hops
     */
    public List<SessionHopDetails> getSessionHops() {
        return hops;
    }

    /**
     * Returns a formatted string for each of the path hops.
     * 
     * @return a formatted string for each of the path hops or "{ }" if there are no hops.
     */
    public String toFormattedString() {
        if (hops.isEmpty()) {
            return "{ }";
        }

        // A single hop stays on one line. Two or more hops go one per line, separated by ",\n",
        // inside braces on their own lines.
        if (hops.size() == 1) {
            return "{ " + hops.get(0).toFormattedString() + " }";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("{\n");

        for (Iterator<SessionHopDetails> iter = hops.iterator(); iter.hasNext();) {
            SessionHopDetails sessionHopDetails = iter.next();
            sb.append(sessionHopDetails.toFormattedString());
            if (iter.hasNext()) {
                sb.append(",\n");
            }
        }

        sb.append("\n}");

        return sb.toString();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("hops", hops).toString();
    }
}
