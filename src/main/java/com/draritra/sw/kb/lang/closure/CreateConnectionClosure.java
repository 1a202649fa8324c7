/*
 * Builds connection records for discovered entry points. It evaluates an attribute-declaration
 * closure into one attribute map per connection and resolves the entry point type definition from
 * the knowledge base. Each map then becomes a ConnectionDTO, added to the discovery result's
 * connectors unless an existing connector matches it. In "derived" mode the entry point held by
 * the context supplies the type, the category and inherited parameters, and isDerived can switch
 * the instance into that mode permanently. Storage-flow connections target the current system's
 * first IP. Other connections resolve their host through a DNS lookup cached per function call,
 * and a multi-IP answer becomes one outbound-cluster connection per IP.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.collections.StringList;
import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.context.support.net.IPUtils;
import com.draritra.sw.dto.ComputerSystemDTO;
import com.draritra.sw.dto.ConnectionDTO;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.UnableToResolveHostnameException;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.exception.ValidationException;
import com.draritra.sw.kb.ConnectionCategory;
import com.draritra.sw.kb.EntryPointType;
import com.draritra.sw.kb.EntryPointTypeEnum;
import com.draritra.sw.kb.PatternLibraryAttribute;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.util.ISAConstants;
import com.draritra.sw.util.UrlUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CreateConnectionClosure extends Closure<OperationStatus> implements ISAConstants {

	private static final long serialVersionUID = 1L;
	/**
	 * Used only when a connection is actually added to the connectors list; fLogger carries the
	 * other debug messages.
	 */
	private static DiscoLog log = DiscoLog.getLogger(CreateConnectionClosure.class);
	private AttributesDeclarationClosure connectionAttributeClosure;
	private String connectionType;
	/**
	 * Evaluated to a String entry point type id. A GetParameterValueClosure, an empty result or
	 * "-1" puts the closure into derived mode.
	 */
	private Closure<?> entryPointType;
	private String targetCiType;
	/**
	 * May evaluate to a single String, applied to every connection, or to a List read by position;
	 * any other result leaves every connection without a farm name.
	 */
	private Closure<?> clusterName;
	/**
	 * Read with Boolean.valueOf, so null or any text other than "true" (ignoring case) marks the
	 * connection as not artificial.
	 */
	private String isArtificial;
	/**
	 * "true" forces derived mode. isDerived also sets it to "true" itself and never sets it back,
	 * so the mode sticks for this instance.
	 */
	private String forwardEntryPoint = Boolean.FALSE.toString();
	/**
	 * Compared with "true" ignoring case. When it matches, the connection is flagged traffic based
	 * instead of getting the "PATTERN" discovery source.
	 */
	private String trafficBased="false";
	private static DiscoLog fLogger = DiscoLog.getLogger(CreateConnectionClosure.class);
	/**
	 * Config property key; when unset, DNS farm names are lower-cased.
	 */
	public static String CONVERT_DNS_NAME_TO_LOWER_CASE = "mid.sa.dns.convert_to_lower";
	/**
	 * Config property key; unset or "true" lets rewriteURL put the resolved host into HTTP urls.
	 */
	public static String REWRITE_URL = "mid.sa.rewrite_url_in_connection";

	public CreateConnectionClosure() {
		super("CREATE_CONNECTION");
	}

	/**
	 * Leaves forwardEntryPoint at "false" and trafficBased at "false"; derived mode can still be
	 * switched on later by isDerived.
	 */
	public CreateConnectionClosure(AttributesDeclarationClosure connectionAttributeClosure, String connectionType,
			Closure<?> entryPointType, String targetCiType, Closure<?> clusterName, String isArtificial) {
		this();
		this.connectionAttributeClosure = connectionAttributeClosure;
		this.connectionType = connectionType;
		this.entryPointType = entryPointType;
		this.targetCiType = targetCiType;
		this.clusterName = clusterName;
		this.isArtificial = isArtificial;
	}

	public CreateConnectionClosure(AttributesDeclarationClosure connectionAttributeClosure, String connectionType,
			Closure<?> entryPointType, String targetCiType, Closure<?> clusterName, String isArtificial, String forwardEntryPoint) {
		this();
		this.connectionAttributeClosure = connectionAttributeClosure;
		this.connectionType = connectionType;
		this.entryPointType = entryPointType;
		this.targetCiType = targetCiType;
		this.clusterName = clusterName;
		this.isArtificial = isArtificial;
		this.forwardEntryPoint = forwardEntryPoint;
	}

	public AttributesDeclarationClosure getConnectionAttributeClosure() {
		return connectionAttributeClosure;
	}

	public void setConnectionAttributeClosure(
			AttributesDeclarationClosure connectionAttributeClosure) {
		this.connectionAttributeClosure = connectionAttributeClosure;
	}

	public String getTrafficBased() {
		return trafficBased;
	}

	public void setTrafficBased(String trafficBased) {
		this.trafficBased = trafficBased;
	}


	public String getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public Closure<?> getEntryPointType() {
		return entryPointType;
	}

	public void setEntryPointType(Closure<?> entryPointType) {
		this.entryPointType = entryPointType;
	}

	public String getTargetCiType() {
		return targetCiType;
	}

	public void setTargetCiType(String targetCiType) {
		this.targetCiType = targetCiType;
	}

	public Closure<?> getClusterName() {
		return clusterName;
	}

	public void setClusterName(Closure<?> clusterName) {
		this.clusterName = clusterName;
	}

	public String getIsArtificial() {
		return isArtificial;
	}

	public void setIsArtificial(String isArtificial) {
		this.isArtificial = isArtificial;
	}

	public String getForwardEntryPoint() {
		return forwardEntryPoint;
	}

	public void setForwardEntryPoint(String forwardEntryPoint) {
		this.forwardEntryPoint = forwardEntryPoint;
	}

	@Override
	public OperationStatus function(ExecutionContext ctx) {
		// Evaluated first because the size of this list drives both the cluster name expansion and
		// the main loop.
		List<Map<String, String>> discoveredConnectionsAttributes = connectionAttributeClosure.function(ctx);
		String entryPointTypeStr;
		if (isDerived(ctx)) {
			ConnectionDTO entryPoint = ctx.getEntryPoint();
			// Forwarding an inclusion entry point would nest one inclusion inside another, so it
			// is rejected by throwing rather than by returning a failure status.
			if (entryPoint.getCategory().equals(ConnectionCategory.INCLUSION)) {
				throw new ValidationException("Cannot forward entry point of type INCLUSION- cannot have 2 levels of INCLUSIONS");
			}
			entryPointTypeStr = entryPoint.getType();
		} else {
		 entryPointTypeStr = (String)entryPointType.function(ctx);
		}
		// An unknown type is reported as a FAILURE status carrying a ConfigurationException, and
		// no connection is created.
		EntryPointType entryPointTypeDef = ctx.getKnowledgeBase().findEntryPointType(entryPointTypeStr);
		if (entryPointTypeDef == null) {
			fLogger.debugex("Endpoint type " + entryPointTypeStr + " not found");
			return new OperationStatus(OperationStatusType.FAILURE,
					new ConfigurationException(ExceptionCode.ENDPOINT_TYPE_NOT_FOUND, entryPointTypeStr));
		}
		// Positional farm names: with 3 attribute maps and a String result "farmA" this becomes
		// [farmA, farmA, farmA]. A 2-element list leaves the third connection with a null farm,
		// per the size check below.
		List<String> clusterNames = new ArrayList<String>();
		if (clusterName != null) {
			Object clusterValue = clusterName.function(ctx);
			if (clusterValue instanceof String) {
				for (int i=0; i < discoveredConnectionsAttributes.size(); i++){
					clusterNames.add((String)clusterValue);
				}
			} else if(clusterValue instanceof List) {
				for (Object val: (List)clusterValue)
				{
					clusterNames.add((String)val);
				}
			}
		}

		// Shared by every connection of this call, so a host resolved for one connection is not
		// looked up again. A failed lookup is remembered as a null entry.
		Map<String, List<String>> dnsCache = new HashMap<String, List<String>>();

		int discoveredConnectionsAttributesSize = discoveredConnectionsAttributes.size();
		for (int i = 0; i < discoveredConnectionsAttributesSize; i++) {
			Map<String, String> discoveredAttributes;
			if (isDerived(ctx)) {
				// Derived connections inherit the entry point's parameters, minus its host fields,
				// with discovered values winning on conflicts.
				discoveredAttributes = createDiscoveredAttributes(ctx.getEntryPoint().getParameters(), discoveredConnectionsAttributes.get(i));

			} else {
				discoveredAttributes = discoveredConnectionsAttributes.get(i);
			}

			// For a derived HTTP connection whose discovery gave no host_name, the entry point's
			// host_name is kept so it can become the new connection's host name.
			String originalHostName = null;
			if (isDerived(ctx) && 
				EntryPointTypeEnum.HTTP.getId().equals(entryPointTypeStr) &&
				ctx.getEntryPoint() != null && 
				discoveredConnectionsAttributes.get(i) != null && 
				StringUtil.nil(discoveredConnectionsAttributes.get(i).get("host_name"))) {
				originalHostName = ctx.getEntryPoint().getParameter("host_name");
			}
			
			// Filled before createConnection so that a host taken from the url can feed the host
			// selection in createApplicativeConnection.
			if (EntryPointTypeEnum.HTTP.getId().equals(entryPointTypeStr)) {
				fillHttpAttributes(discoveredAttributes);
			}
			createConnection(ctx, entryPointTypeDef, discoveredAttributes, clusterNames.size() <= i ? null : clusterNames.get(i), entryPointTypeStr, dnsCache, originalHostName);
		}
		return new OperationStatus(OperationStatusType.SUCCESS);
	}
	
	private void fillHttpAttributes(Map<String, String> discoveredAttributes) {
		String port =  discoveredAttributes.get("port");
		if (StringUtil.nil(port)){
			String portStr = UrlUtil.getPort(discoveredAttributes.get("url"));
			if (StringUtil.notNil(portStr)) {
				discoveredAttributes.put("port", portStr);
			}
		}
		
		String protocol = discoveredAttributes.get("protocol");
		if (StringUtil.nil(protocol)) {
			String portStr = UrlUtil.getProtocol(discoveredAttributes.get("url"));
			if (StringUtil.notNil(portStr)) {
				discoveredAttributes.put("protocol", portStr);
			}
		}
		String host =  discoveredAttributes.get("host");
		if (StringUtil.nil(host)) {
			String hostFromUrl = UrlUtil.getHost(discoveredAttributes.get("url"));
			if (StringUtil.notNil(hostFromUrl) &&
					(!IPUtils.isIPAddress(hostFromUrl) || StringUtil.nil(discoveredAttributes.get("ip_address")))) {		
				discoveredAttributes.put("host", hostFromUrl);
			}
		}
	}

	/**
	 * Called several times per function call; each call re-evaluates the entryPointType closure
	 * until derived mode has been cached in forwardEntryPoint.
	 */
	private boolean isDerived(ExecutionContext ctx) {
		if (Boolean.valueOf(forwardEntryPoint)) {
			return true;
		}
		if (entryPointType instanceof GetParameterValueClosure) {
			forwardEntryPoint = Boolean.TRUE.toString();
			return true;
		}
		String entryPointTypeStr = (String) entryPointType.function(ctx);
		if (StringUtil.nil(entryPointTypeStr) || entryPointTypeStr.equals("-1")) {
			forwardEntryPoint = Boolean.TRUE.toString();
			return true;
		} else {
			return false;
		}
		
	}

	/**
	 * Builds a new map, so the entry point's own parameter map is not altered. Example: context
	 * {port=80, host=a, sys_id=s} and discovery {url=u} give {port=80, url=u}.
	 */
	private Map<String, String> createDiscoveredAttributes(Map<String, String> paramsFromContext,
			Map<String, String> paramsFromDiscovery) {
		Map<String, String> discoveredAttributes = new HashMap<String, String>();
		Map<String, String> paramsFromContextCopy = new HashMap<String, String>();
		paramsFromContextCopy.putAll(paramsFromContext);
		// the host attributes of the entry point are not inherited by the new connection
		paramsFromContextCopy.remove("host_name");
		paramsFromContextCopy.remove("ip");
		paramsFromContextCopy.remove("host");
		paramsFromContextCopy.remove("sys_id");
		discoveredAttributes.putAll(paramsFromContextCopy);
		discoveredAttributes.putAll(paramsFromDiscovery);
		return discoveredAttributes;

	}

	/**
	 * STORAGE_FLOW takes its own path; every other category, inclusions included, goes through the
	 * applicative path with DNS resolution.
	 */
	private void createConnection(ExecutionContext ctx, EntryPointType entryPointTypeDef,Map<String, String> discoveredAttributes, String farmName, String entryPointTypeStr, Map<String, List<String>> dnsCache, String originalHostName) {
		ConnectionCategory type = getConnectionCategory(ctx);
		if (type.equals(ConnectionCategory.STORAGE_FLOW)) {
			createStorageFlowConnection(ctx, entryPointTypeDef, discoveredAttributes, farmName, entryPointTypeStr);
		} else {
			createApplicativeConnection(ctx, entryPointTypeDef, discoveredAttributes, farmName, entryPointTypeStr, dnsCache, originalHostName);	
		}
	}
	
	/**
	 * A missing required attribute or a missing file reference abandons only this connection, with
	 * a log message and no exception.
	 */
	private void createStorageFlowConnection(ExecutionContext ctx, EntryPointType entryPointTypeDef, Map<String, String> discoveredAttributes, String farmName, String entryPointTypeStr) {
		for (PatternLibraryAttribute attribute : entryPointTypeDef.getAttributes()) {
			String attributeIdentifier = getAttributeIdentifier(attribute);
			if (attribute.isRequired() && !discoveredAttributes.containsKey(attributeIdentifier)) {
				Log.error(attributeIdentifier + " attribute was not discovered for entry point type " + entryPointType);
				return;
			}		
		}
		// at least one of file_in_use or files_system is required
		String file = discoveredAttributes.get("file_in_use");
		String fileSystem = discoveredAttributes.get("files_system");

		if (org.apache.commons.lang.StringUtils.isEmpty(file) && org.apache.commons.lang.StringUtils.isEmpty(fileSystem)) {
			Log.debug("Both files_system and file_in_use attributes are empty. Connection cannot be created.");
			return;
		}
		
		// The connection points at the source CI's first IP address and its host name
		HashMap<String, String> attributes = new HashMap<String, String>();
		attributes.putAll(discoveredAttributes);
		ComputerSystemDTO host = ctx.getSystem();
		StringList ipList = host.getIpList();
		String ip = (ipList != null && ipList.size() > 0) ? ipList.get(0):"0.0.0.0";
		String hostName = (String) host.getGlideRecordMap().get("name");

		// Uppercase Windows file system names
		if ("WINDOWS".equals(ctx.getOsFamily()) && org.apache.commons.lang.StringUtils.isNotEmpty(fileSystem)) {
			attributes.put("files_system", fileSystem.toUpperCase());
		}
		
		// The system's name is passed as originalHostName, which createConnection applies only to
		// HTTP connections.
		createConnection(ctx, attributes, ConnectionCategory.STORAGE_FLOW, ip, farmName, entryPointTypeStr, hostName);
	}
		
	/**
	 * Aborts silently (debug log) on missing required values or a type/extension mismatch, but
	 * throws a ValidationException when a non-inclusion connection has no host information at all.
	 */
	private void createApplicativeConnection(ExecutionContext ctx, EntryPointType entryPointTypeDef, Map<String, String> discoveredAttributes, String farmName, String entryPointTypeStr, Map<String, List<String>> dnsCache, String originalHostName) {
		String hostAttributeIdentifier = null;

		// Defaults are applied first so that default values count toward the host fallback and the
		// required-attribute checks.
		addDefaults(entryPointTypeDef, discoveredAttributes);
		
		if (org.apache.commons.lang.StringUtils.isEmpty(discoveredAttributes.get("host"))) {
			String hostname = discoveredAttributes.get("host_name");
			if (!org.apache.commons.lang.StringUtils.isEmpty(hostname)) {
				discoveredAttributes.put("host", hostname);
			} else {
				String ip = discoveredAttributes.get("ip");
				if (StringUtil.nil(ip)) {
					ip = discoveredAttributes.get("ip_address");
				}
				if (!org.apache.commons.lang.StringUtils.isEmpty(ip)) {
					discoveredAttributes.put("host", ip);
				} else {
					ip = discoveredAttributes.get("ip_address");
					if (!org.apache.commons.lang.StringUtils.isEmpty(ip)) {
						discoveredAttributes.put("host", ip);
					}
				}
			}
		}

		// pick the attribute that identifies the target host, if any was discovered
		if (discoveredAttributes.containsKey("ip_address") && StringUtil.notNil(discoveredAttributes.get("ip_address"))) {
			// Preference is ip_address over ip over host_name; with both ip and host_name set, ip
			// identifies the host.
			hostAttributeIdentifier = "ip_address";
		} else if (discoveredAttributes.containsKey("ip") && StringUtil.notNil(discoveredAttributes.get("ip"))) {
			hostAttributeIdentifier = "ip";
		} else if (discoveredAttributes.containsKey("host_name") && 
			StringUtil.notNil(discoveredAttributes.get("host_name"))) {
			hostAttributeIdentifier = "host_name";
		}
		// A required attribute fails either as an absent key or as a present key with a null or
		// empty value. Both cases end this connection only.
		for (PatternLibraryAttribute attribute : entryPointTypeDef.getAttributes()) {
			String attributeIdentifier = attribute.getName();
			if (attribute.isRequired() && !discoveredAttributes.containsKey(attributeIdentifier)) {
				fLogger.debugex(attributeIdentifier + " attribute was not discovered for entry point type " + entryPointType);
				return;
			}
			String value = discoveredAttributes.get(attributeIdentifier);
			if (attribute.isRequired() && (value == null || value.isEmpty())) {
				fLogger.debugex("could not find value for mandatory attribute : " + attributeIdentifier + ", connection cannot be created.");
				return;
			}
		}

		ConnectionCategory type = getConnectionCategory(ctx);

		// Cluster categories need a farm name, so an empty one is replaced here rather than
		// rejected.
		if ((type.equals(ConnectionCategory.CLUSTER) || type.equals(ConnectionCategory.OUTBOUND_CLUSTER)) && org.apache.commons.lang.StringUtils.isEmpty(farmName)) {
			farmName = "Default Farm";
			fLogger.debugex("Could not find farm name. Assigned default farm name");
		}
		// Inclusion connections do not require a host; for the others derive the host identifier from the host attribute
		if (!type.equals(ConnectionCategory.INCLUSION) && hostAttributeIdentifier == null) {
			if (!discoveredAttributes.containsKey("host")) {
				fLogger.debugex("One of host or ip attributes shouldn't be empty");
				// Unlike the other checks this throws, and the ValidationException is raised
				// before the try block, so it reaches the caller of function.
				throw new ValidationException("One of host or ip attributes shouldn't be empty");
			}
			String host = discoveredAttributes.get("host");
			// An IPv4 host becomes the ip attribute. Otherwise a non-null result of
			// IPUtils.hex2String is stored as ip, and any other host is treated as host_name.
			if (IPUtils.isIPv4Address(host)) {
				discoveredAttributes.put("ip", host);
				hostAttributeIdentifier = "ip";
			} else {
				String fromHex = IPUtils.hex2String(host);
				if (fromHex != null) {
					hostAttributeIdentifier = "ip";
					discoveredAttributes.put("ip", fromHex);
				} else {
					discoveredAttributes.put("host_name", host);
					hostAttributeIdentifier = "host_name";
				}
			}
		}
		// Inclusions carry no host fields. A type that does not extend the inclusion table only
		// produces a warning here, not an abort.
		if (type.equals(ConnectionCategory.INCLUSION)) {
			discoveredAttributes.remove("host");
			discoveredAttributes.remove("ip");
			discoveredAttributes.remove("host_name");
			if (!"cmdb_ci_endpoint_inclusion".equals(entryPointTypeDef.getExtendz())) {
				fLogger.debugex("Warning: Inclusion connection creation may fail. The endpoint type "+entryPointTypeDef.getName()+ " does not extend cmdb_ci_endpoint_inclusion");
			}
		}
		// The reverse mismatch, an inclusion type used for a non-inclusion connection, stops
		// creation.
		if ("cmdb_ci_endpoint_inclusion".equals(entryPointTypeDef.getExtendz()) && !type.equals(ConnectionCategory.INCLUSION)) {
			fLogger.debugex("Warning: connection creation failed. The endpoint type "+entryPointTypeDef.getName()+ " extends cmdb_ci_endpoint_inclusion while the connection type defined in the pattern is not 'Included'");
			return;
		}

		String host = discoveredAttributes.get(hostAttributeIdentifier);
		if (!type.equals(ConnectionCategory.INCLUSION) && org.apache.commons.lang.StringUtils.isEmpty(host)) {
			fLogger.debugex("could not find value for mandatory attribute hostname or ip, connection cannot be created." +
					" Host attribute identifier: "+hostAttributeIdentifier + " Discovered attributes: "+discoveredAttributes);
			return;
		}

		// Any exception other than UnknownException, including one from the DNS lookup, is logged
		// and drops only this connection. UnknownException, such as the one thrown when no IP can
		// be found, propagates.
		try {
			List<String> ips = dnsAndMiddlewareLookup(ctx, discoveredAttributes, hostAttributeIdentifier, type, dnsCache);
			if (ips.size() == 1) {
				createConnection(ctx, discoveredAttributes, type, ips.get(0), farmName, entryPointTypeStr, originalHostName);
			} else {
				/*
				 * Multiple IPs were a result of the DNS lookup. Create a number of connections equal to the number of resulting
				 * IPs, all with different IPs and the same host name. The cluster name will be the provided host name prefixed
				 * with 'DNS:'
				 */
				/*
				 * Check whether the system property to transform DNS name to lowercase
				 * is set; if it's not set we default to transforming it to lower case
				 */
				boolean convertToLower;
				// Unset property means lower-case, so host "Web01" with two IPs gives farm
				// "DNS:web01" and two OUTBOUND_CLUSTER connections. Any incoming farm name is
				// replaced.
				if (StringUtil.nil(ctx.getConfigProperty(CreateConnectionClosure.CONVERT_DNS_NAME_TO_LOWER_CASE)))
					convertToLower = true;
				else
					convertToLower = Boolean.parseBoolean(ctx.getConfigProperty(CreateConnectionClosure.CONVERT_DNS_NAME_TO_LOWER_CASE));
				if (convertToLower)
					farmName = "DNS:" + host.toLowerCase();
				else
					farmName = "DNS:" + host;
				for (String ip : ips) {
					// A fresh map per IP, so each connection is handed its own parameters
					// instance.
					HashMap<String, String> attributes = new HashMap<String, String>();
					attributes.putAll(discoveredAttributes);
					// The looked-up host is passed as originalHostName, which is applied only when
					// the type is HTTP.
					createConnection(ctx, attributes, ConnectionCategory.OUTBOUND_CLUSTER, ip, farmName, entryPointTypeStr, host);
				}
			}
		} catch (UnknownException e) {
			throw e;
		} catch (Exception e) {
			// if host name or IP resolution fails, no connection is created.
			fLogger.debugex("dns lookup failed", e);
		}		
	}
	
	/**
	 * Defaults only reach keys already present in the map, plus host. A defined attribute that is
	 * absent from the map is not added.
	 */
	private void addDefaults(EntryPointType epType, Map<String, String> attributes) {
		for (String attrName: attributes.keySet()) {
			setDefaultValue(epType, attributes, attrName);
		}
		//make sure host attribute has a value
		if (StringUtil.nil(attributes.get("host")))
			setDefaultValue(epType, attributes, "host");
			
	}

	/**
	 * A non-nil value is kept. An unknown attribute or one with a nil default leaves the map
	 * unchanged.
	 */
	private void setDefaultValue(EntryPointType epType,
			Map<String, String> attributes, String attrName) {
		if (StringUtil.notNil(attributes.get(attrName)))
			return;
		PatternLibraryAttribute pla = epType.findAttribute(attrName);
		if (pla == null) {
			return;
		}
		if (StringUtil.notNil(pla.getDefaultValue())) {
			attributes.put(attrName, pla.getDefaultValue());
		}	
	}

	
	/**
	 * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	 * for a null connectionType outside derived mode.
	 */
	private ConnectionCategory getConnectionCategory(ExecutionContext ctx) {
		ConnectionCategory type;

		if (isDerived(ctx) && connectionType == null) {
			type = ctx.getEntryPoint().getCategory();
		} else {
			type = ConnectionCategory.valueOf(connectionType);
		}
		return type;
	}

	/**
	 * With a host identifier it resolves that host, using the cache when possible. Without one,
	 * only an inclusion gets a value: the entry point's IP.
	 */
	private List<String> dnsAndMiddlewareLookup(ExecutionContext ctx,
			Map<String, String> discoveredAttributes,
			String hostAttributeIdentifier, ConnectionCategory connectionCategory, Map<String, List<String>> dnsCache) {
		
		List<String> ips = new ArrayList<String>();
		if (hostAttributeIdentifier != null) {
			
			String host = discoveredAttributes.get(hostAttributeIdentifier);
			// The literal text "null" is treated as a missing host.
			if (StringUtil.nil(host) || host.equals("null")){
				throw new UnableToResolveHostnameException("UNABLE_TO_RESOLVE_HOSTNAME: " + host);
			}
			// Cache key combines target host and context host name, e.g. "db01-app01". With no
			// context host name the key stays empty, so the cache is not consulted and successes
			// are not stored.
			String dnsKey = "";
			if (!StringUtil.nil(host) && !StringUtil.nil(ctx.getHostName())) {
				dnsKey = host + "-" + ctx.getHostName();
				if (dnsCache.containsKey(dnsKey)) {
					List<String> result = dnsCache.get(dnsKey);
					if (result == null) {
						throw new UnableToResolveHostnameException("UNABLE_TO_RESOLVE_HOSTNAME: " + host);
					} else {
						return result;
					}
				}
			}
			
			ips = ctx.getCommandManager().globalDNSLookup(host, ctx);
			if (ips == null || ips.isEmpty()) {
				// Failures are remembered as null, so a repeat lookup of the same key throws at
				// once without resolving again.
				dnsCache.put(dnsKey, null);
				throw new UnableToResolveHostnameException("UNABLE_TO_RESOLVE_HOSTNAME: " + host);
			} else if (!org.apache.commons.lang.StringUtils.isEmpty(dnsKey)) {
				// the DNS resolution was successful, cache its result
				dnsCache.put(dnsKey, new ArrayList<String>(ips));
			}

		} else if (connectionCategory.equals(ConnectionCategory.INCLUSION)) {
			ips.add(ctx.getEntryPoint().getIp());
		}
		
		return ips;
	}

	/**
	 * Builds one ConnectionDTO and appends it to the discovery result's connectors unless a
	 * connector already there matches it.
	 */
	private void createConnection(ExecutionContext ctx,
			Map<String, String> discoveredAttributes,
			ConnectionCategory type, String ip, String farmName, String entryPointTypeStr, String originalHostName) {

		ConnectionDTO new_connection = new ConnectionDTO();
		if (trafficBased != null &&  "true".equals(trafficBased.toLowerCase())) {
			new_connection.setTrafficBased(trafficBased);
		} else {
			new_connection.setDiscoverySource("PATTERN");
		}
		new_connection.setParameters(discoveredAttributes);

		if (type != ConnectionCategory.INCLUSION) {
			// A loopback or null IP, as judged by IPUtils, is kept as the original IP and replaced
			// by the entry point's IP or else the management IP. If both are null an
			// UnknownException is thrown.
			if (IPUtils.isIPAddress(ip) && IPUtils.isLoopBackOrNull(ip)) {
				new_connection.setOriginalIp(ip);
				if (ctx.getEntryPoint().getIp() != null) {
					ip = ctx.getEntryPoint().getIp();
				} else {
					ip = ctx.getManagementIP();
				}
				if (ip == null) {
					throw new UnknownException("Failed to determine IP of created connection. " + discoveredAttributes);
				}
			}
			new_connection.host(ip);
		}
		// Runs after host(ip), so the rewritten url uses the connection's final host, protocol and
		// port.
		if (!StringUtil.nil(new_connection.getUrl()) && entryPointTypeStr.toLowerCase().equals(EntryPointTypeEnum.HTTP.getId().toLowerCase())) {
			String newURL = rewriteURL(ctx, new_connection.getUrl(), new_connection.getProtocol(), new_connection.getHost(), new_connection.getPort());
			new_connection.url(newURL);
		}
		new_connection.setClusterName(farmName);
		new_connection.setType(entryPointTypeStr);
		new_connection.setTargetCiType(targetCiType);
		new_connection.setOriginalTargetCIType(targetCiType);
		new_connection.setProducedTargetCIType(targetCiType);
		new_connection.setCategory(type);
		new_connection.setSourceCI(ctx.getDiscoveryResult().getCi());
		new_connection.setArtificial(Boolean.valueOf(isArtificial));
		if (entryPointTypeStr.toLowerCase().equals(EntryPointTypeEnum.HTTP.getId().toLowerCase()) && 
			StringUtils.isNotEmpty(originalHostName)) {
			new_connection.setHostName(originalHostName);
		}

		// ConnectionDTO.match decides duplicates. On a match the new connection is dropped without
		// a log entry.
		List<ConnectionDTO> connectors = ctx.getDiscoveryResult().getConnectors();
		if (connectors.isEmpty()) {
			log.debugex("Creating connection " + new_connection + " with connection type:" + type);
			connectors.add(new_connection);
		} else {
			for (ConnectionDTO connector : connectors) {
				if (connector.match(new_connection)){
					return;
				}
			}
			log.debugex("Creating connection " + new_connection + " with connection type:" + type);
			connectors.add(new_connection);
		}
	}
	
	public static String  rewriteURL(ExecutionContext ctx, String originalURL, String protocol, String host, int port) {

		try {
			URL url = new URL(originalURL);
			String file = url.getFile();
			String newProtocol = protocol;
			if (newProtocol == null) {
				newProtocol = url.getProtocol();
			}
			int newPort = port;
			if (port == 0) {
				newPort = url.getPort();
			}
			String reWriteUrl = ctx.getConfigProperty(REWRITE_URL);
			if (StringUtil.nil(reWriteUrl) || "true".equals(reWriteUrl.toLowerCase()) || IPUtils.isIPAddress(url.getHost())) {
				url = new URL(newProtocol, host, newPort, file);
			} else if (needRewriteUrl(ctx, originalURL, url, protocol, newProtocol, host, newPort)) {
				url = new URL(newProtocol, url.getHost(), newPort, file);
			}
			return url.toString();
		} catch (MalformedURLException e) {
			return originalURL;
		}				
	}
	
	private static boolean needRewriteUrl(ExecutionContext ctx, String originalURL, URL url, String protocol, String newProtocol, String host, int port) {
		if (!newProtocol.equals(url.getProtocol())) {
			return true;
		}
		if (url.getPort() != -1 && port != url.getPort()) {
			return true;
		}
		if (url.getPort() == -1) {
			if ("http".equals(newProtocol) && port != 80) {
				return true;
			}
			if ("https".equals(newProtocol) && port != 443) {
				return true;
			}
		}		
		return false;
	}

	private String getAttributeIdentifier(PatternLibraryAttribute attribute) {
		return attribute.getName();
	}

}
