/*
 * Runs an LDAP search through the LdapProvider handed to doFunction by the BaseLdapQuery flow. Any
 * failure is turned into an empty result, so callers see no rows instead of an exception. The base
 * DN, query and table description are closures supplied through the three-argument constructor.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.LdapProvider;
import com.draritra.sw.log.DiscoLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LdapQueryClosure extends BaseLdapQuery {

	private static final long serialVersionUID = 1L;
	private static DiscoLog fLogger = DiscoLog.getLogger(LdapQueryClosure.class);

	public LdapQueryClosure() {
		super("LDAP_QUERY_CLOSURE");
	}
	
	public LdapQueryClosure(Closure<String> baseDn, Closure<String> query, Closure<SimpleTableDescription> toVariableNames) {
		this();
		this.baseDn = baseDn;
		this.query = query;
		this.toVariableNames = toVariableNames;
	}
    
	@Override
	protected List<Map<String, Serializable>> doFunction(String baseDnStr, String queryStr, String[] tableFields, LdapProvider ldapProvider, int scopeNum) {
		List<Map<String, Serializable>> resTable;
		try {
			// Because every Exception is caught, a failed search and a search that finds nothing
			// both return an empty list. The cause appears only in the debug log.
			resTable = ldapProvider.query(baseDnStr, queryStr, tableFields, 0, scopeNum);
		} catch (Exception e) {
			//bypass exception if search fails
			fLogger.debugex("LDAP query failed. baseDnStr: " + baseDnStr + 
					". QueryStr: " + queryStr + ". Table fields: " + 
					tableFields + ". ScopeNum: " + scopeNum + ".\n", e);
			resTable = new ArrayList<Map<String, Serializable>>();
		}
		return resTable;
	}
}
