/*
 * Holds the name, file name and target OS types and architectures of one uploaded file as a
 * Serializable bean. Each collection can be set directly or from a single string; the string form
 * is split into tokens, each token is turned into an enum constant, and the result replaces
 * whatever collection was stored before.
 */
package com.draritra.sw.dto;

import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.upload.OsArchitecture;
import com.draritra.sw.upload.TargetOsType;

import java.io.Serializable;
import java.util.Collection;

public class UploadedFileDTO implements Serializable 
{
	/**
	 * Fixed at 1 so that instances serialized earlier still deserialize; changing it breaks
	 * reading them back.
	 */
	private static final long serialVersionUID = 1L;
	
	private String fLogicalName;
	private String fFileName;
	private Collection<OsArchitecture> fOsArchitectures;
	private Collection<TargetOsType> fTargetOsTypes;
		
	public String getLogicalName() {
		return fLogicalName;
	}
	public void setLogicalName(String logicalName) {
		this.fLogicalName = logicalName;
	}
	public String getFileName() {
		return fFileName;
	}
	public void setFileName(String fileName) {
		this.fFileName = fileName;
	}	
	public Collection<TargetOsType> getTargetOsTypes() {
		return fTargetOsTypes;
	}
	public void setTargetOsTypes(Collection<TargetOsType> targetOsTypes) {
		this.fTargetOsTypes = targetOsTypes;
	}
	public void setTargetOsTypes(String targetOsTypesStr) {
		Collection<TargetOsType> targetOsTypes = Lists.newArrayList();
		// StringUtil.split with the flag true turns the raw string into the tokens parsed below.
		Collection<String> enumValues = StringUtil.split(targetOsTypesStr, true);
		// As each value is an enumeration, it may throw an 
		// IllegalArgumentException. Catch and handle it.
		for (String enumStringValue : enumValues) {
			try {
				// Tokens that getEnum rejects with IllegalArgumentException are dropped, so for
				// "a,bad" only the constant for "a" is kept.
				targetOsTypes.add(TargetOsType.getEnum(enumStringValue));
			} catch (IllegalArgumentException ex) {
				// Ignore this entry.
			}						
		}
		// Replaces the previous collection rather than merging into it; if no token matches, an
		// empty list is stored instead of null.
		this.setTargetOsTypes(targetOsTypes);
	}
	public Collection<OsArchitecture> getOsArchitectures() {
		return fOsArchitectures;
	}
	public void setOsArchitectures(Collection<OsArchitecture> osArchitectures) {
		this.fOsArchitectures = osArchitectures;
	}	
	public void setOsArchitectures(String osArchitecturesStr) {
		Collection<OsArchitecture> osArchitectures = Lists.newArrayList();
		Collection<String> enumValues = StringUtil.split(osArchitecturesStr, true);
		// As each value is an enumeration, it may throw an 
		// IllegalArgumentException. Catch and handle it.
		for (String enumStringValue : enumValues) {
			try {
				osArchitectures.add(OsArchitecture.getEnum(enumStringValue));
			} catch (IllegalArgumentException ex) {
				// Ignore this entry.
			}						
		}
		// Like the target OS setter, this stores a new list built from the tokens that parsed, so
		// a prior value is discarded.
		this.setOsArchitectures(osArchitectures);
	}
	@Override
	public String toString() {
		return String.format("UploadedFileDTO:[%s|%s|%s|%s]", fLogicalName, fFileName, fTargetOsTypes, fOsArchitectures);
	}
	
}
