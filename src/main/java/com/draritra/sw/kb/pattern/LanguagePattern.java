/*
 * Holds a discovery pattern's identifications and their NDL text form, converting between the two
 * lazily through serialize, deserialize and getContent, and builds the pattern's NDL block tree.
 * The static helpers turn attributes gathered in an ExecutionContext into discovery output.
 * createCI first has addProcessIds store a processes_with_parent_pids table in the context, then
 * reads one CI's attributes and checks them against the CI type's definitions and its parent
 * inclusion. The other create methods flatten table attributes into string-map rows with
 * constructData, strip columns the target type does not define, and hand the rows to a
 * HorizontalDiscoveryResultTransformer.
 */
package com.draritra.sw.kb.pattern;

import com.glide.collections.StringMap;
import com.glide.util.CollectionUtil;
import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.google.common.collect.Maps;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.discovery.HorizontalDiscoveryResultTransformer;
import com.draritra.sw.dto.AttributeBaseDTO;
import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.DiscoveryLogNodeStatus;
import com.draritra.sw.dto.DiscoveryLogNodeType;
import com.draritra.sw.dto.ProcessDTO;
import com.draritra.sw.dto.ScalarAttributeDTO;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.IncorrectInputException;
import com.draritra.sw.exception.LanguagePatternException;
import com.draritra.sw.kb.AttributeValueType;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.ConnectionCategory;
import com.draritra.sw.kb.EntryPointType;
import com.draritra.sw.kb.PatternLibrary;
import com.draritra.sw.kb.PatternLibraryAttribute;
import com.draritra.sw.kb.PatternLibraryEntity;
import com.draritra.sw.kb.TableTypeEnum;
import com.draritra.sw.kb.lang.commands.DiscoveryCommandDomainManager;
import com.draritra.sw.kb.lang.commands.FilterArguments;
import com.draritra.sw.kb.lang.commands.ProcessFilterCriteria;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;
import com.draritra.sw.ndl.NdlReader;
import com.draritra.sw.ndl.NdlWriter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Entity that can be assigned to an entry point type
 */
public class LanguagePattern extends AbstractPattern {
    private static final long serialVersionUID = 1L;

    private static DiscoLog log = DiscoLog.getLogger(LanguagePattern.class);
    /**
     * Created on first access by getIdentifications, so it is never null once read; deserialize
     * fills it from content only while it is empty.
     */
    private List<Identification> identifications;
    /**
     * NDL text of the pattern; stays null until it is set or until serialize runs with at least
     * one identification.
     */
    private String content;
    /**
     * Set after the first successful parse so that readPatternNdl runs at most once per instance.
     */
    private boolean deserialized = false;
    private String patternType;
    /**
     * Tracked file definitions keyed by CI type; the single-type getter returns null for a type
     * with no entry.
     */
    private Map<String, List<TrackedFileDefinition>> fTrackedFileDefinitions = Maps.newHashMap();
    private boolean enforceProcessClassification = false;

    /**
     * Leaves content untouched when there are no identifications, so a pattern without them keeps
     * its earlier text, or null.
     */
    @Override
    public void serialize() {
        if (!CollectionUtil.isEmpty(getIdentifications())) {
            content = NdlWriter.writePattern(this);
        }
    }

    /**
     * Parses only when text exists and no identifications are held yet, so identifications already
     * in memory are never replaced by the stored text.
     */
    @Override
    public void deserialize() {
        if (!deserialized && content != null && CollectionUtil.isEmpty(getIdentifications())) {
            NdlReader.readPatternNdl(this, content);
            deserialized = true;
        }
    }

    /**
     * Returns a list of identifications in the pattern
     * @return List of identifications
     */
    public List<Identification> getIdentifications() {
        // The live field is returned, not a copy, so callers that add to it change the pattern
        // itself.
        if (identifications == null) {
            identifications = new ArrayList<>();
        }
        return identifications;
    }

    /**
     * Sets a list of identifications in the pattern
     * @param identifications List of identifications
     */
    public void setIdentifications(List<Identification> identifications) {
        this.identifications = identifications;
    }

    @Override
    public List<String> getEntryPointTypes() {
        // Calling getIdentifications here ensures the field is non-null before the loop reads it
        // directly; the capacity is the number of identifications, not of entry point types, and
        // duplicates across identifications are kept.
        List<String> res = new ArrayList<>(getIdentifications().size());
        for (Identification identification : this.identifications) {
            res.addAll(identification.getEntryPointTypes());
        }

        return res;
    }

    /**
     * Returns the content of the pattern
     * @return Pattern content
     */
    @Override
    public String getContent() {
        // Serializes on first read; with no identifications serialize writes nothing and null is
        // returned.
        if (this.content == null) {
            serialize();
        }
        return this.content;
    }

    /**
     * Sets the content of the pattern
     * @param content Pattern content
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LanguagePattern{" +
                "id=" + getId() +
                ", name=" + getName() +
                ", identifications=" + this.identifications +
                super.toString() +
                "} ";
    }

    /**
     * Creates CI from discovered CI attributes
     * @param context Discovery context
     * @param patternLibrary pattern library
     * @return Discovered CI
     */
    public static CiDTO createCI(ExecutionContext context, CIType cit, PatternLibrary patternLibrary) {
        if (cit == null) {
            throw new LanguagePatternException(ExceptionCode.UNKNOWN_CI_TYPE);
        }
        CiDTO ci = new CiDTO();
        ci.setTypeID(cit.getId());

        // Runs before attributes are read so that the processes_with_parent_pids table it stores
        // is already in the context.
        addProcessIds(context);

        // Values come from the first row of a table named by the CI type id when one is usable,
        // otherwise from all context attributes.
        Map<String, Serializable > discoveredAttributes = LanguagePattern.getMainCiAttributes(cit.getId(), context);

        Set<PatternLibraryAttribute> attributeDefinitions = cit.getAllAttributes(patternLibrary);
        Map<String, AttributeBaseDTO> ciAttributes = new HashMap<>();

        for (PatternLibraryAttribute attributeDefinition:attributeDefinitions) {
            String attributeIdentifier = attributeDefinition.getName();
            Object discoveredAttribute = discoveredAttributes.get(attributeIdentifier);
            // Empty means null, a nil string or an empty list; a required attribute named company
            // is exempt, so its absence never fails the CI.
            if (isAttributeEmpty(discoveredAttribute) && attributeDefinition.isRequired() && !"company".equals(attributeDefinition.getName())) {
                log.debugex("Required attribute " + attributeIdentifier + " is missing in CI type " + cit.getName() + "[" + cit.getId() + "]");
                throw new LanguagePatternException(ExceptionCode.MISSING_REQUIRED_ATTRIBUTE, attributeDefinition.getName(), cit.getName());
            }

            // Required attribute cannot be a list, but can be a string
            if (discoveredAttribute != null && attributeDefinition.isRequired() && !(discoveredAttribute instanceof String) && AttributeValueType.STRING.equals(attributeDefinition.getValueType())) {
                log.debugex("Required attribute " + attributeIdentifier + " is discovered as list while we expect a scalar " + cit.getName() + "[" + cit.getId() + "]");
                throw new LanguagePatternException(ExceptionCode.MISSING_REQUIRED_ATTRIBUTE, attributeDefinition.getName(), cit.getName());
            }

            // Null values are skipped entirely; createAttribute returns null for lists, so those
            // are dropped instead of stored.
            if (discoveredAttribute != null){
                // Read per attribute from configuration; see shouldTruncateByMaxSize for how the
                // property value maps to truncation.
                boolean truncateByMaxSize = shouldTruncateByMaxSize(context);
                AttributeBaseDTO attr = createAttribute(attributeDefinition, discoveredAttribute, truncateByMaxSize);
                if (attr != null) {
                    ciAttributes.put(attributeIdentifier, attr);
                }
            }
        }

        ci.setAttributes(ciAttributes);

        // A CI whose stored values are all nil is rejected; for example, two optional attributes
        // both discovered as "" pass the loop but fail here.
        if (!hasNonEmptyAttribute(ciAttributes)) {
            log.debugex("All CI attributes are empty. CI will not be created");
            throw new LanguagePatternException(ExceptionCode.NO_ATTRIBUTES_ON_CI, cit.getName());
        }

        // Inclusion is checked last, only after the attributes themselves are valid.
        checkInclusion(context, cit);

        log.debugex("CI created: " + ci);
        return ci;
    }

    // Check if we should turn off truncation by max size.
    private static boolean shouldTruncateByMaxSize(ExecutionContext context) {
    	// A missing property means truncate; Boolean.valueOf accepts "true" in any case to disable
    	// truncation, and any other value, such as "yes", keeps it on.
    	String disableTruncationByMaxSize = context.getConfigProperty("mid.sm.disable_ci_attribute_truncation_by_max_size");
    	if (disableTruncationByMaxSize == null) {
    		return true;
    	}

    	return !Boolean.valueOf(disableTruncationByMaxSize);
    }


    private static boolean hasNonEmptyAttribute(Map<String, AttributeBaseDTO> ciAttributes) {
        boolean hasNonEmptyAttribute = false;
        for (AttributeBaseDTO attr : ciAttributes.values()) {
            // Scalars are judged by their value; any other attribute DTO is tested as the object
            // itself, which is non-null and so counts as non-empty.
            Object value = (attr instanceof ScalarAttributeDTO) ? ((ScalarAttributeDTO) attr).getValue() : attr;
            if (!isAttributeEmpty(value)) {
                hasNonEmptyAttribute = true;
                break;
            }
        }
        return hasNonEmptyAttribute;
    }

    /**
     * Given a CI name find its repeating object table and create a map of attribute name to its object.
     * If there is no table corresponding to CI name take the CI attributes outside tables
     * @param citId CI class id (not a name just to make it refer in code to the library)
     * @param context discovery execution context
     * @return map of attributes
     */
    public static Map<String, Serializable> getMainCiAttributes(String citId, ExecutionContext context) {
        Object ciTable = context.getAttribute(citId);

        // Every unusable case below falls back to the full attribute map rather than failing.
        if (ciTable == null) {
            return context.getAttributes();
        }

        if (!(ciTable instanceof List)) {
            log.debugex("Attribute "+citId+" exists but it is not a table. Attribute ignored");
            return context.getAttributes();
        }
        List ciTableList = (List) ciTable;

        if (ciTableList.isEmpty()) {
            log.debugex("Table " + citId + " exists but it is empty. Attribute ignored");
            return context.getAttributes();
        }
        if (!(ciTableList.get(0) instanceof Map)) {
            return context.getAttributes();
        }

        Map<String, Serializable> result = new HashMap<>();

        // Only the first row is read; any further rows of the table are ignored.
        Map firstRow = (Map)ciTableList.get(0);
        // The row counts as empty unless some value is a non-nil String; for example {name="",
        // version=null} falls back to the context attributes.
        boolean rowIsEmpty = true;
        for (Object val: firstRow.values()) {
            if (val != null && val instanceof String && StringUtil.notNil((String)val)) {
                rowIsEmpty = false;
                break;
            }
        }
        if (rowIsEmpty) {
            log.debugex("Table " + citId + " exists and has a single row, but this row is empty. Attribute ignored");
            return context.getAttributes();
        }
        for (Object key: firstRow.keySet()) {
            // A single non-String column name discards the partly built result and falls back for
            // the whole table.
            if (!(key instanceof String)) {
                log.debugex("Table " + citId + " exists but the column name is not a string. Attribute ignored");
                return context.getAttributes();
            }

            Object value = firstRow.get(key);
            // Non-String cell values, such as nested lists, are left out of the result.
            if (value instanceof String) {
                result.put((String) key, (String) value);
            }
        }
        return result;
    }

    /**
     * Only null, nil strings and empty lists count as empty; any other object, including an empty
     * map, is treated as a value.
     */
    private static boolean isAttributeEmpty(Object discoveredAttribute) {
        if (discoveredAttribute == null) {
            return true;
        }

        if (discoveredAttribute instanceof String && StringUtil.nil((String)discoveredAttribute)) {
            return true;
        }

        if (discoveredAttribute instanceof List && ((List)discoveredAttribute).isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Creates raw CIs data from discovered CI attributes whenever a CI exists in the pattern library
     * @param context Discovery context
     * @param patternLibrary pattern library
     */
    public static void createMultipleCI(ExecutionContext context, PatternLibrary patternLibrary,
                                        HorizontalDiscoveryResultTransformer hdResultTransformer) {
        // Attribute names are matched against the library's CI type keys and entry point type
        // keys; a name present in both maps is processed twice, and values that are not lists are
        // skipped.
        Map<String, Serializable> attributes = context.getAttributes();

        Map<String, CIType> ciTypes = patternLibrary.getCITypes();
        Map<String, EntryPointType> epTypes = patternLibrary.getEntryPointTypes();

        attributes.keySet().stream()
                .filter(ciTypes::containsKey)
                .forEach(ciType -> {
                    Serializable listOfRawCisData = attributes.get(ciType);
                    if (listOfRawCisData instanceof List) {
                        List<Map<String, String>> cisData = new ArrayList<>();
                        // "CI" is used only in the error text constructData logs for unsupported
                        // value classes.
                        constructData(listOfRawCisData, cisData, "CI");

                        // Strips columns the CI type does not define before the rows reach the
                        // transformer.
                        cleanCIsData(ciTypes.get(ciType), cisData, patternLibrary);

                        hdResultTransformer.addRawCisByType(ciType, cisData);
                    }
                });

        attributes.keySet().stream()
                .filter(epTypes::containsKey)
                .forEach(epType -> {
                    Serializable listOfRawCisData = attributes.get(epType);
                    if (listOfRawCisData instanceof List) {
                        List<Map<String, String>> cisData = new ArrayList<>();
                        constructData(listOfRawCisData, cisData, "CI");

                        // Entry point rows are trimmed against the entry point type's attributes
                        // but are handed over through the same CI-by-type call.
                        cleanEPData(epTypes.get(epType), cisData, patternLibrary);

                        hdResultTransformer.addRawCisByType(epType, cisData);
                    }
                });
    }

    /**
     * Works as a whitelist on each row in place: for attributes name and version, the row {name,
     * version, extra} loses extra.
     */
    protected static void cleanCIsData(CIType ciType, List<Map<String, String>> cisData, PatternLibrary patternLibrary) {
        Set<PatternLibraryAttribute> attributes = ciType.getAllAttributes(patternLibrary);
        for (Map<String, String> ciData : cisData) {
            List<String> keys = new ArrayList<>(ciData.keySet());

            attributes.stream().filter(attribute -> keys.contains(attribute.getName()))
                    .forEach(attribute -> keys.remove(attribute.getName()));

            keys.forEach(ciData::remove);
        }
    }

    /**
     * Same in-place whitelist as cleanCIsData, driven by the entry point type's attributes.
     */
    protected static void cleanEPData(EntryPointType epType, List<Map<String, String>> epData, PatternLibrary patternLibrary) {
        Set<PatternLibraryAttribute> attributes = epType.getAllAttributes(patternLibrary);
        for (Map<String, String> data : epData) {
            List<String> keys = new ArrayList<>(data.keySet());

            attributes.stream().filter(attribute -> keys.contains(attribute.getName()))
                    .forEach(attribute -> keys.remove(attribute.getName()));

            keys.forEach(data::remove);
        }
    }

    /**
     * tablesAttributes must hold an entry for tableType, since its list is iterated directly; each
     * row keeps only the columns named there.
     */
    protected static void cleanNonCIsData(String tableType, List<Map<String, String>> objectConstructData, Map<String, List<String>> tablesAttributes) {
        for (Map<String, String> nonCiData : objectConstructData) {
            List<String> keys = new ArrayList<>(nonCiData.keySet());
            for (String attribute : tablesAttributes.get(tableType)) {
                if (keys.contains(attribute)) {
                    keys.remove(attribute);
                }
            }
            keys.forEach(nonCiData::remove);
        }
    }


    protected static void createNonCiObjects(ExecutionContext context,
                                             HorizontalDiscoveryResultTransformer hdResultTransformer,
                                             TableTypeEnum tableTypeEnum,
                                             String objectType,
                                             Map<String, List<String>> tablesAttributes) {
        Map<String, Serializable> attributes = context.getAttributes();

        for (String attr : attributes.keySet()) {
            // The table type is resolved from the attribute name with the context, and only
            // attributes of the requested type are processed.
            TableTypeEnum tableType = TableTypeEnum.getTypeByName(attr, context);
            if (tableType == tableTypeEnum) {
                Serializable objectData = attributes.get(attr);
                if (objectData instanceof List) {
                    List<Map<String, String>> objectConstructData = new ArrayList<>();
                    constructData(objectData, objectConstructData, objectType);

                    cleanNonCIsData(attr, objectConstructData, tablesAttributes);
                    // Every type other than LOOKUP is routed to the related-object output.
                    if (tableTypeEnum == TableTypeEnum.LOOKUP) {
                        hdResultTransformer.addRawLookupByType(attr, objectConstructData);
                    } else {
                        hdResultTransformer.addRawRelatedByType(attr, objectConstructData);
                    }
                }
            }
        }
    }


    /**
     * The "related" label only appears in constructData's error log text.
     */
    public static void createRelatedObjects(ExecutionContext context,
                                            HorizontalDiscoveryResultTransformer hdResultTransformer,
                                            Map<String, List<String>> relatedTablesAttributes) {
        createNonCiObjects(context, hdResultTransformer, TableTypeEnum.RELATED, "related", relatedTablesAttributes);
    }

    /**
     * The "lookup" label only appears in constructData's error log text.
     */
    public static void createLookupObjects(ExecutionContext context,
                                           HorizontalDiscoveryResultTransformer hdResultTransformer,
                                           Map<String, List<String>> lookUpTablesAttributes) {
        createNonCiObjects(context, hdResultTransformer, TableTypeEnum.LOOKUP, "lookup", lookUpTablesAttributes);
    }


    /**
     * Callers must pass a List, because the value is cast without a check; elements that are not
     * maps and entries whose keys are not strings are skipped.
     */
    protected static void constructData(Serializable data, List<Map<String, String>> objects, String objectType) {
        ((List<?>) data).stream()
                .filter(o -> o instanceof Map<?, ?>)
                .forEach(o -> {
                    StringMap dataMap = new StringMap();
                    Map<?, ?> map = (Map<?, ?>) o;

                    map.entrySet().stream().filter(e -> e.getKey() instanceof String).forEach(entry -> {
                        String key = String.valueOf(entry.getKey());
                        Object value = entry.getValue();

                        // Supports list of strings in a single attribute
                        if (value instanceof String) {
                            dataMap.put(key, String.valueOf(value));
                        } else if (value instanceof ArrayList<?>) {
                            ArrayList<?> list = (ArrayList<?>)value;
                            String newValue = list.stream().map(Object::toString).collect(Collectors.joining("\n"));
                            dataMap.put(key, newValue);
                        } else if (value != null) {
                            String error = "Couldn't construct " + objectType + " due to unexpected class: " + value.getClass().getName();
                            log.newLogNode(error, 3, "error", DiscoveryLogNodeType.STEP_TYPE, "", DiscoveryLogNodeStatus.FAILURE);
                        }
                    });

                    // A row with no usable column is not added, so the output may hold fewer rows
                    // than the input.
                    if (dataMap.size() > 0) {
                        objects.add(dataMap);
                    }
                });
    }

    /**
     * Creates Lookup from discovered tables
     * @param context Discovery Context
     */
    public static void createLookup(ExecutionContext context, HorizontalDiscoveryResultTransformer hdResultTransformer) {
        // Take tables names
        Set<String> lookupTables = context.getWork().getLookupTableNames();

        // The cast is unchecked; each stored value is passed on as is, including null when the
        // named attribute is absent.
        for (String attributeName : lookupTables) {
            List<Map<String, String>> lookupTable = (List<Map<String, String>>) context.getAttribute(attributeName);
            hdResultTransformer.addLookup(lookupTable);
        }
    }

    public static void createRelations(ExecutionContext context, PatternLibrary patternLibrary,
                                            HorizontalDiscoveryResultTransformer hdResultTransformer) {
        // Take tables names
        Set<String> relationTables = context.getWork().getRelationTableNames();

        // The table name travels with its rows, together with the library, so the transformer can
        // interpret them.
        for (String attributeName : relationTables) {
            List<Map<String, String>> relationTable = (List<Map<String, String>>) context.getAttribute(attributeName);
            hdResultTransformer.addRelations(attributeName, relationTable, patternLibrary);
        }
    }


    public static void createReferences(ExecutionContext context, PatternLibrary patternLibrary,
                                             HorizontalDiscoveryResultTransformer hdResultTransformer) {
        // Take tables names
        Set<String> referenceTables = context.getWork().getReferenceTableNames();

        // As with relations, each table is passed with its name and the pattern library.
        for (String attributeName : referenceTables) {
            List<Map<String, String>> refTable = (List<Map<String, String>>) context.getAttribute(attributeName);
            hdResultTransformer.addReferences(attributeName, refTable, patternLibrary);
        }
    }

    public static void createRelated(ExecutionContext context, HorizontalDiscoveryResultTransformer hdResultTransformer) {
        // Take tables names
        Set<String> noneCiReferenceTables = context.getWork().getRelatedTableNames();

        // Only the rows are passed; unlike relations and references, the table name is not.
        for (String attributeName : noneCiReferenceTables) {
            List<Map<String, String>> refTable = (List<Map<String, String>>) context.getAttribute(attributeName);
            hdResultTransformer.addRelated(refTable);
        }
    }

    //verify the CI parent CI type matches the parent entry point's CI type
    private static void checkInclusion(ExecutionContext context, CIType cit) {
        // The check applies only when the entry point's connection category is INCLUSION.
        if (context.getEntryPoint() == null || !ConnectionCategory.INCLUSION.equals(context.getEntryPoint().getCategory())) {
            return;
        }
        // Under inclusion a CI type without a parent type is always rejected, whatever the parent
        // context holds.
        if (StringUtil.nil(cit.getParentCiTypeId())) {
            log.debug("CI created has no parent CI type. CI type: " + cit.getName());
            throw new IncorrectInputException("CI created has no parent CI type. CI type: " + cit.getName());
        }
        // When the parent CI type is unknown there is nothing to compare, so the CI is accepted.
        if (context.getParentContext() == null || context.getParentContext().getCi() == null || context.getParentContext().getCi().getTypeID() == null) {
            return;
        }
        if (!cit.getParentCiTypeId().equals(context.getParentContext().getCi().getTypeID())) {
            // The parent type is looked up only to name it in the message; "Not found" is used
            // when the knowledge base has no such type.
            PatternLibraryEntity parentCit = context.getKnowledgeBase().findCIType(cit.getParentCiTypeId());
            String parentCitName = parentCit != null ? parentCit.getName() : "Not found";
            log.debug("Parent CI type mismatch. CI type is " + cit.getName() + ". Parent CI type is " + parentCitName);
            throw new IncorrectInputException("Parent CI type mismatch. CI type is " + cit.getName() + ". Parent CI type is " + parentCitName);
        }
    }
  
    /**
     * Public entry point that always truncates long values, whatever the configuration says.
     */
    public static AttributeBaseDTO createAttribute(PatternLibraryAttribute attributeDefinition, Object discoveredAttribute){
        return createAttribute(attributeDefinition, discoveredAttribute, true);
    }

    private static AttributeBaseDTO createAttribute(PatternLibraryAttribute attributeDefinition, Object discoveredAttribute, boolean truncateByMaxSize){
        // A list cannot become a scalar attribute; the null return makes createCI skip it.
        if (discoveredAttribute instanceof List) {
            log.debugex("there are no complex attributes and yet pattern created table " + attributeDefinition.getName());
            return null;
        }

        ScalarAttributeDTO attribute = new ScalarAttributeDTO();
        attribute.setName(attributeDefinition.getName());
        attribute.setId(attributeDefinition.getId());

        // Non-string values are stored through toString.
        String value = (discoveredAttribute != null) ? discoveredAttribute.toString() : null;
        // Values are cut to 255 characters: a 300-character value keeps its first 255 and logs a
        // warning through Log rather than the class logger.
        if (truncateByMaxSize && value != null && value.length() > 255) {
        	value = value.substring(0,255);
        	Log.warn("Attribute " + attributeDefinition.getName() + " value exceeded the max length allowed (" + 255 + "). Value will be truncated ");
        }
        attribute.setValue(value);

        return attribute;
    }

    public NdlBlock toNdl(NdlGrammarWrapper grammar) {
        // The metadata block always carries id, name, description, citype, runs_before and
        // runs_after, while OS families and types are added only when present.
        NdlBlock metadata = new NdlBlock("metadata");
        metadata.addAttr("id", getId());
        metadata.addAttr("name", getName());
        metadata.addAttr("description", getDescription());
        metadata.addAttr("citype", getProducedCITypeIdentifier());

        if (this.getOsFamilies().size()>0) {
            // The map values, not its keys, are written to the block.
            metadata.addAttr("apply_to_os_families", this.getOsFamilies().values());
        }

        if (this.getOsTypes().size()>0) {
            metadata.addAttr("apply_to_os_types", this.getOsTypes().values());
        }

        metadata.addAttr("runs_before", this.getRunsBefore());
        metadata.addAttr("runs_after", this.getRunsAfter());

        NdlBlock pattern = new NdlBlock("pattern").addBlock(metadata);
        // Identification blocks come before connection blocks, and both keep list order in the
        // output.
        for (Identification identification : getIdentifications()) {
            pattern.addBlock(identification.toNdl(grammar));
        }

        for (ConnectionSection connectionSection : this.getConnections()) {
            pattern.addBlock(connectionSection.toNdl(grammar));
        }

        return pattern;
    }

    /**
     * The pid source is taken in order: process_ids, parent.process_ids,
     * parent.processes_with_parent_pids, then the running process; for example, with only
     * parent.process_ids="123" set, "123" is used.
     */
    private static void addProcessIds(ExecutionContext context) {
        List<Map<String, String>> processData = new ArrayList<>();
        Object processIds = context.getAttribute("process_ids");
        if (processIds == null) {
            processIds = context.getAttribute("parent.process_ids");
            if (processIds == null) {
                processIds = context.getAttribute("parent.processes_with_parent_pids");
                if (processIds == null) {
                    ProcessDTO runningProcess = context.getRunningProcess();
                    if (runningProcess == null) {
                        return; // No running process; Process attribute not needed
                    }

                    processIds = runningProcess.getPid();
                }
            }
        }

        // Covers a running process whose pid is null.
        if (processIds == null) {
        	return;
        }
        
        // With no process_ids of its own and the running process's pid, the details and parent pid
        // come from the running process, not from a host query.
        if (context.getAttribute("process_ids") == null && processIds instanceof String
                && context.getRunningProcess() != null && processIds.equals(context.getRunningProcess().getPid())) {
            // No process_ids table: take the process details from the running process
            log.debugex("Process Ids="+processIds);
            String pid = (String) processIds;
            ProcessDTO process = context.getRunningProcess();
            String parentPid = process.getParentProcessId();
            String commandLine = process.getCommandLine();
            String executablePath = process.getExecutablePath();
            processData.add(getPidMap(context, pid, commandLine, executablePath, parentPid));
            // Overwrites any existing processes_with_parent_pids value with the single-row table.
            context.setAttribute("processes_with_parent_pids", (Serializable) processData);
            addProcessDataToDiscoveryLog(processData);
        } else {
            // Also reached when the chosen pid is a String that differs from the running process's
            // pid.
            if (processIds instanceof String) {
                log.debugex("Process IDs is a string. Process Ids="+processIds);
                String pid = (String) processIds;
                // The host is queried for this pid, and an empty or null answer leaves the context
                // unchanged.
                List<ProcessDTO> processes = getProcessesForOnePid(pid, context);
                if (processes == null || processes.isEmpty()) {
                    return;
                }
                
                // Only the first matching process is used; its parent pid is passed as null, so
                // getPidMap queries the host again for it.
                ProcessDTO process = processes.get(0);
                String commandLine = process.getCommandLine();
                String executablePath = process.getExecutablePath();
                
                Map<String, String> column = getPidMap(context, pid, commandLine, executablePath, null);

                processData.add(column);
                context.setAttribute("processes_with_parent_pids", (Serializable) processData);
                addProcessDataToDiscoveryLog(processData);
            } else if (processIds instanceof List<?>) {
                log.debugex("Process IDs is an array list. Process IDs="+processIds);
                // Only String elements become filters; a list with none of them, or a value of any
                // other type, stores nothing.
                List<ProcessDTO> processes = getProcessesForListOfPids((List<?>) processIds, context);
                if (processes == null || processes.isEmpty()) {
                    return;
                }
                
                for (ProcessDTO process : processes) {
                    String commandLine = process.getCommandLine();
                    String executablePath = process.getExecutablePath();
                    // Rows use the pid reported by each returned process, not the requested value.
                    String pid = process.getPid();
                    processData.add(getPidMap(context, pid, commandLine, executablePath, null));
                }
                
                if (!processData.isEmpty()) {
                    context.setAttribute("processes_with_parent_pids", (Serializable) processData);
                    addProcessDataToDiscoveryLog(processData);
                }
            }
        }
    }
    
    private static List<ProcessDTO> getProcessesForOnePid(String pid, ExecutionContext context) {
        // A nil pid returns an empty list without querying the host.
        if (StringUtil.nil(pid)) {
            return new ArrayList<ProcessDTO>();
        }
        
        List<FilterArguments> filterList = new ArrayList<>();
        FilterArguments arg = new FilterArguments(pid, false, ProcessFilterCriteria.PROCESS_ID);
        // Filters by process id only, without requesting full process information.
        arg.setBringFullProcessInfo(false);
        filterList.add(arg);
        List<ProcessDTO> processes = context.getCommandManager().getProcesses(filterList, context);
        return processes;
    }
    
    private static List<ProcessDTO> getProcessesForListOfPids(List<?> processIds, ExecutionContext context) {
        if (processIds == null || processIds.isEmpty()) {
            return new ArrayList<ProcessDTO>();
        }
        
        List<FilterArguments> filterList = new ArrayList<>();
        // All pids go into one filter list so the host is queried once for the whole set.
        for (Object pid : processIds) {
            if (pid instanceof String) {
                FilterArguments arg = new FilterArguments((String)pid, false, ProcessFilterCriteria.PROCESS_ID);
                arg.setBringFullProcessInfo(false);
                filterList.add(arg);
            }
        }
        
        if (filterList.isEmpty()) {
            log.debugex("No filter provides for process. process_ids="+processIds);
            return new ArrayList<ProcessDTO>();
        }

        List<ProcessDTO> processes = context.getCommandManager().getProcesses(filterList, context);
        return processes;
    }
    
    /**
     * Each row has pid, parent_pid, command_line and executable_path; values may be null, and a
     * nil parent pid triggers a host lookup that yields "" when it fails.
     */
    private static Map<String, String> getPidMap(ExecutionContext context, String pid, String command, String executablePath, String parentPid) {
        Map<String, String> row = new HashMap<>();
        row.put("pid", pid);
        if (StringUtil.nil(parentPid)) {
            parentPid = getParentPidFromHost(context, pid);
        }
        row.put("parent_pid", parentPid);
        row.put("command_line", command);
        row.put("executable_path", executablePath);
        
        return row;
    }
    
    private static String getParentPidFromHost(ExecutionContext context, String pid) {
        // Any failure yields "": no command manager, a null or empty result (get(0) throws), or an
        // exception from the query itself.
        String ret = "";
        DiscoveryCommandDomainManager manager = context.getCommandManager();
        if (manager == null) {
            return ret;
        }
        
        try {
            FilterArguments fa = new FilterArguments(pid, false, ProcessFilterCriteria.PROCESS_ID);
            fa.setBringFullProcessInfo(false);
            List<FilterArguments> pPidFilter = new ArrayList<>();
            pPidFilter.add(fa);
            List<ProcessDTO> parentProcessIds = manager.getProcesses(pPidFilter, context);
            ret = parentProcessIds.get(0).getParentProcessId();
        } catch (Exception e) {
            // Continue without the parent pid
            log.debug("Failed to find processes parent pid. Continue regardless. " + e.getMessage());
        }
        
        return ret;
    }
    
    // Insert a special log line with the discovered process data
    private static void addProcessDataToDiscoveryLog(List<Map<String, String>> processData) {
        // Produces one marked line, e.g.
        // "$$$process_data$$$###pid=1###parent_pid=0###command_line=x###executable_path=y###process_data###";
        // rows are joined with no extra separator and null values print as "null".
        StringBuilder processDataSb = new StringBuilder();
        processDataSb.append("$$$process_data$$$");
        for (Map<String, String> processMap : processData) {
            processDataSb.append("###pid=" + processMap.get("pid") +
                       "###parent_pid=" + processMap.get("parent_pid") +
                       "###command_line=" + processMap.get("command_line") +
                       "###executable_path=" + processMap.get("executable_path"));
        }
        
        processDataSb.append("###process_data###");
        log.debugex(processDataSb.toString());
    }

    @Override
    public String getPatternType() {
        return this.patternType;
    }

    @Override
    public void setPatternType(String patternType) {
    	this.patternType = patternType;
    }
    
	public Map<String, List<TrackedFileDefinition>> getTrackedFileDefinitions() {
		// The live map is returned, so changes by callers affect the pattern.
		return fTrackedFileDefinitions;
	}

	public void setTrackedFileDefinitions(
			Map<String, List<TrackedFileDefinition>> trackedFileDefinitions) {
		this.fTrackedFileDefinitions = trackedFileDefinitions;
	}

	public List<TrackedFileDefinition> getTrackedFileDefinitions(String ciType) {
		// Returns null when no definitions exist for the given CI type.
		return fTrackedFileDefinitions.get(ciType);
	}

	public boolean isEnforceProcessClassification() {
		// Defaults to false and is only read and set through this accessor pair.
		return enforceProcessClassification;
	}

	public void setEnforceProcessClassification(boolean enforceProcessClassification) {
		this.enforceProcessClassification = enforceProcessClassification;
	}
}
