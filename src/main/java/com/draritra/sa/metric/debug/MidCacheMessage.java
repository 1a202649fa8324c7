/*
 * Carries one cache lookup in a debug message: the cache name and key asked about, plus result
 * fields for the value, whether the key was found and a cache count, all filled through setters
 * with no checks.
 */
package com.draritra.sa.metric.debug;

import com.draritra.sa.metric.common.model.CacheKeyPair;
import com.draritra.sa.metric.common.model.MetricDebugMidMessage;

public class MidCacheMessage extends MetricDebugMidMessage {
    private static final long serialVersionUID = 1L;

    private String     fCacheName;
    private String     fKey;
    /**
     * Stays 0 unless setCacheCount is called; no constructor sets it.
     */
    private int        fCacheCount;
    private String     fKeyValue;
    private boolean    fKeyFound;

    public MidCacheMessage() {
    }

    // convenience constructor
    public MidCacheMessage(String cacheName, String key){
        fCacheName = cacheName;
        fKey = key;
        fKeyFound = false;
    }

    // convenience constructor
    public MidCacheMessage(CacheKeyPair cacheKeyPair){
        fCacheName = cacheKeyPair.getCacheName();
        fKey = cacheKeyPair.getKey();
        fKeyFound = false;
    }

    public void setCacheName(String cacheName){
        fCacheName = cacheName;
    }

    public String getCacheName(){
        return fCacheName;
    }


    public void setKey(String key){
        fKey = key;
    }

    public String getKey(){
        return fKey;
    }

    public void setKeyValue(String keyValue){
        fKeyValue = keyValue;
    }

    public String getKeyValue(){
        return fKeyValue;
    }

    public void setCacheCount(int count){
        fCacheCount = count;
    }

    public int getCacheCount(){
        return fCacheCount;
    }

    public void setKeyFound(boolean found){
        fKeyFound = found;
    }

    public boolean getKeyFound(){
        return fKeyFound;
    }

}
