/*
 * Runs an LDAP search through the context's LDAP provider and stores the rows as a context
 * attribute named by the table description. Before the search, optional closures override the
 * provider's host and port. Scope, query and one or more base DNs are then resolved, and each
 * base-DN search is handed to the subclass's doFunction. The provider's earlier host, port and
 * credentials are restored in a finally block, whether the search succeeds or throws.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.CollectionUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.context.LdapProvider;
import com.draritra.sw.dto.ProviderType;
import com.draritra.sw.exception.AuthenticationFailureException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseLdapQuery extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	/**
	 * Scope name read by toScope; must be set before function runs.
	 */
	protected String scope;
	/**
	 * Optional; when null, the provider keeps its current host.
	 */
	protected Closure<String> ldapHost;
	/**
	 * Optional; when null, the provider keeps its current port.
	 */
	protected Closure<String> ldapPort;
	protected Closure<String> baseDn;
	protected Closure<String> query;
	protected Closure<SimpleTableDescription> toVariableNames;
	

	public BaseLdapQuery(String name) {
		super(name);
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		LdapProvider ldapProvider = (LdapProvider)ctx.getDiscoveryProvider(ProviderType.LDAP);
		// A missing LDAP provider gives a failure status carrying an
		// AuthenticationFailureException instead of throwing.
		if (ldapProvider == null) {
			return new OperationStatus(OperationStatusType.FAILURE,new AuthenticationFailureException("Ldap Missing credentials host: " + ctx.getHostName()));					
		}
		// Host, credentials and port are saved before any change so the finally block can put the
		// shared provider back the way it was for later closures.
		String oldHost = ldapProvider.getHostName();
		ldapProvider.saveCredentials();
		int oldPort = ldapProvider.getPort();
		try {
			// TODO: need to have some kind of validation here
			if (ldapHost != null) {
				String ldapHostStr = ldapHost.function(ctx);
				// The first address from the DNS lookup is used; when the lookup gives no
				// addresses, the raw host string is set instead.
				List<String> ips = ctx.getCommandManager().globalDNSLookup(ldapHostStr, ctx);
				ldapProvider.setHost(CollectionUtil.isEmpty(ips) ? ldapHostStr : ips.get(0));
			}
			
			if (ldapPort != null) {
				String ldapPortStr = ldapPort.function(ctx);
				// An empty port string leaves the port unchanged; a non-numeric one throws
				// NumberFormatException, and the finally block still restores the provider.
				if (!StringUtil.nil(ldapPortStr)) {
					ldapProvider.setPort(Integer.valueOf(ldapPortStr));
				}
			}
			// toScope calls equalsIgnoreCase on scope, so a null scope throws NullPointerException
			// here.
			int scopeNum = toScope(scope);
	
			//now run the actual ad query
			
			SimpleTableDescription tableDescription = toVariableNames.function(ctx);
			String tableName = tableDescription.getName();
			String[] tableFields = tableDescription.getFields();
				
			String queryStr = query.function(ctx);
			
			java.lang.Object baseDnObj = baseDn.function(ctx);
			// The baseDn closure may yield a single String or a List of strings. For a list, each
			// base DN is searched in order and all rows are appended to one result list.
			if (baseDnObj instanceof String) {
				List<Map<String, Serializable>> result = doFunction((String) baseDnObj, queryStr, tableFields, ldapProvider, scopeNum);
				ctx.setAttribute(tableName, (Serializable) result);
			} else {
				List<Map<String, Serializable>> result = new ArrayList<Map<String,Serializable>>();

				for (java.lang.Object baseDn : (List<?>) baseDnObj) {
					result.addAll(doFunction((String) baseDn, queryStr, tableFields, ldapProvider, scopeNum));
				}
				ctx.setAttribute(tableName, (Serializable) result);
			}

		
			// Success is reported whatever the number of rows, including zero.
			return new OperationStatus(OperationStatusType.SUCCESS);
		} finally {
			ldapProvider.setHost(oldHost);
			ldapProvider.restoreCredentials();
			ldapProvider.setPort(oldPort);
		}
		
	}

	
	/**
	 * Maps "ONELEVEL" to 1 and "OBJECT" to 0, case-insensitively; any other value, such as
	 * "SUBTREE" or a misspelling, gives 2.
	 */
	private int toScope(String scope) {
		if (scope.equalsIgnoreCase("ONELEVEL")) {
			return 1;
		} else if (scope.equalsIgnoreCase("OBJECT")) {
			return 0;
		} else {
			return 2;
		}
	}
	
	/**
	 * Runs one search for one base DN; when called, the provider already holds any overridden host
	 * and port.
	 */
	protected abstract List<Map<String, Serializable>> doFunction(String baseDn, String query, String[] fieldNames, LdapProvider provider, int scope);


	public String getScope() {
		return scope;
	}


	public void setScope(String scope) {
		this.scope = scope;
	}

	public Closure<String> getLdapHost() {
		return ldapHost;
	}

	public void setLdapHost(Closure<String> ldapHost) {
		this.ldapHost = ldapHost;
	}

	/**
	 * @return the ldapPort
	 */
	public Closure<String> getLdapPort() {
		return ldapPort;
	}
	/**
	 * @param ldapPort the ldapPort to set
	 */
	public void setLdapPort(Closure<String> ldapPort) {
		this.ldapPort = ldapPort;
	}
	public Closure<String> getBaseDn() {
		return baseDn;
	}

	public void setBaseDn(Closure<String> baseDn) {
		this.baseDn = baseDn;
	}

	public Closure<String> getQuery() {
		return query;
	}

	public void setQuery(Closure<String> query) {
		this.query = query;
	}

	/**
	 * @return the toVariableNames
	 */
	public Closure<SimpleTableDescription> getToVariableNames() {
		return toVariableNames;
	}

	/**
	 * @param toVariableNames the toVariableNames to set
	 */
	public void setToVariableNames(
			Closure<SimpleTableDescription> toVariableNames) {
		this.toVariableNames = toVariableNames;
	}
	

}
