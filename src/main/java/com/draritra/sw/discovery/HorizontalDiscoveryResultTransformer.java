package com.draritra.sw.discovery;

import com.glide.collections.StringMap;
import com.glide.util.StringUtil;
import com.draritra.sw.dto.DiscoveryLogNodeStatus;
import com.draritra.sw.dto.DiscoveryLogNodeType;
import com.draritra.sw.dto.horizontal.AbstractAssociationDTO;
import com.draritra.sw.dto.horizontal.ReferenceDTO;
import com.draritra.sw.dto.horizontal.RelationDTO;
import com.draritra.sw.dto.horizontal.ResultsDTO;
import com.draritra.sw.dto.horizontal.SingleEntryDTO;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.EntryPointType;
import com.draritra.sw.kb.PatternLibrary;
import com.draritra.sw.kb.TableTypeEnum;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.model.SaPatternModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HorizontalDiscoveryResultTransformer {
	private static enum ListType {
		References, Relations
	};

	private static DiscoLog log = DiscoLog.getLogger(HorizontalDiscoveryResultTransformer.class);
	/**
	 * Insertion order decides the order in which CIs enter the results, and so their final
	 * indices.
	 */
	private Map<String, List<SingleEntryDTO>> fAllCis = new LinkedHashMap<String, List<SingleEntryDTO>>();
	private Map<String, List<SingleEntryDTO>> fLookupObjects = new LinkedHashMap<String, List<SingleEntryDTO>>();
	private Map<String, List<SingleEntryDTO>> fRelatedObjects = new LinkedHashMap<String, List<SingleEntryDTO>>();
	
	private List<RelationDTO> fAllRelations = new ArrayList<>();
	private List<ReferenceDTO> fAllReferences = new ArrayList<>();
	private List<ReferenceDTO> fAllLookups = new ArrayList<>();
	private List<ReferenceDTO> fAllRelated = new ArrayList<>();
	
	private boolean fTransformed = false;
	/**
	 * For each CI type, maps the raw index used in association rows to the position in the result
	 * items. Keys are created by addRawCisByType and filled only during transform.
	 */
	private Map<String, HashMap<Integer, Integer>> fCisMap = new HashMap<String, HashMap<Integer, Integer>>();
	private SingleEntryDTO fHostCi;
	
	private ResultsDTO fResults;
	
	// Pattern information
	private SaPatternModel.CpatternTypeEnum fPatternType;
	private String fCiType;
	private String fHostedRelationType;
	private PatternLibrary fPtl;

	public HorizontalDiscoveryResultTransformer(SaPatternModel.CpatternTypeEnum patternType, String ciType) {
		fPatternType = patternType;
		fCiType = ciType;
	}

	public HorizontalDiscoveryResultTransformer(SaPatternModel.CpatternTypeEnum patternType, String ciType, String hostedRelationType) {
		this(patternType, ciType, hostedRelationType, null);
	}

	public HorizontalDiscoveryResultTransformer(SaPatternModel.CpatternTypeEnum patternType, String ciType, String hostedRelationType, PatternLibrary ptl) {
		fPatternType = patternType;
		fCiType = ciType;
		fHostedRelationType = hostedRelationType;
		fPtl = ptl;
	}

	/**
	 * Add raw CIs of a given type to transformer.
	 * 
	 * @param ciType RootNode Ci type.
	 * @param listOfCis At least a Map of CI changed attributes.
	 */
	public void addRawCisByType(String ciType, List<Map<String,String>> listOfCis) {
		
		List<SingleEntryDTO> cis= new ArrayList<SingleEntryDTO>();
		
		// Reserves the first slot for the main CI type. A later put for fCiType keeps this
		// position, so main CIs enter the results before other types. prepareResults removes the
		// entry if it stays empty.
		if (fAllCis.isEmpty()){
			//Create 'fCiType' entry.
			//It is critical the list will be <b>empty</b>.
			//Mean "Host" pattern without main CI.
			fAllCis.put(fCiType, new ArrayList<SingleEntryDTO>());
		}
		
		// Empty maps are skipped, so positions in cis count only non-empty CIs. A missing
		// sys_class_name is filled from ciType.
		for(Map<String,String> currentCi: listOfCis){
			//Copy the map into a StringMap
			SingleEntryDTO newCi = new SingleEntryDTO(ciType, new StringMap(currentCi));
			
			//Discard empty CI objects
			if(newCi.getValues().size() > 0){
				
				//CI has no information about class name - insert it from CI table type
				if(StringUtil.nil(newCi.getValues().get("sys_class_name"))){
					newCi.getValues().put("sys_class_name", ciType);
				}
				
				cis.add(newCi);
			}
		}
		
		//There are CIs in pattern.
		if (!cis.isEmpty()){
			//Put added list in the CI table pool.
			fAllCis.put(ciType, cis);
		}
		
		// Registers the type for index remapping even when no CI was kept. Calling again for the
		// same type replaces its mapping.
		fCisMap.put(ciType, new HashMap<Integer, Integer>());
	}

	/**
	 * Empty maps are dropped, so indices into the returned list count only non-empty objects.
	 */
	private List<SingleEntryDTO> createNonCiObjects(String type, List<Map<String, String>> nonCiObjects) {
		List<SingleEntryDTO> entries = new ArrayList<>();
		for (Map<String, String> map : nonCiObjects) {
			if (map.size() > 0) {
				entries.add(new SingleEntryDTO(type, new StringMap(map)));
			}
		}
		return entries;
	}

	public void addRawLookupByType(String lookUpType, List<Map<String, String>> lookUpObjects) {
		List<SingleEntryDTO> lookUpEntries = createNonCiObjects(lookUpType, lookUpObjects);
		// A second call with the same type replaces the earlier objects.
		fLookupObjects.put(lookUpType, lookUpEntries);
	}

	public void addRawRelatedByType(String relatedType, List<Map<String, String>> relatedObjects) {
		List<SingleEntryDTO> relatedEntries = createNonCiObjects(relatedType, relatedObjects);
		fRelatedObjects.put(relatedType, relatedEntries);
	}
	/** 
	 * Add relations to transformer.
	 *
	 * @param tableName - Relations table name
	 * @param relationTable All relations.
	 */
	public void addRelations(String tableName, List<Map<String,String>> relationTable, PatternLibrary patternLibrary) {
		createRelationsOrReferences(tableName, relationTable, patternLibrary, ListType.Relations);
	}

	/** 
	 * Add references to transformer.
	 *
	 * @param referenceTable All references.
	 */
	public void addReferences(String tableName, List<Map<String,String>> referenceTable, PatternLibrary patternLibrary) {
		createRelationsOrReferences(tableName, referenceTable, patternLibrary, ListType.References);
	}

	private List<ReferenceDTO> createReferenceForNonCi(List<Map<String, String>> referenceTable){
		List<ReferenceDTO> referencesList = new ArrayList<>();

		String parentTableName;
		String childTableName;
		int childIndex;
		int parentIndex;

		String childIndexString;
		String parentIndexString;
		for (Map<String, String> row : referenceTable) {
			parentTableName = row.get("parentTableName");
			childTableName = row.get("childTableName");
			childIndexString = row.get("childTableIndex");
			parentIndexString = row.get("parentTableIndex");

			// Rows lacking either index are skipped, and a non-numeric index throws
			// NumberFormatException. Indices stay raw here and are resolved in updateNonCis.
			if (StringUtil.notNil(childIndexString) && StringUtil.notNil(parentIndexString)) {
				childIndex = Integer.parseInt(childIndexString);
				parentIndex = Integer.parseInt(parentIndexString);
				ReferenceDTO newRef = new ReferenceDTO(parentTableName, childTableName, parentIndex, childIndex, null, null);
				referencesList.add(newRef);
			}
		}
		return referencesList;
	}

	public void addLookup(List<Map<String, String>> lookupTable){
		List<ReferenceDTO> lookupTables = createReferenceForNonCi(lookupTable);
		fAllLookups.addAll(lookupTables);
	}

	public void addRelated(List<Map<String, String>> nonCiReferenceTable){
		List<ReferenceDTO> nonCiTables = createReferenceForNonCi(nonCiReferenceTable);
		fAllRelated.addAll(nonCiTables);
	}
	
	/**
	 * A null list, meaning the type was never added, counts as out of range.
	 */
	public boolean indexExists(List<SingleEntryDTO> list, int index) {
		  if (list == null) return false;
		  return (index >= 0 && index < list.size());
	}
	
	private void createRelationsOrReferences(String tableName, List<Map<String,String>> table, PatternLibrary patternLibrary, ListType listType) {
		// Get all CI types from Library.
        Map<String, CIType> availableCIs = patternLibrary.getCITypes();
        Map <String, EntryPointType> epTypes = patternLibrary.getEntryPointTypes();

		if (tableName == null) {
			log.error("there is problem with " + tableName + " table, check table name is not include spaces.");
			return;
		}
		
		String parentTableName, childTableName, relationType;
		int parentIndex, childIndex;
		ReferenceDTO newRef;
		RelationDTO newRelation;
		
		//Run on all associations
		for (Map<String, String> row : table) {
			
			//Get parent & child extractor type
			parentTableName = row.get("parentTableName");
			childTableName = row.get("childTableName");
			
			//Check that parent & child are actually in the library
			boolean isCiOrEP = (availableCIs.get(parentTableName) != null || epTypes.get(parentTableName) != null)
					&& (availableCIs.get(childTableName) != null || epTypes.get(childTableName) != null);
			
			// Both ends must be CI or entry point types known to the library, otherwise the row is
			// dropped silently. For kept rows, a missing or non-numeric index throws.
			if(isCiOrEP) {
				//Get parent & child indices
				parentIndex = Integer.parseInt(row.get("parentTableIndex"));
				childIndex= Integer.parseInt(row.get("childTableIndex"));

				// Make sure that parent index and child index exist inside the CI map
				List<SingleEntryDTO> parentTable = fAllCis.get(parentTableName);  // parent table can be null
				List<SingleEntryDTO> childTable = fAllCis.get(childTableName);    // child table can be null
				boolean itemExistInParent = indexExists(parentTable, parentIndex);
				boolean itemExistInChild = indexExists(childTable, childIndex);

				if (itemExistInParent && itemExistInChild) {
					switch (listType) {
						case References:
							//Create the reference object
							String referenceField = row.get("referenceField");
							String referenceDirection = row.get("referenceDirection");
							newRef = new ReferenceDTO(parentTableName, childTableName, parentIndex, childIndex, referenceField, referenceDirection);
							//Add to the global reference list
							fAllReferences.add(newRef);
							break;
						case Relations:
							//Create the relation object
							relationType = row.get("relationType");
							newRelation = new RelationDTO(parentTableName, childTableName, parentIndex, childIndex, relationType);
							//Add to the global relation list
							fAllRelations.add(newRelation);
							break;
					}
				}
			}
		}
	}
	
	/**
	 * Insert all data related to CIs into list
	 *
	 * @return list of all CIs.
	 */
	public List<SingleEntryDTO> getCisAsList(){
		
		List<SingleEntryDTO> listOfCis = new ArrayList<SingleEntryDTO>();
		
		//Go over the CI table pool.
		for(List<SingleEntryDTO> ciTable: fAllCis.values()){
			//Get all CIs from current table
			for(SingleEntryDTO currentCi: ciTable){
				listOfCis.add(currentCi);
			}
		}
				
		return listOfCis;
	}
	
	/**
	 * Insert all "ready" processed data!
	 *
	 */
	private void prepareResults() {
		fResults = new ResultsDTO();

		//Drop the main CI entry when no main CI was discovered
		List<SingleEntryDTO> mainCi = fAllCis.get(fCiType);
		// Removes the placeholder from addRawCisByType when no main CI was added.
		if (mainCi != null && mainCi.isEmpty()){
			fAllCis.remove(fCiType);
		}

		//Generate possible Relations between CI's only.
		//Also add initial item to results object
		switch (fPatternType) {
		case Infrastructure:
			generateItemsRelations(false);
			break;
		case Application:
			if (fHostCi != null) {
				// The host CI takes item 0, which the main-CI relations below and the tracked-file
				// references rely on.
				fResults.addItem(fHostCi);
				generateItemsRelations(true);
			}
			else {
				generateItemsRelations(false);
			}
			break;
		default:
			log.error("Unsupported pattern type " + fPatternType.toString());
			break;
		}
		
	}

	private void generateItemsRelations(boolean isApplPattern){
		String relationType = "Runs on::Runs";
		if(StringUtil.notNil(fHostedRelationType)){
			relationType = fHostedRelationType;
		}

		for(Map.Entry<String, List<SingleEntryDTO>> ciTable: fAllCis.entrySet()){
			//Get current entry as String and List<SingleEntryDTO> values
			String currentCiType = ciTable.getKey();
			List<SingleEntryDTO> currentTable = ciTable.getValue();
			for(int ciIndex = 0 ; ciIndex < currentTable.size() ; ++ciIndex){
				SingleEntryDTO currentCi = currentTable.get(ciIndex);
				if(isApplPattern && currentCiType.equals(fCiType)){
					//Relate the main CI to the host CI
					RelationDTO applRelationToHost = new RelationDTO(null, null, fResults.getItems().size(), 0, relationType);
					fResults.addRelation(applRelationToHost);		
				}
				
				//Add current CI into list of items
				if (!currentCi.getValues().isEmpty()) {
					//Update mapping between new indices and old indices
					updateCisMapping(currentCiType, ciIndex, fResults.getItems().size());
					fResults.addItem(currentCi);	
				}

			}
		}	
		// Order matters: lookups, related objects and tracked files all read the mapping built
		// above, and tracked files read relations whose indices were already remapped.
		updateAssociationIndices();

		updateLookup();
		updateRelated();

        addTrackedFilesReferences();
	}

	/**
	 * Add References between tracked files (CIs) and an application component they're related to
	 */
	private void addTrackedFilesReferences() {
		if (fPtl == null) {
			return;
		}

	    // Each relation whose child is a tracked file gets two references: parent to file, and
	    // file to item 0 as the host.
	    for(RelationDTO relation: fResults.getRelations()) {
	        // Look for a tracked file
	        if(fPtl.isInstanceOf(relation.getChildCiType(), "cmdb_ci_config_file_tracked")) {
	            // Found a relation to an application
				// Create a reference from the application to the CI,
				ReferenceDTO appToFileRef = new ReferenceDTO(
						relation.getParentCiType(),
						relation.getChildCiType(),
						relation.getParent(),
						relation.getChild(),
						"related_ci",
						"childToParent");

				// Create a reference from the CI to the host
				ReferenceDTO fileToHostRef = new ReferenceDTO(
					relation.getChildCiType(),
					fResults.getItems().get(0).getClassName(),
					relation.getChild(),
					0,
					"host",
					"parentToChild");

				fResults.addReference(appToFileRef);
				fResults.addReference(fileToHostRef);
            }
        }
    }

	/**
	 * Record the new index of a CI after it was added to the results.
	 */
	private void updateCisMapping(String ciType, int oldIndex, int newIndex) {

		// Types not registered by addRawCisByType are only logged. A repeated old index overrides
		// the earlier position.
		if (fCisMap.containsKey(ciType)){
			Map<Integer, Integer> currentCi = fCisMap.get(ciType);

			//Add or override
			//! This value will be used in updateAssociationIndices function.
			currentCi.put(oldIndex, newIndex);
		} else {
			log.warn("Fail to update indices for CI -> [{}] , old index [{}] -> new index [{}]", ciType, oldIndex, newIndex);
		}
	}

	public List<RelationDTO> getRelations(){
		return fAllRelations;
	}
	
	public List<ReferenceDTO> getReferences(){
		return fAllReferences;
	}

	private void updateAssociationIndices() {

		// check if both indices exist
		for (RelationDTO relation : fAllRelations) {
			if (updateAssociationIndices(relation)) {
				fResults.addRelation(relation);
			}
		}

		for (ReferenceDTO ref : fAllReferences) {
			if (updateAssociationIndices(ref)) {
				fResults.addReference(ref);
			}
		}
	}

	/**
	 * Attach lookup or related objects to the result items they reference.
	 */
	private void updateNonCis(List<ReferenceDTO> nonCis, Map<String, List<SingleEntryDTO>> nonCisObjects, TableTypeEnum typeEnum){
		// Each item scans every row, so cost grows as items times rows.
		for(int i = 0 ; i < fResults.getItems().size() ; i++) {
			List<SingleEntryDTO> newNonCiObj = new ArrayList<>();
			for(ReferenceDTO nonCi: nonCis){
				//Get current lookup child CI table
				Map<Integer, Integer> currentChildTable = fCisMap.get(nonCi.getChildCiType());
				// The child type must be a registered CI type. The Integer is unboxed in the
				// comparison below, so values are compared, not references.
				Integer realIndex = currentChildTable.get(nonCi.getChild());
				if(realIndex != null && realIndex == i){
					List<SingleEntryDTO> nonCiObj = nonCisObjects.get(nonCi.getParentCiType());
					// The parent index addresses the list built by createNonCiObjects for that
					// type.
					SingleEntryDTO singleEntry = indexExists(nonCiObj, nonCi.getParent()) ? nonCiObj.get(nonCi.getParent()) : null;
					if(singleEntry != null){
						newNonCiObj.add(singleEntry);
					}
				}
			}
			if(!newNonCiObj.isEmpty()){
				SingleEntryDTO entry = fResults.getItems().get(i);
				// Any type other than LOOKUP is stored as related objects. The casts hold because
				// the list was created as an ArrayList.
				if(typeEnum == TableTypeEnum.LOOKUP){
					entry.setlookup((ArrayList<SingleEntryDTO>)newNonCiObj);
				} else {
					entry.setRelated((ArrayList<SingleEntryDTO>)newNonCiObj);
				}
			}
		}
	}

	private void updateRelated(){
		updateNonCis(fAllRelated, fRelatedObjects, TableTypeEnum.RELATED);
	}

	private void updateLookup() {
		updateNonCis(fAllLookups, fLookupObjects, TableTypeEnum.LOOKUP);
	}

	private boolean updateAssociationIndices(AbstractAssociationDTO association) {
		String parentCiType = association.getParentCiType();
		String childCiType = association.getChildCiType();

		// Associations whose types were never registered are dropped, logged, and recorded as a
		// failed log node.
		if((!fCisMap.containsKey(parentCiType)) || (!fCisMap.containsKey(childCiType))){
			String errMsg = String.format("Fail to update indices for %s, due to missing ciTpe %s", association.getAssociationType(), association.toString());
			log.error(errMsg);
			log.newLogNode(errMsg, 3, "Creating CI", DiscoveryLogNodeType.STEP_TYPE, "", DiscoveryLogNodeStatus.FAILURE);
			return false;
		}

		//Get old indices mapping for parent-child
		Map<Integer, Integer> currentParentTable = fCisMap.get(parentCiType);
		Map<Integer, Integer> currentChildTable = fCisMap.get(childCiType);

		if((!currentParentTable.containsKey(association.getParent())) || (!currentChildTable.containsKey(association.getChild()))){
			String errMsg = String.format("Fail to update indices for parent [%s] index [%d] , child [%s] index [%d] due to invalid indices",
					parentCiType, association.getParent(), childCiType, association.getChild());
			log.error(errMsg);
			log.newLogNode(errMsg, 3, "Creating CI", DiscoveryLogNodeType.STEP_TYPE, "", DiscoveryLogNodeStatus.FAILURE);
			return false;
		}

		// Indices are rewritten in place on the same objects that getRelations and getReferences
		// return. After transform, those lists hold result indices for the associations that
		// passed.
		int newParentIndex = currentParentTable.get(association.getParent());
		int newChildIndex = currentChildTable.get(association.getChild());

		//Override indices
		association.setParent(newParentIndex);
		association.setChild(newChildIndex);

		return true;
	}

	/**
	 * @return the fPatternType
	 */
	public SaPatternModel.CpatternTypeEnum getPatternType() {
		return fPatternType;
	}

	public ResultsDTO transform(){
		try{
			if(fTransformed){
				throw new RuntimeException("Transform was already called, it can not be called more than once");
			}

			prepareResults();
			return fResults;
		}
		finally{
			// Set even if prepareResults throws, so a failed transform cannot be retried, and any
			// second call throws.
			fTransformed = true;
		}
	}

	/**
	 * Add process information to CI map.
	 * @param processInfo
	 */
	public void addMainCIsProcessInfo(StringMap processInfo){
		// Requires a prior addRawCisByType call, which creates the fCiType entry. With only the
		// empty placeholder, nothing is changed.
		List<SingleEntryDTO> cis = fAllCis.get(fCiType);
		for (SingleEntryDTO ci: cis)
		{
			ci.getValues().putAll(processInfo);
		}
	}

	public void setHostCi(SingleEntryDTO hostCi) {
		this.fHostCi = hostCi;
	}

	public SingleEntryDTO getHostCI() {
		return fHostCi;
	}
}
