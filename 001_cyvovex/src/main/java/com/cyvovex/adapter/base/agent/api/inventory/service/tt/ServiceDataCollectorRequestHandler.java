/*
 * Runs one timed service-data collection against an NMS and reports the outcome as a single ME
 * resource. getAllRawResourceData validates the NE identifier and takes its NMS segment. It then
 * fetches the gateway address and authentication arguments for the request interface and hands
 * them to the subclass's collectServiceDataFromNMS. Step messages that the subclass records
 * through addStepResultMessage are kept in insertion order. They are copied into the resource as
 * raw attributes after the timing attributes. Name parsing splits the identifier from its right
 * end, so only the last two hyphens separate segments.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.tt;

import com.cyvovex.adapter.api.requestarguments.sessionmanagement.AuthenticationArguments;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.physical.PhysicalEquipmentResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.inventory.resource.ResourceRawRetrievalInterface;
import com.cyvovex.adapter.base.agent.api.inventory.resource.ResourceRawRetrievalRequestHandlerBase;
import com.cyvovex.shared.extension.type.inventory.ResourceType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public abstract class ServiceDataCollectorRequestHandler extends ResourceRawRetrievalRequestHandlerBase implements ResourceRawRetrievalInterface {

    /**
     * Must stay declared before the error-message field: instance fields initialize in order, so
     * moving it below would put "null" into that message.
     */
    private String NE_NAME_SUFFIX = "Collect";
    /**
     * Appended to every name-format failure; it is built once per instance from NE_NAME_SUFFIX.
     */
    private String NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE = " The NE Identifier must have the format <NMSName>-<Technology>-" + NE_NAME_SUFFIX;
    /**
     * Insertion-ordered, so step attributes come out in the order steps were first added;
     * re-adding a step name replaces its message but keeps its first position. Nothing in this
     * class removes entries.
     */
    Map<String,String> stepResultMessageMap = new LinkedHashMap<String,String>();
    
    
    /**
     * Both arguments must be non-null and non-empty, otherwise a RequestFailure is thrown and
     * nothing is stored.
     */
    protected void addStepResultMessage(String stepName, String resultMessage) throws RequestFailure {
        if (stepName == null || stepName.isEmpty()) {
            throw new RequestFailure("The stepName can not be null or empty.");
        }
        
        if (resultMessage == null || resultMessage.isEmpty()) {
            throw new RequestFailure("The progressMessage can not be null or empty.");
        }
        
        stepResultMessageMap.put(stepName, resultMessage);
    }
    
    
    @Override
    public final List<ResponseDataBuilder> getAllRawResourceData() throws RequestFailure {
        final String neName = getNeIdentifier();
        Trace.info(getClass(), "Invoke the collection of the data from the network: " + neName + "...");
       
        // Validate the name.
        this.validateNEName(neName);
        
        // Get the nms name from the neName
        final String nmsName = this.getNMSName();
        
        // Get the request interface name.
        String interfaceName = this.getRequestInterfaceName();
        
        // Get the gateway IP address and port.
        Map<String, String> gatewayIPandPort = this.getGatewayIPAddress(interfaceName);
        
        // Get the authentication arguments
        AuthenticationArguments authArgs = this.getAuthenticationArguments(interfaceName);
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");

        Date startDate = null;
        Date endDate = null;
        
        // Collect the data
        try {
            // startDate and endDate are assigned only on the success path; any throw leaves this
            // method, so the formatting below never sees null dates.
            startDate = new Date();
            // Any Throwable, including a RequestFailure or an Error, is logged and rethrown as a
            // new RequestFailure that carries only the message text.
            collectServiceDataFromNMS(nmsName, gatewayIPandPort, authArgs);
            endDate = new Date();
        } catch (Throwable t) {
            // Log the failure message.
            String msg = "The collection of the service data from the NMS " +nmsName+" has failed. "+t.getMessage();
            Trace.error(this.getClass(), msg);
            t.printStackTrace();
            
            throw new RequestFailure(msg);
        }
        
        // Log success message.
        Trace.info(this.getClass(), "Resources from " + nmsName + " collected.");
       
        
        // Add the instances to the list of resources that need to be returned
        // back to the manager.
        List<ResponseDataBuilder> resources = new ArrayList<ResponseDataBuilder>();

        final ResourceBuilder meResourceBuilder = new ResourceBuilder("1", "N/A", ResourceType.ME);
        meResourceBuilder.setNativeName(getNeIdentifier());
        meResourceBuilder.addRawAttr("NMSName", getNMSName());
        // Always "Success": a failed collection has already thrown above, so no resource is built
        // for it.
        meResourceBuilder.addRawAttr("Overall Result", "Success");
        meResourceBuilder.addRawAttr("Start Time",dateFormat.format(startDate));
        meResourceBuilder.addRawAttr("End Time",dateFormat.format(endDate));
        
        
        // Calculate the elapsed time;
        long elapsedTimeInMilliseconds = endDate.getTime() - startDate.getTime();
        
        // The format is picked by size: one hour or more gives HH:mm:ss:SSS, one minute or more
        // gives mm:ss:SSS, else ss:SSS. hasHours implies hasMinutes because 3600000 exceeds 60000.
        boolean hasHours = false;
        
        if (elapsedTimeInMilliseconds >= 3600000) {
            hasHours = true;
        }

        boolean hasMinutes = false;
        
        if (elapsedTimeInMilliseconds >= 60000) {
            hasMinutes = true;
        }
        
        // The duration is treated as a moment after the epoch, which the UTC formatter renders as
        // clock fields; e.g. 3725042 ms gives 01:02:05:042, 65500 ms gives 01:05:500 and 900 ms
        // gives 00:900.
        Date elapsedTime = new Date(elapsedTimeInMilliseconds);
        
        SimpleDateFormat df = null;
        if (hasHours && hasMinutes) {
            df = new SimpleDateFormat("HH:mm:ss:SSS");
        } else if (hasMinutes) {
            df = new SimpleDateFormat("mm:ss:SSS");
        } else {
            df = new SimpleDateFormat("ss:SSS");
        }
        // The elapsed time is a duration, so format it without any local time zone offset.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String elapsedTimeString = df.format(elapsedTime);
        
        meResourceBuilder.addRawAttr("Elapsed Time", elapsedTimeString);
        
        // Step messages recorded by the subclass during collection become raw attributes here, in
        // insertion order.
        Set<String> stepNames = stepResultMessageMap.keySet();
        
        for (String stepName : stepNames) {
            meResourceBuilder.addRawAttr(stepName, stepResultMessageMap.get(stepName));
        }

        
        // The ME resource always gets instance id "1", the same value given to its constructor as
        // id.
        Integer instanceIdAsInteger = new Integer(1);
        meResourceBuilder.setInstanceId(instanceIdAsInteger.toString());

        // Add the meResourceBuilder as a resources.
        resources.add(meResourceBuilder);

        return resources;
    }
    
    /**
     * Implemented by subclasses to do the actual collection with the gateway and credentials
     * resolved above. Returning normally marks the run successful, and addStepResultMessage may be
     * called here to add per-step attributes.
     */
    public abstract void collectServiceDataFromNMS(String nmsName, Map<String, String> gatewayIPandPort, AuthenticationArguments authArgs) throws RequestFailure;
    
    /**
     * Validates that the name is valid.
     * @param virtualNEName
     * @throws RequestFailure
     */
    private void validateNEName(String virtualNEName) throws RequestFailure {
        // A null or empty name is rejected before any splitting.
        if (virtualNEName == null || virtualNEName.isEmpty()) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
        }
        
        // Splitting throws on names without two separating hyphens or ending in a hyphen; e.g.
        // "NMS1-SDH-Collect" yields NMS1, SDH and Collect.
        String[] parts = this.getPartitionNameParts(virtualNEName);
        
        // There must be three segments to the name.
        if (parts.length != 3) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
        }
        
        String nmsName = parts[0];
        
        // A leading hyphen, as in "-SDH-Collect", leaves an empty NMS segment; whitespace-only
        // segments are rejected too.
        if (nmsName.trim().isEmpty()) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " The NMS name segment is empty.");
        }
        
        String tech = parts[1];
        
        // Technology is matched case-sensitively against exactly SDH, DWDM and RL, so "sdh" fails.
        if (!("SDH".equals(tech) || "DWDM".equals(tech) || "RL".equals(tech))) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " Invalid Technology segment: " + tech);
        }
        
        String suffix = parts[2];
        
        // The suffix must equal "Collect" exactly, case included.
        if (!this.NE_NAME_SUFFIX.equals(suffix)) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " Invalid Suffix: " + suffix);
        }
    }
    
    /**
     * Lighter than validateNEName. A null identifier yields "unknown" and a name without any
     * hyphen throws. Otherwise the leftmost segment from getPartitionNameParts is returned, which
     * can throw for the same reasons as there. For "My-NMS-DWDM-Collect" it returns "My-NMS".
     */
    public final String getNMSName() throws RequestFailure {
        String neIdentifier = this.getNeIdentifier();
        String nmsName = "unknown";
        
        if (neIdentifier != null) {
            // Verify there is a separator.
            if (!neIdentifier.contains("-")) {
                throw new RequestFailure(this.NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
            } else {
                String[] parts = this.getPartitionNameParts(neIdentifier);
                if (parts.length > 0) {
                    nmsName = parts[0];
                }
            }
        }
        
        return nmsName;
    }
    
    /**
     * Returns the partition parts -- nmsName, tech, suffix
     * @param virtualNEName
     * @return
     * @throws RequestFailure
     */
    private String[] getPartitionNameParts(String virtualNEName) throws RequestFailure {
        // The result always has three slots, filled right to left: parts[2] after the last hyphen,
        // parts[1] after the one before it, parts[0] the rest.
        String copyOfName = new String(virtualNEName);
        String[] parts = new String[3];
        
        if (copyOfName == null | copyOfName.isEmpty()) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
        }
        
        // Can't end with "-".
        if (copyOfName.endsWith("-")) {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
        }

        if (copyOfName.contains("-")) {
            // Work backwards... first parts[2], then parts[1] then parts[0]

            int lastHyphenIndex = 0;

            // Two passes, i = 2 then 1, each cutting off the text after the current last hyphen;
            // e.g. "A-B" fills parts[2] with "B", then finds no hyphen in "A" and throws.
            for (int i=2; i>0; i--) {
                lastHyphenIndex = copyOfName.lastIndexOf("-");
                if (lastHyphenIndex < 0) {
                    throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
                }
                parts[i] = copyOfName.substring(lastHyphenIndex+1, copyOfName.length());
                copyOfName = copyOfName.substring(0, lastHyphenIndex);
            }

            // Whatever is left, hyphens included, becomes the NMS segment.
            parts[0] = copyOfName;
        } else {
            throw new RequestFailure("Invalid Virtual NE Name: " + virtualNEName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
        }
        
        return parts;
    }
    
    /**
     * This and the other data methods below only log and return null; collection goes through
     * getAllRawResourceData alone.
     */
    @Override
    public List<ResponseDataBuilder> getCustomDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public List<ResponseDataBuilder> getCustomDataByResourceType(String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public ResponseDataBuilder getCustomRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public List<ResponseDataBuilder> getLogicalInventoryDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public List<ResponseDataBuilder> getLogicalInventoryDataByResourceType(String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public ResponseDataBuilder getLogicalInventoryRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceSubType(String resourceType, String resourceSubtype) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceType(String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }

    @Override
    public PhysicalEquipmentResponseDataBuilder getPhysicalInventoryRawResourceData(String entityId, String entityType, String resourceType) throws RequestFailure {
        Trace.info(this.getClass(), "This method is not used by IDR.");
        return null;
    }
    
    /**
     * Returns this instance, so the base class dispatches retrieval calls to the methods above.
     */
    @Override
    protected ResourceRawRetrievalInterface getRequestHandler() {
        return this;
    }
}
