/*
 * A degree-one polynomial that serializes through a proxy keeping only intercept and slope. On
 * reading, the proxy rebuilds the function with the two-argument constructor.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import com.google.common.base.Preconditions;

import java.io.Serializable;

import org.apache.commons.math3.analysis.polynomials.PolynomialFunction;

public class SerialLinearFunction extends PolynomialFunction implements Serializable {
	private static final long serialVersionUID = 1L;

	public SerialLinearFunction(double c0, double c1) {
		super(new double[] {c0, c1});
	}
	public SerialLinearFunction(PolynomialFunction p) {
		super(p.getCoefficients());
		// The degree check runs after the superclass call, so any polynomial whose degree is not
		// one is rejected with IllegalArgumentException.
		Preconditions.checkArgument(p.degree()==1);
	}
	
	private Object writeReplace() {
		return new SerializationProxy(this);
	}
	
	private static class SerializationProxy implements Serializable {
		private double fConstant;
		private double fSlope;
		
		public SerializationProxy() {
		}
		public SerializationProxy(PolynomialFunction p) {
			double[] coeffs = p.getCoefficients();
			fConstant = coeffs[0];
			// The coefficient array can hold a single entry, e.g. {4.0}; the slope is then read as
			// 0, so the rebuilt function is 4 + 0·x.
			fSlope = coeffs.length > 1 ? coeffs[1] : 0;
		}
		Object readResolve() {
			return new SerialLinearFunction(fConstant, fSlope);
		}
	}
}
