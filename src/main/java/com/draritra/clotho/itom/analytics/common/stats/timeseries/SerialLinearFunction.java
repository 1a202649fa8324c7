/*
 * A straight line as a commons-math polynomial with coefficients c0 then c1, which
 * ITimeSeriesModelSerializer writes and rebuilds.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;

/**
 * c0 + c1 * t.
 */
public class SerialLinearFunction extends PolynomialFunction {

	private static final long serialVersionUID = 1L;

	public SerialLinearFunction(double c0, double c1) {
		super(new double[] { c0, c1 });
	}
}
