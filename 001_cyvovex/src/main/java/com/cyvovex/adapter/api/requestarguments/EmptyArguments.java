package com.cyvovex.adapter.api.requestarguments;

/**
 * Arguments of a request that takes none.
 */
public class EmptyArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public EmptyArguments() {
        super();
    }
}
