/*
 * Asks the LdapProvider for the distinct values of one attribute under a base DN and query, using
 * only the first requested table field.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.LdapProvider;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LdapUniqueAttributeSearch extends BaseLdapQuery {

	private static final long serialVersionUID = 1L;

	public LdapUniqueAttributeSearch(){
		super("LDAP_UNIQUE_ATTR_CLOSURE");
	}
	
	@Override
	protected List<Map<String, Serializable>> doFunction(String baseDnStr,
			String queryStr, String[] tableFields,
			LdapProvider ldapProvider, int scopeNum) {
		// tableFields must hold at least one name. Unlike LdapQueryClosure, exceptions from the
		// provider are not caught here.
		return ldapProvider.queryUniqueAttributeValues(baseDnStr, queryStr, tableFields[0], scopeNum);
	}

}
