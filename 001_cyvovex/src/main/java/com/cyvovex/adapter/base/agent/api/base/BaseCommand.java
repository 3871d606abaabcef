package com.cyvovex.adapter.base.agent.api.base;

/**
 * The base of request handlers and of the commands and helpers they build. A helper made with the
 * copy constructor acts on the request, response and adapter of its source.
 */
public abstract class BaseCommand extends BaseData {

    public BaseCommand() {
        super();
    }

    public BaseCommand(BaseData source) {
        super(source);
    }
}
