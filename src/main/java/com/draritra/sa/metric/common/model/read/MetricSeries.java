/*
 * Names each series a MetricRequest can ask for. Four of them, RAW, AVERAGE, MIN and MAX, take
 * their names from AggregateFunction and can be converted back to it, while the other series have
 * no aggregate equivalent. LAST is an AggregateFunction with no MetricSeries counterpart.
 */
package com.draritra.sa.metric.common.model.read;

import com.draritra.sa.analytics.common.model.MetricException;

/**
 * Represents the series of metric which can be sent with MetricRequest.
 * 
 *
 */
public enum MetricSeries {
	RAW(AggregateFunction.RAW.getName()), 
    AVERAGE(AggregateFunction.AVERAGE.getName()), 
    MIN(AggregateFunction.MIN.getName()), 
    MAX(AggregateFunction.MAX.getName()),
    UPPER("UPPER"), 
    LOWER("LOWER"),
    ANOMALY("ANOMALY"),
    ANOMALY_TEST_LOWER("ANOMALY_TEST_LOWER"),
    ANOMALY_TEST_UPPER("ANOMALY_TEST_UPPER"),
    ANOMALY_TEST_SCORES("ANOMALY_TEST_SCORES"),
    ;
	private final String fName;
	private MetricSeries(String name) {
		this.fName = name;
	}
	
	public String getName() {
		return fName;
	}
	
	/**
	 * Returns true only for RAW, AVERAGE, MIN and MAX, matching names without regard to case.
	 * UPPER and ANOMALY return false.
	 */
	public boolean isAggregate() {
		
		return (this.fName.equalsIgnoreCase(MetricSeries.RAW.getName()) || 
				this.fName.equalsIgnoreCase(MetricSeries.AVERAGE.getName()) ||
				this.fName.equalsIgnoreCase(MetricSeries.MIN.getName()) ||
				this.fName.equalsIgnoreCase(MetricSeries.MAX.getName()));
	}
	
	/**
	 * Maps each aggregate series to the AggregateFunction of the same name, so MIN gives
	 * AggregateFunction.MIN. Any other series, for example UPPER, skips the branch and throws
	 * MetricException.
	 */
	public AggregateFunction toAggregateFunction() {
		
		if(isAggregate()) {
			if(this.fName.equalsIgnoreCase(MetricSeries.RAW.getName())) {
			return AggregateFunction.RAW;
			}else if(this.fName.equalsIgnoreCase(MetricSeries.AVERAGE.getName())) {
				return AggregateFunction.AVERAGE;
			} else if(this.fName.equalsIgnoreCase(MetricSeries.MIN.getName()))  {
				return AggregateFunction.MIN;
			} else if(this.fName.equalsIgnoreCase(MetricSeries.MAX.getName())){
				return AggregateFunction.MAX;
			}			
		}
		throw new MetricException("Wrong conversion from MetricSeries to AggregateFunction");			
	}
}
