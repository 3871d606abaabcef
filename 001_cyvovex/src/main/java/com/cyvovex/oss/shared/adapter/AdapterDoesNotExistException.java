/*
 * Thrown when no adapter with the given name exists; it keeps the name for callers and reports the
 * DOES_NOT_EXIST problem.
 */
package com.cyvovex.oss.shared.adapter;

public class AdapterDoesNotExistException extends AdapterException {
    private static final long serialVersionUID = 1L;
    private final String adapterName;

    public AdapterDoesNotExistException(String adapterName) {
        super(AdapterProblem.DOES_NOT_EXIST, "Adapter does not exist: " + adapterName);
        this.adapterName = adapterName;
    }

    public String getAdapterName() { return adapterName; }
}
