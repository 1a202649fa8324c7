package com.draritra.sw.dto;

import com.glide.collections.StringMap;
import com.glide.util.CsvUtil;
import com.glide.util.StringUtil;
import com.draritra.sw.kb.CiTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents a CI item.
 * It holds all set of properties that describe a ci.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CiDTO extends DiscoveredElement
{
	private static final long serialVersionUID = 1L;

	public CiDTO()
	{
	}

	public CiDTO(String typeID)
	{
		this.typeID = typeID;
	}

	@Override
	public String toString() {
		return "CiDTO [typeID=" + typeID + ", attributes=" + attributes + "]";
	}

	private String typeID;

	public static final String LABEL					      = "label";
	public static final String ALTERNATE_LABEL                = "alternate_label";

	public static final String VCENTER_DISCOVERY_SOURCE       = "VCENTER";
	public static final String AWS_DISCOVERY_SOURCE           = "AWS";
	public static final String STORAGE_DISCOVERY_SOURCE       = "STORAGE";
	public static final String INITIAL_DISCOVERY_SOURCE       = "INITIAL_DISCOVERY";
	public static final String HORIZONTAL_DISCOVERY_SOURCE    = "HORIZONTAL";
	public static final String REDISCOVERY_DISCOVERY_SOURCE   = "REDISCOVERY";
	public static final String TRACEROUTE_DISCOVERY_SOURCE    = "TRACEROUTE";
	public static final String ECC_DISCOVERY_SOURCE    = "ECC";
	public static final String PROCESSES_WITH_PARENT_PIDS     = "processes_with_parent_pids";

	public static final String PID     = "pid";
	public static final String PARENT_PID     = "parent_pid";

	public static final String LOCATION            = "location";

	public static final int SCALAR_ATTR_MAX_SIZE = 255;

	/*
	 * If this sys property is set, the value is not truncated even if it's above the SCALAR_ATTR_MAX_SIZE
	 */
	public static final String DISABLE_CI_ATTRIBUTE_TRUNCATION_BY_MAX_SIZE = "mid.sm.disable_ci_attribute_truncation_by_max_size";

	private Map<String, AttributeBaseDTO> attributes;

	/**
	 *  Glide CI snapshot id. 
	 */
	private transient long ciSnapshotId;

	public void setAttributes(Map<String, AttributeBaseDTO> attributes) {
		this.attributes = attributes;
	}

	/**
	 * Creates an empty map on first access, so this never returns null and callers can always put
	 * into the result.
	 */
	public Map<String, AttributeBaseDTO> getAttributes() {
		if (attributes==null){
			attributes=new HashMap<String, AttributeBaseDTO>();
		}
		return attributes;
	}

	public void addAttribute(AttributeBaseDTO attr){
		if (attr==null) {
			return;
		}
		// Keyed by attribute name, so adding an attribute whose name is already present replaces
		// the earlier one.
		getAttributes().put(attr.getName(),attr);
	}

	public AttributeBaseDTO getAttribute(String attributeName)
	{
		return getAttributes().get(attributeName);
	}

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String typeID) {
		this.typeID = typeID;
	}

	public void setType(CiTypeEnum type) {
		setTypeID(type.getId());
		setTypeName(type.getName());
	}

	public String getScalarAttributeValue(String attributeName){
		AttributeBaseDTO attr = getAttributes().get(attributeName);
		if(attr == null){
			return null;
		}
		// Throws ClassCastException if the attribute under this name is not a ScalarAttributeDTO,
		// for example a table property.
		return ((ScalarAttributeDTO)attr).getValue();
	}

	public void setScalarAttributeValue(String attrName, String value){
		AttributeBaseDTO attr = getAttributes().get(attrName);
		if(attr==null){
			attr = new ScalarAttributeDTO(attrName, value);
			getAttributes().put(attrName, attr);
		}else{
			// An existing non-scalar attribute under this name is left as it is, and the value is
			// dropped.
			if(attr instanceof ScalarAttributeDTO){
				((ScalarAttributeDTO)attr).setValue(value);
			}
		}
	}


	public TablePropertyDTO getComplexProperty(String attributeName)
	{
		// Returns null when the name is absent, and throws ClassCastException when the attribute
		// is not a TablePropertyDTO.
		return (TablePropertyDTO)getAttributes().get(attributeName);
	}


	/**
	 * Tells if the CI is of the same type as the input
	 * @param type
	 * @return
	 */
	public boolean isOfType(CiTypeEnum type)
	{
		// Compares ids only. A null type throws, while a null typeID on this CI gives false.
		return type.getId().equals(getTypeID());
	}

	/**
	 * If should hold a "label" attribute
	 * @param label
	 */
	public void setLabel(String label)
	{
		addAttribute(new ScalarAttributeDTO(LABEL, label));
	}

	public String getLabel()
	{
		return getScalarAttributeValue(LABEL);
	}

	/**
	 * returns the ci alternate label or label, or else its type name
	 * @return
	 */
	public String getDisplayName()
	{
		// Precedence is a non-empty alternate label, then a non-empty label, then the type name.
		// For example, label "db1" with an empty alternate label gives "db1".
		String      ans             = getTypeName();

		ScalarAttributeDTO attributeBaseDTO = (ScalarAttributeDTO) getAttributes().get(LABEL);
		ScalarAttributeDTO alternateBaseDTO = (ScalarAttributeDTO) getAttributes().get(ALTERNATE_LABEL);

		if (alternateBaseDTO != null && alternateBaseDTO.getValue() != null && alternateBaseDTO.getValue().isEmpty() == false)
			ans = alternateBaseDTO.getValue();
		else if (attributeBaseDTO != null && attributeBaseDTO.getValue() != null && attributeBaseDTO.getValue().isEmpty() == false)
			ans = attributeBaseDTO.getValue();

		return ans;
	}

	/**
	 * Returns a copy of this ciDto without its table properties
	 * @return
	 */
	public CiDTO shallowCopy()
	{
		CiDTO ciDTO = new CiDTO();
		copyTo(ciDTO, true);
		return ciDTO;
	}


	/**
	 * Returns a copy of this object
	 * @return
	 */
	public CiDTO fullCopy()
	{
		CiDTO ciDTO = new CiDTO();
		copyTo(ciDTO, false);
		return ciDTO;
	}

	/**
	 * Copies this object to the parameter object..
	 * @param other
	 */
	protected void copyTo(CiDTO other, boolean shallow)
	{
		// The parent state is copied first, then the fields of this class.
		super.copyTo(other);

		other.typeID = typeID;

		//copy the list of attribute names
		if(attributes != null)
		{
			// The map is new but the attribute objects are shared, so changing an attribute value
			// through the copy also changes it in the source.
			other.attributes = new HashMap<String, AttributeBaseDTO>();

			for(Map.Entry<String, AttributeBaseDTO> entry : attributes.entrySet())
			{
				AttributeBaseDTO value = entry.getValue();
				// A shallow copy drops only the TablePropertyDTO entries, while a full copy keeps
				// every entry.
				if(!shallow || !(value instanceof TablePropertyDTO) )
					other.attributes.put(entry.getKey(), value);
			}
		}
	}

	public long getCiSnapshotId()
	{
		return ciSnapshotId;
	}

	public void setCiSnapshotId(long ciSnapshotId)
	{
		this.ciSnapshotId = ciSnapshotId;
	}

	/**
	 * 
	 * @param cisString - CI ids string 
	 * @return the corresponding CI ids set
	 */
	public static Set<Long> ciIdsStringToCiIdsSet(String cisString)
	{
		Set<Long>       ciIdsSet        = new HashSet<Long>();

		// Null, empty or the literal text "null" in any case gives an empty set, and duplicate ids
		// collapse into one.
		if (cisString != null && !cisString.isEmpty() && ! cisString.equalsIgnoreCase("null") )
		{
			List<Long>      ciIdList        = CsvUtil.toLongList(cisString);

			for (Long id : ciIdList)
				ciIdsSet.add(id);
		}

		return ciIdsSet;
	}

	/**
	 * 
	 * @param ciDTOCollection -  collection of CiDTOs
	 * @return CI ids string
	 */
	public static String ciDTOCollectionToCiIdsString(Collection<CiDTO> ciDTOCollection)
	{
		// Returns an empty string, not null, for a null or empty collection. Ids are joined in
		// iteration order.
		String          cisString       = "";

		if (ciDTOCollection != null && !ciDTOCollection.isEmpty())
		{
			List<String> ciIdList = new ArrayList<String>();

			for (CiDTO ciDTO : ciDTOCollection)
				ciIdList.add(ciDTO.getId());

			cisString = CsvUtil.toCsv(ciIdList);
		}

		return cisString;
	}

	/**
	 * Glide Record map in which all attributes have values. 
	 */
	private StringMap       fGlideRecordMap;

	public StringMap getGlideRecordMap() {
		return fGlideRecordMap;
	}

	public void setGlideRecordMap(StringMap map) {
		fGlideRecordMap = map;

	}


	public void buildGlideRecordMap()
	{ 
		// Rebuilds the map from scratch on every call, discarding any map given earlier through
		// setGlideRecordMap.
		fGlideRecordMap         = new StringMap();

		// sys_class_name is put first, so a scalar attribute of the same name overwrites it.
		fGlideRecordMap.put("sys_class_name", getTypeID());

		if (getAttributes() == null)
			return;

		for(String attrName : getAttributes().keySet())
		{
			//
			// Only scalar attributes are copied
			//
			AttributeBaseDTO attr = getAttributes().get(attrName);

			if (attr != null && attr instanceof ScalarAttributeDTO)
			{
				String value    = ((ScalarAttributeDTO) attr).getValue();
				if (StringUtil.notNil(value))
					fGlideRecordMap.put(attrName, value);
			}
		}
	}

	// Puts the forced ID in two places:
	// as class member of the parent, and in the GR map
	public void setForcedId(String id)
	{
		// The Glide record map must already exist through buildGlideRecordMap or
		// setGlideRecordMap. Otherwise this throws NullPointerException after the id has already
		// been set.
		super.setId(id);
		fGlideRecordMap.put("sys_id", id);
	}
}
