/*
 * Enumerates fault probable causes, each constant bundling a display label, a numeric level code
 * and the EventType category it belongs to. The three values are set once per constant through the
 * constructor, held in final fields and only read back through the getters. Constants are grouped
 * into blocks whose level codes occupy separate numeric ranges: one range per category for the
 * first five blocks, then a shared range for the security-related causes, and two catch-all values
 * at the end. Callers pick a constant and read its label for display, its level as a number and
 * its event type to classify the fault.
 */
package com.cyvovex.shared.type.fault;

/**
 * Declaration order sets ordinal() and the order of values(), and this differs from the level
 * codes: BACKPLANE_FAILURE is the 27th constant, so its ordinal is 26, yet its level is 51. Code
 * that needs the numeric code given here should use getLevel rather than ordinal.
 */
public enum ProbableCause {

    /**
     * Communication causes take levels 1 to 26, with no gaps inside this block, and all map to
     * EventType.COMMUNICATION_ALARM.
     */
    ALARM_INDICATION_SIGNAL("Alarm Indication Signal", 1, EventType.COMMUNICATION_ALARM),
    CALL_SETUP_FAILURE("Call SetUp Failure", 2, EventType.COMMUNICATION_ALARM),
    DEGRADED_SIGNAL("Degraded Signal", 3, EventType.COMMUNICATION_ALARM),
    FAR_END_RECEIVER_FAILURE("Far End Receiver Failure", 4, EventType.COMMUNICATION_ALARM),
    FRAMING_ERROR("Framing Error", 5, EventType.COMMUNICATION_ALARM),
    LOSS_OF_FRAME("Loss Of Frame", 6, EventType.COMMUNICATION_ALARM),
    LOSS_OF_POINTER("Loss Of Pointer", 7, EventType.COMMUNICATION_ALARM),
    LOSS_OF_SIGNAL("Loss Of Signal", 8, EventType.COMMUNICATION_ALARM),
    PAYLOAD_TYPE_MISMATCH("Payload Type Mismatch", 9, EventType.COMMUNICATION_ALARM),
    TRANSMISSION_ERROR("Transmission Error", 10, EventType.COMMUNICATION_ALARM),
    REMOTE_ALARM_INTERFACE("Remote Alarm Interface", 11, EventType.COMMUNICATION_ALARM),
    EXCESSIVE_BER("Excessive BER", 12, EventType.COMMUNICATION_ALARM),
    PATH_TRACE_MISMATCH("Path Trace Mismatch", 13, EventType.COMMUNICATION_ALARM),
    UNAVAILABLE("Unavailable", 14, EventType.COMMUNICATION_ALARM),
    SIGNAL_LABEL_MISMATCH("Signal Label Mismatch", 15, EventType.COMMUNICATION_ALARM),
    LOSS_OF_MULTI_FRAME("Loss Of Multi Frame", 16, EventType.COMMUNICATION_ALARM),
    RECEIVE_FAILURE("Receive Failure", 17, EventType.COMMUNICATION_ALARM),
    TRANSMIT_FAILURE("Transmit Failure", 18, EventType.COMMUNICATION_ALARM),
    MODULATION_FAILURE("Modulation Failure", 19, EventType.COMMUNICATION_ALARM),
    DEMODULATION_FAILURE("Demodulation Failure", 20, EventType.COMMUNICATION_ALARM),
    BROADCAST_CHANNEL_FAILURE("Broadcast Channel Failure", 21, EventType.COMMUNICATION_ALARM),
    CONNECTION_ESTABLISHMENT_ERROR("Connection Establishment Error", 22, EventType.COMMUNICATION_ALARM),
    INVALID_MESSAGE_RECEIVED("Invalid Message Received", 23, EventType.COMMUNICATION_ALARM),
    LOCAL_NODE_TRANSMISSION_ERROR("Local Node Transmission Error", 24, EventType.COMMUNICATION_ALARM),
    REMOTE_NODE_TRANSMISSION_ERROR("Remote Node Transmission Error", 25, EventType.COMMUNICATION_ALARM),
    ROUTING_FAILURE("Routing Failure", 26, EventType.COMMUNICATION_ALARM),

    /**
     * Equipment causes restart at 51 rather than continuing from 27, which leaves 27 to 50 unused;
     * their levels run 51 to 82, all mapped to EventType.EQUIPMENT.
     */
    BACKPLANE_FAILURE("Backplane Failure", 51, EventType.EQUIPMENT),
    DATA_SET_PROBLEM("Data Set Problem", 52, EventType.EQUIPMENT),
    EQUIPMENT_IDENTIFIER_DUPLICATION("Equipment Identifier Duplication", 53, EventType.EQUIPMENT),
    EXTERNAL_IF_DEVICE_PROBLEM("External IF Device Problem", 54, EventType.EQUIPMENT),
    LINE_CARD_PROBLEM("Line Card Problem", 55, EventType.EQUIPMENT),
    MULTIPLEXER_PROBLEM("Multiplexer Problem", 56, EventType.EQUIPMENT),
    NE_IDENTIFIER_PROBLEM("NE Identifier Duplication", 57, EventType.EQUIPMENT),
    POWER_PROBLEM("Power Problem", 58, EventType.EQUIPMENT),
    PROCESSOR_PROBLEM("Processor Problem", 59, EventType.EQUIPMENT),
    PROTECTION_PATH_FAILURE("Protection Path Failure", 60, EventType.EQUIPMENT),
    RECEIVER_FAILURE("Receiver Failure", 61, EventType.EQUIPMENT),
    REPLACEABLE_UNIT_MISSING("Replaceable Unit Missing", 62, EventType.EQUIPMENT),
    REPLACEABLE_UNIT_TYPE_MISMATCH("Replaceable Unit Type Mismatch", 63, EventType.EQUIPMENT),
    SYNCHRONIZATION_SOURCE_MISMATCH("Synchronization Source Mismatch", 64, EventType.EQUIPMENT),
    TERMINAL_PROBLEM("Terminal Problem", 65, EventType.EQUIPMENT),
    TIMING_PROBLEM("Timing Problem", 66, EventType.EQUIPMENT),
    TRANSMITTER_FAILURE("Transmitter Failure", 67, EventType.EQUIPMENT),
    TRUNK_CARD_PROBLEM("Trunk Card Problem", 68, EventType.EQUIPMENT),
    REPLACEABLE_UNIT_PROBLEM("Replaceable Unit Problem", 69, EventType.EQUIPMENT),
    REAL_TIME_CLOCK_FAILURE("Real Time Clock Failure", 70, EventType.EQUIPMENT),
    ANTENNA_FAILURE("Antenna Failure", 71, EventType.EQUIPMENT),
    BATTERY_CHARGIN_FAILURE("Battery Charging Failure", 72, EventType.EQUIPMENT),
    DISK_FAILURE("Disk Failure", 73, EventType.EQUIPMENT),
    FREQUENCY_HOPPING_FAILURE("Frequency Hopping Failure", 74, EventType.EQUIPMENT),
    IO_DEVICE_ERROR("IO Device Error", 75, EventType.EQUIPMENT),
    LOSS_OF_SYNCHRONIZATION("Loss Of Synchronisation", 76, EventType.EQUIPMENT),
    LOSS_OF_REDUNDENCY("Loss Of Redundancy", 77, EventType.EQUIPMENT),
    POWER_SUPPLY_FAILURE("Power Supply Failure", 78, EventType.EQUIPMENT),
    SIGNAL_QUALITY_EVALUATION_FAILURE("Signal Quality Evaluation Failure", 79, EventType.EQUIPMENT),
    TRANSCEIVER_FAILURE("Tranceiver Failure", 80, EventType.EQUIPMENT),
    PROTECTION_MECHANISM_FAILURE("Protection Mechanism Failure", 81, EventType.EQUIPMENT),
    PROTECTING_RESOURCE_FAILURE("Protecting Resource Failure", 82, EventType.EQUIPMENT),

    /**
     * Environmental causes use levels 101 to 136, all with EventType.ENVIRONMENTAL.
     */
    AIR_COMPRESSOR_FAILURE("Air Compressor Failure", 101, EventType.ENVIRONMENTAL),
    AIR_CONDITIONING_FAILURE("Air Conditioning Failure", 102, EventType.ENVIRONMENTAL),
    AIR_DRYER_FAILURE("Air Dryer Failure", 103, EventType.ENVIRONMENTAL),
    BATTERY_DISCHARGING("Battery Discharging", 104, EventType.ENVIRONMENTAL),
    BATTERY_FAILURE("Battery Failure", 105, EventType.ENVIRONMENTAL),
    COMMERCIAL_POWER_FAILURE("Commercial Power Failure", 106, EventType.ENVIRONMENTAL),
    COOLING_FAN_FAILURE("Cooling Fan Failure", 107, EventType.ENVIRONMENTAL),
    ENGINE_FAILURE("Engine Failure", 108, EventType.ENVIRONMENTAL),
    FIRE_DETECTOR_FAILURE("Fire Detector Failure", 109, EventType.ENVIRONMENTAL),
    FUSE_FAILURE("Fuse Failure", 110, EventType.ENVIRONMENTAL),
    GENERATOR_FAILURE("Generator Failure", 111, EventType.ENVIRONMENTAL),
    LOW_BATTERY_THRESHOLD("Low Battery Threshold", 112, EventType.ENVIRONMENTAL),
    PUMP_FAILURE("Pump Failure", 113, EventType.ENVIRONMENTAL),
    RECTIFIER_FAILURE("Rectifier Failure", 114, EventType.ENVIRONMENTAL),
    RECTIFIER_HIGH_VOLTAGE("Rectifier High Voltage", 115, EventType.ENVIRONMENTAL),
    RECTIFIER_LOW_VOLTAGE("Rectifier Low Voltage", 116, EventType.ENVIRONMENTAL),
    VENTILATION_SYSTEM_FAILURE("Ventilations System Failure", 117, EventType.ENVIRONMENTAL),
    ENCLOSURE_DOOR_OPEN("Enclosure Door Open", 118, EventType.ENVIRONMENTAL),
    EXPLOSIVE_GAS("Explosive Gas", 119, EventType.ENVIRONMENTAL),
    FIRE("Fire", 120, EventType.ENVIRONMENTAL),
    FLOOD("Flood", 121, EventType.ENVIRONMENTAL),
    HIGH_HUMIDITY("High Humidity", 122, EventType.ENVIRONMENTAL),
    HIGH_TEMPERATURE("High Temperature", 123, EventType.ENVIRONMENTAL),
    HIGH_WIND("High Wind", 124, EventType.ENVIRONMENTAL),
    ICE_BUILD_UP("Ice Build Up", 125, EventType.ENVIRONMENTAL),
    INTRUSION_DETECTION("Intrusion Detection", 126, EventType.ENVIRONMENTAL),
    LOW_FUEL("Low Fuel", 127, EventType.ENVIRONMENTAL),
    LOW_HUMIDITY("Low Humidity", 128, EventType.ENVIRONMENTAL),
    LOW_CABLE_PRESSURE("Low Cable Pressure", 129, EventType.ENVIRONMENTAL),
    LOW_TEMPERATURE("Low Temperatue", 130, EventType.ENVIRONMENTAL),
    LOW_WATER("Low Water", 131, EventType.ENVIRONMENTAL),
    SMOKE("Smoke", 132, EventType.ENVIRONMENTAL),
    TOXIC_LEAK_DETECTED("Toxic Leak Detected", 133, EventType.ENVIRONMENTAL),
    COOLING_SYSTEM_FAILURE("Cooling System Failure", 134, EventType.ENVIRONMENTAL),
    EXTERNAL_EQUIPMENT_FAILURE("External Equipment Failure", 135, EventType.ENVIRONMENTAL),
    EXTERNAL_POINT_FAILURE("External Point Failure", 136, EventType.ENVIRONMENTAL),

    /**
     * Processing-error causes use levels 151 to 166, all with EventType.PROCESSING_ERROR.
     */
    STORAGE_CAPACITY_PROBLEM("Storage Capacity Problem", 151, EventType.PROCESSING_ERROR),
    MEMORY_MISMATCH("Memory Mismatch", 152, EventType.PROCESSING_ERROR),
    CORRUPT_DATA("Corrupt Data", 153, EventType.PROCESSING_ERROR),
    OUT_OF_CPU_CYCLES("Out Of CPU Cycles", 154, EventType.PROCESSING_ERROR),
    SOTWARE_ENVIRONMENT_PROBLEM("Software Environment Problem", 155, EventType.PROCESSING_ERROR),
    SOFTWARE_DOWNLOAD_FAILURE("Software Download Failure", 156, EventType.PROCESSING_ERROR),
    LOSS_OF_REAL_TIME("Loss Of Real Time", 157, EventType.PROCESSING_ERROR),
    APPLICATION_SUBSYSTEM_FAILURE("Application Subsystem Failure", 158, EventType.PROCESSING_ERROR),
    CONFIGURATION_OR_CUSTOMISATION_ERROR("Configuration Or Customisation Error", 159, EventType.PROCESSING_ERROR),
    DATABASE_INCONSSITENCY("Database Inconsistency", 160, EventType.PROCESSING_ERROR),
    FILE_ERROR("File Error", 161, EventType.PROCESSING_ERROR),
    OUT_OF_MEMORY("Out Of Memory", 162, EventType.PROCESSING_ERROR),
    SOFTWARE_ERROR("Software Error", 163, EventType.PROCESSING_ERROR),
    TIMEOUT_EXPIRED("Timeout Expired", 164, EventType.PROCESSING_ERROR),
    UNDERLAYING_RESOURCE_UNAVAILABLE("Underlaying Resource Unavailable", 165, EventType.PROCESSING_ERROR),
    VERSION_MISMATCH("Version Mismatch", 166, EventType.PROCESSING_ERROR),

    /**
     * Quality-of-service causes use levels 201 to 207, all with EventType.QUALITY_OF_SERVICE.
     */
    BANDWIDTH_REDUCED("Bandwidth Reduced", 201, EventType.QUALITY_OF_SERVICE),
    CONGESTION("Congestion", 202, EventType.QUALITY_OF_SERVICE),
    EXCESSIVE_ERROR_RATE("Excessive Error Rate", 203, EventType.QUALITY_OF_SERVICE),
    EXCESSIVE_RESPONSE_TIME("Excessive Response Time", 204, EventType.QUALITY_OF_SERVICE),
    EXCESSIVE_RETRANSMISSION_RATE("Excessive Retransmission Rate", 205, EventType.QUALITY_OF_SERVICE),
    REDUCED_LOGGING_CAPABILITY("Reduced Logging Capability", 206, EventType.QUALITY_OF_SERVICE),
    SYSTEM_RESOURCES_OVERLOAD("System Resources Overload", 207, EventType.QUALITY_OF_SERVICE),

    /**
     * Unlike the blocks above, the range 600 to 615 is not tied to one event type. Each constant
     * names its own, spread across security-service, physical, time-domain, operational and
     * integrity violations, so the category cannot be inferred from the level range here: 602 maps
     * to PHYSICAL_VIOLATION while 603 maps to TIME_DOMAIN_VIOLATION.
     */
    AUTHENTICATION_FAILURE("Authentication Failure", 600, EventType.SECURITY_SERVICE_OR_MECHANISM_VIOLATION),
    BREACH_OF_CONFIDENTIALITY("Breach Of Confidentiality", 601, EventType.SECURITY_SERVICE_OR_MECHANISM_VIOLATION),
    CABLE_TAMPER("Cable Tamper", 602, EventType.PHYSICAL_VIOLATION),
    DELAYED_INFORMATION("Delayed Information", 603, EventType.TIME_DOMAIN_VIOLATION),
    DENIAL_OF_SERVICE("Denial Of Service", 604, EventType.OPERATIONAL_VIOLATION),
    DUPLICATE_INFORMATION("Duplicate Information", 605, EventType.INTEGRITY_VIOLATION),
    INFORMATION_MISSING("Information Missing", 606, EventType.INTEGRITY_VIOLATION),
    INFORMATION_MODIFICATION_DETECTED("Information Modification Detected", 607, EventType.INTEGRITY_VIOLATION),
    INFORMATION_OUT_OF_SEQUENCE("Information Out Of Sequence", 608, EventType.INTEGRITY_VIOLATION),
    KEY_EXPIRED("Key Expired", 609, EventType.TIME_DOMAIN_VIOLATION),
    NON_REPUDIATION_FAILURE("Non Repudiation Failure", 610, EventType.SECURITY_SERVICE_OR_MECHANISM_VIOLATION),
    OUT_OF_HOURS_ACTIVITY("Out Of Hours Activity", 611, EventType.TIME_DOMAIN_VIOLATION),
    OUT_OF_SERVICE("Out Of Service", 612, EventType.OPERATIONAL_VIOLATION),
    PROCEDURAL_ERROR("Procedural Error", 613, EventType.OPERATIONAL_VIOLATION),
    UNAUTHORIZED_ACCESS_ATTEMPT("Unauthorized Access Attempt", 614, EventType.SECURITY_SERVICE_OR_MECHANISM_VIOLATION),
    UNEXPECTED_INFORMATION("Unexpected Information", 615, EventType.INTEGRITY_VIOLATION),

    /**
     * The two catch-all causes take levels 1024 and 1025, above every other level, and both map to
     * EventType.OTHER.
     */
    OTHER("Other", 1024, EventType.OTHER),
    INDETERMINATE("Indeterminate", 1025, EventType.OTHER);

    /**
     * Returns the human-readable text passed to the constructor, which is separate from name().
     * For FAR_END_RECEIVER_FAILURE the label is "Far End Receiver Failure", spaced and mixed-case,
     * while name() returns the upper-case identifier.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Display text, fixed per constant and non-null for every declared constant, since each passes
     * a string literal.
     */
    private final String label;
    /**
     * Numeric code; every constant in the list has a distinct value, so it can identify a cause,
     * though no lookup from level back to constant is defined here.
     */
    private final int level;
    /**
     * Category of the cause, set per constant; several causes share each category.
     */
    private final EventType eventType;

    /**
     * Returns the code given in the constructor, not the ordinal; for CONGESTION this is 202 even
     * though it is the 107th constant in the declaration list.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Returns the category fixed for this constant, letting callers group or filter causes without
     * a separate mapping table.
     */
    public EventType getEventType() {
        return eventType;
    }


    /**
     * Enum constructors are implicitly private, so the constants declared above are the only
     * instances. A new cause needs its own entry with a level not used by any other constant,
     * because nothing here checks for collisions.
     */
    ProbableCause(String label, int level, EventType eventType) {
        this.label = label;
        this.level = level;
        this.eventType = eventType;
    }

}
