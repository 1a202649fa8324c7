/*
 * Rewrites an XML document whose root holds table elements, each with row child elements, dropping
 * any row that exactly repeats a row inherited through the table's "parent" attribute chain.
 * Tables are processed in document order. After each table, the rows it emitted are stored in
 * tableElements and its parent in tableNameToParentMap, so only ancestors that appear earlier in
 * the document contribute rows. DEFLATE leaves the inherited rows out, while INFLATE appends them
 * after the table's own rows. The output is rebuilt as text with tab indentation and CRLF line
 * endings, and rows keep only their attributes.
 */
package com.draritra.sw.util;

import com.glide.collections.StringMap;
import com.glide.util.XMLUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CiTypesDocUtil {

    public enum Operation {
        INFLATE, DEFLATE
    }

    /**
     * Parses the string with the platform XML helper and passes the result to the Document
     * overload.
     */
    public String processCiTypesData(String inputStr, Operation operation) {
        return processCiTypesData(XMLUtil.parse(inputStr), operation);
    }

    public String processCiTypesData(Document doc, Operation operation) {
        StringBuilder res = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");

        Map<String, StringMap> tableElements = new HashMap<>();
        StringMap tableNameToParentMap = new StringMap();

        // The root element name is reused as-is for both the opening and the closing tag of the
        // output.
        String XML_ROOT = doc.getDocumentElement().getNodeName();
        res.append("<").append(XML_ROOT).append(">\r\n");

        NodeList nList = doc.getDocumentElement().getChildNodes();
        final int NUM_TABLES = nList != null ? nList.getLength() : 0;
        for (int elemIndx = 0; elemIndx < NUM_TABLES; elemIndx++) {
            Node nNode = nList.item(elemIndx);

            // Text and comment nodes between tables are ignored, so whitespace in the input does
            // not reach the output.
            if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                res.append("\t").append(nodeCaption(nNode, false)).append("\r\n");

                String NODE_NAME = nNode.getNodeName();

                StringMap ancestorElements = new StringMap();

                // A missing parent attribute records null, which ends the ancestor walk at once.
                String PARENT_NAME = nNode.getAttributes().getNamedItem("parent") != null ?
                        nNode.getAttributes().getNamedItem("parent").getNodeValue() : null;
                tableNameToParentMap.put(NODE_NAME, PARENT_NAME);
                // Gathers rows from the parent, then the grandparent and so on. When two ancestors
                // define the same row name, the closer one wins, because putIfAbsent keeps the
                // first value seen.
                updateKnownElementsForCurrentTable(PARENT_NAME, tableElements, tableNameToParentMap, ancestorElements);

                Set<String> knownElements = ancestorElements.keySet();

                StringMap childElements = new StringMap();

                NodeList childNodes = nNode.getChildNodes();
                final int NUM_CHILD_ELEM = childNodes != null ? childNodes.getLength() : 0;
                for (int childIndx = 0; childIndx < NUM_CHILD_ELEM; childIndx++) {
                    Node childNode = childNodes.item(childIndx);
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        String childNodeStr = nodeCaption(childNode, true);
                        // Rows are matched by element name, and the full caption string decides
                        // whether a row is an exact repeat. Example: the parent has <a x="1"/> and
                        // the child has <a x="2"/>. The captions differ, so the inherited entry is
                        // dropped and the child's row is emitted and recorded.
                        if (knownElements.contains(childNode.getNodeName())) {
                            boolean hasAttributeChanged = !childNodeStr.equals(ancestorElements.get(childNode.getNodeName()));
                            if (hasAttributeChanged) {
                                knownElements.remove(childNode.getNodeName());
                                ancestorElements.remove(childNode.getNodeName());
                            } else {
                                // identical row that already appeared in one of the parent tables!
                                // skipping it
                                continue;
                            }
                        }

                        childElements.put(childNode.getNodeName(), childNodeStr);
                        res.append("\t\t").append(childNodeStr).append("\r\n");
                    }
                }

                // A skipped identical row is still in ancestorElements, so INFLATE writes it back
                // here once, after the table's own rows. Overridden rows were removed above and
                // are not repeated.
                if (operation == Operation.INFLATE) {
                    for (String elemStr : ancestorElements.values()) {
                        res.append("\t\t").append(elemStr).append("\r\n");
                    }
                }

                res.append("\t</").append(NODE_NAME).append(">\r\n");

                // Only the rows this table emitted are stored. A table lower in the chain still
                // picks up the rows skipped here, because the walk continues from this table to
                // its own parent.
                tableElements.put(NODE_NAME, childElements);
            }
        }

        res.append("</").append(XML_ROOT).append(">\r\n");

        return res.toString();
    }

    /**
     * Builds "<name a="v" ...>", or the self-closing form when endTag is true. Attribute values
     * are XML-escaped and appear in the order the DOM returns them, and that order is part of the
     * equality check above.
     */
    private String nodeCaption(Node node, boolean endTag) {
        StringBuilder retValue = new StringBuilder("<").append(node.getNodeName());

        NamedNodeMap attr = node.getAttributes();
        final int NUM_ATTR = attr != null ? attr.getLength() : 0;
        for (int i = 0; i < NUM_ATTR; i++) {
            retValue.append(" ").append(attr.item(i).getNodeName()).append("=\"").append(StringEscapeUtils.escapeXml(attr.item(i).getNodeValue())).append("\"");
        }

        retValue.append(endTag ? "/>" : ">");

        return retValue.toString();
    }

    private void updateKnownElementsForCurrentTable(String PARENT_NAME, Map<String, StringMap> tableElements, StringMap tableNameToParentMap, StringMap ancestorElements) {
        String currParent = PARENT_NAME;
        // The walk stops at an empty name or at a parent that has not been processed yet, since
        // tableElements only holds earlier tables.
        while (!StringUtils.isEmpty(currParent) && tableElements.containsKey(currParent)) {
            StringMap parentElements = tableElements.get(currParent);
            if (parentElements != null) {
                for (String key : parentElements.keySet()) {
                    ancestorElements.putIfAbsent(key, parentElements.get(key));
                }
            }

            currParent = (String) tableNameToParentMap.get(currParent);
        }
    }

}
