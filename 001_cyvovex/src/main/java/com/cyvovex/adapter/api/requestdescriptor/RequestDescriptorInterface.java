package com.cyvovex.adapter.api.requestdescriptor;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;

/**
 * Describes a request to send to an adapter: its name and its arguments.
 *
 * @param <A> request arguments type
 * @param <D> response data type
 */
public interface RequestDescriptorInterface<A extends RequestArgumentsInterface, D extends ResponseDataInterface> {

    String getRequestName();

    A getRequestArguments();
}
