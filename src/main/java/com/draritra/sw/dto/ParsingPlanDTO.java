/*
 * Carries the outcome of building a parsing plan: the per-field plans, the filtered text and root
 * XPath, plus a success flag with an error text, an error-field color and an info message. Callers
 * fill it through setters. setErrorMessage is the only method with logic: it records just the
 * first error and clears success at the same time.
 */
package com.draritra.sw.dto;

import com.glide.util.StringUtil;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;

import java.util.List;

public class ParsingPlanDTO {

	private List<FieldParsingPlanDTO> fieldParsingPlans;
	
	private String filteredText;
	private String rootXpath;
	
	/**
	 * Starts true, so a plan counts as successful until setErrorMessage or setSuccess(false) says
	 * otherwise.
	 */
	private boolean success = true;
	
	/**
	 * Empty by default so that the first setErrorMessage call passes its StringUtil.nil guard;
	 * setError can replace it and so decide whether later setErrorMessage calls take effect.
	 */
	private String error = "";
	private String errorFieldColor = "";
	
	private String infoMessage = "";
	
	private String customParsingSysId;
	
	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}
	
	public List<FieldParsingPlanDTO> getFieldParsingPlans() {
		return fieldParsingPlans;
	}
	
	public void setFieldParsingPlans(List<FieldParsingPlanDTO> fieldParsingPlans) {
		this.fieldParsingPlans = fieldParsingPlans;
	}
	
	public void setRootXpath(String rootXpath){
		this.rootXpath=rootXpath;
	}
	
	public String getRootXpath() {
		return rootXpath;
	}
	
	public void setFilteredText(String filteredText){
		this.filteredText = filteredText;
	}
	
	public String getFilteredText(){
		return this.filteredText;
	}

	public void setSuccess(boolean success){
		this.success = success;
	}
	
	public boolean isSuccess(){
		return success;
	}

	/**
	 * Sets only the text; unlike setErrorMessage it leaves success and errorFieldColor as they
	 * are.
	 */
	public void setError(String error){
		this.error = error;
	}
	
	public String getError(){
		return error;
	}
	
	public String getCustomParsingSysId() {
		return customParsingSysId;
	}

	public void setCustomParsingSysId(String customParsingSysId) {
		this.customParsingSysId = customParsingSysId;
	}	
	
	
	/**
	 * Keeps the first error: once error holds a value that StringUtil.nil does not treat as nil,
	 * later calls change nothing, the field color included. Otherwise it marks failure and takes
	 * the message from a ConfigurationException built for the code, so the text is that
	 * exception's localized message.
	 */
	public void setErrorMessage(ExceptionCode exceptionCode, String encodedString){
		if(!StringUtil.nil(this.error))	{
			// do not override an existing error message!
			return;
		}
		this.success = false;		
		this.error = new ConfigurationException(exceptionCode).getLocalizedMessage();
		this.errorFieldColor = encodedString;
	}
	
	
	public void setErrorFieldColor(String errorFieldColor){
		this.errorFieldColor = errorFieldColor;	
	}
	
	public String getErrorFieldColor(){
		return this.errorFieldColor;	
	}
}
