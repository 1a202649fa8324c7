package com.draritra.sw.kb.pattern;

import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;
import com.draritra.sw.ndl.NdlReader;
import com.draritra.sw.ndl.NdlWriter;

import java.io.Serializable;
import java.util.List;

/**
 * A library: steps that patterns run through a library reference. It is kept as NDL text
 * (content) and as steps; each form is built from the other on first need.
 */
public class ReferenceElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private List<Step> steps;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Read from the content when no steps are held yet.
     */
    public List<Step> getSteps() {
        if (steps == null && content != null) {
            deserialize();
        }
        return steps;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Written from the steps when no content is held yet.
     */
    public String getContent() {
        if (content == null && steps != null) {
            serialize();
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads id, name, description and steps from the NDL content.
     */
    public void deserialize() {
        NdlReader.readReferenceElementNdl(this, content);
    }

    public void serialize() {
        content = NdlWriter.writeReferenceElement(this);
    }

    public NdlBlock toNdl(NdlGrammarWrapper grammar) {
        NdlBlock library = new NdlBlock("library");
        library.addAttr("name", name);
        library.addAttr("id", id);
        library.addAttr("description", description == null ? "" : description);
        if (steps != null) {
            for (Step step : steps) {
                library.addBlock(step.toNdl(grammar));
            }
        }
        return library;
    }

    @Override
    public String toString() {
        return "ReferenceElement{id=" + id + ", name=" + name + "}";
    }
}
