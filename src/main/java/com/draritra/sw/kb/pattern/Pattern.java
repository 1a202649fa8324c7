package com.draritra.sw.kb.pattern;

import com.glide.collections.LinkedCaseInsensitiveMap;
import com.draritra.sw.kb.Named;

import java.util.Collection;
import java.util.List;

/**
 * Contract for a pattern. Convenience setters differ: the os type setters replace, while the
 * AbstractPattern os family setters add.
 */
public interface Pattern extends Named<String> {

    String RUN_AFTER_ALL = "*";

    /**
     * The identifier of a pattern.
     *
     * @return a String
     */
    @Override
    String getId();

    /**
     * Used for setting/overriding {@link #getId()}.
     *
     * @param patternId
     */
    @Override
    void setId(final String patternId);

    List<ConnectionSection> getConnections();

    void setConnections(List<ConnectionSection> futureConnectionSections);

    /**
     * The name of a pattern.
     *
     * @return a String.
     */
    @Override
    String getName();

    void setName(final String name);

    /**
     * Some concise description of a pattern.
     *
     * @return a String
     */
    String getDescription();

    void setDescription(final String description);

    /**
     * The identifier of CI type which will be produced if processes, which matches the pattern,
     * will be discovered and created.
     *
     * @return a String
     */
    String getProducedCITypeIdentifier();

    void setProducedCITypeIdentifier(final String producedCiType);

    /**
     * AbstractPattern creates an empty map on first call, so it never returns null.
     */
    LinkedCaseInsensitiveMap<String> getOsTypes();


    void setOsTypes(LinkedCaseInsensitiveMap<String> types);

    /**
     * Convenience method for settings types in a replace manner.
     *
     * @param types
     */
    void setOsTypes(String... types);

    LinkedCaseInsensitiveMap<String> getOsFamilies();

    void setOsFamilies(LinkedCaseInsensitiveMap<String> databaseTypesFamilies);

    /**
     * In AbstractPattern this adds to the existing families rather than replacing them.
     */
    void setOsFamilies(Collection<String> destinationCollection);

    void setOsFamilies(String... types);

    List<String> getEntryPointTypes();

    String getContent();

    /**
     * The name of another pattern which this pattern runs after. Works with {@link #getRunsBefore()}.
     */
    String getRunsAfter();
    void setRunsAfter(final String runsAfter);
    
    /**
     * The name of another pattern which this pattern runs before. Works with {@link #getRunsAfter()}.
     */
    String getRunsBefore();
    void setRunsBefore(final String runsBefore);

    void deserialize();

    void serialize();

    /**
     * Replaces the types, like the varargs form.
     */
    void setOsTypes(final Collection<String> types);

    String getPatternType();

    void setPatternType(String patternType);
}
