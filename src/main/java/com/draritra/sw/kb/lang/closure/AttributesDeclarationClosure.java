package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.ValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this class represents a set of attribute declaration.
 * We have 2 types of attribute declaration, static and execution based, i.e. 
 * AttributeDeclarationClosure.paramName = value 
 * and
 * AttributeDeclarationClosure.parameterName = ${variableName} (or more complex expression).
 * 
 * AttributesDeclarationClosure return list of maps. 
 * Each execution if one or more of the AttributeDeclarationClosure.closure return list, all the produced values (each map in the list) will be expanded to be in the same length. if some of the produced values are of size 1 then the same value will be in each map that the return of this method contains
 * 
 * TODO - we would like to support. 	attribute1 = $expression.map[x].attribute2 ; where "x" can have multiple
 * value causing expanding of the attribute1 
 *
 */


public class AttributesDeclarationClosure extends ListBasedClosure<List<Map<String, String>>, AttributeDeclarationClosure> {


	private static final long serialVersionUID = -3944711938624994648L;


	public AttributesDeclarationClosure() {
		super("ATTRIBUTE_DECLARATION_CLOSURE");
	}
	
	public AttributesDeclarationClosure(List<AttributeDeclarationClosure> closures) {
		this();
		setClosures(closures);
	}
	
	public AttributesDeclarationClosure(AttributeDeclarationClosure... closures) {
		this(Arrays.asList(closures));
	}
	

	/**
	 * Values are keyed by parameter name in a HashMap, so a later declaration with the same name
	 * replaces an earlier one.
	 */
	@Override
	public List<Map<String,String>> function(ExecutionContext ctx) {
		Map<String, Object> attributeNameToValues = new HashMap<String, Object>();

		for (AttributeDeclarationClosure closure : super.getClosures()) {
			handleAttribute(ctx, closure, attributeNameToValues);
		}
		return normalize(attributeNameToValues);
	}

	
	/**
	 * Turns name to value-or-list into rows. Example: a=[x,y,z], b="k", c=[] gives three maps
	 * {a=x,b=k,c=""}, {a=y,b=k,c=""}, {a=z,b=k,c=""}. Values must be Strings or the casts throw
	 * ClassCastException.
	 */
	private List<Map<String,String>> normalize(Map<String, Object> attributeNameToValues) {
		List<Map<String, String>> result = new ArrayList<Map<String,String>>();
		
		// Must run before the loop: it wraps every non-list value in a one-element list, which the
		// cast below relies on.
		int maxListSize = getMaxListSize(attributeNameToValues);

		for (int i = 0; i < maxListSize; i++) {
			Map<String, String> 	attributeToValueMap = new HashMap<String, String>();
			for (String attributeName : attributeNameToValues.keySet()) {
				List<?> attributeValues = (List<?>)attributeNameToValues.get(attributeName);
				// lists of more than one value must all have the max size
				if (attributeValues.size() != 1 && attributeValues.size() != 0 && attributeValues.size() != maxListSize) {
					throw new ValidationException("Couldn't normalize attributed declaration values: max size is " + maxListSize + " and attribute " + attributeName + " size was:" + attributeValues.size());
				}
				String attributeValue = "";
				if (attributeValues.size() == 0) {
					attributeValue = "";
				} else if (attributeValues.size() == 1) {
					attributeValue = (String)attributeValues.get(0);
				} else {
					//could be 5-tuples in each list, 5 size etc.
					attributeValue = (String)attributeValues.get(i);
				}
				attributeToValueMap.put(attributeName, attributeValue);
			}
			result.add(attributeToValueMap);
		}
		return result;
	}

	
	/**
	 * Replacing the value of an existing key leaves the HashMap key set unchanged, so wrapping
	 * while iterating over it is allowed. A null value becomes a one-element list holding null and
	 * so maps to null in every row.
	 */
	private int getMaxListSize(Map<String, Object> attributeNameToValues) {
		int maxSize = 0;
		boolean atLeastOneList = false;
		
		for (String key : attributeNameToValues.keySet()) {
			if (attributeNameToValues.get(key) instanceof List) {
				List<?> value = (List<?>)attributeNameToValues.get(key);
				atLeastOneList = true;
				maxSize = value.size() > maxSize ? value.size() : maxSize;
			} else {
				// wrap the single value in a list
				attributeNameToValues.put(key, Arrays.asList(attributeNameToValues.get(key)));
			}
		}
		// With no list values the result is exactly one map. If every list is empty the max is 0
		// and the result is empty. An empty declaration set yields one empty map.
		return atLeastOneList ? maxSize : 1;
	}
	

	
	private void handleAttribute(ExecutionContext ctx, AttributeDeclarationClosure closure, Map<String, Object> attributeNameToValues) {
		String attributeName = closure.getParamName();
		Object attributeValue = closure.function(ctx);		
		attributeNameToValues.put(attributeName, attributeValue);
	}	

	
}
