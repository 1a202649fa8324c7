/*
 * Wraps a map from parameter name to closure and converts it to and from a JSON string through
 * JSONUtil.
 */
package com.draritra.sw.dto;

import com.neebula.orchestrator.basic.kb.nDL.Closure;
import com.draritra.sw.util.JSONUtil;

import java.util.HashMap;

/**
 * DTO utilized for JSON serializing/deserializing of operation params that contain closures
 */

public class GenericOperationDTO{
	private HashMap<String, Closure> fOperationParams = new HashMap<String, Closure>();

	public GenericOperationDTO(){
		
	}

	public GenericOperationDTO(HashMap<String, Closure> opertionParams){
		fOperationParams = opertionParams;
	}

	public HashMap<String, Closure> getOperationParams(){
		return fOperationParams;
	}

	public void setOperationParams(HashMap<String, Closure> operationParams){
		fOperationParams = operationParams;
	}

	public String toJSON(){
		String jsonStr = JSONUtil.toJSON(this);
		return jsonStr;
	}

	/**
	 * The new instance only supplies its class to JSONUtil.fromJSON; the object that call returns
	 * is what comes back.
	 */
	public static GenericOperationDTO fromJSON(String jSONstr){
		GenericOperationDTO cs = new GenericOperationDTO();
		cs =  JSONUtil.fromJSON(jSONstr, cs.getClass());
		return cs;
	}
}
