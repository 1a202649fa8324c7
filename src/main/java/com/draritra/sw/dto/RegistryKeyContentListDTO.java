/*
 * Pairs a registry parent key with the list of RegistryValueDTO entries under it, as a
 * serializable holder.
 */
package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.List;

public class RegistryKeyContentListDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private String parentKey;
    private List<RegistryValueDTO> content;
    
    
    public RegistryKeyContentListDTO()
    {}
    
    /**
     * Stores the given list by reference, so later changes the caller makes to it show up in
     * getContent.
     */
    public RegistryKeyContentListDTO(String parent, List<RegistryValueDTO> contentList)
    {
        parentKey = parent;
        content = contentList;
    }
    
    public void setParentKey(String key)
    {
        parentKey = key;
    }
    
    public String getParentKey()
    {
        return parentKey;
    }
    
    public void setContent(List<RegistryValueDTO> contentList)
    {
        content = contentList;
    }
    
    public List<RegistryValueDTO> getContent()
    {
        return content;
    }

}
