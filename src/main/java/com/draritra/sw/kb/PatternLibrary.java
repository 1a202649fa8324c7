/*
 * Declares the knowledge-base contract for CI types, entry point types, language patterns,
 * reference libraries, custom operations, custom parsing strategies and CMDB metadata rules, each
 * looked up by a string key. Loaders fill it through the set and add methods. Callers then query
 * it for filtered patterns, type-hierarchy checks and edge strengths, and all of these read the
 * same registered maps. copy gives a caller separate maps, but in PatternLibraryImpl the element
 * objects stay shared.
 */
package com.draritra.sw.kb;

import com.draritra.sw.dto.CmdbMetadataRulesDTO;
import com.draritra.sw.dto.horizontal.RelationDTO;
import com.draritra.sw.graph.Edge;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.Pattern;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.pd.dto.CustomOperationDTO;
import com.draritra.sw.pd.dto.CustomParsingStrategyDTO;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PatternLibrary {

    public Map<String, CustomOperationDTO> getCustomOperations();
    
    public Map<String, CustomParsingStrategyDTO> getCustomParsingStrategies();
    
    public CmdbMetadataRulesDTO getMetadataRules();

    /**
     * isInstanceOf treats equal names as a match, whereas ciExtends and epExtends test only strict
     * ancestry; in PatternLibraryImpl all three walk extendz links through the registered types.
     */
    public boolean isInstanceOf(String derived, String base);

    public Collection<Pattern> getPatterns(PatternFilter filter);

    public Map<String, LanguagePattern> getPatterns();

    public ReferenceElement findLibById(String id);

    public ReferenceElement findLibByName(String name);

    public CIType findCIType(String id);

    public CustomOperationDTO findCustomOperation(String id);
    
    public CustomParsingStrategyDTO findCustomParsingStrategy(String id);

    /**
     * Returns STRONG, STRONG_REVERSE or WEAK depending on which hosting or containment rule, if
     * any, matches the two types and the relation's type.
     */
    public Edge.EdgeStrength getMetadataRuleType(String parentType, String childType, RelationDTO relation);

    public LanguagePattern findPattern(String id);

    public Map<String, CIType> getCITypes();

    public Map<String, EntryPointType> getEntryPointTypes();

    public EntryPointType findEntryPointType(String entryPointTypeStr);

    public boolean ciExtends(String type1, String type2);

    public boolean epExtends(String type1, String type2);

    public CIType findCIType(CiTypeEnum ciTypeEnum);

    /**
     * The List overloads rebuild the map keyed by sys id, while in PatternLibraryImpl the Map
     * overloads adopt the given map, so later adds also change the caller's map.
     */
    public void setCustomOperations(List<CustomOperationDTO> customOperation);
    
    public void setMetadataRules(CmdbMetadataRulesDTO metadataRules);

    public void setCustomOperations(Map<String, CustomOperationDTO> patternOperations);
    
    public void setCustomParsingStrategies(List<CustomParsingStrategyDTO> customParsingStrategies);
    
    public void setCustomParsingStrategies(Map<String, CustomParsingStrategyDTO> patternParsingStrategies);

    public void setPatterns(Collection<LanguagePattern> patterns);

    public void setLibs(Collection<ReferenceElement> libs);

    public PatternLibrary copy();

    public void addCustomOperation(CustomOperationDTO customOperation);
    
    public void addCustomParsingStrategy(CustomParsingStrategyDTO customParsingStrategy);

    public void addPattern(LanguagePattern languagePattern);

    public void addLib(ReferenceElement referenceElement);

    public void setCITypes(Collection<CIType> ciTypes);

    public void setEntryPointTypes(Collection<EntryPointType> entryPointTypes);

    /**
     * In PatternLibraryImpl each library sits under both its id and its name, so the map can hold
     * two keys per library.
     */
    public Map<String, ReferenceElement> getLibs();

    public boolean filesSynced();

    public void setFilesSynced(boolean state);

    public void setDisabledDeviceInfoLibs(Set<String> disabledDeviceInfoLibs);

    public Set<String> getDisabledDeviceInfoLibs();

    public void setDisabledApplLibs(Set<String> disabledApplLibs);

    public Set<String> getDisabledApplLibs();

    public Map<String, List<String>> getExtensions();

    public void setExtensions(Map<String, List<String>> extensions);
    
    public boolean isInclusionConnectionFromCiExpected(String ci);
}
