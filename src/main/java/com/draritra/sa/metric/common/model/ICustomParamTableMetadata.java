/*
 * Describes a custom parameter table by returning its table name and column names.
 */
package com.draritra.sa.metric.common.model;

public interface ICustomParamTableMetadata {


	public String getCiIdColName();

	public String getTableName();

	public String getMetricTypeIdColName();

	public String getResourceIdColName();

	public String getConfigColName();

}
