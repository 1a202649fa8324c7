package com.draritra.sw.model;

/**
 * Column names for cmdb_ci_service_calculated, adding to those of CmdbCiServiceDiscoveredModel.
 */
public class CmdbCiServiceCalculatedModel extends CmdbCiServiceDiscoveredModel {
	public static final String TABLE_NAME = "cmdb_ci_service_calculated";
	public static final String SERVICE_POPULATOR = "service_populator";
	public static final String METADATA = "metadata";
	public static final String POPULATOR_STATUS = "populator_status";
	public static final String CALCULATION_STATUS = "calculation_status";
	public static final String CALCULATION_MODE = "calculation_mode";
	public static final String LAST_CALCULATED = "last_calculated";
	
	/**
	 * Values of populator_status; each constant holds its stored id as a decimal string.
	 */
	public static enum PopulatorStatusEnum {
		Draft("0"),
		Ready("1");
		
		private String value;
		
		private PopulatorStatusEnum(String v) {
			value = v;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Returns the database id associated with the value
		 */
		public Integer getIntValue() {
			// Parses the id, e.g. Ready gives 1.
			return new Integer(value);
		}
		/**
		 * Returns the string representation of the value associated with database id
		 */
		public String toString() {
			// Gives the id, not the constant name, so Draft prints as "0".
			return getValue();
		}
	}
	
	/**
	 * Values of calculation_status, ids 0 to 2; Done is 0 here.
	 */
	public static enum CalculationStatusEnum {
		Done("0"),
		WaitingForCalculation("1"),
		Calculating("2");
		
		private String value;
		
		private CalculationStatusEnum(String v) {
			value = v;
		}
		public String getValue() {
			return value;
		}
		/**
		 * Returns the database id associated with the value
		 */
		public Integer getIntValue() {
			return new Integer(value);
		}
		/**
		 * Returns the string representation of the value associated with database id
		 */
		public String toString() {
			return getValue();
		}
	}
}
