/*
 * Checks that safeLoadXml still parses text that holds two character references XML 1.0 does not
 * allow.
 */
package com.draritra.sw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class XmlUtilTest {

    @Test
    void safeLoadXmlMendsEachBadCharacterReferenceInTurn() {
        // Both bad references must be handled, not only the first, for a document with its root
        // element to come back.
        Document doc = XmlUtil.safeLoadXml("<a>x&#x1;y&#x2;z</a>");

        assertNotNull(doc);
        assertEquals("a", doc.getDocumentElement().getNodeName());
    }
}
