/*
 * Base bean for discovery patterns: stores identity (id, sysId, name, type, description), the
 * produced CI type, OS type and family maps, connection sections and run-order hints, and supplies
 * Pattern's accessors over them. Subclasses still have to provide getContent and
 * getEntryPointTypes. The collection getters create empty containers on first access, so callers
 * may add to the result directly. Equality and hashing rest on id alone, so two patterns of the
 * same class with the same id count as equal whatever their other fields hold.
 */
package com.draritra.sw.kb.pattern;

import com.glide.collections.LinkedCaseInsensitiveMap;
import com.draritra.sw.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public abstract class AbstractPattern implements Pattern {

    private static final long serialVersionUID = 1L;

    private String producedCITypeIdentifier;
    private LinkedCaseInsensitiveMap<String> osTypes;
    private LinkedCaseInsensitiveMap<String> osFamilies;
    private List<ConnectionSection> connectionSections;
    private String runsAfter;
    private String runsBefore;

    protected AbstractPattern() {
    }

    @Override
    public String getProducedCITypeIdentifier() {
        return producedCITypeIdentifier;
    }

    /**
     * Rejects null with a ValidationException naming the pattern's id and name, so setting those
     * first makes the message useful.
     */
    @Override
    public void setProducedCITypeIdentifier(final String producedCiType) {
        if (producedCiType == null) {
            throw new ValidationException("null producedCiType in pattern [" + getId() + ":" + getName() + "]");
        }
        this.producedCITypeIdentifier = producedCiType;
    }

    /**
     * Creates an empty map when none is stored, including after the map setter stored null; later
     * calls return that same instance.
     */
    public LinkedCaseInsensitiveMap<String> getOsTypes() {
        if (osTypes == null) {
            osTypes = new LinkedCaseInsensitiveMap<>();
        }
        return osTypes;
    }

    public void setOsTypes(final LinkedCaseInsensitiveMap<String> osTypes) {
        this.osTypes = osTypes;
    }

    /**
     * Replaces the whole map, storing each type as both key and value; hidden from Jackson so JSON
     * binds through the map setter.
     */
    @JsonIgnore
    public void setOsTypes(final String... osTypes) {
        this.osTypes = new LinkedCaseInsensitiveMap<>(osTypes.length);
        for (final String osType : osTypes) {
            this.osTypes.put(osType, osType);
        }
    }

    @Override
    public List<ConnectionSection> getConnections() {
        if (connectionSections == null) {
            connectionSections = new ArrayList<ConnectionSection>();
        }
        return connectionSections;
    }

    @Override
    public void setConnections(List<ConnectionSection> connectionSections) {
        this.connectionSections = connectionSections;
    }

    public LinkedCaseInsensitiveMap<String> getOsFamilies() {
        if (osFamilies == null) {
            osFamilies = new LinkedCaseInsensitiveMap<>();
        }
        return osFamilies;
    }

    public void setOsFamilies(final LinkedCaseInsensitiveMap<String> osFamilies) {
        this.osFamilies = osFamilies;
    }

    /**
     * Unlike setOsTypes, the family overloads merge into the existing map: after
     * setOsFamilies("a") then setOsFamilies("b") both entries remain.
     */
    @JsonIgnore
    public void setOsFamilies(final Collection<String> osFamilies) {
        if (this.osFamilies == null) {
            this.osFamilies = new LinkedCaseInsensitiveMap<>();
        }
        for (final String osFamily : osFamilies) {
            this.osFamilies.put(osFamily, osFamily);
        }
    }

    @JsonIgnore
    public void setOsFamilies(final String... osFamilies) {
        if (this.osFamilies == null) {
            this.osFamilies = new LinkedCaseInsensitiveMap<>();
        }
        for (final String osFamily : osFamilies) {
            this.osFamilies.put(osFamily, osFamily);
        }
    }

    /**
     * Omits id, sysId and the run-order hints; fields are read directly, so unset OS maps print as
     * null instead of being created.
     */
    @Override
    public String toString() {
        return "name='" + getName() + '\'' +
                ", patternType='" + patternType + '\'' +
                ", description='" + getDescription() + '\'' +
                ", producedCITypeIdentifier='" + producedCITypeIdentifier + '\'' +
                ", osTypes=" + osTypes +
                ", osFamilies=" + osFamilies +
                ", connectionSections=" + connectionSections;
    }

    /**
     * Comparing getClass means a different subclass with the same id is never equal; two instances
     * of one class with null ids are equal, matching hashCode's 0 for a null id.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AbstractPattern that = (AbstractPattern) o;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    public String parentId() {
        return getProducedCITypeIdentifier();
    }

    public String getRunsAfter() {
        return runsAfter;
    }

    public void setRunsAfter(String runsAfter) {
        this.runsAfter = runsAfter;
    }

    public String getRunsBefore() {
        return runsBefore;
    }

    public void setRunsBefore(String runsBefore) {
        this.runsBefore = runsBefore;
    }

    /**
     * Empty here; they do nothing unless a subclass overrides them.
     */
    public void deserialize() {}

    public void serialize() {}

    @Override
    @JsonIgnore
    public void setOsTypes(final Collection<String> osTypes) {
        this.osTypes = new LinkedCaseInsensitiveMap<>(osTypes.size());
        for (final String osType : osTypes) {
            this.osTypes.put(osType, osType);
        }
    }

    private String name;
    private String patternType;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    private String description;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * id drives equals and hashCode, so changing it while the pattern sits in a hash-based
     * collection leaves it under the old hash; sysId plays no part in equality.
     */
    private String id;
    private String sysId;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void setPatternType(final String patternType) {
        this.patternType = patternType;
    }

    public String getPatternType() {
        return this.patternType;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
