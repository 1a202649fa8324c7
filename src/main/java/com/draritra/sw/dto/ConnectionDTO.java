/*
 * Models one discovered connection between a source CI and a target CI. Type, category and the
 * target CI types are plain fields, while host, IP, port, protocol, URL, cluster tier and similar
 * attributes live as strings in one parameters map that the typed accessors read and write.
 * fromStringMap and toStringMap convert to and from a flat map that keeps the type under
 * sys_class_name and the category as its enum name. Copies duplicate the parameters map but keep
 * only the id and type ID of each CI. Two matching methods compare by id first, then by category,
 * type, original target CI type and parameters; the looser one ignores host keys and empty values
 * and may adopt the other side's host name.
 */
package com.draritra.sw.dto;

import com.glide.collections.StringMap;
import com.glide.util.CollectionUtil;
import com.glide.util.NullUtil;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.context.support.net.IPUtils;
import com.draritra.sw.kb.AttributeValueType;
import com.draritra.sw.kb.ConnectionCategory;
import com.draritra.sw.kb.EntryPointTypeEnum;
import com.draritra.sw.util.ISAConstants;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

/**
 * Model for a connection (software relationship)
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ConnectionDTO extends DiscoveredElement implements ISAConstants {

	private static final long serialVersionUID = 1L;

	/**
	 * Attribute keys; the ones used by the accessors below index the parameters map.
	 */
	public static final String USER_DISPLAY_HOST_ATTRIBUTE = "host";
	public static final String HOST_NAME_ATTRIBUTE = "host_name";
	public static final String IP_ATTRIBUTE = "ip";
	public static final String PORT_ATTRIBUTE = "port";
	public static final String PROTOCOL_ATTRIBUTE = "protocol";
	public static final String URL_ATTRIBUTE = "url";
	public static final String CLUSTER_TIER_ATTRIBUTE = "cluster tier";
	public static final String FILE_IN_USE = "file_in_use";
	public static final String CONNECTED_ARRAYS = "connected_arr_ids";
	public static final String FILE_SYSTEM = "files_system";
	public static final String DEFAULT_FARM_NAME = "Default Farm";
	public static final String SOURCE_PORT_ATTRIBUTE = "source_port";
	public static final String SOURCE_PORT_ID_ATTRIBUTE = "source_port_id";
	public static final String TARGET_PORT_ATTRIBUTE = "target_port";
	public static final String UNCERTAIN_ATTRIBUTE = "uncertain";
	public static final String TARGET_PORT_ID_ATTRIBUTE = "target_port_id";
	public static final String SOURCE_PORT_SEVERITY_ATTRIBUTE = "source_port_severity";
	public static final String TARGET_PORT_SEVERITY_ATTRIBUTE = "target_port_severity";
	public static final String APPLICATION_STORAGE_CONNECTION_IDS = "application_storage_connection_ids";
	public static final String SOURCE_PORT_DISPLAY_NAME = "Source Port";
	public static final String SOURCE_PORT_SEVERITY_DISPLAY_NAME = "Source Port Severity";
	public static final String TARGET_PORT_DISPLAY_NAME = "Target Port";
	public static final String TARGET_PORT_SEVERITY_DISPLAY_NAME = "Target Port Severity";
	public static final String DIRECTION_ATTRIBUTE = "direction";
	public static final String CLUSTER_IDENTIFICATION_ATTRIBUTE = "cluster_identification";

	public static final String DIRECTION_INCOMING = "incoming";
	public static final String DIRECTION_OUTGOING = "outgoing";

	public static final String SNIFFER = "SNIFFER";
	public static final String NETSTAT = "NETSTAT";
	public static final String PATTERN_DISCOVERY_SOURCE = "PATTERN";
	
	/**
	 * Connection type (stored as "sys_class_name" in the string map form)
	 */
	private String type;

	private ConnectionCategory category;

	private String clusterName;

	private String targetCiType;
	private String originalTargetCIType;

	private String producedTargetCIType;

	/**
	 * CI the connection starts from
	 */
	private CiDTO sourceCI;

	/**
	 * CI the connection leads to
	 */
	private CiDTO targetCI;
	
	/**
	 * Boxed so that example() can set them to null; a normal instance starts with false.
	 */
	private Boolean isManual = false;
	private String description;
	private Boolean isArtificial = false;
	private String originalIp;
	private String firstHopMac;
	private StringMap glideRecordMap;

	public String getTrafficBased() {
		return trafficBased;
	}

	public void setTrafficBased(String trafficBased) {
		this.trafficBased = trafficBased;
	}

	public String getFirstHopMac() {
		return firstHopMac;
	}

	public void setFirstHopMac(String firstHopMac) {
		this.firstHopMac = firstHopMac;
	}

	private List<KeyValuePairDTO<String>> displayNames;
	private List<KeyValuePairDTO<AttributeValueType>> typeNames;
	private String trafficBased;

	/**
	 * Holds most attributes as text. getParameters returns this same map, so a caller's edits
	 * change this connection, and setParameters replaces it outright.
	 */
	private Map<String, String> parameters = new HashMap<>();

	/**
	 * Created lazily by getLayer3Path.
	 */
	private List<String> layer3Path = null;

	/**
	 * Leaves every field unset and also clears the false defaults of the manual and artificial
	 * flags.
	 */
	public static ConnectionDTO example() {
		ConnectionDTO example = new ConnectionDTO();
		example.setArtificial(null);
		example.setManual(null);
		return example;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ConnectionCategory getCategory() {
		return category;
	}

	public void setCategory(ConnectionCategory category) {
		this.category = category;
	}
	
	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getTargetCiType() {
		return targetCiType;
	}

	public void setTargetCiType(String targetCiType) {
		this.targetCiType = targetCiType;
	}

	public String getOriginalTargetCIType() {
		return originalTargetCIType;
	}

	public void setOriginalTargetCIType(String originalTargetCIType) {
		this.originalTargetCIType = originalTargetCIType;
	}


	public CiDTO getSourceCI() {
		return sourceCI;
	}

	public void setSourceCI(CiDTO ci) {
		this.sourceCI = ci;
	}

	public CiDTO getTargetCI() {
		return targetCI;
	}

	public String getUserDisplayHostname() {
		return parameters.get(USER_DISPLAY_HOST_ATTRIBUTE);
	}

	/**
	 * Prefers the IP and falls back to the host name when StringUtil.nil reports the IP as absent.
	 */
	public String getHost() {
		if (StringUtil.nil(getIp())) {
			return getHostName();
		} else {
			return getIp();
		}
	}

	public void host(String host) {
		if (host == null)
			return;
		if (IPUtils.isIPv4Address(host)) {
			setIp(host);
		} else {
			setHostName(host);
		}
	}

	public String getHostName() {
		return parameters.get(HOST_NAME_ATTRIBUTE);
	}

	public void setHostName(String value) {
		parameters.put(HOST_NAME_ATTRIBUTE, value);
	}

	public String getIp() {
		return parameters.get(IP_ATTRIBUTE);
	}

	/**
	 * Writes the same value under both ip and ip_address so that readers of either key agree.
	 */
	public void setIp(String value) {
		parameters.put(IP_ATTRIBUTE,value);
		parameters.put("ip_address", value);

	}

	/**
	 * Resolution order: a non-empty port parameter is parsed, and text that is not a number gives
	 * 0. Only when the port is absent or empty and the type equals the HTTP entry-point id is the
	 * url parameter consulted.
	 */
	public int getPort() {
		String portAsString = parameters.get(PORT_ATTRIBUTE);
		if (portAsString!=null && !portAsString.isEmpty()) {
			try {
				return Integer.parseInt(portAsString);
			} catch (NumberFormatException e) {
				return 0;
			}
		} else {
			if (EntryPointTypeEnum.HTTP.getId().equals(getType())) {
				String urlStr = getParameter(URL_ATTRIBUTE);
				if (StringUtil.notNil(urlStr)) {
					try {
						URL url = new URL(urlStr);
						return url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
					} catch (MalformedURLException e) {
						return 0;
					}
				}
			}
		}

		// Also reached when there is no port and no usable URL.
		return 0;
	}

	public void port(int port) {
		// Stored as text, so getPort reads it back through parseInt.
		parameters.put(PORT_ATTRIBUTE, String.valueOf(port));
	}

	public void port(String port) {
		parameters.put(PORT_ATTRIBUTE, port);
	}

	public String getProtocol() {
		return parameters.get(PROTOCOL_ATTRIBUTE);
	}

	public void protocol(String protocol) {
		parameters.put(PROTOCOL_ATTRIBUTE, protocol);
	}

	public String getUrl() {
		return parameters.get(URL_ATTRIBUTE);
	}

	public void url(String url) {
		parameters.put(URL_ATTRIBUTE, url);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public Boolean isManual() {
		return isManual;
	}
	
	public void setManual(Boolean manual) {
		isManual = manual;
	}

	public Boolean getArtificial() {
		return isArtificial;
	}

	public void setArtificial(Boolean artificial) {
		isArtificial = artificial;
	}

	/**
	 * Lists the category and the type, then each parameter with a non-empty value; newlines are
	 * removed so the output stays on one line.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(" Category: " + getCategory());
		buf.append(" Type: " + getType());
		if (StringUtil.notNil(targetCiType)) {
			buf.append(" Target CI type: " + targetCiType);
		}
		if (StringUtil.notNil(clusterName)) {
			buf.append(" Cluster Name: " + clusterName);
		}

		// Parameters appear in the map's iteration order, which a HashMap does not fix.
		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			if (StringUtil.notNil(entry.getValue()))
				buf.append(" " + entry.getKey() + ": " + entry.getValue());
		}
		return buf.toString().replaceAll("\n", "");
	}

	/**
	 * Never returns null: on the first call it creates and keeps an empty list, so callers can add
	 * to it.
	 */
	public List<String> getLayer3Path() {
		if (this.layer3Path == null)
			this.layer3Path = Lists.newArrayList();

		return this.layer3Path;
	}

	/**
	 * A null host is ignored rather than stored.
	 */
	public void setUserDisplayHostname(String host) {
		if (host!=null) {
			getParameters().put(USER_DISPLAY_HOST_ATTRIBUTE, host);
		}
	}

	public void setClusterTier(Integer tier) {
		// Null removes the key, so getClusterTier reports null again.
		if (tier == null) {
			parameters.remove(CLUSTER_TIER_ATTRIBUTE);
		} else {
			parameters.put(CLUSTER_TIER_ATTRIBUTE, tier.toString());
		}
	}

	/**
	 * Parses the stored text; a value that is not a number makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public Integer getClusterTier() {
		return parameters.get(CLUSTER_TIER_ATTRIBUTE) == null ? null :
				Integer.parseInt(parameters.get(CLUSTER_TIER_ATTRIBUTE));
	}

	public String getSourcePortIndentifier() {
		return parameters.get(SOURCE_PORT_ATTRIBUTE);
	}

	public String getTargetPortIndentifier() {
		return parameters.get(TARGET_PORT_ATTRIBUTE);
	}

	public String getParameter(String name) {
		return getParameters().get(name);
	}
	public void setParameter(String name, String value) {
		getParameters().put(name, value);
	}

	public void setOriginalIp(String ip){ originalIp = ip;}
	public String getOriginalIp(){ return originalIp;}

	/**
	 * True only for the exact lowercase text "true"; "TRUE" or a missing key gives false.
	 */
	public boolean isUncertain() {
		String uncertainStr = getParameter(UNCERTAIN_ATTRIBUTE);
		if (uncertainStr == null) {
			return false;
		}
		return uncertainStr.equals(Boolean.TRUE.toString());
	}
	
	/**
	 * Examples: source A and target B give "from A to B"; with no source CI and target B the
	 * result is "from Undefined source to B"; a source name that is empty, null or the text "null"
	 * gives " to B" with a leading space; with no target, or a target with an empty name, the
	 * result is "from A", or "from null" when the source name is null.
	 */
	public String getDisplayName() {
		String from = "Undefined source";
		if (sourceCI != null) {
			 from = sourceCI.getDisplayName();
		}
		if (targetCI != null && !StringUtils.isEmpty(targetCI.getDisplayName())) {
			String to = targetCI.getDisplayName();
			String result;
			if (!StringUtils.isEmpty(from) && !"null".equals(from)) {
				result = "from " + from + " to " + to;
			} else {
				result = " to " + to;
			}
			return result;
		}
		return "from " + from;
	}
	
	public String getEPDisplayName() {
		return getTypeName();
	}

	/**
	 * A host name of exactly "*" marks the connection as middleware; setMiddleware writes that
	 * marker and replaces any host name.
	 */
	public boolean isMiddleware() {
		String hostname = getHostName();
		if (hostname!=null && hostname.equals("*")) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setMiddleware() {
		setHostName("*");
	}

	public void setProducedTargetCIType(String producedTargetCIType) {
		this.producedTargetCIType = producedTargetCIType;
	}

	public String getProducedTargetCIType() {
		return producedTargetCIType;
	}

	public ConnectionDTO copyForIdentityMatching() {
		return copyShallow();
	}

	public ConnectionDTO copyFull() {
		return copyShallow();
	}

	public ConnectionDTO copyShallow() {
		ConnectionDTO newConnection = new ConnectionDTO();
		shallowCopyTo(newConnection);
		return newConnection;
	}

	/**
	 * Copies inherited state through copyTo, then the scalar fields. The CIs are reduced to their
	 * id and type ID, and the parameters map is duplicated so that edits to one connection's
	 * parameters do not reach the other. Description, firstHopMac, layer3Path, displayNames,
	 * typeNames and glideRecordMap are not assigned, so the target keeps its own values.
	 */
	protected void shallowCopyTo(ConnectionDTO other) {
		super.copyTo(other);
		other.type = type;
		other.category = category;
		other.targetCiType = targetCiType;
		other.originalTargetCIType = originalTargetCIType;
		other.producedTargetCIType = producedTargetCIType;
		other.sourceCI = getShallowSourceCI();
		other.targetCI = getShallowTargetCI();
		other.isManual = isManual;
		other.isArtificial = isArtificial;
		other.originalIp = originalIp;
		other.trafficBased = trafficBased;
		other.clusterName = clusterName;
		// If this map is null, the target keeps its own map.
		if (parameters!=null) {
			Map<String, String> newParams = new HashMap<String, String>(parameters);
			other.parameters = newParams;
		}
	}

	/**
	 * copy just the ID and the type ID of the target CI
	 *
	 * @return shallow copy of the target CI, or null if there is none
	 */
	private CiDTO getShallowTargetCI() {
		if (targetCI==null) {
			return null;
		}
		return toShallow(targetCI);
	}

	/**
	 * Reverses toStringMap: sys_class_name becomes the type, and every other key, category
	 * included, is copied into the parameters.
	 */
	public static ConnectionDTO fromStringMap(StringMap endpointAttributes) {
		ConnectionDTO connection = new ConnectionDTO();
		connection.setType(endpointAttributes.get("sys_class_name"));
		String category = endpointAttributes.get("category");
		// A missing category defaults to APPLICATION_FLOW; a name that is not a ConnectionCategory
		// constant makes valueOf throw IllegalArgumentException.
		if (StringUtil.nil(category)) {
			connection.setCategory(ConnectionCategory.APPLICATION_FLOW);
		} else {
			connection.setCategory(ConnectionCategory.valueOf(category));
		}
		for (String attrName : endpointAttributes.keySet()) {
			if (!"sys_class_name".equals(attrName))
				connection.setParameter(attrName, endpointAttributes.get(attrName));
		}
		return connection;
	}

	/**
	 * The parameters go in first, so sys_class_name and category override any parameter with those
	 * keys. The category is written only when it is set, as the enum constant name.
	 */
	public StringMap toStringMap() {
		StringMap map = new StringMap();
		map.putAll(getParameters());
		map.put("sys_class_name", getType());
		if (getCategory()!=null) {
			map.put("category", getCategory().name());
		}
		return map;
	}

	/**
	 * copy just the ID and the type ID of the source CI
	 *
	 * @return shallow copy of the source CI, or null if there is none
	 */
	private CiDTO getShallowSourceCI() {
		if (sourceCI==null) {
			return null;
		}
		return toShallow(sourceCI);
	}

	/**
	 * The result carries only the id and the type ID; all other CI state is dropped.
	 */
	private CiDTO toShallow(CiDTO ci) {
		CiDTO source = new CiDTO();
		source.setId(ci.getId());
		source.setTypeID(ci.getTypeID());
		return source;
	}

	public void setTargetCI(CiDTO targetCI) {
		this.targetCI = targetCI;
	}


	/**
	 * match by id or attributes
	 *
	 * @param otherEp other connection
	 * @return true if match is exist
	 */
	public boolean match(ConnectionDTO otherEp) {
		// Equal non-null ids decide a match at once; otherwise the checks below run even when only
		// one side has an id.
		if (getId() != null && otherEp.getId() != null && getId().equals(otherEp.getId())) {
			return true;
		}
		// if one EP category is null and the other is not, they don't match
		if (!NullUtil.equal(category, otherEp.category)) {
			return false;
		}
		// if any one EP type is null and the other is not, they don't match
		if (!NullUtil.equal(type, otherEp.type)) {
			return false;
		}

		if (!NullUtil.equal(originalTargetCIType, otherEp.originalTargetCIType)) {
			return false;
		}

		// Values are lowercased but keys are not, so {Protocol: TCP} matches {Protocol: tcp} but
		// not {protocol: tcp}.
		Map<String, String> thisParam = toLower(getParameters());
		Map<String, String> otherParam = toLower(otherEp.getParameters());
		// both EP parameter maps empty: they match; otherwise compare case-insensitively by value
		if (CollectionUtil.isEmpty(thisParam) && CollectionUtil.isEmpty(otherParam))
			return true;
		else {
			boolean res = thisParam.equals(otherParam);
			return res;
		}
	}

	/**
	 * Keeps null values as null and builds a new map, so the originals are not altered.
	 */
	private Map<String, String> toLower(Map<String, String> inMap) {
		HashMap<String, String> lowerMap = new HashMap<>();
		for (Map.Entry<String, String> entry : inMap.entrySet()) {
			lowerMap.put(entry.getKey(), entry.getValue()==null? null: entry.getValue().toLowerCase());
		}
		return lowerMap;
	}

	/**
	 * The main difference from match method is that this method ignores the "host_name", "host" and
	 * "cluster tier" attributes as well as empty values
	 *
	 * @param otherEp other connection
	 * @return true if match is exist
	 */
	public boolean matchByDataExceptHostName(ConnectionDTO otherEp) {
		if (getId() != null && otherEp.getId() != null && getId().equals(otherEp.getId())) {
			return true;
		}
		// if one EP category is null and the other is not, they don't match
		if (!NullUtil.equal(category, otherEp.category)) {
			return false;
		}
		// if any one EP type is null and the other is not, they don't match
		if (!NullUtil.equal(type, otherEp.type)) {
			return false;
		}

		if (!NullUtil.equal(originalTargetCIType, otherEp.originalTargetCIType)) {
			return false;
		}

		// Unlike match, values here are compared case-sensitively.
		Map<String, String> thisParam = getParameters();
		Map<String, String> otherParam = otherEp.getParameters();
		// both EP parameter maps empty: they match
		if (CollectionUtil.isEmpty(thisParam) && CollectionUtil.isEmpty(otherParam)) {
			return true;
		} else {
			Map<String, String> tempThis = new HashMap<>();
			Map<String, String> tempOther = new HashMap<>();
			// For example, {port: 80, host_name: a, url: ""} and {port: 80, host_name: b} both
			// reduce to {port: 80} and so match.
			for (String key : thisParam.keySet()) {
				if (thisParam.get(key) != null && !thisParam.get(key).isEmpty() && !HOST_NAME_ATTRIBUTE.equals(key) &&
						!USER_DISPLAY_HOST_ATTRIBUTE.equals(key) && !CLUSTER_TIER_ATTRIBUTE.equals(key)) {
					tempThis.put(key, thisParam.get(key));
				}
			}
			for (String key : otherParam.keySet()) {
				if (otherParam.get(key) != null && !otherParam.get(key).isEmpty() && !HOST_NAME_ATTRIBUTE.equals(key) &&
						!USER_DISPLAY_HOST_ATTRIBUTE.equals(key) && !CLUSTER_TIER_ATTRIBUTE.equals(key)) {
					tempOther.put(key, otherParam.get(key));
				}
			}

			boolean res = tempThis.equals(tempOther);
			// On a match this connection is changed: its host and host_name values may be replaced
			// from the other connection, so the call has side effects.
			if (res) {
				updateAttr(HOST_NAME_ATTRIBUTE, otherParam);
				updateAttr(USER_DISPLAY_HOST_ATTRIBUTE, otherParam);
			}
			return res;
		}
	}

	private void updateAttr(String attrName, Map<String, String> otherParam) {
		Map<String, String> thisParam = getParameters();
		if (thisParam.containsKey(attrName)) {
			String thisHost = thisParam.get(attrName);
			// if the host_name 1 is IP and 2 is not, overwrite the host_name 1 by host_name 2
			if (IPUtils.isIPv4Address(thisHost)) {
				if (otherParam.containsKey(attrName)) {
					String otherHost = otherParam.get(attrName);
					if (!IPUtils.isIPv4Address(otherHost)) {
						thisParam.put(attrName, otherHost);
					}
				}
			}
		}
	}

	public StringMap getGlideRecordMap() {
		return glideRecordMap;
	}

	public void setGlideRecordMap(StringMap glideRecordMap) {
		this.glideRecordMap = glideRecordMap;
	}

	public List<KeyValuePairDTO<String>> getDisplayNames() {
		return displayNames;
	}

	public void setDisplayNames(List<KeyValuePairDTO<String>> displayNames) {
		this.displayNames = displayNames;
	}

	public List<KeyValuePairDTO<AttributeValueType>> getTypeNames() {
		return typeNames;
	}

	public void setTypeNames(List<KeyValuePairDTO<AttributeValueType>> typeNames) {
		this.typeNames = typeNames;
	}
}
