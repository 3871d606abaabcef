package com.cyvovex.adapter.api.responsedata;

import com.cyvovex.adapter.api.InvalidDataException;

import java.util.Map;

/**
 * Data returned by an adapter request.
 */
public interface ResponseDataInterface {

    /**
     * @return the map that is put into the response
     */
    Map<String, Object> getResponseDataMap();

    /**
     * @throws InvalidDataException when the data break a rule of the response type
     */
    void validateData() throws InvalidDataException;
}
