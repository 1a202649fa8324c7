/*
 * Holds two lists of parent/child relation rules, containment and hosting, and converts the whole
 * set to and from JSON through JSONUtil. The add methods append to one list each; getAllRules
 * merges both into a fresh list, containment rules first.
 */
package com.draritra.sw.dto;

import com.draritra.sw.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CmdbMetadataRulesDTO
{
	/**
	 * Both lists start empty so the add methods and getAllRules work before any setter runs; the
	 * setters store the given list reference as is.
	 */
	private ArrayList<ContainmentRuleDTO> fContainmentRules = new ArrayList<ContainmentRuleDTO>();
	private ArrayList<ContainmentRuleDTO> fHostingRules     = new ArrayList<ContainmentRuleDTO>();

	public ArrayList<ContainmentRuleDTO> getContainmentRules()
	{
		return fContainmentRules;
	}

	public void setContainmentRules(ArrayList<ContainmentRuleDTO> containmentRules)
	{
		fContainmentRules = containmentRules;
	}

	public ArrayList<ContainmentRuleDTO> getHostingRules()
	{
		return fHostingRules;
	}

	public void setHostingRules(ArrayList<ContainmentRuleDTO> hostingRules)
	{
		fHostingRules = hostingRules;
	}

	/**
	 * JsonIgnore keeps Jackson from writing the merged view as its own property, so serialized
	 * rules appear only under the two stored lists.
	 */
	@JsonIgnore
	public List<ContainmentRuleDTO> getAllRules()
	{
		// Building a new list means callers that change the result leave both stored lists
		// untouched.
		List<ContainmentRuleDTO>    rules   = new ArrayList<ContainmentRuleDTO>(fContainmentRules);

		rules.addAll(fHostingRules);

		return rules;
	}

	@JsonIgnore
	public void addContainmentRule(String parentType, String childType, String relationType, boolean isReverse)
	{
		ContainmentRuleDTO    cr        = new ContainmentRuleDTO(parentType, childType, relationType, isReverse);

		addContainmentRule(cr);
	}

	@JsonIgnore
	public void addContainmentRule(ContainmentRuleDTO cr)
	{
		fContainmentRules.add(cr);
	}

	@JsonIgnore
	public void addHostingRule(String parentType, String childType, String relationType, boolean isReverse)
	{
		ContainmentRuleDTO    cr        = new ContainmentRuleDTO(parentType, childType, relationType, isReverse);

		addHostingRule(cr);
	}

	@JsonIgnore
	public void addHostingRule(ContainmentRuleDTO cr)
	{
		fHostingRules.add(cr);
	}

	@JsonIgnore
	public String toJSON()
	{
		return JSONUtil.toJSON(this);

	}

	@JsonIgnore
	public static CmdbMetadataRulesDTO fromJSON(String json)
	{
		return JSONUtil.fromJSON(json, CmdbMetadataRulesDTO.class);
	}
}
