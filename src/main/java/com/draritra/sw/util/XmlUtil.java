/*
 * Parses XML into DOM documents, finds nodes by contained text or by XPath, and turns node
 * positions into XPath strings. loadXml parses through one shared factory set up once with
 * external entities, external DTD loading and XInclude turned off. safeLoadXml instead uses a
 * non-validating factory from the imported XMLUtil and hands each parse error to XmlFixer. It
 * re-parses the rewritten text until parsing succeeds, the fixer gives up, or 100 attempts pass.
 * reversibleEscape and reversibleUnescape swap digits and punctuation for NEEBULA_ESCAPE-wrapped
 * markers and back.
 */
package com.draritra.sw.util;

import com.glide.util.XMLUtil;
import com.draritra.sw.log.DiscoLog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.InputSource;

public class XmlUtil {
    /**
     * createParser asks this factory for a new DocumentBuilder on every call, so builders are not
     * shared between parses.
     */
    private static DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();
    private static DiscoLog log = DiscoLog.getLogger(XmlUtil.class);
    /**
     * This string wraps both sides of every marker; reversibleEscape skips digit escaping when the
     * input already contains it.
     */
    private static final String NEEBULA_ESCAPE = "NEEBULA_ESCAPE";

    // Keep the shared parser from resolving external entities and DTDs
    static {
        try {
            DOCUMENT_BUILDER_FACTORY.setFeature("http://xml.org/sax/features/external-general-entities", false);
            DOCUMENT_BUILDER_FACTORY.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DOCUMENT_BUILDER_FACTORY.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // A rejected feature is only logged at debug level, and the factory goes on with that
            // feature at its default.
            log.debug("Could not configure xml parser features", e);
        }
        DOCUMENT_BUILDER_FACTORY.setXIncludeAware(false);
    }

    /**
     * Walks every element under the root in document order and adds the element when its lone text
     * child contains value. Only when it does not are its attributes checked, and each attribute
     * whose value contains value is added instead. An empty value matches every element that has a
     * single text child.
     */
    public static List<Node> findNodeByValue(Document doc, String value) {
        List<Node> nodes = new ArrayList<>();
        DocumentTraversal traveral = (DocumentTraversal) doc;

        NodeIterator iter = traveral.createNodeIterator(doc.getDocumentElement(), NodeFilter.SHOW_ELEMENT, null, false);
        for (Node currentNode = iter.nextNode(); currentNode != null; currentNode = iter.nextNode()) {
            String val = getNodeValue(currentNode);
            if (val != null && val.contains(value)) {
                nodes.add(currentNode);
            } else {
                NamedNodeMap attributes = currentNode.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Node attribute = attributes.item(i);
                    if (attribute.getNodeValue() != null && attribute.getNodeValue().contains(value)) {
                        nodes.add(attribute);
                    }
                }
            }
        }

        return nodes;
    }

    /**
     * Non-elements return the DOM node value. An element yields text only when its sole child is a
     * text node: <a>x</a> gives x, while <a>x<b/></a> or <a/> gives null.
     */
    public static String getNodeValue(Node node) {
        if (!(node instanceof Element)) {
            return node.getNodeValue();
        } else {
            if (node.getChildNodes().getLength() == 1 && node.getChildNodes().item(0).getNodeType() == Node.TEXT_NODE)
                return node.getChildNodes().item(0).getNodeValue();
        }
        return null;
    }

    public static String getXpath(Node node) {
        String xPath = getXpathInternal(node);
        if (node instanceof Element) {
            xPath += "/text()";
        }
        return xPath;
    }

    /**
     * Recursion stops at the node whose grandparent is null, which is the document element under
     * its Document. Namespace prefixes are dropped by keeping the text after the last colon, so
     * ns:b becomes b. No position predicates are added.
     */
    private static String getXpathInternal(Node node) {
        if (node instanceof Attr) {
            String xPath = "@" + node.getNodeName();
            return getXpathInternal(((Attr) node).getOwnerElement()) + "/" + xPath;
        }
        if (node.getParentNode() == null || node.getParentNode().getParentNode() == null) {
            String nodeName = node.getNodeName();
            if(nodeName.contains(":")){
                nodeName = nodeName.substring(nodeName.lastIndexOf(":")+1);
            }
            return "/" + nodeName;
        }
        String nodeName = node.getNodeName();
        if(nodeName.contains(":")){
            nodeName = nodeName.substring(nodeName.lastIndexOf(":")+1);
        }
        return getXpathInternal(node.getParentNode()) + "/" + nodeName;
    }

    public static String reversibleEscape(String text, boolean isXpath) {
        if (text == null) {
            return null;
        }
        // Digits become letter markers A-J, but only when the text holds no NEEBULA_ESCAPE yet.
        // They are escaped before punctuation, so the digits inside the later markers stay intact.
        // Example: 1.5 becomes
        // NEEBULA_ESCAPEBNEEBULA_ESCAPENEEBULA_ESCAPE46NEEBULA_ESCAPENEEBULA_ESCAPEFNEEBULA_ESCAPE.
        String result = text+"";
        if(!result.contains(NEEBULA_ESCAPE)){
            char[] ls = "ABCDEFGHIJ".toCharArray();
            for (int i = 0; i < 10; i++) {
                result = result.replaceAll(i + "", NEEBULA_ESCAPE+ls[i]+NEEBULA_ESCAPE);
            }
        }
        result = result.replaceAll("\\.", NEEBULA_ESCAPE+"46"+NEEBULA_ESCAPE);
        result = result.replaceAll(" ", NEEBULA_ESCAPE+"32"+NEEBULA_ESCAPE);
        result = result.replaceAll(",", NEEBULA_ESCAPE+"44"+NEEBULA_ESCAPE);
        result = result.replaceAll(";", NEEBULA_ESCAPE+"59"+NEEBULA_ESCAPE);
        result = result.replaceAll(":", NEEBULA_ESCAPE+"58"+NEEBULA_ESCAPE);
        result = result.replaceAll("!", NEEBULA_ESCAPE+"33"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\?", NEEBULA_ESCAPE+"63"+NEEBULA_ESCAPE);
        result = result.replaceAll("<", NEEBULA_ESCAPE+"60"+NEEBULA_ESCAPE);
        result = result.replaceAll(">", NEEBULA_ESCAPE+"62"+NEEBULA_ESCAPE);
        result = result.replaceAll("&", NEEBULA_ESCAPE+"38"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\$", NEEBULA_ESCAPE+"36"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\*", NEEBULA_ESCAPE+"42"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\(", NEEBULA_ESCAPE+"40"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\)", NEEBULA_ESCAPE+"41"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\\\", NEEBULA_ESCAPE+"92"+NEEBULA_ESCAPE);
        result = result.replaceAll("\\\\/", NEEBULA_ESCAPE+"47"+NEEBULA_ESCAPE);
        // '/' becomes the _SLASH_ marker only when isXpath is false, so an escaped XPath keeps its
        // step separators.
        if(!isXpath)result = result.replaceAll("/", NEEBULA_ESCAPE+"_SLASH_"+NEEBULA_ESCAPE);
        return result;
    }

    /**
     * Each marker is replaced by its character, and the marker patterns act literally because they
     * hold only letters, digits and underscores. The '$' and '\' replacements are written escaped
     * because replaceAll treats both specially in replacement text.
     */
    public static String reversibleUnescape(String text) {
        if (text == null) {
            return null;
        }
        String result = text.replaceAll(NEEBULA_ESCAPE+"46"+NEEBULA_ESCAPE, ".");
        char[] ls = "ABCDEFGHIJ".toCharArray();
        for (int i = 0; i < 10; i++) {
            result = result.replaceAll(NEEBULA_ESCAPE+ls[i]+NEEBULA_ESCAPE, i+"");
        }
        result = result.replaceAll(NEEBULA_ESCAPE+"32"+NEEBULA_ESCAPE, " ");
        result = result.replaceAll(NEEBULA_ESCAPE+"44"+NEEBULA_ESCAPE, ",");
        result = result.replaceAll(NEEBULA_ESCAPE+"59"+NEEBULA_ESCAPE, ";");
        result = result.replaceAll(NEEBULA_ESCAPE+"58"+NEEBULA_ESCAPE, ":");
        result = result.replaceAll(NEEBULA_ESCAPE+"33"+NEEBULA_ESCAPE, "!");
        result = result.replaceAll(NEEBULA_ESCAPE+"63"+NEEBULA_ESCAPE, "?");
        result = result.replaceAll(NEEBULA_ESCAPE+"60"+NEEBULA_ESCAPE, "<");
        result = result.replaceAll(NEEBULA_ESCAPE+"62"+NEEBULA_ESCAPE, ">");
        result = result.replaceAll(NEEBULA_ESCAPE+"38"+NEEBULA_ESCAPE, "&");
        result = result.replaceAll(NEEBULA_ESCAPE+"42"+NEEBULA_ESCAPE, "*");
        result = result.replaceAll(NEEBULA_ESCAPE+"36"+NEEBULA_ESCAPE, "\\$");
        result = result.replaceAll(NEEBULA_ESCAPE+"40"+NEEBULA_ESCAPE, "(");
        result = result.replaceAll(NEEBULA_ESCAPE+"41"+NEEBULA_ESCAPE, ")");
        result = result.replaceAll(NEEBULA_ESCAPE+"92"+NEEBULA_ESCAPE, "\\\\");
        result = result.replaceAll(NEEBULA_ESCAPE+"47"+NEEBULA_ESCAPE, "\\/");
        result = result.replaceAll(NEEBULA_ESCAPE+"_SLASH_"+NEEBULA_ESCAPE, "/");

        return result;
    }

    public static boolean isSubsetXpath(String supersetXpath, String subsetXpath) {
        if(!supersetXpath.contains("*")){
            return supersetXpath.contains(subsetXpath);
        }
        
        String[] parts1 = supersetXpath.split("/");
        String[] parts2 = subsetXpath.split("/");
        if(parts1.length != parts2.length){
            return false;
        }
        for(int i=0;i<parts1.length;i++){
            if(!parts1[i].equals(parts2[i])){
                if(!parts1[i].equals("*")){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The expression is evaluated against the document element, and an absolute path still starts
     * from the document root. Matches are copied into the list in the NodeSet's order.
     */
    public static List<Node> getNodesByXpath(Document doc, String xPath) throws XPathExpressionException {
        List<Node> nodeList = new ArrayList<>();
        XPath xpath = XPathFactory.newInstance().newXPath();
        NodeList nodes = (NodeList) xpath.evaluate(xPath,
                doc.getDocumentElement(), XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            nodeList.add(nodes.item(i));
        }
        return nodeList;
    }

    /**
     * Any configuration or parse failure is logged at debug level and returned as null, so callers
     * must check the result.
     */
    public static Document loadXml(String text) {
        try {
            DocumentBuilder db = createParser();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(text));
            return db.parse(is);
        } catch (Exception e) {
            log.debug("Error parsing xml", e);
        }
        return null;
    }

    public static DocumentBuilder createParser() throws ParserConfigurationException {
        return DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();
    }

    public static Document safeLoadXml(String response) {
        try {
            DocumentBuilder db = XMLUtil.getFactoryNoValidation().newDocumentBuilder();
            InputSource is = new InputSource();
            // Every <?xml ...?> declaration is removed and the text trimmed before parsing, so
            // leading whitespace cannot leave a declaration out of first position.
            response = response.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
            is.setCharacterStream(new StringReader(response));
            Document doc = null;
            boolean parseDone = false;
            int trialCount = 0;
            // A success sets parseDone. Each failure rewrites response and gives the same
            // InputSource a fresh reader over the new text, since the reader from the failed
            // attempt is not reused.
            while (!parseDone && trialCount < 100) { // Cap the number of parse attempts
                try {
                    ++trialCount;
                    doc = db.parse(is);
                    parseDone = true;
                } catch (Exception e) {
                    // Each fix builds on the previous one, so every fault is mended in turn.
                    XmlFixer fixer = new XmlFixer(response);
                    XmlFixer.FixResult fixResult = fixer.fix(e);
                    response = fixResult.fixedXml;
                    is.setCharacterStream(new StringReader(fixResult.fixedXml));
                    // After the fallback stripping one last parse is made outside the inner catch,
                    // so a failure there reaches the outer catch.
                    if (!fixResult.continueFix){
                        doc = db.parse(is);
                        return doc;
                    }
                }
            }

            // If all 100 attempts fail, doc is still null here.
            return doc;
        } catch (Exception e) {
            // Unlike loadXml, failures here, including builder creation and the final fallback
            // parse, return null without logging.
            return null;
        }
    }

    /**
     * Holds the same two fields as XmlFixer.FixResult; as an inner class it needs an enclosing
     * XmlUtil instance to be created.
     */
    class FixedXml {
        public String fixedXml;
        public boolean continueFix = true;

        public FixedXml() {}
    }

}
