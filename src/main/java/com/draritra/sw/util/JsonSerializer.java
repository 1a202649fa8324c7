/*
 * Converts objects to and from JSON with Jackson, building a fresh ObjectMapper on each call, so
 * the indent flag set through the chainable indent method is the only state an instance carries.
 */
package com.draritra.sw.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.glide.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Type;

public class JsonSerializer {

    /**
     * Output is pretty-printed by default; indent(false) returns this so it can be chained before
     * toJson.
     */
    private boolean fIndent = true;
    public JsonSerializer indent(boolean b) {
        fIndent = b;
        return this;
    }

    public String toJson(Object obj) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            if ( fIndent )
                objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
            // NON_EMPTY leaves out null values and also empty strings, collections and maps.
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

            return objectMapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Wraps the class in a TypeReference whose getType returns it, so both overloads share one
     * parsing path.
     */
    public <T> T fromJson(String json, Class<T> targetObjectClass) {   
      
       return this.fromJson(json, new TypeReference<T>() {  
           @Override  
           public Type getType() {  
               return targetObjectClass;  
           }  
       });  
   }
    
    public <T> T fromJson(String json, TypeReference typeReference) {
        // Nil input yields null rather than a parse error.
        if (StringUtil.nil(json)) {    		
    		return null;
    	}
        T o = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            o = (T) objectMapper.readValue(json, typeReference);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return o;
    }
}
