/*
 * Serves a bandwidth-profile retrieval that carries no arguments. It asks the subclass-supplied
 * TWCRetrieveBandwidthProfiles command for a response-data builder. It then turns that builder
 * into BandwidthProfilesResponseData through the extractor.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.BandwidthProfilesResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveBandwidthProfilesResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveBandwidthProfilesResponseDataExtractor;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCRetrieveBandwidthProfilesRequestHandlerBase extends
        AgentBaseStrategy<EmptyArguments, BandwidthProfilesResponseData> {

    @Override
    protected BandwidthProfilesResponseData handleRequest(EmptyArguments args) throws RequestFailure {
        final TWCRetrieveBandwidthProfiles requestHandler = getRequestHandler();
        // With a command that keeps the default method, this line throws RequestFailure and the
        // extractor is never reached.
        final TWCRetrieveBandwidthProfilesResponseDataBuilder retrieveBandwidthProfilesResponseDataBuilder = requestHandler.retrieveBandwidthProfiles();

        return TWCRetrieveBandwidthProfilesResponseDataExtractor.getResponseData(retrieveBandwidthProfilesResponseDataBuilder);
    }

    /**
     * Subclasses return the adapter's command, which must override retrieveBandwidthProfiles for
     * the request to succeed.
     */
    public abstract TWCRetrieveBandwidthProfiles getRequestHandler();
}
