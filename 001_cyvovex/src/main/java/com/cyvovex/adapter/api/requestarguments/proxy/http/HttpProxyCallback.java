package com.cyvovex.adapter.api.requestarguments.proxy.http;

/**
 * How an adapter's proxy handlers hand data back to the agent's proxy: requests go on to the
 * device, responses back to the client.
 */
public interface HttpProxyCallback {

    public void sendToDevice(OutgoingHttpRequestData requestData);

    public void sendToClient(OutgoingHttpResponseData responseData);
}
