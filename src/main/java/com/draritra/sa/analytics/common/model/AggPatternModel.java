package com.draritra.sa.analytics.common.model;

/**
 * AggPattern Data Model
 * 
 * Represents a binary AND group pattern learned by SA
 */
public class AggPatternModel {
	
	/**
	 * Entity Name
	 */
	public static final String TABLE = "sa_agg_pattern";
	
	/**
	 * The number of times this pattern has been found
	 */
	public static final String GROUP_FREQUENCY = "frequency";
	
	/**
	 * The number of entries in the pattern, in SA's case should be 2.
	 */
	public static final String GROUP_SIZE = "size";
	
	/**
	 * Score column of the pattern.
	 */
	public static final String GROUP_SCORE = "score";
	
	/**
	 * learned or manual
	 */
	public static final String TYPE = "type";
	
	/**
	 * types of patterns
	 */
	public enum TypeEnum {
		/**
		 * Codes "1" and "2" are stored as strings. numericValue and findByName throw
		 * IllegalArgumentException on unknown input, including null.
		 */
		Learned("1"),
		Manual("2");
		
		private String value;
		
		TypeEnum(String v) {
			this.value = v;
		}
		
		public String getValue() {
			return value;
		}
		
		public Integer getIntValue() {
			return new Integer(value);
		}
		
		public String toString() {
			return getValue();
		}
		
		public static TypeEnum numericValue(String value) {
		
			for(TypeEnum typeEnum : TypeEnum.values()) {
				if(typeEnum.getValue().equals(value)) {
					return typeEnum;
				}
			}
			
			throw new IllegalArgumentException("No value for: " + value);
		}
		
		public static boolean containsValue(String value) {
			
			for(TypeEnum typeEnum : TypeEnum.values()) {
				if(typeEnum.getValue().equals(value)) {
					return true;
				}
			}
			
			return false;			
		}
		
		/**
		 * Name match ignores case. Null returns false.
		 */
		public static boolean containsName(String name) {
			
			for(TypeEnum e : TypeEnum.values()) {
				if(e.name().equalsIgnoreCase(name)) {
					return true;
				}
			}

			return false;
		}
		
		public static TypeEnum findByName(String name) {
			
			for(TypeEnum e : TypeEnum.values()) {
				if(e.name().equalsIgnoreCase(name)) {
					return e;
				}
			}

			throw new IllegalArgumentException("No value for: "+name);
		}
		
	}
}
