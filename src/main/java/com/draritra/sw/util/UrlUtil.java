/*
 * Parses URL strings with java.net.URL to read out their parts, rewrites or matches path prefixes
 * given by patterns with one trailing '*', and compares two URLs loosely. On a malformed URL,
 * getHost, getPort and getProtocol return null, getPath returns the input, sameUrlIngoreHostName
 * returns false and primitiveRewriteURLPath throws ValidationException.
 */
package com.draritra.sw.util;

import com.glide.util.StringUtil;
import com.draritra.sw.context.support.net.IPUtils;
import com.draritra.sw.exception.ValidationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtil {
    public static String lastDir(URL url) throws IOException {
        String[] dirs = url.toExternalForm().split("/");

        return dirs[dirs.length-1];
    }

    /**
     * This implementation only allow for one wildcard sign 
     */
    public static String primitiveRewriteURLPath(String urlStr,String externalPathPattern, String internalPathPattern) { 
        String path = UrlUtil.getPath(urlStr);
        String rewrittenPath = primitiveRewritePath(path, externalPathPattern, internalPathPattern);
        try {
            URL url = new URL(urlStr);
            String file = rewrittenPath;
            if (url.getQuery() != null) {
                file += "?" + url.getQuery();
            }
            if (url.getRef() != null) {
                file += "#" + url.getRef();
            }
            // Only the protocol, host, port, rewritten path, query and fragment are carried into
            // the new URL.
            url = new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
            return url.toString();
        } catch (MalformedURLException e) {
            throw new ValidationException("", e);
        }
    }

    public static boolean pathMatchesPrefix(String urlStr, String externalPathPattern) {
        String path = UrlUtil.getPath(urlStr);
        String[] tokens = externalPathPattern.split("\\*");
        if ( tokens.length == 0 || tokens.length > 1 ) {
            throw new UnsupportedOperationException("Only one wildcard in pattern is supported");
        }
        String externalPatternPrefix = tokens[0];
        return (path.startsWith(externalPatternPrefix) || path.startsWith(externalPatternPrefix.substring(0, externalPatternPrefix.length()-1)));
    }
    
    public static String getPath(String urlStr) {
        try {
            URL url = new URL(urlStr);
            return url.getPath();
        } catch (MalformedURLException e) {
            return urlStr;
        }
    }

    /**
     * This implementation only allow for one wildcard sign 
     */
    public static String primitiveRewritePath(String path, String externalPathPattern, String internalPathPattern ) {
        String[] tokens = externalPathPattern.split("\\*");
        if ( tokens.length == 0 || tokens.length > 1 ) {
            throw new UnsupportedOperationException("Only one wildcard in pattern is supported");
        }
        String externalPatternPrefix = tokens[0];          

        tokens = internalPathPattern.split("\\*");
        if ( tokens.length == 0 || tokens.length > 1 ) {
            throw new UnsupportedOperationException("");
        }
        String internalPatternPrefix = tokens[0];
        
        return path.replaceFirst(externalPatternPrefix, internalPatternPrefix);
        
    }

    public static String getHost(String urlStr) {
        try {
            URL url = new URL(urlStr);
            return url.getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static String getPort(String urlStr){
        try {
            URL url = new URL(urlStr);
            // URL reports -1 when no port is written; http and https then map to 80 and 443, and
            // any other protocol returns "-1".
            if (url.getPort() < 0){
                final String protocol = getProtocol(urlStr);
                if("http".equals(protocol)) {
                    return "80";
                } else if("https".equals(protocol)) {
                    return "443";
                }
            }
            return String.valueOf(url.getPort());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static String getProtocol(String urlStr) {
        try {
            URL url = new URL(urlStr);
            return url.getProtocol();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static boolean sameUrlIngoreHostName(String url1Str, String url2Str) {
        try {
            URL url1 = new URL(url1Str);
            URL url2 = new URL(url2Str);

            String host1 = url1.getHost();
            String host2 = url2.getHost();

            // Path and file are both compared, the file adding the query, which is also compared
            // on its own; the fragment is not compared.
            final boolean allEqualExceptHost = StringUtil.areEqual(url1.getProtocol(), url2.getProtocol()) &&
                    url1.getPort() == url2.getPort() &&
                    StringUtil.areEqual(url1.getPath(), url2.getPath()) &&
                    StringUtil.areEqual(url1.getFile(), url2.getFile()) &&
                    StringUtil.areEqual(url1.getQuery(), url2.getQuery());

            if(!allEqualExceptHost) {
                return false;
            }

            if(StringUtil.areEqual(host1, host2)) {
                return true;
            } else if (IPUtils.isIPAddress(host1) && IPUtils.isIPAddress(host2)) {
                return false;
            } else if ( (IPUtils.isIPAddress(host1) || IPUtils.isIPAddress(host2)) ) {
                return true;
            }

            return false;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static boolean urlsMatch(String url1, String url2) {
        if (url1 == null || url2 == null) {
            return false;
        }
        // Containment counts in either direction, so "/a/b/x.xml" becomes "/a/b/" and matches
        // "/a/b/c/", because the second contains the first.
        String shortPath1 = removeFileName(getPath(url1));
        String shortPath2 = removeFileName(getPath(url2));
        return shortPath1.contains(shortPath2) || shortPath2.contains(shortPath1);
    }

    private static String removeFileName(String url) {
        // Strips the last segment only when a dot follows the last slash, so "/a.b/c" is left
        // whole.
        if (url.lastIndexOf("/") < url.lastIndexOf(".")) {
            return url.substring(0, url.lastIndexOf("/") + 1);
        } else {
            return url;
        }
    }

}
