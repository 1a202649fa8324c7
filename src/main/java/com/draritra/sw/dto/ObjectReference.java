package com.draritra.sw.dto;

import java.io.Serializable;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Object reference interface
 */
public interface ObjectReference extends Serializable
{
  
	/**
	 * Field values are looked up by attribute name. getFieldValueByOrder and getFieldKeyByOrder
	 * reach the same fields by position instead.
	 */
	Serializable getFieldValue(String attributeName);   
	    
	void setFieldValue(String attributeName,Serializable value); 

	/**
	 * Index-based access returns Object, while the name-based getter returns Serializable.
	 */
	public Object getFieldValue(int index);   

	String getObjectReference();

	void setObjectReference(String objectReference);

	void fromXml(Node aNode);
	
    /**
     * Return the fields
     * 
     * @return the fields
     */
    public Map<String, Serializable> getFields();
    
    /**
     * Get the field count
     * 
     * @return the count
     */
    public int getFieldCount();
    
    /**
     * Get the value of a field in a specific order
     * @param order
     * @return
     */
    Serializable getFieldValueByOrder(int order);
    
    /**
     * Get the key associated with a field in a specific order.
     * 
     * This function does not provide any guarantees other than if you call this function and specify an order
     * representing a field that should exist on this object.  If the object is empty (lacking any fields),
     * the result of your call cannot be guaranteed.  If the object contains a series of field PK1, PK2, PK3 and
     * you attempt to call for an order that indicates PK3 without attempting to retrieve PK2 then PK1, the result
     * is unknown.  If you depend on this function, you must call with order values 0 .. N for an object with N fields.
     * 
     * @param order
     * @return
     */
    String getFieldKeyByOrder(int order);
	
}
