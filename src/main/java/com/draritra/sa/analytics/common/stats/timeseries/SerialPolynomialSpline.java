/*
 * A spline that serializes only its knot values, its first knot time, and the spacing between the
 * first two knots. On reading, the proxy regenerates evenly spaced knot times from these and
 * interpolates again with a new SplineInterpolator. A round trip therefore reproduces the same
 * spline only when the original knot times were evenly spaced.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import java.io.Serializable;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

/**
 * A serializable polynomial spline.
 * The knots are reconstructed at equally spaced intervals from the origin time.
 * Only the data values for each knot are stored; on deserialization the spline is re-interpolated from them.
 *
 */

public class SerialPolynomialSpline extends PolynomialSplineFunction implements Serializable {
	private static final long serialVersionUID = 2L;
	private final double[] fValues;
	private final double fTimeOrigin;
	private final double fTimeStep;
	
	public SerialPolynomialSpline(double[] times, double[] knotValues, SplineInterpolator interpolator) {
		// Interpolation runs first so the private constructor can hand the result's knots and
		// polynomials to the superclass.
		this(times, knotValues, interpolator.interpolate(times, knotValues));
	}
	
	public double[] getValues() {
		return fValues;
	}
	public double getTimeOrigin() {
		return fTimeOrigin;
	}
	public double getTimeStep() {
		return fTimeStep;
	}
	
	private SerialPolynomialSpline(double[] times, double[] value, PolynomialSplineFunction p) {
		super(p.getKnots(), p.getPolynomials());
		fValues = value;
		fTimeOrigin = times[0];
		// Needs at least two times; the step is taken from the first pair only.
		fTimeStep = times[1] - times[0];
	}
	
	private Object writeReplace() {
		return new SerializationProxy(this);
	}
	
	private static class SerializationProxy implements Serializable {
		final double[] fValues;
		final double fTimeOrigin;
		final double fTimeStep;
		
		public SerializationProxy() {
			fValues = null;
			fTimeOrigin = 0.0;
			fTimeStep = -1.0;
		}
		public SerializationProxy(SerialPolynomialSpline p) {
			fValues = p.fValues;
			fTimeOrigin = p.fTimeOrigin;
			fTimeStep = p.fTimeStep;
		}
		Object readResolve() {
			double[] times = new double[fValues.length];
			times[0] = fTimeOrigin;
			for (int i=1; i<fValues.length; i++) {
				// For example, origin 0, step 24 and four values give knot times 0, 24, 48 and 72.
				times[i] = times[0] + i*fTimeStep;
			}
			return new SerialPolynomialSpline(times, fValues, new SplineInterpolator());
		}
	}
}
