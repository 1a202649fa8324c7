/*
 * Holds the knowledge base in insertion-ordered maps keyed by id and answers queries over them.
 * Patterns are filtered by OS, entry point, produced CI type and pattern type, then ordered by
 * PatternTopologySortHelper. Hierarchy questions are answered by following extendz links through
 * fCiTypes or fEntryPointTypes. Those answers feed the edge-strength and inclusion checks built on
 * the hosting and containment rules in fMetadataRules. setCITypes, setLibs, setPatterns and the
 * List setters rebuild their map through the matching add method, while the Map and Set setters
 * adopt the caller's object.
 */
package com.draritra.sw.kb;

import com.glide.collections.StringList;
import com.glide.util.StringUtil;
import com.draritra.sw.dto.CmdbMetadataRulesDTO;
import com.draritra.sw.dto.ContainmentRuleDTO;
import com.draritra.sw.dto.horizontal.RelationDTO;
import com.draritra.sw.graph.Edge;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.Pattern;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.pd.dto.CustomOperationDTO;
import com.draritra.sw.pd.dto.CustomParsingStrategyDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PatternLibraryImpl implements PatternLibrary {


//Instance data of the pattern library
    private Map<String, CIType> fCiTypes = new LinkedHashMap<>();   // CIType objects by id
    /**
     * Keyed by entry point type id; setEntryPointTypes adds into this map without clearing it.
     */
    private Map<String, EntryPointType> fEntryPointTypes = new LinkedHashMap<>();
    
    private Map<String, LanguagePattern> fPatterns = new LinkedHashMap<>();

    /**
     * Holds each library twice, under its id and under its name (see addLib).
     */
    private Map<String, ReferenceElement> fLibs = new LinkedHashMap<>();

    private Map<String, CustomOperationDTO> fCustomOperations = new LinkedHashMap<>();
    
    private Set<String> fDisabledDeviceInfoLibs = new HashSet<>();

    private Set<String> fDisabledApplLibs = new HashSet<>();

    private Map<String, List<String>> fExtensions = new HashMap<>();
    
    private Map<String, CustomParsingStrategyDTO> fCustomParsingStrategies = new LinkedHashMap<>();
    
    /**
     * copy hands this same object to the copy instead of duplicating it.
     */
    private CmdbMetadataRulesDTO fMetadataRules = new CmdbMetadataRulesDTO();

    /**
     * Not carried over by copy, so a copy starts with false.
     */
    private boolean fFilesSynced;

    private static DiscoLog logger = DiscoLog.getLogger(PatternLibraryImpl.class);


    @Override
    public Map<String, CustomOperationDTO> getCustomOperations() {
        return fCustomOperations;
    }
    
    @Override
    public Map<String, CustomParsingStrategyDTO> getCustomParsingStrategies() {
        return fCustomParsingStrategies;
    }
    
    @Override
    public CmdbMetadataRulesDTO getMetadataRules() {
        return fMetadataRules;
    }

    @Override
    public Collection<Pattern> getPatterns(PatternFilter filter) {
        logger.debug("Fetching patterns by filter: " + filter);
        long start = System.currentTimeMillis();
        Map<String, LanguagePattern> patterns = getPatterns();
        List<Pattern> sortedPatterns = filterPatterns(filter, patterns);
        logger.debug("Fetching " + sortedPatterns.size() + " pattern(s) took " + (System.currentTimeMillis() - start) + " ms");
        return sortedPatterns;
    }

    @Override
    public Map<String, LanguagePattern> getPatterns() {
        return fPatterns;
    }

    /**
     * Collects into a HashSet, so only the sorter fixes the final order. A pattern whose produced
     * CI type is not registered is logged as a KB inconsistency and dropped.
     */
    private List<Pattern> filterPatterns(PatternFilter filter, Map<String, LanguagePattern> patterns) {
        Set<Pattern> filtered = new HashSet<>();
        for (Pattern pattern : patterns.values()) {
            // The first key of the OS family map picks the branch. If the pattern has families and
            // that key is not a registered CI type id, families and types are matched against
            // getOsFamily and getOsType, with "ALL" as a wildcard key. Otherwise they are matched
            // against getOsClass and getOs, and an empty family or type map accepts any value. In
            // both branches a null filter field accepts every pattern. Example: families
            // {"Linux"}, with "Linux" not a CI type, match filter family "Linux" but not "Windows"
            // unless "ALL" is also a key.
            StringList osFamiliesList = new StringList(pattern.getOsFamilies().keySet());
            // The entry point part passes when the filter's type is null, when the pattern lists
            // "*", or when the pattern lists that exact type.
            if ((!pattern.getOsFamilies().isEmpty() && findCIType(osFamiliesList.get(0)) == null ?
                    (filter.getOsFamily() == null || pattern.getOsFamilies().containsKey(filter.getOsFamily())
                            || pattern.getOsFamilies().containsKey("ALL"))
                    && (filter.getOsType() == null || pattern.getOsTypes().containsKey(filter.getOsType())
                            || pattern.getOsTypes().containsKey("ALL"))
                    : // the "else" clause
                    (filter.getOsClass() == null || pattern.getOsFamilies().isEmpty()
                            || pattern.getOsFamilies().containsKey(filter.getOsClass()))
                    && (filter.getOs() == null || pattern.getOsTypes().isEmpty()
                            || pattern.getOsTypes().containsKey(filter.getOs())))
                    &&
                    (
                            filter.getEntryPointType() == null || pattern.getEntryPointTypes().contains("*") || pattern.getEntryPointTypes().contains(filter.getEntryPointType())
                    )) {
                CIType ciType = findCIType(pattern.getProducedCITypeIdentifier());
                if (ciType == null) {
                    logger.error("KB inconsistency. CI Type not found in KB: " + pattern.getProducedCITypeIdentifier() + " pattern [ " + pattern.getId() + ":" + pattern.getName() + "]");
                } else {
                    // A null or empty produced CI type in the filter accepts every pattern at this
                    // step.
                    String cit = filter.getProducedCIT();
                    if (cit != null && cit.length() > 0) {
                        if (!cit.equals(pattern.getProducedCITypeIdentifier())) {
                            // load balancer services and generic apps are not filtered by the produced CI type
                            if (!"cmdb_ci_lb_service".equals(pattern.getProducedCITypeIdentifier())
                                    && !CiTypeEnum.GENERIC_APP.getId().equals(pattern.getProducedCITypeIdentifier())) {
                                continue;
                            }
                        }
                    }
                    // The filter's pattern type is compared by its toString against the pattern's
                    // string type.
                    if (filter.getPatternType() != null && !filter.getPatternType().toString().equals(pattern.getPatternType())) {
                        continue;
                    }
                    filtered.add(pattern);
                }
            }
        }
        PatternTopologySortHelper topologicSorter = new PatternTopologySortHelper();
        return topologicSorter.sort(filtered);
    }

    @Override
    public ReferenceElement findLibById(String id) {
        return fLibs.get(id);
    }

    @Override
    public CIType findCIType(String id) {
        return fCiTypes.get(id);
    }

    @Override
    public CustomOperationDTO findCustomOperation(String id) {
        return fCustomOperations.get(id);
    }

    @Override
    public CustomParsingStrategyDTO findCustomParsingStrategy(String id) {
        return fCustomParsingStrategies.get(id);
    }

    @Override
    public Edge.EdgeStrength getMetadataRuleType(String parentType, String childType, RelationDTO relation) {
        // Hosting rules are consulted first and win whenever they give a non-WEAK result; only
        // then are containment rules tried with the relation's type. The initial WEAK is always
        // overwritten.
        Edge.EdgeStrength metaRulesFlag = Edge.EdgeStrength.WEAK;
        metaRulesFlag = getHostingRuleType(parentType, childType, relation);
        if(metaRulesFlag != Edge.EdgeStrength.WEAK){
            return metaRulesFlag;
        }else {
            return getContainmentRuleType(parentType, childType, relation.getType());
        }
    }

    /**
     * The first rule in list order wins if its relation type is non-empty, equals the relation's
     * type, and its direction matches. A non-reverse rule matches when child is an instance of the
     * rule's child and parent of the rule's parent, and yields STRONG_REVERSE. A reverse rule
     * matches with the roles swapped and yields STRONG. Example: a non-reverse rule with parent
     * "host" and child "app" turns (parent "host", child "app") into STRONG_REVERSE.
     */
    private Edge.EdgeStrength getHostingRuleType(String parentType, String childType, RelationDTO relation){
        for (ContainmentRuleDTO cr : fMetadataRules.getHostingRules()) {
            if(!StringUtil.nil(cr.getRelationType()) && cr.getRelationType().equals(relation.getType())) {
                if (isInstanceOf(childType, cr.getChildType()) && isInstanceOf(parentType, cr.getParentType()) && !cr.isReverse()) {
                    return Edge.EdgeStrength.STRONG_REVERSE;
                }else if(isInstanceOf(parentType, cr.getChildType()) && isInstanceOf(childType, cr.getParentType()) && cr.isReverse())
                    return Edge.EdgeStrength.STRONG;
            }
        }
        return Edge.EdgeStrength.WEAK;
    }

    /**
     * Matches the same way as the hosting rules, but either direction yields STRONG, and no match
     * yields WEAK.
     */
    private Edge.EdgeStrength getContainmentRuleType(String parentType, String childType, String relationType){
        for (ContainmentRuleDTO cr : fMetadataRules.getContainmentRules()) {
            if(!StringUtil.nil(cr.getRelationType()) && cr.getRelationType().equals(relationType)) {
                if (isInstanceOf(childType, cr.getChildType()) && isInstanceOf(parentType, cr.getParentType()) && !cr.isReverse()) {
                    return Edge.EdgeStrength.STRONG;
                }else if(isInstanceOf(parentType, cr.getChildType()) && isInstanceOf(childType, cr.getParentType()) && cr.isReverse())
                    return Edge.EdgeStrength.STRONG;
            }
        }
        return Edge.EdgeStrength.WEAK;
    }

    @Override
    public boolean isInstanceOf(final String derived, final String base) {

        if (StringUtil.notNil(base) && StringUtil.notNil(derived)) {
            if (base.equals(derived)) {
                return true;
            }
            CIType prevParent = fCiTypes.get(derived);

            if (prevParent == null) {
                return false;
            }

            try {
                boolean matchBase = false;
                do {
                    // The walk stops with false at a nil extendz, at a type naming itself as
                    // parent, or at a parent id missing from fCiTypes.
                    if (prevParent == null || !StringUtil.notNil(prevParent.getExtendz())) {
                        break;
                    } else {
                        String parent = prevParent.getExtendz();
                        if (parent.equals(prevParent.getName())) {
                            break;
                        }
                        if (parent.equals(base)) {
                            matchBase = true;
                            break;
                        }
                        prevParent = fCiTypes.get(parent);
                    }
                } while (prevParent != null);
                return matchBase;
            } catch (Exception e) {
                logger.error("problem while parsing instance of " + derived + " from " + base, e);
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public LanguagePattern findPattern(String id) {
        return fPatterns.get(id);
    }

    @Override
    public Map<String, CIType> getCITypes() {
        return fCiTypes;
    }

    @Override
    public Map<String, EntryPointType> getEntryPointTypes() {
        return fEntryPointTypes;
    }

    @Override
    public void setEntryPointTypes(Collection<EntryPointType> entryPointTypes) {
        for (EntryPointType eptType : entryPointTypes){
            fEntryPointTypes.put(eptType.getId(), eptType);
        }
    }

    @Override
    public EntryPointType findEntryPointType(String entryPointTypeStr) {
        return fEntryPointTypes.get(entryPointTypeStr);
    }

    @Override
    public void setCITypes(Collection<CIType> ciTypes) {
        // A new map replaces the old one rather than clearing it, so a map returned earlier by
        // getCITypes keeps the old entries.
        fCiTypes = new LinkedHashMap<>();
        ciTypes.forEach(this::addCIType);
    }

    private void addCIType(CIType ciType) {
        fCiTypes.put(ciType.getId(), ciType);
    }

    @Override
    public void setLibs(Collection<ReferenceElement> libs) {
        fLibs = new LinkedHashMap<>();
        libs.forEach(this::addLib);
    }

    @Override
    public void setPatterns(Collection<LanguagePattern> patterns) {
        fPatterns = new LinkedHashMap<>();
        patterns.forEach(this::addPattern);
    }

    //Create a copy whose maps and sets are copied;
    //the metadata rules object is shared
    @Override
    public PatternLibrary copy() {
        // The CI types, patterns, libraries and DTOs themselves are shared by both libraries, and
        // fFilesSynced is not copied.
        final PatternLibraryImpl copy = new PatternLibraryImpl();
        copy.fEntryPointTypes = new LinkedHashMap<>(fEntryPointTypes);
        copy.fCiTypes = new LinkedHashMap<>(fCiTypes);
        copy.fPatterns = new LinkedHashMap<>(fPatterns);
        copy.fLibs = new LinkedHashMap<>(fLibs);
        copy.fCustomParsingStrategies = new LinkedHashMap<>(fCustomParsingStrategies);
        copy.fCustomOperations = new LinkedHashMap<>(fCustomOperations);
        copy.fMetadataRules = fMetadataRules;
        copy.fDisabledApplLibs = new HashSet<>(fDisabledApplLibs);
        copy.fDisabledDeviceInfoLibs = new HashSet<>(fDisabledDeviceInfoLibs);
        copy.fExtensions = new HashMap<>(fExtensions);
        return copy;
    }

    @Override
    public void addCustomOperation(CustomOperationDTO customOperation) {
        fCustomOperations.put(customOperation.getSysId(), customOperation);
    }
    
    @Override
    public void addCustomParsingStrategy(CustomParsingStrategyDTO customParsingStrategy) {
        fCustomParsingStrategies.put(customParsingStrategy.getSysId(), customParsingStrategy);
    }

    @Override
    public void addPattern(LanguagePattern languagePattern) {
        fPatterns.put(languagePattern.getId(), languagePattern);
    }

    @Override
    public void addLib(ReferenceElement referenceElement) {
        // If id equals name, the second put lands on the same entry; a later library with the same
        // name takes over the name key.
        fLibs.put(referenceElement.getId(), referenceElement);
        // also indexed by name
        fLibs.put(referenceElement.getName(), referenceElement);
    }

    @Override
    public boolean ciExtends(String type1, String type2) {
        // Tests strict ancestry only, so an ordinary type does not extend itself. Example: A
        // extends B extends C. ciExtends("A","C") sees A's parent B is not C, then calls
        // ciExtends("B","C"), where B's parent equals C and it returns true.
        if ((type1 == null) || (type2 == null)) return false;

        CIType cit1 = fCiTypes.get(type1);
        if (cit1 == null) return false;

        if (type2.equals(cit1.getExtendz())) return true;

        // A type naming itself as its parent ends the recursion with false.
        if (type1.equals(cit1.getExtendz())) return false;

        return ciExtends(cit1.getExtendz(), type2);
    }

    @Override
    public boolean epExtends(String type1, String type2) {
        // Same rule as ciExtends, applied over fEntryPointTypes.
        if ((type1 == null) || (type2 == null)) return false;

        EntryPointType ept1 = fEntryPointTypes.get(type1);
        if (ept1 == null) return false;

        if (type2.equals(ept1.getExtendz())) return true;

        if (type1.equals(ept1.getExtendz())) return false;

        return epExtends(ept1.getExtendz(), type2);
    }

    @Override
    public CIType findCIType(CiTypeEnum ciTypeEnum) {
        return findCIType(ciTypeEnum.getId());
    }

    @Override
    public void setCustomOperations(List<CustomOperationDTO> customOperation) {
        fCustomOperations = new LinkedHashMap<>();
        customOperation.forEach(this::addCustomOperation);
    }
    
    @Override
    public void setMetadataRules(CmdbMetadataRulesDTO metadataRules) {
        fMetadataRules = metadataRules;
    }

    @Override
    public void setCustomOperations(Map<String, CustomOperationDTO> patternOperations) {
        // Adopts the given map, so later addCustomOperation calls write into the caller's map.
        fCustomOperations = patternOperations;
    }
    
    @Override
    public void setCustomParsingStrategies(List<CustomParsingStrategyDTO> customParsingStrategies) {
        fCustomParsingStrategies = new LinkedHashMap<>(); 
        customParsingStrategies.forEach(this::addCustomParsingStrategy);
    }
    
    @Override
    public void setCustomParsingStrategies(Map<String, CustomParsingStrategyDTO> patternParsingStrategies) {
        // Adopts the given map, so later addCustomParsingStrategy calls write into the caller's
        // map.
        fCustomParsingStrategies = patternParsingStrategies;
    }

    @Override
    public Map<String, ReferenceElement> getLibs() {
        return fLibs;
    }

    @Override
    public ReferenceElement findLibByName(String name) {
        // Each library is keyed by both id and name, so values() yields it twice; the first
        // library whose name equals the argument, in insertion order, is returned.
        if(fLibs == null) {
            return null;
        }
        for (ReferenceElement lib : fLibs.values()) {
            if (lib.getName().equals(name)) {
                return lib;
            }
        }
        return null;
    }

    @Override
    public boolean filesSynced() {
        return fFilesSynced;
    }

    @Override
    public void setFilesSynced(boolean state) {
        this.fFilesSynced = state;
    }

    @Override
    public void setDisabledDeviceInfoLibs(Set<String> disabledDeviceInfoLibs) {
        // Stores the caller's set itself, so later changes to it show here.
        this.fDisabledDeviceInfoLibs = disabledDeviceInfoLibs;
    }

    @Override
    public Set<String> getDisabledDeviceInfoLibs() {
        return fDisabledDeviceInfoLibs;
    }

    @Override
    public void setDisabledApplLibs(Set<String> disabledApplLibs) {
        this.fDisabledApplLibs = disabledApplLibs;
    }

    @Override
    public Set<String> getDisabledApplLibs() {
        return fDisabledApplLibs;
    }

    @Override
    public void setExtensions(Map<String, List<String>> extensions) {
        this.fExtensions = extensions;
    }

    @Override
    public Map<String, List<String>> getExtensions() {
        return fExtensions;
    }

    /**
     * returns true if the containment rules give the CI type child CI types that some pattern produces
     * returns false otherwise
     */
    @Override
    public boolean isInclusionConnectionFromCiExpected(String parentCiType) {
        StringList childCiTypes = getChildCiTypesFromContainmentRules(parentCiType);
        // An empty list means no containment rule names this type on the parent side, so no
        // pattern scan is needed.
        if (childCiTypes.isEmpty()) {
            return false;
        }

        return findPatternsAssociatedWithCiTypes(childCiTypes);
    }

    /**
     * A non-reverse rule with this type as parent contributes its child type. A reverse rule with
     * this type as child contributes its parent type, since the roles are swapped. Types are
     * compared by exact name, not through isInstanceOf, so parentCiType must be non-null and
     * duplicates may appear.
     */
    private StringList getChildCiTypesFromContainmentRules(String parentCiType) {
        CmdbMetadataRulesDTO metadataRules = getMetadataRules();
        ArrayList<ContainmentRuleDTO> containmentRules = metadataRules.getContainmentRules();
        StringList childCiTypes = new StringList();
        for (ContainmentRuleDTO cr : containmentRules) {
            if(parentCiType.equals(cr.getParentType()) && !cr.isReverse()) {
                String childCiType = cr.getChildType();
                childCiTypes.add(childCiType);
            } else if (parentCiType.equals(cr.getChildType()) && cr.isReverse()) {
                String childCiType = cr.getParentType();
                childCiTypes.add(childCiType);
            }
        }
        return childCiTypes;
    }

    /**
     * Returns true for the first pattern whose produced CI type is registered in fCiTypes and
     * exactly equals one of the child types. Nil child types, patterns without a produced type and
     * unregistered types are skipped. Example: children ["app_server"] and a pattern producing a
     * registered "app_server" give true, but a pattern producing a subtype of it does not count.
     */
    private boolean findPatternsAssociatedWithCiTypes(StringList childCiTypes) {
        Map<String, LanguagePattern> patterns = getPatterns();
        for (String ciType : childCiTypes) {
            if (StringUtil.nil(ciType)) {
                continue;
            }

            for (Pattern pattern : patterns.values()) {
                String patternCiType = pattern.getProducedCITypeIdentifier();
                if (StringUtil.nil(patternCiType)) {
                    continue;
                }

                CIType type = findCIType(patternCiType);
                if (type == null) {
                    continue;
                }

                if (ciType.equals(patternCiType)) {
                    return true;
                }
            }
        }

        return false;
    }
}
