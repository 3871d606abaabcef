/*
 * Builds the raw-attribute response for one virtual NE partition whose identifier has the form
 * NMSName-Technology-ResourceType-PartitionNumber. getAllRawResourceData first validates that
 * identifier. It then picks the partition kind from the identifier text that occurs after the NMS
 * name and calls the matching abstract getter, which a subclass implements. It puts a synthetic ME
 * resource describing the partition in front of the results and adds child resources parsed from
 * each resource's "Related Resource Ids" after them. Name parsing splits from the right on the
 * last three hyphens, so the NMS name may itself contain hyphens. Invalid-resource reports and the
 * last-partition flag are instance state that subclasses set during retrieval, and both end up as
 * ME raw attributes.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.tt;

import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.physical.PhysicalEquipmentResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.resource.ResourceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.tt.CrossConnectResourceBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.tt.EndpointResourceBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.agent.api.inventory.resource.ResourceRawRetrievalInterface;
import com.cyvovex.adapter.base.agent.api.inventory.resource.ResourceRawRetrievalRequestHandlerBase;
import com.cyvovex.shared.extension.type.inventory.ResourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Request handler that retrieves the raw resource data of a virtual NE partition.
 * Subclasses implement the resource getters for each partition type.
 */
public abstract class TransmissionServicesRetrieveResourceRawAttrsRequestHandler extends ResourceRawRetrievalRequestHandlerBase
		implements ResourceRawRetrievalInterface{
	/**
	 * Read only when the ME resource is built. A subclass must call
	 * setCurrentPartitionAsTheLastPartition before getAllRawResourceData reaches that step, for
	 * example inside its partition getter, for "IsLastPartition" to read true.
	 */
	private Boolean currentPartitionIsLastPartition = new Boolean(false);
	/**
	 * Appended to every name-format RequestFailure message so the caller sees the expected layout.
	 */
	private String NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE = " The NE Identifier must have the format <NMSName>-"
			+ "<Technology>-<ResourceType>-<PartitionNumber>.";
	


	/**
	 * Maps each partition kind to its type label and to the hyphen-prefixed text that marks it
	 * inside an NE name. The leading hyphen keeps "-Trail" from matching inside "-MSTrail",
	 * because there the character before "Trail" is "S", not a hyphen.
	 */
	private static enum Partition {
		PATH("Path","-Path"),
		TRAIL("Trail","-Trail"),
		MSTRAIL("MSTrail","-MSTrail"),
		PHYSICAL_CONNECTION("PhysicalConnection","-PhysicalConnection"),
		CROSS_CONNECT("CrossConnect","-CrossConnect"),
		ODU_LAYER("ODULayer","-ODULayer"),
		OTU_LAYER("OTULayer","-OTULayer"),
		OCH_LAYER("OCHLayer","-OCHLayer"),
		OMS_LAYER("OMSLayer","-OMSLayer"),
		NPA("NPA", "-NPA"),
		ASON("ASON", "-ASON"),
		CONTROL_PLANE("ControlPlane", "-ControlPlane"),
		SNC("SNC", "-SNC"),
		SNPP_LINK("SNPPLink", "-SNPPLink"),
		TE_LINK("TELink", "-TELink");
		
		
		private String partitionType= null;
		private String partitionIdentifierInNeName = null;
		
		Partition(String partitionTypeIn, String partitionIdentifierInNeNameIn){
			this.partitionType = partitionTypeIn;
			this.partitionIdentifierInNeName = partitionIdentifierInNeNameIn;
		}
		
		public String getType(){
			return this.partitionType;
		}
		
		public String getPartitionIdentifierInNeName(){
			return this.partitionIdentifierInNeName;
		}
		
		/**
		 * Overloads rather than overrides Object.equals, so it is used only when the argument is
		 * statically a Partition. Labels are compared ignoring case.
		 */
		public boolean equals(Partition otherPartition){
			return otherPartition.getType().equalsIgnoreCase(this.getType());
		}
		
		public boolean isCrossConnectPartition(){
			return this.equals(CROSS_CONNECT);
		}
		
		/**
		 * The NE name from the hyphen before its technology segment on, so that text in the NMS
		 * name (which may hold hyphens) is not taken for a partition identifier. A name with fewer
		 * than three hyphens is returned whole.
		 */
		private static String withoutNmsName(String neName){
			// Walks back over up to three hyphens. For "A-B-SDH-Path-1" the hyphens found are at
			// 12, 7 and 3, so the result is "-SDH-Path-1" and the "-B" of the NMS name is never
			// searched. For "X-Path-1" the third search gives -1 and the whole name is returned. A
			// name whose third hyphen from the end is at index 0 also comes back whole.
			int index = neName.length();
			for (int i = 0; i < 3 && index > 0; i++){
				index = neName.lastIndexOf('-', index - 1);
			}
			return index < 0 ? neName : neName.substring(index);
		}
		
		/**
		 * All the isXPartition tests search the NE name without its NMS name, not only the
		 * ResourceType segment, and are case-sensitive. A null or empty name gives false, and more
		 * than one test can be true for the same name.
		 */
		public static boolean isPathPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(PATH.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isTrailPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(TRAIL.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isMSTrailPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(MSTRAIL.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		
		public static boolean isPhysicalConnectionPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(PHYSICAL_CONNECTION.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isCrossConnectPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(CROSS_CONNECT.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isODULayerPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(ODU_LAYER.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isOTULayerPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(OTU_LAYER.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isOCHLayerPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(OCH_LAYER.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isOMSLayerPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(OMS_LAYER.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isNPAPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(NPA.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isASONPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(ASON.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isControlPlanePartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(CONTROL_PLANE.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isSNCPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(SNC.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isSNPPLinkPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(SNPP_LINK.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		public static boolean isTELinkPartition(String neName){
			if (neName != null && neName.length() > 0){return withoutNmsName(neName).contains(TE_LINK.getPartitionIdentifierInNeName());}
			else{return false;}
		}
		
		
		/**
		 * Returns the label of the first identifier found, testing in the fixed order written
		 * below. It returns null when the name is null or empty or holds no identifier.
		 */
		public static String getPartitionType(String neName){
			String type = null;
			
			if (neName != null && neName.length() > 0){
				neName = withoutNmsName(neName);
				if (neName.contains(PATH.getPartitionIdentifierInNeName())){
					type = PATH.getType(); 
				}
				else if (neName.contains(TRAIL.getPartitionIdentifierInNeName())){
					type = TRAIL.getType();
				}
				else if (neName.contains(CROSS_CONNECT.getPartitionIdentifierInNeName())){
					type = CROSS_CONNECT.getType();
				}
				else if (neName.contains(PHYSICAL_CONNECTION.getPartitionIdentifierInNeName())){
					type = PHYSICAL_CONNECTION.getType();
				}
				else if (neName.contains(MSTRAIL.getPartitionIdentifierInNeName())){
					type = MSTRAIL.getType();
				}
				else if (neName.contains(ODU_LAYER.getPartitionIdentifierInNeName())){
					type = ODU_LAYER.getType();
				}
				else if (neName.contains(OTU_LAYER.getPartitionIdentifierInNeName())){
					type = OTU_LAYER.getType();
				}
				else if (neName.contains(OCH_LAYER.getPartitionIdentifierInNeName())){
					type = OCH_LAYER.getType();
				}
				else if (neName.contains(OMS_LAYER.getPartitionIdentifierInNeName())){
					type = OMS_LAYER.getType();
				}
				else if (neName.contains(NPA.getPartitionIdentifierInNeName())){
					type = NPA.getType();
				}
				else if (neName.contains(ASON.getPartitionIdentifierInNeName())){
					type = ASON.getType();
				}
				else if (neName.contains(CONTROL_PLANE.getPartitionIdentifierInNeName())){
					type = CONTROL_PLANE.getType();
				}
				else if (neName.contains(SNC.getPartitionIdentifierInNeName())){
					type = SNC.getType();
				}
				else if (neName.contains(SNPP_LINK.getPartitionIdentifierInNeName())){
					type = SNPP_LINK.getType();
				}
				else if (neName.contains(TE_LINK.getPartitionIdentifierInNeName())){
					type = TE_LINK.getType();
				}
			}
			
			return type;


		}

		/**
		 * Uses the same search order as getPartitionType but returns the constant itself; null
		 * when nothing matches.
		 */
		public static Partition getPartitionEnum(String neName){
			Partition par =  null;
			if (neName != null && neName.length() > 0){
				neName = withoutNmsName(neName);
				if (neName.contains(PATH.getPartitionIdentifierInNeName())){
					par = Partition.PATH; 
				}
				else if (neName.contains(TRAIL.getPartitionIdentifierInNeName())){
					par = Partition.TRAIL;
				}
				else if (neName.contains(CROSS_CONNECT.getPartitionIdentifierInNeName())){
					par = Partition.CROSS_CONNECT;
				}
				else if (neName.contains(PHYSICAL_CONNECTION.getPartitionIdentifierInNeName())){
					par = Partition.PHYSICAL_CONNECTION;
				}
				else if (neName.contains(MSTRAIL.getPartitionIdentifierInNeName())){
					par = Partition.MSTRAIL;
				}
				else if (neName.contains(ODU_LAYER.getPartitionIdentifierInNeName())){
					par = Partition.ODU_LAYER;
				}
				else if (neName.contains(OTU_LAYER.getPartitionIdentifierInNeName())){
					par = Partition.OTU_LAYER;
				}
				else if (neName.contains(OCH_LAYER.getPartitionIdentifierInNeName())){
					par = Partition.OCH_LAYER;
				}
				else if (neName.contains(OMS_LAYER.getPartitionIdentifierInNeName())){
					par = Partition.OMS_LAYER;
				}
				else if (neName.contains(NPA.getPartitionIdentifierInNeName())){
					par = Partition.NPA;
				}
				else if (neName.contains(ASON.getPartitionIdentifierInNeName())){
					par = Partition.ASON;
				}
				else if (neName.contains(CONTROL_PLANE.getPartitionIdentifierInNeName())){
					par = Partition.CONTROL_PLANE;
				}
				else if (neName.contains(SNC.getPartitionIdentifierInNeName())){
					par = Partition.SNC;
				}
				else if (neName.contains(SNPP_LINK.getPartitionIdentifierInNeName())){
					par = Partition.SNPP_LINK;
				}
				else if (neName.contains(TE_LINK.getPartitionIdentifierInNeName())){
					par = Partition.TE_LINK;
				}
			}
			
			return par;

		}
		
		/**
		 * True when any partition identifier occurs in the name outside its NMS name; where it
		 * occurs there is not checked.
		 */
		public static boolean isValidPartitionType(String neName){
			
			boolean isValid = false;
			if (neName != null && neName.length() > 0){
				neName = withoutNmsName(neName);
				isValid = neName.contains(PATH.getPartitionIdentifierInNeName())
					|| neName.contains(TRAIL.getPartitionIdentifierInNeName())
					|| neName.contains(CROSS_CONNECT.getPartitionIdentifierInNeName())
					|| neName.contains(MSTRAIL.getPartitionIdentifierInNeName())
					|| neName.contains(PHYSICAL_CONNECTION.getPartitionIdentifierInNeName())
					|| neName.contains(ODU_LAYER.getPartitionIdentifierInNeName())
					|| neName.contains(OTU_LAYER.getPartitionIdentifierInNeName())
					|| neName.contains(OCH_LAYER.getPartitionIdentifierInNeName())
					|| neName.contains(OMS_LAYER.getPartitionIdentifierInNeName())
					|| neName.contains(NPA.getPartitionIdentifierInNeName())
					|| neName.contains(ASON.getPartitionIdentifierInNeName())
					|| neName.contains(CONTROL_PLANE.getPartitionIdentifierInNeName())
					|| neName.contains(SNC.getPartitionIdentifierInNeName())
					|| neName.contains(SNPP_LINK.getPartitionIdentifierInNeName())
					|| neName.contains(TE_LINK.getPartitionIdentifierInNeName())
						;
			}
			
			
			return isValid;
			
		}
		
	}
	
	/**
	 * Written verbatim into each ME resource's "Builder Version" raw attribute.
	 */
	public static final String BUILDER_VERSION_DEFAULT = "publishedInterfaceExtensions-DEV-18.2.0.46";
	protected Properties properties = null;
	/**
	 * Filled by reportInvalidResource with keys "Invalid Resource n". Entries accumulate on this
	 * instance and are copied into the ME resource's raw attributes.
	 */
	Map<String,String> invalidResources= new HashMap<String, String>();

	/**
	 * Keys that getMaximumNumberOfPartitions looks up in adrProperties.xml; only these five
	 * partition kinds have one.
	 */
	private final String PATH_PARTITION_NUMBER_PROPERTY="NumberOfPartitionsPath";
	private final String TOPOLOGICAL_LINK_PARTITION_NUMBER_PROPERTY="NumberOfPartitionsTopologicalLink"; //PhysicalConnection
	private final String LOGICAL_LINK_PARTITION_NUMBER_PROPERTY="NumberOfPartitionsLogicalLink"; //Trails
	private final String CROSS_CONNECT_PARTITION_NUMBER_PROPERTY="NumberOfPartitionsCrossConnect"; //CCs
	private final String MSTRAIL_PARTITION_NUMBER_PROPERTY="NumberOfPartitionsMSTrail";


		/**
		 * returns the complete list of all resources in the partition
		 *
		 * @throws RequestFailure
		 */
		@Override
		public final List<ResponseDataBuilder> getAllRawResourceData() throws RequestFailure
		{
			String neName = getNeIdentifier();
			Trace.info(getClass(),"Get the resources for the partition: "+neName+"...");
			// Validation runs first, so every branch below can assume a four-segment name with a
			// known technology, a recognised partition identifier and a nonzero partition number.
			validateNEName(neName);
			List<? extends ResponseDataBuilder> partitionTypeResources = new ArrayList<ResponseDataBuilder>();


			// The first test that matches, in this order, chooses the getter. This order decides
			// the kind when a name holds more than one identifier.
			if (isPathPartition()){
				partitionTypeResources = this.getPaths();
			}
			else if (isTrailPartition()){
				partitionTypeResources = this.getTrails();
			}
			else if (isPhysicalConnectionPartition()){
				partitionTypeResources = this.getPhysicalConnections();
			}
			else if (isMSTrailPartition()){
				partitionTypeResources = this.getMSTrails();
			}
			else if (isODULayerPartition()){
				partitionTypeResources = this.getODULayerResources();
			}
			else if (isOTULayerPartition()){
				partitionTypeResources = this.getOTULayerResources();
			}
			else if (isOCHLayerPartition()){
				partitionTypeResources = this.getOCHLayerResources();
			}
			else if (isOMSLayerPartition()){
				partitionTypeResources = this.getOMSLayerResources();
			}
			else if (isNPAPartition()){
				partitionTypeResources = this.getNPAResources();
			}
			else if (isCrossConnectPartition()){
				// This kind's list may mix EndpointResourceBuilder and
				// CrossConnectResourceBuilder. Any other element fails the whole request before
				// anything is built.
				partitionTypeResources = this.getCrossConnects();
				//The CC data builder passed back from subclass should be
				//EndpointResourceBuilder OR CrossConnectResourceBuilder
				Iterator<? extends ResponseDataBuilder> builderIter = partitionTypeResources.iterator();
				ResponseDataBuilder builder = null;
				while(builderIter.hasNext()){
					builder = builderIter.next();
					if (builder instanceof EndpointResourceBuilder 
							|| builder instanceof CrossConnectResourceBuilder){
						continue;
					}
					else{
						throw new RequestFailure("The getCrossConnects() has returned an object "
								+ "other than EndpointResourceBuilder or CrossConnectResourceBuilder.");
					}
				}
			}

			else if (isASONPartition()){
				partitionTypeResources = this.getASONResources();
			}
			else if (isControlPlanePartition()){
				partitionTypeResources = this.getControlPlaneResources();
			}
			else if (isSNCPartition()){
				partitionTypeResources = this.getSNCResources();
			}
			else if (isTELinkPartition()){
				partitionTypeResources = this.getTELinkResources();
			}
			else if (isSNPPLinkPartition()){
				partitionTypeResources = this.getSNPPLinkResources();
			}
			else{
				throw new RequestFailure("Couldn't determine the type of Resource to return from the NE Name: "+this.getNeIdentifier()
						+ " The NE Name must include one of the following substrings: "
						+Partition.PATH.getPartitionIdentifierInNeName()+" " 
						+Partition.TRAIL.getPartitionIdentifierInNeName()+" "
						+Partition.CROSS_CONNECT.getPartitionIdentifierInNeName()+" "
						+Partition.PHYSICAL_CONNECTION.getPartitionIdentifierInNeName());
			}


			// A null list from a getter ends the request here. An empty list is allowed: it gives
			// an ME resource reporting zero resources, and getMaximumId returns null for it.
			if (partitionTypeResources == null){
				throw new RequestFailure("Null was returned from the resource builder for the partition: " 
						+ this.getNeIdentifier());
			}

			Trace.info(getClass(),"Resources for the partition: "+getNeIdentifier()+" attained.");


			//Create an ME resource for this partition...
			List<ResponseDataBuilder> resources = new ArrayList<ResponseDataBuilder>();
			// The ME resource uses the NE identifier as its entity id and "N/A" as its entity
			// type, and it is placed first in the result.
			ResourceBuilder meResourceBuilder = new ResourceBuilder(
					this.getNeIdentifier(),
					"N/A",
					ResourceType.ME);
			meResourceBuilder.setNativeName(getNeIdentifier());
			meResourceBuilder.addRawAttr("NMSName",getNMSName());
			meResourceBuilder.addRawAttr("Builder Version", BUILDER_VERSION_DEFAULT);
			// Parsed from the last name segment, e.g. 2 for "nms-SDH-Path-2".
			meResourceBuilder.addRawAttr("PartitionNumber", this.getCurrentPartitionNumber()+"");
			meResourceBuilder.addRawAttr("IsLastPartition", this.currentPartitionIsLastPartition.toString());

			// validateNEName has already required one partition identifier to occur, so this
			// lookup finds a constant.
			Partition partition = Partition.getPartitionEnum(getNeIdentifier());
			meResourceBuilder.addRawAttr("PartitionType", partition.getType());		
			meResourceBuilder.addRawAttr("Number Of Resources Retrieved", partitionTypeResources.size()+"");

			// Counts every report made on this instance so far, including those made by the getter
			// call above.
			int numInvalidResourcesIgnored = this.invalidResources.size();
			meResourceBuilder.addRawAttr("Invalid Resources Ignored Total Number", numInvalidResourcesIgnored+"");
			if (numInvalidResourcesIgnored != 0){
				meResourceBuilder.addRawAttrs(this.invalidResources);
			}


			// Cross-connect partitions skip the id scan, so their builders need no "NMS Network
			// Resource Id" and duplicate names stay as they are.
			if (!partition.isCrossConnectPartition()){
				// Runs before the related-resource children are added, so those children are
				// neither checked for unique ids nor counted toward the maximum. The scan can also
				// rename resources in place.
				meResourceBuilder.addRawAttr("MaximumNetworkResourceIdInThisPartition", 
						this.getMaximumId(partitionTypeResources));
			}

			meResourceBuilder.setInstanceId(getNeIdentifier());

			resources.add(meResourceBuilder);
			
			// Now lets create 1st level child RRI resources if relatedResourceIds attribute exist on the parent
			addChildRelatedResourceIdResources((List) partitionTypeResources);
			resources.addAll(partitionTypeResources);

			return resources;
		}
		

		/**
		 * This method looks for relatedResouceIds attribute in the partitionTypeResources list
		 * and creates child RRI resources for each resource
		 * 
		 * @param partitionTypeResources
		 * @throws RequestFailure
		 */
		private void addChildRelatedResourceIdResources(
				List<ResponseDataBuilder> partitionTypeResources) throws RequestFailure {
			//create RRI resources as children of parent resource
			List<ResourceBuilder> relatedResourceIdResourceList = new ArrayList<ResourceBuilder>();
			
			// Shared by every parent in this call, so child ids such as "Path:1:X (0)" and
			// "Path:1:X (1)" stay distinct even when two parents list the same id.
			int countRRI = 0;
			for (ResponseDataBuilder parentResource : partitionTypeResources)
			{
				// Builders of other classes are passed over and get no children.
				if (parentResource instanceof ResourceBuilder) 
				{
					String relatedResourceIdsCSV = ((ResourceBuilder)parentResource).getRawAttr("Related Resource Ids");
					// An absent value, an empty value or the literal "None" yields no children.
					if ((relatedResourceIdsCSV != null) 
						&& (!relatedResourceIdsCSV.isEmpty())
						&& !("None".equals(relatedResourceIdsCSV)) ) {
						// Each non-empty comma-separated entry yields one child, with spaces
						// around the entry trimmed.
						String rriArray [] = relatedResourceIdsCSV.split(",");
						for (String rri : rriArray) 
						{	// use trim().
							String rriId = rri.trim();
							// An empty entry, as in "a,,b", names no resource.
							if (rriId.isEmpty()){
								continue;
							}
							// The counter suffix makes this string unique within the call; it
							// serves as both the entity id and the instance id.
							String rriIdForNRS = rriId + " (" + countRRI++ + ")";
							ResourceBuilder rriResourceBuilder = new ResourceBuilder(
																		rriIdForNRS, "Service", "Related Service Resource");
							// The service resource type is the segment before the first colon
							String serviceResourceType = rriId.replaceFirst(":.*$","").trim();
							rriResourceBuilder.addRawAttr("Service Resource Type", serviceResourceType);
							// Number of trailing colon-separated segments dropped from Working/Protection ids
							Integer numberOfSegmentsAfterNeName=3;
							// An id made only of colons splits into zero parts, which leaves the
							// unique id null.
							String rrIDParts[] = rriId.split(":");
							String resourceUniqueId = null;
							if (rrIDParts != null && rrIDParts.length > 0) {
								// The unique id starts after the service resource type and its colon;
								// an id without a colon has none.
								Integer beginIndex = Math.min(rriId.indexOf(serviceResourceType)+serviceResourceType.length() + 1, rriId.length());
								//If rriId contains Working or Protection, the trailing segments are cut off
								if ( (rriId.indexOf("Working") > -1) || (rriId.indexOf("Protection") > -1) ) {
									// Finds the third colon from the end. For
									// "Path:123:NE1:Working:1" the colons are at 4, 8, 12 and 20,
									// so endIndex is 8 and the unique id is "123". With fewer than
									// three colons (index -1), or when that colon lies before
									// beginIndex, the id runs to the end instead. The
									// Working/Protection test matches the word anywhere in the id.
									Integer endIndex = StringUtils.lastOrdinalIndexOf(rriId, ":",numberOfSegmentsAfterNeName);
									resourceUniqueId = rriId.substring(beginIndex, endIndex < beginIndex ? rriId.length() : endIndex);
								}
								//Otherwise the id is everything after the service resource type
								else {
									// For example, "Trail:77:X" gives "77:X".
									resourceUniqueId = rriId.substring(beginIndex);
								}
							}
							rriResourceBuilder.addRawAttr("NMS Network Resource Id", resourceUniqueId);
							rriResourceBuilder.setInstanceId(rriIdForNRS);

							//set the parent of this RRI to resource
							ResourceMinimalId parentId = new ResourceMinimalId(
									parentResource.getEntityId(),
									((ResourceBuilder)parentResource).getEntityType(),
									((ResourceBuilder)parentResource).getResourceType());
							rriResourceBuilder.setParentId(parentId);
																
							relatedResourceIdResourceList.add(rriResourceBuilder);
						}  //for loop
					} //relatedResourceIdsCSV null
				}
			} // for resource
			// Added after the for-each loop, not inside it, because adding to the list while it is
			// being iterated would make the iterator throw.
			partitionTypeResources.addAll(relatedResourceIdResourceList);

		}

		
		/**
		 * Validate the NE Name.
		 * Should be in the form:
		 * nmsName-technology-resourceType-partitionNumber
		 * AND the partition number must not be 0
		 * 
		 * 
		 * @param neName
		 * @throws RequestFailure
		 */
		private void validateNEName(String neName) throws RequestFailure {
	
			if (neName == null || neName.isEmpty()){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}
	
			// Throws for a trailing hyphen or for fewer than three hyphens. parts[0] keeps every
			// hyphen to the left of the last three, so "my-nms-SDH-Path-2" gives "my-nms".
			String[] parts = getPartitionNameParts(neName);
			if (parts.length != 4){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}
			
			String nmsName = parts[0];
			// A name such as "-SDH-Path-1" leaves an empty NMS segment, as does one of only
			// spaces, and fails here.
			if (nmsName.trim().isEmpty()){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " The NMS name segment is empty.");
	
			}
	
			String tech = parts[1];
			// Case-sensitive: only these three exact spellings pass.
			if ("SDH".equals(tech) || "DWDM".equals(tech) || "RL".equals(tech)){
				//fine.
			}
			else{
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " Invalid Technology segment: " +tech);
	
			}
	
			String type = parts[2];
			// The ResourceType test looks at the name without its NMS name; parts[2] is used only in
			// the message.
			if (!Partition.isValidPartitionType(neName)){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + " Invalid ResourceType segment: " +type);
	
			}
	
			String partitonNumberString = parts[3];
			Integer partitionInteger= null;
			try{
				// Rejects text such as "two" or a value beyond int range. Because the name is
				// split on hyphens, no leading minus sign can reach this point.
				partitionInteger = new Integer(partitonNumberString);
			}
			catch(NumberFormatException nfe){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + 
						" Invalid Partition Number. Must be an int between 1 and max # of partitions. " 
						+ nfe.getMessage());
	
			}
	
			// "0" and "00" both parse to 0 and are rejected. No upper limit is checked here.
			if (partitionInteger == 0){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE + 
						" Invalid Partition Number. Must be an int between 1 and max # of partitions. Can not be 0.");
	
			}
	
	
	
		}


		private String getMaximumId(List<? extends ResponseDataBuilder> partitionTypeResources) throws RequestFailure {

			if (partitionTypeResources.size()==0){
				return null;
			}

			String idAsString;
			int numberOfResourceInList = partitionTypeResources.size();
			ResponseDataBuilder lastResource = partitionTypeResources.get(numberOfResourceInList-1);
			// Only the last element is type-checked before the loop; the loop then casts every
			// element to ResourceBuilder.
			if (!(lastResource instanceof ResourceBuilder)){
				throw new RequestFailure("Object was returned which is not a ResourceBuilder. " + lastResource.toString());
			}
			idAsString =((ResourceBuilder) lastResource).getRawAttr("NMS Network Resource Id");
			if (idAsString == null || idAsString.isEmpty()){
				throw new RequestFailure("The last resource has no id set. " + lastResource.toString());
			}

			String highestIdString = null;
			String currentIdString = null;
			List<String> foundIds = new ArrayList<String>();

			List<String> pathNames = new ArrayList<String>();
			String currentPathName = null;

			for(ResponseDataBuilder resource: partitionTypeResources){

				currentIdString = ((ResourceBuilder) resource).getRawAttr("NMS Network Resource Id");
				if (currentIdString == null || currentIdString.isEmpty()){
					throw new RequestFailure("The resource has no id set. " 
							+ resource.toString());
				}

				// Any id that occurs twice fails the request.
				if (foundIds.contains(currentIdString)){
					throw new RequestFailure("There is more than one resource with the same id: " 
							+ currentIdString);
				}
				else{
					foundIds.add(currentIdString);
				}

				// Ids are compared with String.compareTo, not as numbers: between "9" and "10" the
				// maximum is "9", because '9' sorts after '1'.
				if (highestIdString == null){
					highestIdString = currentIdString;
				}

				else if (currentIdString.compareTo(highestIdString) > 0 ){
					highestIdString = currentIdString;
				}

				//Check that name is unique across ALL resources...
				currentPathName = ((ResourceBuilder) resource).getRawAttr("Name");
				if (pathNames.contains(currentPathName)){
					//Name is a duplicate.  If XC, don't add an appendage to the name
					if (resource instanceof CrossConnectResourceBuilder){
						continue;
					}
					//for all non-XC resources, update the Name once a duplicate is found by appending the NRI
					else{
						traceInfo(getClass(),"A duplicate name was found. Appending Network Resource Id to make it unique.");
						String nri = ((ResourceBuilder) resource).getRawAttr("NMS Network Resource Id");
						((ResourceBuilder) resource).addRawAttr("Name",currentPathName+" "+nri);
					}
				}
				else{
					pathNames.add(currentPathName);
					continue;
				}
			}

			return highestIdString;

		}




		//Subclass Interface...
	protected abstract List<? extends ResponseDataBuilder> getPhysicalConnections()throws RequestFailure;

	/**
	 * getAllRawResourceData calls each getter only for its own partition kind, and none may return
	 * null. For every kind except cross-connect, each element must be a ResourceBuilder with a
	 * non-empty, unique "NMS Network Resource Id". Every returned list must accept addAll.
	 */
	protected abstract List<? extends ResponseDataBuilder> getPaths()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getTrails()throws RequestFailure;

	/**
	 * Elements must be EndpointResourceBuilder or CrossConnectResourceBuilder, or the request
	 * fails.
	 */
	protected abstract List<? extends ResponseDataBuilder> getCrossConnects()throws RequestFailure;
	
	protected abstract List<? extends ResponseDataBuilder> getASONResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getControlPlaneResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getSNCResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getSNPPLinkResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getTELinkResources()throws RequestFailure;

	
	protected abstract List<? extends ResponseDataBuilder> getMSTrails()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getNPAResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getOMSLayerResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getOCHLayerResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getOTULayerResources()throws RequestFailure;

	protected abstract List<? extends ResponseDataBuilder> getODULayerResources()throws RequestFailure;


	/**
	 * Delegates to Partition using the current NE identifier. Because these tests are final,
	 * subclasses can call them but cannot change the matching.
	 */
	protected final boolean isCrossConnectPartition (){	
		return Partition.isCrossConnectPartition(this.getNeIdentifier());
	}
		
	protected final boolean isMSTrailPartition (){	
		return Partition.isMSTrailPartition(this.getNeIdentifier());
	}
	
	protected final boolean isPhysicalConnectionPartition (){
		return Partition.isPhysicalConnectionPartition(this.getNeIdentifier());
	}
	
	protected final boolean isTrailPartition(){
		return Partition.isTrailPartition(this.getNeIdentifier());
	}
	
	protected final boolean isPathPartition(){
		return Partition.isPathPartition(this.getNeIdentifier());
	}
	
	protected final boolean isODULayerPartition(){
		return Partition.isODULayerPartition(this.getNeIdentifier());
	}
	
	protected final boolean isOTULayerPartition(){
		return Partition.isOTULayerPartition(this.getNeIdentifier());
	}
	
	protected final boolean isOCHLayerPartition(){
		return Partition.isOCHLayerPartition(this.getNeIdentifier());
	}
	
	protected final boolean isOMSLayerPartition(){
		return Partition.isOMSLayerPartition(this.getNeIdentifier());
	}
	
	protected final boolean isNPAPartition(){
		return Partition.isNPAPartition(this.getNeIdentifier());
	}

	
	protected final boolean isASONPartition(){
		return Partition.isASONPartition(this.getNeIdentifier());
	}

	protected final boolean isControlPlanePartition(){
		return Partition.isControlPlanePartition(this.getNeIdentifier());
	}

	protected final boolean isSNCPartition(){
		return Partition.isSNCPartition(this.getNeIdentifier());
	}

	
	protected final boolean isSNPPLinkPartition(){
		return Partition.isSNPPLinkPartition(this.getNeIdentifier());
	}

	protected final boolean isTELinkPartition(){
		return Partition.isTELinkPartition(this.getNeIdentifier());
	}

	/**
	 * A null identifier gives "unknown". A name without a hyphen, or with fewer than three, throws
	 * RequestFailure. Otherwise the result is the text before the last three hyphens, e.g.
	 * "my-nms" for "my-nms-SDH-Path-2".
	 */
	public final String getNMSName() throws RequestFailure{
		String neIdentifier = this.getNeIdentifier();
		String nmsName = "unknown";
		if (neIdentifier != null){
			if (!neIdentifier.contains("-")){
				throw new RequestFailure(this.NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}

			String[] parts = getPartitionNameParts(neIdentifier);
			if (parts.length > 0){
				nmsName = parts[0];
			}

		}
		return nmsName;
	}


	protected final int getMaximumNumberOfPartitions (){

		int numPartitions = 1;

		Properties props = new Properties();
		try{
			ClassLoader cl = this.getClass().getClassLoader();
			// A missing file (a null stream) or malformed XML ends in the catch below, which
			// returns the default of 1.
			props.loadFromXML(cl.getResourceAsStream("adrProperties.xml"));
		}
		catch (Exception e){
			Trace.info(getClass(),"adrProperties.xml file does not exist or could not be loaded. " 
					+ "Will return a default max of "+numPartitions+". Error: " + e.getMessage());
			return numPartitions;
		}
		
		String propValue = null;

		// Only path, trail, physical-connection, cross-connect and MS-trail partitions have a
		// property. Every other kind logs a message and keeps 1.
		if (isPathPartition()){
			Trace.info(getClass(),"Check adrProperties.xml for property: "+PATH_PARTITION_NUMBER_PROPERTY);
			propValue = props.getProperty(PATH_PARTITION_NUMBER_PROPERTY);
		}
		else if (isTrailPartition()){
			Trace.info(getClass(),"Check adrProperties.xml for property: "+LOGICAL_LINK_PARTITION_NUMBER_PROPERTY);
			propValue = props.getProperty(LOGICAL_LINK_PARTITION_NUMBER_PROPERTY);
		}
		else if (isPhysicalConnectionPartition()){
			Trace.info(getClass(),"Check adrProperties.xml for property: "+TOPOLOGICAL_LINK_PARTITION_NUMBER_PROPERTY);
			propValue = props.getProperty(TOPOLOGICAL_LINK_PARTITION_NUMBER_PROPERTY);
		}
		else if (isCrossConnectPartition()){
			Trace.info(getClass(),"Check adrProperties.xml for property: "+CROSS_CONNECT_PARTITION_NUMBER_PROPERTY);
			propValue = props.getProperty(CROSS_CONNECT_PARTITION_NUMBER_PROPERTY);
		}
		else if (isMSTrailPartition()){
			Trace.info(getClass(),"Check adrProperties.xml for property: "+MSTRAIL_PARTITION_NUMBER_PROPERTY);
			propValue = props.getProperty(MSTRAIL_PARTITION_NUMBER_PROPERTY);
		}
		else{
			Trace.info(getClass(),"Unknown partition type.");
		}

		if (propValue == null){
			Trace.info(getClass(),"The property was not found. Will return a default max of "+numPartitions+".");
		}
		else{

			// A non-integer value such as "many" is logged and also leaves 1. Zero or negative
			// values are returned as read.
			Integer intValue = getIntegerValue(propValue);
			if (intValue != null){
				numPartitions = intValue;
			}
		}

		Trace.info(getClass(),"Number of partitions: "+numPartitions);
		return numPartitions;
	}

	private Integer getIntegerValue(String val){

		Integer integer = null;
		try{
			integer = new Integer(val);
		}
		catch (NumberFormatException nfe){
			Trace.info(getClass(),"Could not create an int from the value: "+val+" Exception: "+nfe.getMessage());
			integer = null;
		}

		return integer;
	}

	/**
	 * Returns 0 when the identifier is null or its last segment is not an integer. A malformed
	 * name throws from getPartitionNameParts instead.
	 */
	protected final int getCurrentPartitionNumber() throws RequestFailure{
		String neName = getNeIdentifier();
		int currPartitionNumber = 0;
		if (neName != null){
			String[] parts =  getPartitionNameParts(neName);
			if (parts.length==4){
				try{
					Integer integerObj = new Integer(parts[3]);
					currPartitionNumber = integerObj.intValue();
				}
				catch (Exception e){
					//ignored; the partition number stays 0
				}
			}
		}

		Trace.info(getClass(),"Current partition number: "+currPartitionNumber);
		return currPartitionNumber;
	}

	public final void reportInvalidResource(String uniqueResourceId, String errorLog){
		// The key suffix is the map size before the insert, so reports are numbered 0, 1, 2 in
		// call order. The value is "<id>::<log>", so a report of "TL-7" with "bad port" stores
		// "Invalid Resource 0" → "TL-7::bad port". Repeated reports for one id get separate
		// entries.
		int invalidResourceIncrement = this.invalidResources.size();

		Trace.error(getClass(),"reportInvalidResource being called to report an invalid resource: "+uniqueResourceId
				+" Error Log from Adapter: "+errorLog);
		this.invalidResources.put("Invalid Resource " + invalidResourceIncrement, uniqueResourceId + "::" + errorLog);
	}
	
	
	/**
	 * Nothing in this class sets the flag back to false.
	 */
	public final void  setCurrentPartitionAsTheLastPartition(){
		this.currentPartitionIsLastPartition = new Boolean(true);
	}

		/**
		 * Splits from the right: three passes each move the text after the last hyphen into
		 * parts[3], then parts[2], then parts[1], and whatever remains becomes parts[0].
		 * "my-nms-SDH-Path-2" gives ["my-nms", "SDH", "Path", "2"]. Empty middle segments pass
		 * through, so "a-SDH--2" gives an empty parts[2].
		 */
		private String[] getPartitionNameParts(String neName) throws RequestFailure {

			String copyOfName = new String(neName);
			String[] parts = new String[4];

			if (copyOfName == null | copyOfName.isEmpty()){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}

			// A trailing hyphen would leave an empty partition-number segment, so it is rejected
			// before splitting.
			if (copyOfName.endsWith("-")){
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}

			if (copyOfName.contains("-")){

				int lastHyphenIndex = 0;
				for (int i=3; i>0;i--){
					lastHyphenIndex = copyOfName.lastIndexOf("-");
					// Raised when the name has fewer than three hyphens, such as "nms-Path-1".
					if (lastHyphenIndex < 0){
						throw new RequestFailure("Invalid Virtual NE Name: "+neName + NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
					}
					parts[i] = copyOfName.substring(lastHyphenIndex+1, copyOfName.length());
					copyOfName = copyOfName.substring(0, lastHyphenIndex);
				}
				parts[0] = copyOfName;
			}
			else{
				throw new RequestFailure("Invalid Virtual NE Name: "+neName
						+ NE_NAME_IMPROPER_FORMAT_ERROR_MESSAGE);
			}

			return parts;



		}

	/**
	 * Returns this object, so the handler serves as its own ResourceRawRetrievalInterface.
	 */
	@Override
	protected ResourceRawRetrievalInterface getRequestHandler() {
		return this;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<ResponseDataBuilder> getCustomDataByResourceSubType(final String resourceType,final String resourceSubtype)
	throws RequestFailure
	{
		// Callers get null rather than an empty list, so any caller must check for null.
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<ResponseDataBuilder> getCustomDataByResourceType(final String resourceType)
	throws RequestFailure
	{
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public ResponseDataBuilder getCustomRawResourceData(
			final String entityId, 
			final String entityType,
			final String resourceType)
	throws RequestFailure {
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<ResponseDataBuilder> getLogicalInventoryDataByResourceSubType(final String resourceType,final String resourceSubtype)
	throws RequestFailure
	{
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<ResponseDataBuilder> getLogicalInventoryDataByResourceType(final String resourceType)
	throws RequestFailure
	{
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public ResponseDataBuilder getLogicalInventoryRawResourceData(
			final String entityId, 
			final String entityType,
			final String resourceType)
	throws RequestFailure {
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceSubType(final String resourceType,final String resourceSubtype)
	throws RequestFailure
	{
		// Logs and returns null, like the other custom and logical lookups above.
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public List<PhysicalEquipmentResponseDataBuilder> getPhysicalInventoryDataByResourceType(final String resourceType)
	throws RequestFailure
	{
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

	/**
	 * The IDR does not use this method. Returns null.
	 */
	@Override
	public PhysicalEquipmentResponseDataBuilder getPhysicalInventoryRawResourceData(
			final String entityId, 
			final String entityType,
			final String resourceType)
	throws RequestFailure {
		Trace.info(this.getClass(),"This method is not used by IDR.");
		return null;
	}

}
