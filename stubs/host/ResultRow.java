/*
 * Stand-in for the host's row of a command result (an ObjectReference of the host program that
 * loads the engine, which no registry serves): one object of a WMI, SNMP or registry answer, its
 * fields in the order they were given. Only the members the engine calls do work.
 */
package host;

import com.draritra.sw.dto.ObjectReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Node;

public class ResultRow implements ObjectReference {

    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, Serializable> fields = new LinkedHashMap<>();
    private String objectReference;

    public ResultRow(String objectReference, Map<String, ? extends Serializable> fields) {
        this.objectReference = objectReference;
        this.fields.putAll(fields);
    }

    @Override
    public Serializable getFieldValue(String attributeName) {
        return fields.get(attributeName);
    }

    @Override
    public void setFieldValue(String attributeName, Serializable value) {
        fields.put(attributeName, value);
    }

    @Override
    public Object getFieldValue(int index) {
        return getFieldValueByOrder(index);
    }

    @Override
    public String getObjectReference() {
        return objectReference;
    }

    @Override
    public void setObjectReference(String objectReference) {
        this.objectReference = objectReference;
    }

    @Override
    public void fromXml(Node aNode) {
        throw new UnsupportedOperationException("ResultRow.fromXml");
    }

    @Override
    public Map<String, Serializable> getFields() {
        return fields;
    }

    @Override
    public int getFieldCount() {
        return fields.size();
    }

    @Override
    public Serializable getFieldValueByOrder(int order) {
        return new ArrayList<>(fields.values()).get(order);
    }

    @Override
    public String getFieldKeyByOrder(int order) {
        return new ArrayList<>(fields.keySet()).get(order);
    }

    @Override
    public String toString() {
        return objectReference + fields;
    }
}
