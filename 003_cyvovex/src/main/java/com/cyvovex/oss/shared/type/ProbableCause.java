/*
 * Defines a fixed catalogue of probable-cause values as public static constants. Each cause has an
 * int ID constant and a matching ProbableCause instance built from that ID and a name string. The
 * ID constants fall into separate numeric ranges, with blank lines between groups and unassigned
 * numbers inside several groups. Every instance is created once, during class initialization,
 * through the private constructor, which hands the pair to the EnumSet superclass. Callers
 * therefore pick an existing instance or compare against an ID rather than constructing their own.
 */
package com.cyvovex.oss.shared.type;

/**
 * ProbableCause adds no fields or methods of its own; all its state comes from the value and name
 * passed to the superclass constructor. Its only constructor is private, so no code outside this
 * class can create an instance or declare a subclass. The set of causes is therefore exactly the
 * static instance fields listed below. Adding a cause means adding both an ID constant and a
 * matching instance field here.
 */
public class ProbableCause extends EnumSet {

	/**
	 * Each ID is a static final int with a literal initializer, so Java treats it as a
	 * compile-time constant and copies the number into the bytecode of every class that reads it.
	 * If LOSS_OF_SIGNAL_ID were changed from 8 to another value, a class compiled against it would
	 * keep using 8 until it is recompiled. The same property lets these names appear as case
	 * labels in a switch on an int. This first group covers IDs 0 through 16, with every number in
	 * that span assigned.
	 */
	public static final int INDETERMINATE_ID = 0;
	public static final int ALARM_INDICATION_SIGNAL_ID = 1;
	public static final int CALL_SETUP_FAILURE_ID = 2;
	public static final int DEGRADED_SIGNAL_M3100_ID = 3;
	public static final int FAR_END_RECEIVER_FAILURE_ID = 4;
	public static final int FRAMING_ERROR_M3100_ID = 5;
	public static final int LOSS_OF_FRAME_ID = 6;
	public static final int LOSS_OF_POINTER_ID = 7;
	public static final int LOSS_OF_SIGNAL_ID = 8;
	public static final int PAYLOAD_TYPE_MISMATCH_ID = 9;
	public static final int TRANSMISSION_ERROR_ID = 10;
	public static final int REMOTE_ALARM_INTERFACE_ID = 11;
	public static final int EXCESSIVE_BIT_ERROR_RATE_ID = 12;
	public static final int PATH_TRACE_MISMATCH_ID = 13;
	/**
	 * UNAVAILABLE_ID (14) and UNDERLYING_RESOURCE_UNAVAILABLE_ID (356) are separate causes with
	 * separate IDs; similar names in different groups never share a number.
	 */
	public static final int UNAVAILABLE_ID = 14;
	public static final int SIGNAL_LABEL_MISMATCH_ID = 15;
	/**
	 * LOSS_OF_MULTI_FRAME_ID closes the first group at 16. Nothing in this class uses 17 through
	 * 50, and the next group starts at 51.
	 */
	public static final int LOSS_OF_MULTI_FRAME_ID = 16;

	/**
	 * Second group: IDs 51 through 69, with every number in the range assigned once. No ID here
	 * repeats one from another group. That matters wherever several of these constants share a
	 * switch, because two case labels with the same constant value are a compile error.
	 */
	public static final int BACK_PLANE_FAILURE_ID = 51;
	public static final int DATA_SET_PROBLEM_ID = 52;
	public static final int EQUIPMENT_IDENTIFIER_DUPLICATION_ID = 53;
	public static final int EXTERNAL_DEVICE_PROBLEM_ID = 54;
	public static final int LINE_CARD_PROBLEM_ID = 55;
	public static final int MULTIPLEXER_PROBLEM_M3100_ID = 56;
	public static final int NE_IDENTIFIER_DUPLICATION_ID = 57;
	public static final int POWER_PROBLEM_M3100_ID = 58;
	public static final int PROCESSOR_PROBLEM_M3100_ID = 59;
	public static final int PROTECTION_PATH_FAILURE_ID = 60;
	public static final int RECEIVER_FAILURE_M3100_ID = 61;
	public static final int REPLACEABLE_UNIT_MISSING_ID = 62;
	public static final int REPLACEABLE_UNIT_TYPE_MISMATCH_ID = 63;
	public static final int SYNCHRONISATION_SOURCE_MISMATCH_ID = 64;
	public static final int TERMINAL_PROBLEM_ID = 65;
	public static final int TIMING_PROBLEM_M3100_ID = 66;
	public static final int TRANSMITTER_FAILURE_M3100_ID = 67;
	public static final int TRUNK_CARD_PROBLEM_ID = 68;
	/**
	 * 69 is the last ID of this group. Numbers 70 through 100 are unassigned, and the following
	 * group begins at 101.
	 */
	public static final int REPLACEABLE_UNIT_PROBLEM_ID = 69;

	/**
	 * Third group, running from 101 to 133. Unlike the first two groups it is not contiguous, so
	 * code must not assume that every number between the group's first and last ID names a cause.
	 */
	public static final int AIR_COMPRESSOR_FAILURE_ID = 101;
	public static final int AIR_CONDITIONING_FAILURE_ID = 102;
	public static final int AIR_DRYER_FAILURE_ID = 103;
	public static final int BATTERY_DISCHARGING_ID = 104;
	public static final int BATTERY_FAILURE_ID = 105;
	public static final int COMMERICAL_POWER_FAILURE_ID = 106;
	public static final int COOLING_FAN_FAILURE_ID = 107;
	public static final int ENGINE_FAILURE_ID = 108;
	public static final int FIRE_DETECTOR_FAILURE_ID = 109;
	public static final int FUSE_FAILURE_ID = 110;
	public static final int GENERATOR_FAILURE_ID = 111;
	public static final int LOW_BATTERY_THRESHOLD_ID = 112;
	public static final int PUMP_FAILURE_M3100_ID = 113;
	public static final int RECTIFIER_FAILURE_ID = 114;
	public static final int RECTIFIER_HIGH_VOLTAGE_ID = 115;
	public static final int RECTIFIER_LOW_F_VOLTAGE_ID = 116;
	public static final int VENTILATION_SYSTEM_FAILURE_ID = 117;
	public static final int ENCLOSURE_DOOR_OPEN_M3100_ID = 118;
	public static final int EXPLOSIVE_GAS_ID = 119;
	public static final int FIRE_ID = 120;
	public static final int FLOOD_ID = 121;
	public static final int HIGH_HUMIDITY_ID = 122;
	public static final int HIGH_TEMPERATURE_ID = 123;
	public static final int HIGH_WIND_ID = 124;
	public static final int ICE_BUILD_UP_ID = 125;
	/**
	 * The group skips 126: ICE_BUILD_UP_ID just above is 125 and this one is 127. Code that maps
	 * an ID back to a cause by indexing from the group's start would find no entry at offset 25.
	 * Any such lookup has to handle IDs that name no cause.
	 */
	public static final int LOW_FUEL_ID = 127;
	public static final int LOW_HUMIDITY_ID = 128;
	public static final int LOW_CABLE_PRESSURE_ID = 129;
	public static final int LOW_TEMPERATURE_ID = 130;
	public static final int LOW_WATER_ID = 131;
	public static final int SMOKE_ID = 132;
	public static final int TOXIC_GAS_ID = 133;

	/**
	 * Fourth group, 151 through 156, contiguous. Across all groups so far the IDs rise strictly
	 * from top to bottom, so listing order matches numeric order.
	 */
	public static final int STORAGE_CAPACITY_PROBLEM_M3100_ID = 151;
	public static final int MEMORY_MISMATCH_ID = 152;
	public static final int CORRUPT_DATA_M3100_ID = 153;
	public static final int OUT_OF_CPU_CYCLES_ID = 154;
	public static final int SOFTWARE_ENVIRONMENT_PROBLEM_ID = 155;
	public static final int SOFTWARE_DOWNLOAD_FAILURE_ID = 156;

	/**
	 * Fifth group, 301 through 357, is the sparsest: of the 57 numbers in that span only 40 are
	 * assigned. ADAPTER_ERROR_ID through BANDWIDTH_REDUCTION_ID take 301, 302 and 303. Then 304 is
	 * skipped, and COMMUNICATION_PROTOCOL_ERROR_ID takes 305. Within the group the IDs still
	 * increase line by line.
	 */
	public static final int ADAPTER_ERROR_ID = 301;
	public static final int APPLICATION_SUBSYSTEM_FAILURE_ID = 302;
	public static final int BANDWIDTH_REDUCTION_ID = 303;
	public static final int COMMUNICATION_PROTOCOL_ERROR_ID = 305;
	public static final int COMMUNICATION_SUBSYSTEM_FAILURE_ID = 306;
	public static final int CONFIGURATION_OR_CUSTOMIZING_ERROR_ID = 307;
	public static final int CONGESTION_ID = 308;
	public static final int CPU_CYCLES_LIMIT_EXCEEDED_ID = 310;
	public static final int DATA_SET_OR_MODEM_ERROR_ID = 311;
	public static final int DTE_DCE_INTERFACE_ERROR_ID = 313;
	public static final int EQUIPMENT_MALFUNCTION_ID = 315;
	public static final int EXCESSIVE_VIBRATION_ID = 316;
	public static final int FILE_ERROR_ID = 317;
	/**
	 * The jump from FILE_ERROR_ID at 317 to 321 leaves 318, 319 and 320 unassigned. This is the
	 * widest gap inside the group; the others skip one or two numbers.
	 */
	public static final int HEATING_OR_VENTILATION_OR_COOLING_SYSTEM_PROBLEM_ID = 321;
	public static final int HUMIDITY_UNACCEPTABLE_ID = 322;
	public static final int INPUT_OUTPUT_DEVICE_ERROR_ID = 323;
	public static final int INPUT_DEVICE_ERROR_ID = 324;
	public static final int LAN_ERROR_ID = 325;
	public static final int LEAK_DETECTION_ID = 326;
	public static final int LOCAL_NODE_TRANSMISSION_ERROR_ID = 327;
	public static final int MATERIAL_SUPPLY_EXHAUSTED_ID = 330;
	public static final int OUT_OF_MEMORY_ID = 332;
	public static final int OUTPUT_DEVICE_ERROR_ID = 333;
	public static final int PERFORMANCE_DEGRADED_ID = 334;
	public static final int PRESSURE_UNACCEPTABLE_ID = 336;
	public static final int QUEUE_SIZE_EXCEEDED_ID = 339;
	public static final int RECEIVE_FAILURE_ID = 340;
	public static final int REMOTE_NODE_TRANSMISSION_ERROR_ID = 342;
	public static final int RESOURCE_AT_OR_NEARING_CAPACITY_ID = 343;
	public static final int RESPONSE_TIME_EXCESSIVE_ID = 344;
	public static final int RETRANSMISSION_RATE_EXCESSIVE_ID = 345;
	public static final int SOFTWARE_ERROR_ID = 346;
	public static final int SOFTWARE_PROGRAM_ABNORMALLY_TERMINATED_ID = 347;
	public static final int SOFTWARE_PROGRAM_ERROR_ID = 348;
	public static final int TEMPERATURE_UNACCEPTABLE_ID = 350;
	public static final int THRESHOLD_CROSSED_ID = 351;
	public static final int TOXIC_LEAK_DETECTED_ID = 353;
	/**
	 * TRANSMIT_FAILURE_ID (354) is a different cause from TRANSMITTER_FAILURE_M3100_ID (67) and
	 * TRANSMISSION_FAILURE_ID (574). Code matching on these IDs must pick the exact constant it
	 * means.
	 */
	public static final int TRANSMIT_FAILURE_ID = 354;
	public static final int UNDERLYING_RESOURCE_UNAVAILABLE_ID = 356;
	/**
	 * VERSION_MISMATCH_ID at 357 ends this group; 358 through 500 are unassigned.
	 */
	public static final int VERSION_MISMATCH_ID = 357;

	/**
	 * Sixth group, 501 through 536, with three unassigned numbers inside it: 509, 524 and 534.
	 */
	public static final int A_BIS_TO_BTS_INTERFACE_FAILURE_ID = 501;
	public static final int A_BIS_TO_TRX_INTERFACE_FAILURE_ID = 502;
	public static final int ANTENNA_PROBLEM_ID = 503;
	public static final int BATTERY_BREAKDOWN_ID = 504;
	public static final int BATTERY_CHARGING_FAULT_ID = 505;
	public static final int CLOCK_SYNCHRONISATION_PROBLEM_ID = 506;
	public static final int COMBINER_PROBLEM_ID = 507;
	public static final int DISK_PROBLEM_ID = 508;
	/**
	 * 509 is skipped here, between DISK_PROBLEM_ID at 508 and this ID at 510.
	 */
	public static final int EXCESSIVE_RECEIVER_TEMPERATURE_ID = 510;
	public static final int EXCESSIVE_TRANSMITTER_OUTPUT_POWER_ID = 511;
	public static final int EXCESSIVE_TRANSMITTER_TEMPERATURE_ID = 512;
	public static final int FREQUENCY_HOPPING_DEGRADED_ID = 513;
	public static final int FREQUENCY_HOPPING_FAILURE_ID = 514;
	public static final int FREQUENCY_REDEFINITION_FAILED_ID = 515;
	public static final int LINE_INTERFACE_FAILURE_ID = 516;
	public static final int LINK_FAILURE_ID = 517;
	public static final int LOSS_OF_SYNCHRONISATION_ID = 518;
	public static final int LOST_REDUNDANCY_ID = 519;
	public static final int MAINS_BREAKDOWN_WITH_BATTERY_BACKUP_ID = 520;
	public static final int MAINS_BREAKDOWN_WITHOUT_BATTERY_BACKUP_ID = 521;
	public static final int POWER_SUPPLY_FAILURE_ID = 522;
	public static final int RECEIVER_ANTENNA_FAULT_ID = 523;
	/**
	 * 524 is skipped, between RECEIVER_ANTENNA_FAULT_ID at 523 and this ID at 525.
	 */
	public static final int RECEIVER_MULTICOUPLER_FAILURE_ID = 525;
	public static final int REDUCED_TRANSMITTER_OUTPUT_POWER_ID = 526;
	public static final int SIGNAL_QUALITY_EVALUATION_FAULT_ID = 527;
	public static final int TIMESLOT_HARDWARE_FAILURE_ID = 528;
	public static final int TRANSCEIVER_PROBLEM_ID = 529;
	public static final int TRANSCODER_PROBLEM_ID = 530;
	public static final int TRANSCODER_OR_RATE_ADAPTER_PROBLEM_ID = 531;
	public static final int TRANSMITTER_ANTENNA_FAILURE_ID = 532;
	public static final int TRANSMITTER_ANTENNA_NOT_ADJUSTED_ID = 533;
	/**
	 * 534 is skipped, between TRANSMITTER_ANTENNA_NOT_ADJUSTED_ID at 533 and this ID at 535.
	 */
	public static final int TRANSMITTER_LOW_VOLTAGE_OR_CURRENT_ID = 535;
	public static final int TRANSMITTER_OFF_FREQUENCY_ID = 536;

	/**
	 * The blank line above does not mark a numeric break. This group starts at 537, right after
	 * TRANSMITTER_OFF_FREQUENCY_ID at 536. Together the sixth and seventh groups form one run from
	 * 501 to 552, apart from the three skipped numbers.
	 */
	public static final int DATABASE_INCONSISTENCY_ID = 537;
	public static final int FILE_SYSTEM_CALL_UNSUCCESSFUL_ID = 538;
	public static final int INPUT_PARAMETER_OUT_OF_RANGE_ID = 539;
	public static final int INVALID_PARAMETER_ID = 540;
	public static final int INVALID_POINTER_ID = 541;
	public static final int MESSAGE_NOT_EXPECTED_ID = 542;
	public static final int MESSAGE_NOT_INITIALISED_ID = 543;
	public static final int MESSAGE_OUT_OF_SEQUENCE_ID = 544;
	public static final int SYSTEM_CALL_UNSUCCESSFUL_ID = 545;
	public static final int TIMEOUT_EXPIRED_ID = 546;
	public static final int VARIABLE_OUT_OF_RANGE_ID = 547;
	public static final int WATCH_DOG_TIMER_EXPIRED_ID = 548;
	public static final int COOLING_SYSTEM_FAILURE_ID = 549;
	public static final int EXTERNAL_EQUIPMENT_FAILURE_ID = 550;
	public static final int EXTERNAL_POWER_SUPPLY_FAILURE_ID = 551;
	public static final int EXTERNAL_TRANSMISSION_DEVICE_FAILURE_ID = 552;
	/**
	 * Numbers 553 through 560 are unassigned. The group resumes here at 561 and runs without
	 * further gaps to 574.
	 */
	public static final int REDUCED_ALARM_REPORTING_ID = 561;
	public static final int REDUCED_EVENT_REPORTING_ID = 562;
	public static final int RECUCED_LOGGING_CAPABILITY_ID = 563;
	public static final int SYSTEM_RESOURCES_OVERLOAD_ID = 564;
	public static final int BROADCAST_CHANNEL_FAILURE_ID = 565;
	public static final int CALL_ESTABLISHMENT_ERROR_ID = 566;
	public static final int INVALID_MESSAGE_RECEIVED_ID = 567;
	public static final int INVALID_MSU_RECEIVED_ID = 568;
	public static final int LAPD_LINK_PROTOCOL_FAILURE_ID = 569;
	public static final int LOCAL_ALARM_INDICATION_ID = 570;
	/**
	 * REMOTE_ALARM_INDICATION_ID (571) is distinct from REMOTE_ALARM_INTERFACE_ID (11) in the
	 * first group, and LOCAL_ALARM_INDICATION_ID just above takes 570.
	 */
	public static final int REMOTE_ALARM_INDICATION_ID = 571;
	public static final int ROUTING_FAILURE_ID = 572;
	public static final int SS7_PROTOCOL_FAILURE_ID = 573;
	/**
	 * 574 is the largest ID in the class and 0 the smallest. Any storage meant to hold these IDs
	 * needs room only for values in that range.
	 */
	public static final int TRANSMISSION_FAILURE_ID = 574;

	/**
	 * The instances start here. Each is created during class initialization, in the order written,
	 * by passing an ID constant and a name string to the private constructor. The IDs are
	 * compile-time constants, so where they are declared relative to these fields has no effect on
	 * the values used. Java's class-initialization rules ensure that any thread reading one of
	 * these final fields after initialization sees the fully constructed instance. Field name, ID
	 * constant and name string are written independently. When adding a cause, all three have to
	 * be kept in step by hand.
	 */
	public static final ProbableCause INDETERMINATE = new ProbableCause(
			INDETERMINATE_ID, "Indeterminate");
	public static final ProbableCause ALARM_INDICATION_SIGNAL = new ProbableCause(
			ALARM_INDICATION_SIGNAL_ID, "AlarmIndicationSignal");
	public static final ProbableCause CALL_SETUP_FAILURE = new ProbableCause(
			CALL_SETUP_FAILURE_ID, "CallSetupFailure");
	/**
	 * The name string uses the form M.3100 where the field and ID constant names use M3100. The
	 * string therefore cannot be produced from the field name just by converting case and removing
	 * underscores. Every M3100 instance below follows the same pattern.
	 */
	public static final ProbableCause DEGRADED_SIGNAL_M3100 = new ProbableCause(
			DEGRADED_SIGNAL_M3100_ID, "DegradedSignalM.3100");
	public static final ProbableCause FAR_END_RECEIVER_FAILURE = new ProbableCause(
			FAR_END_RECEIVER_FAILURE_ID, "FarEndReceiverFailure");
	public static final ProbableCause FRAMING_ERROR_M3100 = new ProbableCause(
			FRAMING_ERROR_M3100_ID, "FramingErrorM.3100");
	public static final ProbableCause LOSS_OF_FRAME = new ProbableCause(
			LOSS_OF_FRAME_ID, "LossOfFrame");
	public static final ProbableCause LOSS_OF_POINTER = new ProbableCause(
			LOSS_OF_POINTER_ID, "LossOfPointer");
	public static final ProbableCause LOSS_OF_SIGNAL = new ProbableCause(
			LOSS_OF_SIGNAL_ID, "LossOfSignal");
	public static final ProbableCause PAYLOAD_TYPE_MISMATCH = new ProbableCause(
			PAYLOAD_TYPE_MISMATCH_ID, "PayloadTypeMismatch");
	public static final ProbableCause TRANSMISSION_ERROR = new ProbableCause(
			TRANSMISSION_ERROR_ID, "TransmissionError");
	public static final ProbableCause REMOTE_ALARM_INTERFACE = new ProbableCause(
			REMOTE_ALARM_INTERFACE_ID, "RemoteAlarmInterface");
	public static final ProbableCause EXCESSIVE_BIT_ERROR_RATE = new ProbableCause(
			EXCESSIVE_BIT_ERROR_RATE_ID, "ExcessiveBitErrorRate");
	public static final ProbableCause PATH_TRACE_MISMATCH = new ProbableCause(
			PATH_TRACE_MISMATCH_ID, "PathTraceMismatch");
	public static final ProbableCause UNAVAILABLE = new ProbableCause(
			UNAVAILABLE_ID, "Unavailable");
	public static final ProbableCause SIGNAL_LABEL_MISMATCH = new ProbableCause(
			SIGNAL_LABEL_MISMATCH_ID, "SiganlLabelMismatch");
	public static final ProbableCause LOSS_OF_MULTI_FRAME = new ProbableCause(
			LOSS_OF_MULTI_FRAME_ID, "LossOfMultiFrame");

	/**
	 * Instances for the second ID group, 51 to 69, declared in the same order as their ID
	 * constants.
	 */
	public static final ProbableCause BACK_PLANE_FAILURE = new ProbableCause(
			BACK_PLANE_FAILURE_ID, "BackPlaneFailure");
	public static final ProbableCause DATA_SET_PROBLEM = new ProbableCause(
			DATA_SET_PROBLEM_ID, "DataSetProblem");
	public static final ProbableCause EQUIPMENT_IDENTIFIER_DUPLICATION = new ProbableCause(
			EQUIPMENT_IDENTIFIER_DUPLICATION_ID,
			"EquipmentIdentifierDuplication");
	public static final ProbableCause EXTERNAL_DEVICE_PROBLEM = new ProbableCause(
			EXTERNAL_DEVICE_PROBLEM_ID, "ExternalDeviceProblem");
	public static final ProbableCause LINE_CARD_PROBLEM = new ProbableCause(
			LINE_CARD_PROBLEM_ID, "LineCardProblem");
	public static final ProbableCause MULTIPLEXER_PROBLEM_M3100 = new ProbableCause(
			MULTIPLEXER_PROBLEM_M3100_ID, "MultiplexerProblemM.3100");
	/**
	 * The name string keeps the acronym upper case, giving NEIdentifierDuplication rather than a
	 * word-by-word capitalisation.
	 */
	public static final ProbableCause NE_IDENTIFIER_DUPLICATION = new ProbableCause(
			NE_IDENTIFIER_DUPLICATION_ID, "NEIdentifierDuplication");
	public static final ProbableCause POWER_PROBLEM_M3100 = new ProbableCause(
			POWER_PROBLEM_M3100_ID, "PowerProblemM.3100");
	public static final ProbableCause PROCESSOR_PROBLEM_M3100 = new ProbableCause(
			PROCESSOR_PROBLEM_M3100_ID, "ProcessorProblemM.3100");
	public static final ProbableCause PROTECTION_PATH_FAILURE = new ProbableCause(
			PROTECTION_PATH_FAILURE_ID, "ProtectionPathFailure");
	public static final ProbableCause RECEIVER_FAILURE_M3100 = new ProbableCause(
			RECEIVER_FAILURE_M3100_ID, "ReceiverFailureM.3100");
	public static final ProbableCause REPLACEABLE_UNIT_MISSING = new ProbableCause(
			REPLACEABLE_UNIT_MISSING_ID, "ReplaceableUnitMissing");
	public static final ProbableCause REPLACEABLE_UNIT_TYPE_MISMATCH = new ProbableCause(
			REPLACEABLE_UNIT_TYPE_MISMATCH_ID, "ReplaceableUnitTypeMismatch");
	public static final ProbableCause SYNCHRONISATION_SOURCE_MISMATCH = new ProbableCause(
			SYNCHRONISATION_SOURCE_MISMATCH_ID,
			"SynchronisationSourceMismatch");
	public static final ProbableCause TERMINAL_PROBLEM = new ProbableCause(
			TERMINAL_PROBLEM_ID, "TerminalProblem");
	public static final ProbableCause TIMING_PROBLEM_M3100 = new ProbableCause(
			TIMING_PROBLEM_M3100_ID, "TimingProblemM.3100");
	public static final ProbableCause TRANSMITTER_FAILURE_M3100 = new ProbableCause(
			TRANSMITTER_FAILURE_M3100_ID, "TransmitterFailureM.3100");
	public static final ProbableCause TRUNK_CARD_PROBLEM = new ProbableCause(
			TRUNK_CARD_PROBLEM_ID, "TrunkCardProblem");
	public static final ProbableCause REPLACEABLE_UNIT_PROBLEM = new ProbableCause(
			REPLACEABLE_UNIT_PROBLEM_ID, "ReplaceableUnitProblem");

	/**
	 * Instances for the third ID group, 101 to 133. There is no instance for 126 because no ID
	 * constant has that value.
	 */
	public static final ProbableCause AIR_COMPRESSOR_FAILURE = new ProbableCause(
			AIR_COMPRESSOR_FAILURE_ID, "AirCompressorFailure");
	public static final ProbableCause AIR_CONDITIONING_FAILURE = new ProbableCause(
			AIR_CONDITIONING_FAILURE_ID, "AirConditioningFailure");
	public static final ProbableCause AIR_DRYER_FAILURE = new ProbableCause(
			AIR_DRYER_FAILURE_ID, "AirDryerFailure");
	public static final ProbableCause BATTERY_DISCHARGING = new ProbableCause(
			BATTERY_DISCHARGING_ID, "BatteryDischarging");
	public static final ProbableCause BATTERY_FAILURE = new ProbableCause(
			BATTERY_FAILURE_ID, "BatteryFailure");
	public static final ProbableCause COMMERICAL_POWER_FAILURE = new ProbableCause(
			COMMERICAL_POWER_FAILURE_ID, "CommercialPowerFailure");
	public static final ProbableCause COOLING_FAN_FAILURE = new ProbableCause(
			COOLING_FAN_FAILURE_ID, "CoolingFanFailure");
	public static final ProbableCause ENGINE_FAILURE = new ProbableCause(
			ENGINE_FAILURE_ID, "EngineFailure");
	public static final ProbableCause FIRE_DETECTOR_FAILURE = new ProbableCause(
			FIRE_DETECTOR_FAILURE_ID, "FireDetectorFailure");
	public static final ProbableCause FUSE_FAILURE = new ProbableCause(
			FUSE_FAILURE_ID, "FuseFailure");
	public static final ProbableCause GENERATOR_FAILURE = new ProbableCause(
			GENERATOR_FAILURE_ID, "GeneratorFailure");
	public static final ProbableCause LOW_BATTERY_THRESHOLD = new ProbableCause(
			LOW_BATTERY_THRESHOLD_ID, "LowBatteryThreshold");
	public static final ProbableCause PUMP_FAILURE_M3100 = new ProbableCause(
			PUMP_FAILURE_M3100_ID, "PumpFailureM.3100");
	public static final ProbableCause RECTIFIER_FAILURE = new ProbableCause(
			RECTIFIER_FAILURE_ID, "RectifierFailure");
	public static final ProbableCause RECTIFIER_HIGH_VOLTAGE = new ProbableCause(
			RECTIFIER_HIGH_VOLTAGE_ID, "RectifierHighVoltage");
	public static final ProbableCause RECTIFIER_LOW_F_VOLTAGE = new ProbableCause(
			RECTIFIER_LOW_F_VOLTAGE_ID, "RectifierLowFVoltage");
	public static final ProbableCause VENTILATION_SYSTEM_FAILURE = new ProbableCause(
			VENTILATION_SYSTEM_FAILURE_ID, "VentilationSystemFailure");
	public static final ProbableCause ENCLOSURE_DOOR_OPEN_M3100 = new ProbableCause(
			ENCLOSURE_DOOR_OPEN_M3100_ID, "EnclosureDoorOpenM.3100");
	public static final ProbableCause EXPLOSIVE_GAS = new ProbableCause(
			EXPLOSIVE_GAS_ID, "ExplosiveGas");
	/**
	 * Written on one line, but built the same way as every other instance: ID 120 is paired with
	 * the name string Fire.
	 */
	public static final ProbableCause FIRE = new ProbableCause(FIRE_ID, "Fire");
	public static final ProbableCause FLOOD = new ProbableCause(FLOOD_ID,
			"Flood");
	public static final ProbableCause HIGH_HUMIDITY = new ProbableCause(
			HIGH_HUMIDITY_ID, "HighHumidity");
	public static final ProbableCause HIGH_TEMPERATURE = new ProbableCause(
			HIGH_TEMPERATURE_ID, "HighTemperature");
	public static final ProbableCause HIGH_WIND = new ProbableCause(
			HIGH_WIND_ID, "HighWind");
	public static final ProbableCause ICE_BUILD_UP = new ProbableCause(
			ICE_BUILD_UP_ID, "IceBuildUp");
	public static final ProbableCause LOW_FUEL = new ProbableCause(LOW_FUEL_ID,
			"LowFuel");
	public static final ProbableCause LOW_HUMIDITY = new ProbableCause(
			LOW_HUMIDITY_ID, "LowHumidity");
	public static final ProbableCause LOW_CABLE_PRESSURE = new ProbableCause(
			LOW_CABLE_PRESSURE_ID, "LowCablePressure");
	public static final ProbableCause LOW_TEMPERATURE = new ProbableCause(
			LOW_TEMPERATURE_ID, "LowTemperature");
	public static final ProbableCause LOW_WATER = new ProbableCause(
			LOW_WATER_ID, "LowWater");
	public static final ProbableCause SMOKE = new ProbableCause(SMOKE_ID,
			"Smoke");
	public static final ProbableCause TOXIC_GAS = new ProbableCause(
			TOXIC_GAS_ID, "ToxicGas");

	/**
	 * Instances for the fourth group, 151 to 156.
	 */
	public static final ProbableCause STORAGE_CAPACITY_PROBLEM_M3100 = new ProbableCause(
			STORAGE_CAPACITY_PROBLEM_M3100_ID, "StorageCapacityProblemM.3100");
	public static final ProbableCause MEMORY_MISMATCH = new ProbableCause(
			MEMORY_MISMATCH_ID, "MemoryMismatch");
	public static final ProbableCause CORRUPT_DATA_M3100 = new ProbableCause(
			CORRUPT_DATA_M3100_ID, "CorruptDataM.3100");
	/**
	 * OutOfCPUCycles keeps CPU upper case. CPUCyclesLimitExceeded, DTEDCEInterfaceError and
	 * LANError below follow the same convention for their acronyms.
	 */
	public static final ProbableCause OUT_OF_CPU_CYCLES = new ProbableCause(
			OUT_OF_CPU_CYCLES_ID, "OutOfCPUCycles");
	public static final ProbableCause SOFTWARE_ENVIRONMENT_PROBLEM = new ProbableCause(
			SOFTWARE_ENVIRONMENT_PROBLEM_ID, "SoftwareEnvironmentProblem");
	public static final ProbableCause SOFTWARE_DOWNLOAD_FAILURE = new ProbableCause(
			SOFTWARE_DOWNLOAD_FAILURE_ID, "SoftwareDownloadFailure");

	/**
	 * Instances for the fifth group, 301 to 357. Each instance is tied to its number only through
	 * the ID constant it passes. Moving a line within this list changes initialization order but
	 * not any instance's value.
	 */
	public static final ProbableCause ADAPTER_ERROR = new ProbableCause(
			ADAPTER_ERROR_ID, "AdapterError");
	public static final ProbableCause APPLICATION_SUBSYSTEM_FAILURE = new ProbableCause(
			APPLICATION_SUBSYSTEM_FAILURE_ID, "ApplicationSubsystemFailure");
	public static final ProbableCause BANDWIDTH_REDUCTION = new ProbableCause(
			BANDWIDTH_REDUCTION_ID, "BandwidthReduction");
	public static final ProbableCause COMMUNICATION_PROTOCOL_ERROR = new ProbableCause(
			COMMUNICATION_PROTOCOL_ERROR_ID, "CommunicationProtocolError");
	public static final ProbableCause COMMUNICATION_SUBSYSTEM_FAILURE = new ProbableCause(
			COMMUNICATION_SUBSYSTEM_FAILURE_ID,
			"CommunicationSubsystemFailure");
	public static final ProbableCause CONFIGURATION_OR_CUSTOMIZING_ERROR = new ProbableCause(
			CONFIGURATION_OR_CUSTOMIZING_ERROR_ID,
			"ConfigrationOrCustomizingError");
	public static final ProbableCause CONGESTION = new ProbableCause(
			CONGESTION_ID, "Congestion");
	public static final ProbableCause CPU_CYCLES_LIMIT_EXCEEDED = new ProbableCause(
			CPU_CYCLES_LIMIT_EXCEEDED_ID, "CPUCyclesLimitExceeded");
	public static final ProbableCause DATA_SET_OR_MODEM_ERROR = new ProbableCause(
			DATA_SET_OR_MODEM_ERROR_ID, "DataSetOrModemError");
	public static final ProbableCause DTE_DCE_INTERFACE_ERROR = new ProbableCause(
			DTE_DCE_INTERFACE_ERROR_ID, "DTEDCEInterfaceError");
	public static final ProbableCause EQUIPMENT_MALFUNCTION = new ProbableCause(
			EQUIPMENT_MALFUNCTION_ID, "EquipmentMalfunction");
	public static final ProbableCause EXCESSIVE_VIBRATION = new ProbableCause(
			EXCESSIVE_VIBRATION_ID, "ExcessiveVibration");
	public static final ProbableCause FILE_ERROR = new ProbableCause(
			FILE_ERROR_ID, "FileError");
	public static final ProbableCause HEATING_OR_VENTILATION_OR_COOLING_SYSTEM_PROBLEM = new ProbableCause(
			HEATING_OR_VENTILATION_OR_COOLING_SYSTEM_PROBLEM_ID,
			"HeatingOrVentilationOrCoolingSystemProblem");
	public static final ProbableCause HUMIDITY_UNACCEPTABLE = new ProbableCause(
			HUMIDITY_UNACCEPTABLE_ID, "HumidityUnacceptable");
	public static final ProbableCause INPUT_OUTPUT_DEVICE_ERROR = new ProbableCause(
			INPUT_OUTPUT_DEVICE_ERROR_ID, "InputOutputDeviceError");
	public static final ProbableCause INPUT_DEVICE_ERROR = new ProbableCause(
			INPUT_DEVICE_ERROR_ID, "InputDeviceError");
	public static final ProbableCause LAN_ERROR = new ProbableCause(LAN_ERROR_ID, "LANError");
	public static final ProbableCause LEAK_DETECTION = new ProbableCause(
			LEAK_DETECTION_ID, "LeakDetection");
	public static final ProbableCause LOCAL_NODE_TRANSMISSION_ERROR = new ProbableCause(
			LOCAL_NODE_TRANSMISSION_ERROR_ID, "LocalNodeTransmissionError");
	public static final ProbableCause MATERIAL_SUPPLY_EXHAUSTED = new ProbableCause(
			MATERIAL_SUPPLY_EXHAUSTED_ID, "MaterialSupplyExhausted");
	public static final ProbableCause OUT_OF_MEMORY = new ProbableCause(
			OUT_OF_MEMORY_ID, "OutOfMemory");
	public static final ProbableCause OUTPUT_DEVICE_ERROR = new ProbableCause(
			OUTPUT_DEVICE_ERROR_ID, "OutputDeviceError");
	public static final ProbableCause PERFORMANCE_DEGRADED = new ProbableCause(
			PERFORMANCE_DEGRADED_ID, "PerformanceDegraded");
	public static final ProbableCause PRESSURE_UNACCEPTABLE = new ProbableCause(
			PRESSURE_UNACCEPTABLE_ID, "PressureUnacceptable");
	public static final ProbableCause QUEUE_SIZE_EXCEEDED = new ProbableCause(
			QUEUE_SIZE_EXCEEDED_ID, "QueueSizeExceeded");
	public static final ProbableCause RECEIVE_FAILURE = new ProbableCause(
			RECEIVE_FAILURE_ID, "ReceiveFailure");
	public static final ProbableCause REMOTE_NODE_TRANSMISSION_ERROR = new ProbableCause(
			REMOTE_NODE_TRANSMISSION_ERROR_ID, "RemoteNodeTransmissionError");
	public static final ProbableCause RESOURCE_AT_OR_NEARING_CAPACITY = new ProbableCause(
			RESOURCE_AT_OR_NEARING_CAPACITY_ID, "ResourceAtOrNearingCapacity");
	public static final ProbableCause RESPONSE_TIME_EXCESSIVE = new ProbableCause(
			RESPONSE_TIME_EXCESSIVE_ID, "ResponseTimeExcessive");
	public static final ProbableCause RETRANSMISSION_RATE_EXCESSIVE = new ProbableCause(
			RETRANSMISSION_RATE_EXCESSIVE_ID, "RetransmissionRateExcessive");
	public static final ProbableCause SOFTWARE_ERROR = new ProbableCause(
			SOFTWARE_ERROR_ID, "SoftwareError");
	public static final ProbableCause SOFTWARE_PROGRAM_ABNORMALLY_TERMINATED = new ProbableCause(
			SOFTWARE_PROGRAM_ABNORMALLY_TERMINATED_ID,
			"SoftwareProgramAbnormalityTerminated");
	public static final ProbableCause SOFTWARE_PROGRAM_ERROR = new ProbableCause(
			SOFTWARE_PROGRAM_ERROR_ID, "SoftwareProgramError");
	public static final ProbableCause TEMPERATURE_UNACCEPTABLE = new ProbableCause(
			TEMPERATURE_UNACCEPTABLE_ID, "TemperatureUnacceptable");
	public static final ProbableCause THRESHOLD_CROSSED = new ProbableCause(
			THRESHOLD_CROSSED_ID, "ThresholdCrossed");
	public static final ProbableCause TOXIC_LEAK_DETECTED = new ProbableCause(
			TOXIC_LEAK_DETECTED_ID, "ToxicLeakDetected");
	public static final ProbableCause TRANSMIT_FAILURE = new ProbableCause(
			TRANSMIT_FAILURE_ID, "TransmitFailure");
	public static final ProbableCause UNDERLYING_RESOURCE_UNAVAILABLE = new ProbableCause(
			UNDERLYING_RESOURCE_UNAVAILABLE_ID,
			"UnderlyingResourceUnavailable");
	public static final ProbableCause VERSION_MISMATCH = new ProbableCause(
			VERSION_MISMATCH_ID, "VersionMismatch");

	/**
	 * Instances for the sixth group, 501 to 536. The first two name strings contain a hyphen,
	 * A-bis, which appears as A_BIS in the field names. This is another case where the string is
	 * not a mechanical transform of the field name.
	 */
	public static final ProbableCause A_BIS_TO_BTS_INTERFACE_FAILURE = new ProbableCause(
			A_BIS_TO_BTS_INTERFACE_FAILURE_ID, "A-bisToBTSInterfaceFailure");
	public static final ProbableCause A_BIS_TO_TRX_INTERFACE_FAILURE = new ProbableCause(
			A_BIS_TO_TRX_INTERFACE_FAILURE_ID, "A-bisToTRXInterfaceFailure");
	public static final ProbableCause ANTENNA_PROBLEM = new ProbableCause(
			ANTENNA_PROBLEM_ID, "AntennaProblem");
	public static final ProbableCause BATTERY_BREAKDOWN = new ProbableCause(
			BATTERY_BREAKDOWN_ID, "BatteryBreakdown");
	public static final ProbableCause BATTERY_CHARGING_FAULT = new ProbableCause(
			BATTERY_CHARGING_FAULT_ID, "BatteryChargingFault");
	public static final ProbableCause CLOCK_SYNCHRONISATION_PROBLEM = new ProbableCause(
			CLOCK_SYNCHRONISATION_PROBLEM_ID, "ClockSynchronisationProblem");
	public static final ProbableCause COMBINER_PROBLEM = new ProbableCause(
			COMBINER_PROBLEM_ID, "CombinerProblem");
	public static final ProbableCause DISK_PROBLEM = new ProbableCause(
			DISK_PROBLEM_ID, "DiskProblem");
	public static final ProbableCause EXCESSIVE_RECEIVER_TEMPERATURE = new ProbableCause(
			EXCESSIVE_RECEIVER_TEMPERATURE_ID, "ExcessiveReceiverTemperature");
	public static final ProbableCause EXCESSIVE_TRANSMITTER_OUTPUT_POWER = new ProbableCause(
			EXCESSIVE_TRANSMITTER_OUTPUT_POWER_ID,
			"ExcessiveTransmitterOutputPower");
	public static final ProbableCause EXCESSIVE_TRANSMITTER_TEMPERATURE = new ProbableCause(
			EXCESSIVE_TRANSMITTER_TEMPERATURE_ID,
			"ExcessiveTransmitterTemperature");
	public static final ProbableCause FREQUENCY_HOPPING_DEGRADED = new ProbableCause(
			FREQUENCY_HOPPING_DEGRADED_ID, "FrequencyHoppingDegraded");
	public static final ProbableCause FREQUENCY_HOPPING_FAILURE = new ProbableCause(
			FREQUENCY_HOPPING_FAILURE_ID, "FrequencyHoppingFailure");
	public static final ProbableCause FREQUENCY_REDEFINITION_FAILED = new ProbableCause(
			FREQUENCY_REDEFINITION_FAILED_ID, "FrequencyRedefinitionFailed");
	public static final ProbableCause LINE_INTERFACE_FAILURE = new ProbableCause(
			LINE_INTERFACE_FAILURE_ID, "LineInterfaceFailure");
	public static final ProbableCause LINK_FAILURE = new ProbableCause(
			LINK_FAILURE_ID, "LinkFailure");
	public static final ProbableCause LOSS_OF_SYNCHRONISATION = new ProbableCause(
			LOSS_OF_SYNCHRONISATION_ID, "LossOfSynchronisation");
	public static final ProbableCause LOST_REDUNDANCY = new ProbableCause(
			LOST_REDUNDANCY_ID, "LostRedundancy");
	public static final ProbableCause MAINS_BREAKDOWN_WITH_BATTERY_BACKUP = new ProbableCause(
			MAINS_BREAKDOWN_WITH_BATTERY_BACKUP_ID,
			"MainsBreakdownWithBatteryBackup");
	public static final ProbableCause MAINS_BREAKDOWN_WITHOUT_BATTERY_BACKUP = new ProbableCause(
			MAINS_BREAKDOWN_WITHOUT_BATTERY_BACKUP_ID,
			"MainsBreakdownWithoutBatteryBackup");
	public static final ProbableCause POWER_SUPPLY_FAILURE = new ProbableCause(
			POWER_SUPPLY_FAILURE_ID, "PowerSupplyFailure");
	public static final ProbableCause RECEIVER_ANTENNA_FAULT = new ProbableCause(
			RECEIVER_ANTENNA_FAULT_ID, "ReceiverAntennaFault");
	public static final ProbableCause RECEIVER_MULTICOUPLER_FAILURE = new ProbableCause(
			RECEIVER_MULTICOUPLER_FAILURE_ID, "ReceiverMulticouplerFailure");
	public static final ProbableCause REDUCED_TRANSMITTER_OUTPUT_POWER = new ProbableCause(
			REDUCED_TRANSMITTER_OUTPUT_POWER_ID, "ReducedTransmitterOutputPower");
	public static final ProbableCause SIGNAL_QUALITY_EVALUATION_FAULT = new ProbableCause(
			SIGNAL_QUALITY_EVALUATION_FAULT_ID, "SignalQualityEvaluationFault");
	public static final ProbableCause TIMESLOT_HARDWARE_FAILURE = new ProbableCause(
			TIMESLOT_HARDWARE_FAILURE_ID, "TimeslotHardwareFailure");
	public static final ProbableCause TRANSCEIVER_PROBLEM = new ProbableCause(
			TRANSCEIVER_PROBLEM_ID, "TranceiverProblem");
	public static final ProbableCause TRANSCODER_PROBLEM = new ProbableCause(
			TRANSCODER_PROBLEM_ID, "TranscoderProblem");
	public static final ProbableCause TRANSCODER_OR_RATE_ADAPTER_PROBLEM = new ProbableCause(
			TRANSCODER_OR_RATE_ADAPTER_PROBLEM_ID,
			"TranscoderOrRateAdapterProblem");
	public static final ProbableCause TRANSMITTER_ANTENNA_FAILURE = new ProbableCause(
			TRANSMITTER_ANTENNA_FAILURE_ID, "TransmitterAntennaFailure");
	public static final ProbableCause TRANSMITTER_ANTENNA_NOT_ADJUSTED = new ProbableCause(
			TRANSMITTER_ANTENNA_NOT_ADJUSTED_ID, "TransmitterAntennaNotAdjusted");
	public static final ProbableCause TRANSMITTER_LOW_VOLTAGE_OR_CURRENT = new ProbableCause(
			TRANSMITTER_LOW_VOLTAGE_OR_CURRENT_ID,
			"TransmitterLowVoltageOrCurrent");
	public static final ProbableCause TRANSMITTER_OFF_FREQUENCY = new ProbableCause(
			TRANSMITTER_OFF_FREQUENCY_ID, "TransmitterOffFrequency");

	/**
	 * Instances for the last group, 537 to 552 and 561 to 574, declared in ascending ID order like
	 * every group above.
	 */
	public static final ProbableCause DATABASE_INCONSISTENCY = new ProbableCause(
			DATABASE_INCONSISTENCY_ID, "DatabaseInconsistency");
	public static final ProbableCause FILE_SYSTEM_CALL_UNSUCCESSFUL = new ProbableCause(
			FILE_SYSTEM_CALL_UNSUCCESSFUL_ID, "FileSystemCallUnsuccessful");
	public static final ProbableCause INPUT_PARAMETER_OUT_OF_RANGE = new ProbableCause(
			INPUT_PARAMETER_OUT_OF_RANGE_ID, "InputParameterOutOfRange");
	public static final ProbableCause INVALID_PARAMETER = new ProbableCause(
			INVALID_PARAMETER_ID, "InvalidParameter");
	public static final ProbableCause INVALID_POINTER = new ProbableCause(
			INVALID_POINTER_ID, "InvalidPointer");
	public static final ProbableCause MESSAGE_NOT_EXPECTED = new ProbableCause(
			MESSAGE_NOT_EXPECTED_ID, "MessageNotExcepted");
	public static final ProbableCause MESSAGE_NOT_INITIALISED = new ProbableCause(
			MESSAGE_NOT_INITIALISED_ID, "MessageNotInitialized");
	public static final ProbableCause MESSAGE_OUT_OF_SEQUENCE = new ProbableCause(
			MESSAGE_OUT_OF_SEQUENCE_ID, "MessageOutOfSequence");
	public static final ProbableCause SYSTEM_CALL_UNSUCCESSFUL = new ProbableCause(
			SYSTEM_CALL_UNSUCCESSFUL_ID, "SystemCallUnsuccessful");
	public static final ProbableCause TIMEOUT_EXPIRED = new ProbableCause(
			TIMEOUT_EXPIRED_ID, "TimeoutExpired");
	public static final ProbableCause VARIABLE_OUT_OF_RANGE = new ProbableCause(
			VARIABLE_OUT_OF_RANGE_ID, "VariableOutOfRange");
	public static final ProbableCause WATCH_DOG_TIMER_EXPIRED = new ProbableCause(
			WATCH_DOG_TIMER_EXPIRED_ID, "WatchDogTimerExpired");
	public static final ProbableCause COOLING_SYSTEM_FAILURE = new ProbableCause(
			COOLING_SYSTEM_FAILURE_ID, "CoolingSystemFailure");
	public static final ProbableCause EXTERNAL_EQUIPMENT_FAILURE = new ProbableCause(
			EXTERNAL_EQUIPMENT_FAILURE_ID, "ExternalEquipmentFailure");
	public static final ProbableCause EXTERNAL_POWER_SUPPLY_FAILURE = new ProbableCause(
			EXTERNAL_POWER_SUPPLY_FAILURE_ID, "ExternalPowerSupplyFailure");
	public static final ProbableCause EXTERNAL_TRANSMISSION_DEVICE_FAILURE = new ProbableCause(
			EXTERNAL_TRANSMISSION_DEVICE_FAILURE_ID,
			"ExternalTransmissionDeviceFailure");
	public static final ProbableCause REDUCED_ALARM_REPORTING = new ProbableCause(
			REDUCED_ALARM_REPORTING_ID, "ReducedAlarmReporting");
	public static final ProbableCause REDUCED_EVENT_REPORTING = new ProbableCause(
			REDUCED_EVENT_REPORTING_ID, "ReducedEventReporting");
	public static final ProbableCause RECUCED_LOGGING_CAPABILITY = new ProbableCause(
			RECUCED_LOGGING_CAPABILITY_ID, "ReducedLoggingCapability");
	public static final ProbableCause SYSTEM_RESOURCES_OVERLOAD = new ProbableCause(
			SYSTEM_RESOURCES_OVERLOAD_ID, "SystemResourcesOverload");
	public static final ProbableCause BROADCAST_CHANNEL_FAILURE = new ProbableCause(
			BROADCAST_CHANNEL_FAILURE_ID, "BroadcastChannelFailure");
	public static final ProbableCause CALL_ESTABLISHMENT_ERROR = new ProbableCause(
			CALL_ESTABLISHMENT_ERROR_ID, "CallEstablishmentError");
	public static final ProbableCause INVALID_MESSAGE_RECEIVED = new ProbableCause(
			INVALID_MESSAGE_RECEIVED_ID, "InvalidMessageReceived");
	/**
	 * In InvalidMSUreceived, the word after the acronym starts lower case, as it does in
	 * LAPDlinkProtocolFailure and SS7protocolFailure below. Any code comparing or parsing these
	 * name strings needs the exact spelling written here.
	 */
	public static final ProbableCause INVALID_MSU_RECEIVED = new ProbableCause(
			INVALID_MSU_RECEIVED_ID, "InvalidMSUreceived");
	public static final ProbableCause LAPD_LINK_PROTOCOL_FAILURE = new ProbableCause(
			LAPD_LINK_PROTOCOL_FAILURE_ID, "LAPDlinkProtocolFailure");
	public static final ProbableCause LOCAL_ALARM_INDICATION = new ProbableCause(
			LOCAL_ALARM_INDICATION_ID, "LocalAlarmIndication");
	public static final ProbableCause REMOTE_ALARM_INDICATION = new ProbableCause(
			REMOTE_ALARM_INDICATION_ID, "RemoteAlarmIndication");
	public static final ProbableCause ROUTING_FAILURE = new ProbableCause(
			ROUTING_FAILURE_ID, "RoutingFailure");
	public static final ProbableCause SS7_PROTOCOL_FAILURE = new ProbableCause(
			SS7_PROTOCOL_FAILURE_ID, "SS7protocolFailure");
	/**
	 * TRANSMISSION_FAILURE, with ID 574, is the last instance created. Once it is assigned, every
	 * public field of the class holds its final value.
	 */
	public static final ProbableCause TRANSMISSION_FAILURE = new ProbableCause(
			TRANSMISSION_FAILURE_ID, "TransmissionFailure");

	/**
	 * The only constructor. Being private, it is reached solely from the static field initializers
	 * above, so the number of ProbableCause objects equals the number of instance fields. It does
	 * no range or duplicate check of its own on value or name. Keeping IDs distinct relies on the
	 * constant declarations.
	 */
	private ProbableCause(int value, String name) {
		// Passes both arguments unchanged to the EnumSet superclass, which holds whatever state an
		// instance has, since this class declares no instance fields.
		super(value, name);
	}

}
