/*
 * Converts between a string map and a TableAttributes holder of id/name pairs for JAXB, so that a
 * map property is written as a list of attribute entries and read back as a map; null passes
 * through as null both ways.
 */
package com.draritra.sw.xml;

import com.draritra.sw.dto.BaseEnumerationDTO;
import com.draritra.sw.dto.TableAttributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class MapAdapter extends XmlAdapter <TableAttributes, Map<String,String>> {
    @Override
    public TableAttributes marshal(Map<String, String> map) throws Exception {
        if (map == null) {
            return null;
        }
        TableAttributes tableAttributes = new TableAttributes();
        List<BaseEnumerationDTO> attrs = new ArrayList<>();
        // Each entry becomes one BaseEnumerationDTO with the key as id and the value as name, in
        // the map's iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            BaseEnumerationDTO en = new BaseEnumerationDTO(entry.getKey(), entry.getValue());
            attrs.add(en);
        }
        tableAttributes.setAttribute(attrs);
        return tableAttributes;
    }

    @Override
    public Map<String, String> unmarshal(TableAttributes tableAttributes) throws Exception {
        if (tableAttributes == null) {
            return null;
        }
        List<BaseEnumerationDTO> attribute = tableAttributes.getAttribute();
        Map<String, String> result = new HashMap<>();
        // With a duplicate id, the later pair overwrites the earlier one in the HashMap.
        for (BaseEnumerationDTO att: attribute) {
            result.put(att.getId(), att.getName());
        }
        return result;
    }
}
