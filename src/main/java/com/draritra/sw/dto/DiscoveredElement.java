/*
 * Adds a discovery source, type name and creation and update times to a BaseElementDTO, with
 * field-based JAXB binding, so every non-static field becomes XML content. The Timestamp setters
 * convert to plain Date, and copyTo extends the base copy with these four fields.
 */
package com.draritra.sw.dto;

import java.sql.Timestamp;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DiscoveredElement extends BaseElementDTO {
	
	private static final long serialVersionUID = 1L;
	
	private String discoverySource;
	private Date creationTime;
	private Date updateTime;
	private String typeName;
 
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public String getDiscoverySource() {
		return discoverySource;
	}
	
	public Date getCreationTime() {
		return creationTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}
	
	/**
	 * Returns updateTime when it is set and otherwise creationTime, which may itself be null.
	 */
	public Date getUpdateOrCreationTime() {
		if (updateTime == null) {
			return creationTime;
		}

		return updateTime;
	}

	public void setDiscoverySource(String source) {
		discoverySource = source;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * Chosen over the Date overload when the argument's static type is Timestamp. A null is
	 * ignored and the old value kept, whereas the Date overload stores null. Only millisecond
	 * precision survives the copy.
	 */
	public void setUpdateTime(Timestamp updateTime) {
		if (updateTime != null) {
			this.updateTime = new Date(updateTime.getTime());
		}
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}
	
	public void setCreationTime(Timestamp creationTime) {
		if (creationTime != null) {
			this.creationTime = new Date(creationTime.getTime());
		}
	}
	
	/**
	 * Copies the Date references, so this object and other share the same mutable Date instances.
	 */
	protected void copyTo(DiscoveredElement other) {
		super.copyTo(other);
		other.typeName = this.typeName;
		other.creationTime = this.creationTime;
		other.updateTime = this.updateTime;
		other.discoverySource = this.discoverySource;
		other.discoverySource = this.discoverySource;
		
		
	}

}
