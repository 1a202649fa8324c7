/*
 * Holds the outcome of a discovery run as two lists of string maps, CIs and relations, plus a
 * zipped log string and an operation status. Subclasses supply cloning and XML and JSON output.
 * The lookups here scan the CI list in order and return the first map whose discovery_descriptor
 * or sys_id matches. findRelations filters relations by their type entry. The throwable
 * constructor builds an empty result that is already marked as failed.
 */
package com.draritra.sw.discovery;

import com.glide.collections.StringMap;
import com.glide.util.StringUtil;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.util.ISAConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

public abstract class AbstractDiscoveryResults implements ISAConstants, Cloneable, Serializable
{
    /**
     * The no-arg constructor creates both lists empty, and the getters return these same lists, so
     * a caller that changes a returned list changes this result.
     */
    protected List<StringMap> fCis;
    protected List<StringMap> fRelations;
    protected String fZippedDiscoveryLog;
    protected OperationStatus fStatus;
    private static final long serialVersionUID = 1L;
    
    private static DiscoLog fLog = DiscoLog.getLogger(AbstractDiscoveryResults.class);

    public AbstractDiscoveryResults()
    {
        fCis = new ArrayList<StringMap>();
        fRelations = new ArrayList<StringMap>();
    }

    /**
     * Wraps the cause in an UnknownException with INTERNAL_ERROR and the cause's message, giving a
     * FAILURE status; e must not be null because its message is read.
     */
    public AbstractDiscoveryResults(Throwable e)
    {
        this();
        setStatus(new OperationStatus(OperationStatusType.FAILURE, new UnknownException(e,
                ExceptionCode.INTERNAL_ERROR, e.getMessage())));
    }

    /**
     * Null is not added through this method, so callers can pass an absent CI without checking it
     * first.
     */
    public void addCi(StringMap ci)
    {
        if (ci != null)
        {
            fCis.add(ci);
        }
    }

    public void addRelation(StringMap relation)
    {
        if (relation != null)
        {
            fRelations.add(relation);
        }
    }

    public List<StringMap> getCis()
    {
        return fCis;
    }

    public List<StringMap> getRelations()
    {
        return fRelations;
    }

    public boolean isEmpty()
    {
        return fCis.isEmpty() && fRelations.isEmpty();
    }

    public String getZippedDiscoveryLog()
    {
        return fZippedDiscoveryLog;
    }

    public void setZippedDiscoveryLog(String fZippedCapture)
    {
        this.fZippedDiscoveryLog = fZippedCapture;
    }

    @Override
    protected abstract Object clone();

    protected abstract String toXml();

    protected abstract String toJson() throws JSONException;

    /**
     * Returns a live Guava filtered view, not a copy, so later changes to the relation list show
     * through it; a null type throws once the view is evaluated.
     */
    public Collection<StringMap> findRelations(final String type)
    {
        return Collections2.filter(fRelations, new Predicate<StringMap>()
        {
            public boolean apply(StringMap relation)
            {
                return type.equals(relation.get("type"));
            }
        });
    }

    /**
     * Matches only an exact "CI" descriptor; when no CI matches, it logs an error and returns
     * null.
     */
    public StringMap getCi()
    {
        for (StringMap ci : fCis)
        {

            if ("CI".equals(ci.get("discovery_descriptor")))
            {
                return ci;
            }
        }
        fLog.error("No CI found in discovery result!");
        return null;
    }

    public OperationStatus getStatus()
    {
        return fStatus;
    }

    public void setStatus(OperationStatus fStatus)
    {
        this.fStatus = fStatus;
    }

    /**
     * A nil id returns null at once without scanning the list.
     */
    public StringMap findCi(String id)
    {
        if (StringUtil.nil(id))
        {
            return null;
        }
        for (StringMap ci : getCis())
        {
            if (id.equals(ci.get("sys_id")))
            {
                return ci;
            }
        }
        return null;
    }
}
