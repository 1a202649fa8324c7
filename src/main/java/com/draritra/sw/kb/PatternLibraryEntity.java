/*
 * Base for knowledge-base entities that carry a name, display name, description, hidden flag, id,
 * a parent id in extendz, and attributes keyed by name. getAllAttributes resolves inheritance by
 * following extendz through a PatternLibrary. shallowCopy builds a new instance of the concrete
 * subclass carrying only identity fields.
 */
package com.draritra.sw.kb;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class PatternLibraryEntity implements Named<String> {

    private static final long serialVersionUID = 1L;
    private String name;
    private String description;
    private String displayName;
    private String extendz;
    private boolean hidden;
    private String id;

    /**
     * Keyed by attribute name, so adding an attribute whose name is already present replaces the
     * earlier one.
     */
    private Map<String, PatternLibraryAttribute> attributes = new HashMap<>();
    
    /**
     * Returns a fresh set, so changing it leaves this entity untouched; order follows the
     * HashMap's iteration.
     */
    public Set<PatternLibraryAttribute> getAttributes() {
        return new LinkedHashSet<>(attributes.values());
    }

    public void setAttributes(Collection<PatternLibraryAttribute> attributes) {
        this.attributes = new HashMap<>();
        for (PatternLibraryAttribute attribute : attributes){
            this.attributes.put(attribute.getName(), attribute);
        }
    }

    public PatternLibraryAttribute findAttribute(String name){
        return attributes.get(name);
    }

    /**
     * Own attributes come first, then each ancestor's, with every extendz id looked up first as a
     * CI type and then as an entry point type. The walk ends at a null extendz or an unregistered
     * id. Example: a type extending "B", which extends an unregistered "C", gets its own
     * attributes and B's only.
     */
    public Set<PatternLibraryAttribute> getAllAttributes(PatternLibrary patternLibrary) {
        LinkedHashSet<PatternLibraryAttribute> attrs = new LinkedHashSet<>(attributes.values());

        String extendz = getExtendz();
        while (extendz != null) {
            PatternLibraryEntity base = patternLibrary.findCIType(extendz);
            if (base == null) base = patternLibrary.findEntryPointType(extendz);
            if (base == null) break;
            attrs.addAll(base.getAttributes());
            extendz = base.getExtendz();
        }

        return attrs;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public abstract String getName();

    /**
     * Gives subclasses the raw name field, since getName is abstract and may return something
     * else.
     */
    protected String name(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        if (displayName != null){
            return displayName;
        }
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return "" + getClass().getSimpleName() + "{" +
                "name='" + name + '\'' +
                ", id='" + getId() + '\'' +
                '}';
    }

    /**
     * Needs an accessible no-argument constructor on the concrete subclass; any reflection failure
     * is rethrown as a RuntimeException.
     */
    public PatternLibraryEntity shallowCopy(){
        try {
            PatternLibraryEntity copy = this.getClass().newInstance();
            shallowCopyTo(copy);
            return copy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only id, name, display name and extendz are copied; description, hidden and attributes keep
     * the target's values. Because getDisplayName falls back to the name, the target gets an
     * explicit display name even when this entity had none.
     */
    public void shallowCopyTo(PatternLibraryEntity another) {
        another.setId(getId());
        another.setName(getName());
        another.setDisplayName(getDisplayName());
        another.setExtendz(getExtendz());
    }

    public String getExtendz() {
        return extendz;
    }

    public void setExtendz(String extendz) {
        this.extendz = extendz;
    }

    public void addAttribute(PatternLibraryAttribute attribute){
        attributes.put(attribute.getName(), attribute);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }
}
