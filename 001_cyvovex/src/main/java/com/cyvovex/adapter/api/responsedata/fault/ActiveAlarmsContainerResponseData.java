package com.cyvovex.adapter.api.responsedata.fault;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;

import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * A list of alarms sent or returned together, each nested as its own data map.
 */
public class ActiveAlarmsContainerResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String ALARMS = "alarms";

    /**
     * For rebuilding from a data map only.
     */
    private ActiveAlarmsContainerResponseData() {
        super();
    }

    /**
     * @throws IllegalArgumentException if the list is null
     */
    public ActiveAlarmsContainerResponseData(List<AlarmAdapterResponseData> alarms) {
        super();
        Validate.notNull(alarms);
        putNestedAdapterDataList(ALARMS, alarms);
    }

    /**
     * @throws InvalidDataException when one of the alarms is invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        List<AlarmAdapterResponseData> alarms = getNestedAdapterDataList(ALARMS);
        for (AlarmAdapterResponseData alarm : alarms) {
            alarm.validateData();
        }
    }
}
