package com.draritra.sw.kb.pattern;

import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.LibraryReferenceClosure;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.ndl.NdlBlock;
import com.draritra.sw.ndl.NdlGrammarWrapper;

import java.io.Serializable;

/**
 * One step of an identification, connection section or library: a name, an optional comment and
 * the operation it runs.
 */
public class Step implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String comment;
    private Closure<OperationStatus> functor;

    public Step() {
    }

    public Step(String name, Closure<OperationStatus> functor) {
        this.name = name;
        this.functor = functor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Closure<OperationStatus> getFunctor() {
        return functor;
    }

    public void setFunctor(Closure<OperationStatus> functor) {
        this.functor = functor;
    }

    /**
     * A step block holds its name, comment and operation. A library reference is a step of its own
     * in NDL, so it is written as the operation alone (NdlReader names such a step after the
     * reference).
     */
    public Object toNdl(NdlGrammarWrapper grammar) {
        if (functor instanceof LibraryReferenceClosure) {
            return functor.toNdl(grammar);
        }
        NdlBlock step = new NdlBlock("step");
        step.addAttr("name", name);
        step.addAttr("comment", comment);
        if (functor != null) {
            step.addBlock(functor.toNdl(grammar));
        }
        return step;
    }

    @Override
    public String toString() {
        return "Step{" + name + ": " + functor + "}";
    }
}
