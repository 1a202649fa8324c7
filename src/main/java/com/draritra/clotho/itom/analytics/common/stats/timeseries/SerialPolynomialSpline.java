package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

/**
 * A spline interpolated through knot times and values, which it keeps so that it can be written
 * out and interpolated again.
 */
public class SerialPolynomialSpline extends PolynomialSplineFunction {

	private final double[] fTimes;
	private final double[] fValues;

	public SerialPolynomialSpline(double[] times, double[] values, SplineInterpolator interpolator) {
		this(times, values, interpolator.interpolate(times, values));
	}

	private SerialPolynomialSpline(double[] times, double[] values, PolynomialSplineFunction spline) {
		super(spline.getKnots(), spline.getPolynomials());
		fTimes = times;
		fValues = values;
	}

	public double[] getTimes() {
		return fTimes;
	}

	public double[] getValues() {
		return fValues;
	}
}
