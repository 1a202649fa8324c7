/*
 * Extends the base result with parent context attributes, a hypervisor address, process id maps, a
 * containing CI, a host and a parent endpoint, and converts the whole object to and from XML.
 * toXmlDocument writes a status element and the cis and rel lists as stringMap/mapEntry elements,
 * then one element for each non-null extra field, which holds that field's value as a JSON string
 * in an attribute. fromXml reads the same tags back, and toJson converts that XML with org.json.
 * The CI list can be queried by discovery_descriptor, sys_id and sys_class_name, and removeCis
 * drops CIs together with the relations that reference them.
 */
package com.draritra.sw.discovery;

import com.glide.collections.StringMap;
import com.glide.collections.StringSet;
import com.glide.util.StringUtil;
import com.glide.util.XMLUtil;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.util.JSONUtil;
import com.draritra.sw.util.XmlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DiscoveryResult extends AbstractDiscoveryResults
{
    /**
     * Used as the attribute name on the hypervisor element both when writing (through
     * HYPERVISOR_ATTR) and when reading, so the two sides stay in step.
     */
    private static final String HYPERVISOR_TAG = "hypervisorIp";
    private Map<String, Serializable> fParentContextAttributes;
    private String fHypervisor;
    /**
     * Holds maps owned by this object, because setfProcessIds copies each incoming map into a new
     * HashMap.
     */
    private List<Map<String, String>> fProcessIds;
    private StringMap fContainingCi;
    private StringMap fHost;
    private StringMap fParentEndpoint;

    /**
     * Tag and attribute names shared by toXmlDocument and fromXml; a renamed constant changes both
     * sides, but results serialized under the old name would no longer be read.
     */
    private static String PARENT_ATTR_TAG = "parentAttributes";
    private static String DISCOVERY_LOG_ATTR_TAG = "discoLog";
    private static String ZIPPED_LOG_ATTR = "zippedLog";
    private static String HYPERVISOR_ATTR = HYPERVISOR_TAG;
    private static String PROCESS_IDS_TAG = "processIds";
    private static String CONTAINING_CI_TAG = "containing_ci";
    private static String HOST_TAG = "host";
    private static String PARENT_EP_TAG = "parent_ep";

    public DiscoveryResult(Throwable e)
    {
        super(e);
    }

    public DiscoveryResult()
    {
    }

    /**
     * Calls getSourceConnector twice, so the CI list is scanned twice; it gives null when no CI
     * has the source_endpoint descriptor.
     */
    public String getSourceConnectorId()
    {
        return getSourceConnector() == null ? null : getSourceConnector().get("sys_id");
    }

    /**
     * Every section is appended to the root element. The status is always written as JSON, and cis
     * and rel are written whenever their lists are non-null, even if empty. The remaining sections
     * appear only when their field is non-null, and fromXml treats them as optional.
     */
    public Document toXmlDocument()
    {
        Document xmlDoc = XMLUtil.newDocument("discoveryResult");

        Element status = xmlDoc.createElement("status");
        xmlDoc.getFirstChild().appendChild(status);
        status.setAttribute("value", JSONUtil.toJSON(fStatus)); // json status

        if (fCis != null)
        {
            Element cis = xmlDoc.createElement("cis");
            xmlDoc.getFirstChild().appendChild(cis);

            stringMapListToXml(xmlDoc, cis, fCis);
        }

        if (fRelations != null)
        {
            Element rel = xmlDoc.createElement("rel");
            xmlDoc.getFirstChild().appendChild(rel);
            stringMapListToXml(xmlDoc, rel, fRelations);
        }
        // The hypervisor address is stored as a plain attribute, unlike the later fields, which
        // are stored as JSON strings.
        if (fHypervisor != null)
        {
            Element hypervisor = xmlDoc.createElement("hypervisor");
            hypervisor.setAttribute(HYPERVISOR_ATTR, fHypervisor);
            xmlDoc.getFirstChild().appendChild(hypervisor);
        }

        if (fZippedDiscoveryLog != null)
        {
            Element discLog = xmlDoc.createElement(DISCOVERY_LOG_ATTR_TAG);
            discLog.setAttribute(ZIPPED_LOG_ATTR, fZippedDiscoveryLog);
            xmlDoc.getFirstChild().appendChild(discLog);
        }

        if (fParentContextAttributes != null)
        {
            String parentAttrStr = JSONUtil.toJSON(fParentContextAttributes);
            Element parentAttr = xmlDoc.createElement(PARENT_ATTR_TAG);
            parentAttr.setAttribute("parent", parentAttrStr);
            xmlDoc.getFirstChild().appendChild(parentAttr);
        }
        if (fProcessIds != null)
        {
            Element processIdsElem = xmlDoc.createElement(PROCESS_IDS_TAG);
            processIdsElem.setAttribute("processes", JSONUtil.toJSON(fProcessIds));
            xmlDoc.getFirstChild().appendChild(processIdsElem);
        }

        if (fContainingCi != null)
        {
            Element containingCiElem = xmlDoc.createElement(CONTAINING_CI_TAG);
            containingCiElem.setAttribute("containing", JSONUtil.toJSON(fContainingCi));
            xmlDoc.getFirstChild().appendChild(containingCiElem);
        }

        if (fHost != null)
        {
            Element hostElem = xmlDoc.createElement(HOST_TAG);
            hostElem.setAttribute("host", JSONUtil.toJSON(fHost));
            xmlDoc.getFirstChild().appendChild(hostElem);
        }

        if (fParentEndpoint != null)
        {
            Element parentEpElem = xmlDoc.createElement(PARENT_EP_TAG);
            parentEpElem.setAttribute("parentep", JSONUtil.toJSON(fParentEndpoint));
            xmlDoc.getFirstChild().appendChild(parentEpElem);
        }

        return xmlDoc;
    }

    public String toXml()
    {
        return XMLUtil.toString(toXmlDocument());
    }

    /**
     * The StringMaps are serialized when using XML.
     * 
     * @param xmlDoc
     * @param cis
     *            the Element will have appended Element children named "stringMap". Each of there
     *            has appended Elements for each key,value of the StringMap, named "mapEntry"
     * @param stringMapList
     */
    private void stringMapListToXml(Document xmlDoc, Element cis, List<StringMap> stringMapList)
    {
        // A value is written only if StringUtil.notNil accepts it, so keys with rejected values
        // are absent after a round trip through fromXml.
        if (stringMapList == null)
        {
            return;
        }
        for (StringMap ciMap : stringMapList)
        {
            Element ci = xmlDoc.createElement("stringMap");
            cis.appendChild(ci);
            for (String key : ciMap.keySet())
            {
                String value = (String) ciMap.get(key);
                if (StringUtil.notNil(value))
                {
                    Element mapEntry = xmlDoc.createElement("mapEntry");
                    ci.appendChild(mapEntry);
                    mapEntry.setAttribute("key", key);
                    mapEntry.setAttribute("value", value);
                }
            }
        }
    }

    /**
     * Optional elements are applied only when present and their attribute passes notNil, so absent
     * fields stay null, while cis and rel become empty lists when their elements are missing.
     */
    public static DiscoveryResult fromXml(String xml)
    {
        DiscoveryResult discoveryResult = new DiscoveryResult();
        Document xmlDoc = XmlUtil.safeLoadXml(xml);
        Element status = XMLUtil.getElementByTagName(xmlDoc, "status");
        discoveryResult.setStatus(JSONUtil.fromJSON(status.getAttribute("value"),
                OperationStatus.class));

        Element cis = XMLUtil.getElementByTagName(xmlDoc, "cis");
        // Assigns the parsed lists directly, replacing the empty lists made by the constructor.
        discoveryResult.fCis = xmlToStringMapList(cis);

        Element rels = XMLUtil.getElementByTagName(xmlDoc, "rel");
        discoveryResult.fRelations = xmlToStringMapList(rels);

        Element hypervisor = XMLUtil.getElementByTagName(xmlDoc, "hypervisor");
        if (hypervisor != null)
        {
            discoveryResult.setHypervisorIp(hypervisor.getAttribute(HYPERVISOR_TAG));
        }

        Element discoLog = XMLUtil.getElementByTagName(xmlDoc, DISCOVERY_LOG_ATTR_TAG);
        if (discoLog != null)
        {
            discoveryResult.setZippedDiscoveryLog(discoLog.getAttribute(ZIPPED_LOG_ATTR));
        }

        Element parentAttributes = XMLUtil.getElementByTagName(xmlDoc, PARENT_ATTR_TAG);
        if (parentAttributes != null)
        {
            // The new HashMap only supplies its class to fromJSON, which tells it to parse the
            // JSON into a HashMap.
            Map<String, Serializable> parentAttrMap = null;
            String parentAttrStr = parentAttributes.getAttribute("parent");
            if (StringUtil.notNil(parentAttrStr))
            {
                parentAttrMap = new HashMap<String, Serializable>();
                parentAttrMap = JSONUtil.fromJSON(parentAttrStr, parentAttrMap.getClass());
                discoveryResult.setParentContextAttributes(parentAttrMap);

            }
        }
        Element processIds = XMLUtil.getElementByTagName(xmlDoc, PROCESS_IDS_TAG);
        if (processIds != null)
        {
            String processIdsVal = processIds.getAttribute("processes");
            if (StringUtil.notNil(processIdsVal))
            {
                // The parsed list goes through setfProcessIds, which copies each map again.
                discoveryResult.setfProcessIds(JSONUtil.fromJSON(processIdsVal, ArrayList.class));
            }
        }

        Element containingCi = XMLUtil.getElementByTagName(xmlDoc, CONTAINING_CI_TAG);
        if (containingCi != null)
        {
            String containingVal = containingCi.getAttribute("containing");
            if (StringUtil.notNil(containingVal))
            {
                discoveryResult.setfContainingCi(JSONUtil.fromJSON(containingVal, StringMap.class));
            }
        }

        Element host = XMLUtil.getElementByTagName(xmlDoc, HOST_TAG);
        if (host != null)
        {
            String hostVal = host.getAttribute("host");
            if (StringUtil.notNil(hostVal))
            {
                discoveryResult.setHost(JSONUtil.fromJSON(hostVal, StringMap.class));
            }
        }

        Element parentEp = XMLUtil.getElementByTagName(xmlDoc, PARENT_EP_TAG);
        if (parentEp != null)
        {
            String parentEpVal = parentEp.getAttribute("parentep");
            if (StringUtil.notNil(parentEpVal))
            {
                // Each entry is replayed through setParentEndpointAttr, which creates the map on
                // first use, so an empty JSON object leaves fParentEndpoint null.
                StringMap data = JSONUtil.fromJSON(parentEpVal, StringMap.class);
                for (Map.Entry<String, String> entry : data.entrySet())
                {
                    discoveryResult.setParentEndpointAttr(entry.getKey(), entry.getValue());
                }
            }
        }
        return discoveryResult;
    }

    /**
     * Each stringMap child becomes a StringMap in document order, and mapEntry children with a nil
     * key or value are dropped. Both loops stop at the first child that is not an Element, and a
     * null element gives an empty list.
     */
    private static List<StringMap> xmlToStringMapList(Element stringMapListElement)
    {
        List<StringMap> stringMapList = new ArrayList<StringMap>();
        if (stringMapListElement == null)
        {
            return stringMapList;
        }
        for (Object stringMap : XMLUtil.getChildrenByTagName(stringMapListElement, "stringMap"))
        {
            if (!(stringMap instanceof Element))
            {
                break;
            }
            StringMap stringMapObj = new StringMap();
            stringMapList.add(stringMapObj);
            for (Object mapEntry : XMLUtil.getChildrenByTagName(((Element) stringMap), "mapEntry"))
            {
                if (!(mapEntry instanceof Element))
                {
                    break;
                }
                String key = ((Element) mapEntry).getAttribute("key");
                String value = ((Element) mapEntry).getAttribute("value");
                if (StringUtil.notNil(key) && StringUtil.notNil(value))
                {
                    stringMapObj.put(key, value);
                }
            }
        }
        return stringMapList;
    }

    public Map<String, Serializable> getParentContextAttributes()
    {
        return fParentContextAttributes;
    }

    public void setParentContextAttributes(Map<String, Serializable> fParentContextAttributes)
    {
        this.fParentContextAttributes = fParentContextAttributes;
    }

    public String getHypervisorIp()
    {
        return fHypervisor;
    }

    public void setHypervisorIp(String address)
    {
        this.fHypervisor = address;
    }

    /**
     * Returns a new list in CI order holding every CI with the "outgoing" descriptor; it is empty
     * when fCis is null or nothing matches.
     */
    public List<StringMap> getOutgoingConnections()
    {
        List<StringMap> outgoingConnections = new ArrayList<StringMap>();

        if (fCis == null)
            return outgoingConnections;

        for (StringMap ci : fCis)
        {
            if ("outgoing".equals(ci.get("discovery_descriptor")))
            {
                outgoingConnections.add(ci);
            }
        }
        return outgoingConnections;
    }

    public StringMap getSourceConnector()
    {
        for (StringMap ci : fCis)
        {

            if ("source_endpoint".equals(ci.get("discovery_descriptor")))
            {
                return ci;
            }
        }
        return null;
    }

    /**
     * Unlike findCi, there is no nil check, so a null sysId throws NullPointerException once the
     * list has a CI; an empty list returns null.
     */
    public StringMap getCi(String sysId)
    {
        for (StringMap ci : fCis)
        {

            if (sysId.equals(ci.get("sys_id")))
            {
                return ci;
            }
        }
        return null;
    }

    /**
     * A shallow copy: the clone gets its own CI and relation lists and its own parent endpoint
     * map, but it shares the CI and relation maps, the status, the parent attribute map, the host
     * and the containing CI. The process id maps are copied by setfProcessIds.
     */
    @Override
    public Object clone()
    {
        DiscoveryResult res = new DiscoveryResult();
        res.setParentContextAttributes(fParentContextAttributes);
        res.setZippedDiscoveryLog(fZippedDiscoveryLog);
        res.getCis().addAll(fCis);
        res.getRelations().addAll(fRelations);
        res.setfProcessIds(fProcessIds);
        if (fParentEndpoint != null)
        {
            for (Map.Entry<String, String> entry : fParentEndpoint.entrySet())
            {
                res.setParentEndpointAttr(entry.getKey(), entry.getValue());
            }
        }
        res.setHost(this.getHost());
        res.setStatus(fStatus);
        res.setHypervisorIp(fHypervisor);
        res.setfContainingCi(fContainingCi);
        return res;
    }

    public List<Map<String, String>> getProcessIds()
    {
        return fProcessIds;
    }

    /**
     * Always replaces the field with a new list, so null or an empty input leaves an empty list
     * rather than null; for example, two incoming maps give two new HashMaps with the same
     * entries.
     */
    public void setfProcessIds(List<? extends Map<String, String>> fProcessIds)
    {
        this.fProcessIds = Lists.newArrayList();

        if (fProcessIds == null || fProcessIds.isEmpty())
            return;

        for (Map<String, String> processId : fProcessIds)
        {
            this.fProcessIds.add(Maps.newHashMap(processId));
        }
    }

    public StringMap getfContainingCi()
    {
        return fContainingCi;
    }

    public void setfContainingCi(StringMap fContainingCi)
    {
        this.fContainingCi = fContainingCi;
    }

    public StringMap getHost()
    {
        return fHost;
    }

    public void setHost(StringMap host)
    {
        fHost = host;
    }


    /**
     * Built from the XML form, so the JSON mirrors the element and attribute layout that org.json
     * derives, not the fields themselves.
     */
    @Override
    public String toJson() throws JSONException
    {
        JSONObject jsonObject = XML.toJSONObject(toXml());
        return jsonObject.toString();
    }


    /**
     * Wraps the single CI in a list and delegates to removeCis.
     */
    public void removeCi(StringMap ci)
    {
        removeCis(Lists.newArrayList(ci));
    }

    /**
     * The matching relations are gathered before anything is removed: a relation is dropped when
     * its parent or child equals the sys_id of any CI being removed. The CIs are then removed with
     * removeAll, which relies on map equality.
     */
    public void removeCis(Collection<StringMap> allStorageEndpoints)
    {
        StringSet ciIds = getCiIds(allStorageEndpoints);

        List<StringMap> relationsToRemove = Lists.newArrayList();

        for (StringMap relation : getRelations())
        {
            if (!(ciIds.contains(relation.get("parent")) || ciIds.contains(relation
                    .get("child"))))
            {
                continue;
            }

            relationsToRemove.add(relation);
        }

        getCis().removeAll(allStorageEndpoints);

        getRelations().removeAll(relationsToRemove);
    }

    public StringSet getCiIds()
    {
        return getCiIds(getCis());
    }

    /**
     * Duplicate sys_id values collapse into a single entry in the set.
     */
    private StringSet getCiIds(Collection<StringMap> cis)
    {
        StringSet ids = new StringSet();
        for (StringMap ci : cis)
        {
            ids.add(ci.get("sys_id"));
        }
        return ids;
    }

    /**
     * A live filtered view on sys_class_name, not a copy; a null citype throws once the view is
     * evaluated.
     */
    public Collection<StringMap> getCisByType(final String citype)
    {
        return Collections2.filter(getCis(), new Predicate<StringMap>()
        {

            @Override
            public boolean apply(StringMap input)
            {
                return citype.equals(input.get("sys_class_name"));
            }
        });
    }

    public StringMap getParentEndpoint()
    {
        return fParentEndpoint;
    }
    
    /**
     * Creates the map lazily, so getParentEndpoint returns null until the first attribute is set.
     */
    public void setParentEndpointAttr(String attrName, String value)
    {
        if (fParentEndpoint == null)
        {
            fParentEndpoint = new StringMap();
        }
        fParentEndpoint.put(attrName, value);
    }
    
}
