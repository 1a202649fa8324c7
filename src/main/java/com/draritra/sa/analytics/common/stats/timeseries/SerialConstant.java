/*
 * Makes the commons-math Constant serializable: writeReplace substitutes a proxy holding only the
 * value, and the proxy's readResolve rebuilds a SerialConstant from it.
 */
package com.draritra.sa.analytics.common.stats.timeseries;

import java.io.Serializable;

import org.apache.commons.math3.analysis.function.Constant;

public class SerialConstant extends Constant implements Serializable {
	private static final long serialVersionUID = 1L;

	public SerialConstant(double c) {
		super(c);
	}
	public SerialConstant(Constant p) {
		// A Constant returns its value for any argument, so evaluating at 0 just reads it out.
		super(p.value(0));
	}
	
	private Object writeReplace() {
		return new SerializationProxy(this);
	}
	
	private static class SerializationProxy implements Serializable {
		private double fConstantValue;
		
		public SerializationProxy() {
		}
		public SerializationProxy(Constant p) {
			fConstantValue = p.value(0);
		}
		Object readResolve() {
			return new SerialConstant(fConstantValue);
		}
	}
}
