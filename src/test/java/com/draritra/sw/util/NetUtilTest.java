/*
 * Tests host name resolution and validation with DNSUtils, and URL parsing, path rewriting and
 * comparison with UrlUtil, using only literal addresses and localhost.
 */
package com.draritra.sw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class NetUtilTest {

    @Test
    void resolvesAndValidatesLocalHostNames() {
        // A literal IP comes back as itself, in a list of one.
        assertEquals(List.of("10.9.8.7"), DNSUtils.resolveHostName("10.9.8.7"));
        assertTrue(DNSUtils.resolveHostName("localhost").contains("127.0.0.1"));
        assertEquals("127.0.0.1", DNSUtils.resolveToOneIP("localhost"));
        // Hyphens and underscores are accepted; an empty name, a label starting with a hyphen and
        // an empty label between dots are not.
        assertTrue(DNSUtils.validateHostName("my-host_1.example"));
        assertFalse(DNSUtils.validateHostName(""));
        assertFalse(DNSUtils.validateHostName("-a.example"));
        assertFalse(DNSUtils.validateHostName("a..b"));
    }

    @Test
    void takesUrlsApartAndRewritesTheirPath() {
        // With no port in the URL, getPort gives the default port of the scheme, 443 for https.
        assertEquals("443", UrlUtil.getPort("https://localhost/a"));
        assertEquals("8080", UrlUtil.getPort("http://localhost:8080/a"));
        assertEquals("http://localhost:8080/internal/x/y",
                UrlUtil.primitiveRewriteURLPath("http://localhost:8080/app/x/y", "/app/*", "/internal/*"));
        assertTrue(UrlUtil.pathMatchesPrefix("http://localhost/app/x", "/app/*"));
        // Hosts naming the same address match and different addresses do not, as these two
        // assertions expect.
        assertTrue(UrlUtil.sameUrlIngoreHostName("http://127.0.0.1/a?q=1", "http://localhost/a?q=1"));
        assertFalse(UrlUtil.sameUrlIngoreHostName("http://127.0.0.1/a", "http://127.0.0.2/a"));
        assertTrue(UrlUtil.urlsMatch("http://localhost/app/index.html", "http://localhost/app/sub/"));
        // A pattern with two wildcards is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> UrlUtil.primitiveRewritePath("/a", "/a/*/*", "/b/*"));
    }
}
