// Stand-in for the NMS server's exception of its inventory services, with the service problem that
// caused it.
package com.cyvovex.oss.server.remote.service.inventory;

import com.cyvovex.oss.shared.exception.CyvovexException;
import com.cyvovex.oss.shared.type.ServiceProblem;

public class InventoryException extends CyvovexException {

    private static final long serialVersionUID = 1L;

    private final ServiceProblem problem;

    public InventoryException(ServiceProblem problem, Exception cause) {
        super(problem + ": " + (cause == null ? "" : cause.getMessage()), cause);
        this.problem = problem;
    }

    public InventoryException(ServiceProblem problem, String message) {
        super(problem + ": " + message);
        this.problem = problem;
    }

    public ServiceProblem getProblem() {
        return problem;
    }
}
