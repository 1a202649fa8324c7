package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import org.apache.commons.math3.analysis.function.Constant;

/**
 * A constant function; its value is value(t) at any t.
 */
public class SerialConstant extends Constant {

	public SerialConstant(double c) {
		super(c);
	}
}
