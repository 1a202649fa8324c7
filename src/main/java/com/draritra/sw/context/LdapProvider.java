/*
 * Declares the LDAP directory operations available to discovery code: paged and unpaged queries
 * that return one attribute map per entry, distinct-value queries on a single attribute, child
 * listing, per-entry property lookup, a result-capped browse, and opening a DirContext from a list
 * of credentials. It also holds the fixed names and filters that implementations share.
 */
package com.draritra.sw.context;

import com.google.common.collect.Multimap;
import com.draritra.sw.dto.CredentialsDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.naming.directory.DirContext;

/**
 * Provide LDAP context operations.
 *
 */
public interface LdapProvider extends DiscoveryProvider {
	
	/**
	 * JNDI environment property that names the attributes to be returned as byte arrays; used with
	 * LDAP_BINARY_ATTRIBUTES so that objectGUID values come back as raw bytes rather than as
	 * strings.
	 */
	public static final String LDAP_BINARY_ATTRIBUTES_KEY = "java.naming.ldap.attributes.binary";
	public static final String LDAP_BINARY_ATTRIBUTES = "objectGUID";
	/**
	 * The RootDSE entry's namingContexts attribute lists the directory's top-level naming
	 * contexts, which can then serve as base DNs for queries.
	 */
	public static final String ROOT_DSE = "RootDSE";
	public static final String DN = "dn";
	public static final String NAMING_CONTEXTS = "namingContexts";
	/**
	 * Matches every entry, since every LDAP entry carries an objectclass attribute.
	 */
	public static final String ALL_FILTER = "(objectclass=*)";
	
	/**
	 * Query.
	 */
	List<Map<String,Serializable>> query(String baseDn, String filter, String[] attributes);
	
	/**
	 * Query.
	 */
	List<Map<String,Serializable>> query(String baseDn, String filter, String[] attributes, int start, int maxCount);
	
	/**
	 * Query unique attributes.
	 */
	List<Map<String,Serializable>> queryUniqueAttributeValues(String baseDn, String filter, String attributeName, int maxCount);
	
	/**
	 * Query unique attributes.
	 */
	List<Map<String,Serializable>> queryUniqueAttributeValues(String baseDn, String filter, String attributeName);
	
	/**
	 * List children.
	 * 
	 * @param baseDn base DN
	 * 
	 * @return List of children 
	 */
	List<String> listChildren(String baseDn);
	
	/**
	 * Get object properties.
	 * 
	 * @return Properties.
	 */
	Multimap<String,String> getObjectProperties(String dn);
	
	List<String> browserQuery(String baseDn, String filter, int maxResults);
	
	DirContext connect(List<CredentialsDTO> credentials);
	
}
