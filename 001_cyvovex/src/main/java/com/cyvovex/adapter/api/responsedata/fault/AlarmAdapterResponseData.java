package com.cyvovex.adapter.api.responsedata.fault;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.fault.AlarmSeverity;
import com.cyvovex.shared.type.fault.ServiceEffect;

import java.util.Date;

/**
 * One alarm, TCA, info or login event as the NE reported it: the entity it is raised on, its
 * condition, severity, service effect and NE time. Severity and service effect are stored by
 * constant name.
 */
public class AlarmAdapterResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String SOURCE_ID = "sourceId";
    protected static final String CONDITION_TYPE = "conditionType";
    protected static final String ALARM_SEVERITY = "alarmSeverity";
    protected static final String SERVICE_EFFECT = "serviceEffect";
    protected static final String NE_TIME = "neTime";

    /**
     * For rebuilding from a data map only.
     */
    private AlarmAdapterResponseData() {
        super();
    }

    /**
     * @param sourceId the entity the event is raised on, e.g. the TL1 AID and its type
     * @param conditionType the NE's condition type, e.g. "LOS"
     * @param severity the severity; CLEARED clears the alarm
     * @param serviceEffect null when the NE did not say
     * @param neTime when the NE saw the condition; null when it did not say
     */
    public AlarmAdapterResponseData(InventoryId sourceId, String conditionType, AlarmSeverity severity,
            ServiceEffect serviceEffect, Date neTime) {
        super();
        put(SOURCE_ID, sourceId);
        put(CONDITION_TYPE, conditionType);
        put(ALARM_SEVERITY, severity == null ? null : severity.name());
        put(SERVICE_EFFECT, serviceEffect == null ? null : serviceEffect.name());
        put(NE_TIME, neTime);
    }

    /**
     * @throws InvalidDataException when the source, condition type or severity is missing
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (get(SOURCE_ID) == null || get(CONDITION_TYPE) == null || get(ALARM_SEVERITY) == null) {
            throw new InvalidDataException("Alarm needs a source, a condition type and a severity: " + getResponseDataMap());
        }
    }
}
