/*
 * Collects search options: which sources to scan (files on and registry off by default),
 * directories with their closures, file patterns, search strings, a registry root, and four
 * switches for kinds of references to look for, all on by default. mapDir2Closure and getVariable
 * share a directory-to-closure map, in which a closure's "paramName" local attribute names the
 * variable for that directory. clone returns an instance with its own lists and map that still
 * share their elements.
 */
package com.draritra.sw.dto;

import com.google.common.collect.Maps;
import com.draritra.sw.kb.lang.closure.Closure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindParametersDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private boolean findFiles = true;
	private boolean findRegistry = false;
	private List<String> searchDir = new ArrayList<String>();
	private List<Closure<?>> searchDirClosures = new ArrayList<Closure<?>>(); 
	/**
	 * Keyed by directory string; filled here only through mapDir2Closure and read by getVariable.
	 */
	private Map<String, Closure<?>> fSearchDir2Closure = Maps.newHashMap();
	private List<String> searchFilePatterns = new ArrayList<String>();
	private List<String> searchStrings = new ArrayList<String>();
	private String registrySearchRoot;
	private boolean searchUrls = true;
	private boolean searchConnectionStrings = true;
	private boolean searchIpAddresses = true;
	private boolean searchHostAndPortReferences = true;
	
	public List<Closure<?>> getSearchDirClosures() {
		return searchDirClosures;
	}

	public void setSearchDirClosures(List<Closure<?>> searchDirClosures) {
		this.searchDirClosures = searchDirClosures;
	}

	public boolean isFindFiles() {
		return findFiles;
	}

	public void setFindFiles(boolean findFiles) {
		this.findFiles = findFiles;
	}

	public boolean isFindRegistry() {
		return findRegistry;
	}

	public void setFindRegistry(boolean findRegistry) {
		this.findRegistry = findRegistry;
	}

	public List<String> getSearchDir() {
		return searchDir;
	}

	public void setSearchDir(List<String> searchDir) {
		this.searchDir = searchDir;
	}

	public List<String> getSearchFilePatterns() {
		return searchFilePatterns;
	}

	public void setSearchFilePatterns(List<String> searchFilePatterns) {
		this.searchFilePatterns = searchFilePatterns;
	}

	public String getRegistrySearchRoot() {
		return registrySearchRoot;
	}

	public void setRegistrySearchRoot(String registrySearchRoot) {
		this.registrySearchRoot = registrySearchRoot;
	}

	public List<String> getSearchStrings() {
		return searchStrings;
	}

	public void setSearchStrings(List<String> searchStrings) {
		this.searchStrings = searchStrings;
	}

	public boolean isSearchUrls() {
		return searchUrls;
	}

	public void setSearchUrls(boolean searchUrls) {
		this.searchUrls = searchUrls;
	}

	public boolean isSearchConnectionStrings() {
		return searchConnectionStrings;
	}

	public void setSearchConnectionStrings(boolean searchConnectionStrings) {
		this.searchConnectionStrings = searchConnectionStrings;
	}

	public boolean isSearchIpAddresses() {
		return searchIpAddresses;
	}

	public void setSearchIpAddresses(boolean searchIpAddresses) {
		this.searchIpAddresses = searchIpAddresses;
	}

	public boolean isSearchHostAndPortReferences() {
		return searchHostAndPortReferences;
	}

	public void setSearchHostAndPortReferences(boolean searchHostAndPortReferences) {
		this.searchHostAndPortReferences = searchHostAndPortReferences;
	}

	public Map<String, Closure<?>> getSearchDir2Closure() {
		return fSearchDir2Closure;
	}
	
	/**
	 * Stores the closure only when the directory has no mapped closure carrying a paramName yet;
	 * once such a closure is mapped, later calls leave it in place, while a mapped closure without
	 * paramName is replaced.
	 */
	public void mapDir2Closure(String searchDir, Closure<?> closure) {
		String variable = getVariable(searchDir);
		if (variable == null) {
			fSearchDir2Closure.put(searchDir, closure);
		}
	}

	/**
	 * Returns null when no closure is mapped or it has no paramName attribute; a non-String
	 * attribute value makes the cast throw ClassCastException.
	 */
	public String getVariable(String searchDir) {
		Closure<?> closure = fSearchDir2Closure.get(searchDir);
		if (closure == null) {
			return null;
		}
		
		Object paramName = closure.getLocalAttribute("paramName");
		if (paramName == null) {
			return null;
		}
		
		return (String) paramName;
	}

	/**
	 * Built field by field rather than through Object.clone, so the copy gets fresh collections; a
	 * null source list or map leaves the clone's default, which is an empty collection, not null.
	 */
	@Override
	public FindParametersDTO clone() {
		FindParametersDTO clone = new FindParametersDTO();
		clone.findFiles = this.findFiles;
		clone.findRegistry = this.findRegistry;
		
		if (searchDir != null) {
			for (String str : searchDir) {
				clone.searchDir.add(str);
			}
		}
		
		if (searchDirClosures != null) {
			// Closures are added by reference, so both instances share the same closure objects.
			for (Closure<?> c : searchDirClosures) {
				clone.searchDirClosures.add(c);
			}
		}
		
		if (searchFilePatterns != null) {
			for (String str : searchFilePatterns) {
				clone.searchFilePatterns.add(str);
			}
		}
		
		if (searchStrings != null) {
			for (String str : searchStrings) {
				clone.searchStrings.add(str);
			}
		}
		
		if (fSearchDir2Closure != null) {
			for (Map.Entry<String, Closure<?>> entry : fSearchDir2Closure.entrySet()) {
				clone.fSearchDir2Closure.put(entry.getKey(), entry.getValue());
			}
		}
		
		clone.registrySearchRoot = this.registrySearchRoot;
		
		clone.searchUrls = this.searchUrls;
		clone.searchConnectionStrings = this.searchConnectionStrings;
		clone.searchIpAddresses = this.searchIpAddresses;
		clone.searchHostAndPortReferences = this.searchHostAndPortReferences;
		
		return clone;
	}
}
