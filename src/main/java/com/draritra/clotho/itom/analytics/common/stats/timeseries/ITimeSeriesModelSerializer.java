/*
 * Encodes the three time-series model classes as one flat protobuf message and rebuilds them.
 * writeModel picks the class, writeCommon puts the kind field first with the shared origin,
 * horizon, factor and deviation after it, and writeTrend and the spline loops add each class's own
 * fields. deserialize collects every field into locals, then builds the model named by the kind. A
 * null model and an empty array map to each other.
 */
package com.draritra.clotho.itom.analytics.common.stats.timeseries;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;

/**
 * Writes a time-series model as protobuf bytes and reads it back. A null model is written as no
 * bytes.
 */
public class ITimeSeriesModelSerializer {

	/**
	 * SPLINE_TIME, SPLINE_VALUE and TREND_COEFFICIENT repeat once per element; the other fields
	 * appear once.
	 */
	private static final int KIND = 1;
	private static final int ORIGIN = 2;
	private static final int HORIZON = 3;
	private static final int CONTROL_BOUND_FACTOR = 4;
	private static final int STD_DEV = 5;
	private static final int MEAN = 6;
	private static final int TREND_COEFFICIENT = 7;
	private static final int TREND_CONSTANT = 8;
	private static final int SPLINE_TIME = 9;
	private static final int SPLINE_VALUE = 10;

	private static final int NORMAL = 1;
	private static final int LINEAR = 2;
	private static final int SEASONAL = 3;

	private ITimeSeriesModelSerializer() {
	}

	public static byte[] serialize(ITimeSeriesModel model) {
		if (model == null) {
			return new byte[0];
		}
		return ProtoBytes.write(out -> writeModel(model, out));
	}

	private static void writeModel(ITimeSeriesModel model, CodedOutputStream out) throws IOException {
		if (model instanceof NormalUnivariateTimeSeries) {
			NormalUnivariateTimeSeries normal = (NormalUnivariateTimeSeries) model;
			writeCommon(NORMAL, model, normal.getStdDev(), out);
			out.writeDouble(MEAN, normal.getMean());
		} else if (model instanceof LinearTrendTimeSeries) {
			LinearTrendTimeSeries linear = (LinearTrendTimeSeries) model;
			writeCommon(LINEAR, model, linear.getResidualStdDev(), out);
			writeTrend(linear.getTrendComponent(), out);
		} else if (model instanceof SeasonalTrendTimeSeries) {
			SeasonalTrendTimeSeries seasonal = (SeasonalTrendTimeSeries) model;
			writeCommon(SEASONAL, model, seasonal.getResidualStdDev(), out);
			writeTrend(seasonal.getTrendComponent(), out);
			// All knot times are written before all knot values; deserialize pairs them by
			// position, so the i-th time read goes with the i-th value.
			for (double time : seasonal.getSeasonalComponent().getTimes()) {
				out.writeDouble(SPLINE_TIME, time);
			}
			for (double value : seasonal.getSeasonalComponent().getValues()) {
				out.writeDouble(SPLINE_VALUE, value);
			}
		} else {
			throw new IllegalArgumentException("Unknown time-series model " + model.getClass().getName());
		}
	}

	private static void writeCommon(int kind, ITimeSeriesModel model, double stdDev, CodedOutputStream out)
			throws IOException {
		// KIND must be the first field written, since deserialize reads it through
		// ProtoBytes.readKind before any other tag.
		out.writeInt32(KIND, kind);
		out.writeInt64(ORIGIN, model.getOriginTime());
		out.writeInt64(HORIZON, model.getHorizonTime());
		out.writeDouble(CONTROL_BOUND_FACTOR, model.getControlBoundFactor());
		out.writeDouble(STD_DEV, stdDev);
	}

	private static void writeTrend(UnivariateFunction trend, CodedOutputStream out) throws IOException {
		if (trend instanceof SerialConstant) {
			// A constant's value does not depend on its argument, so value(0) yields it:
			// SerialConstant(3) is written as TREND_CONSTANT 3.0.
			out.writeDouble(TREND_CONSTANT, trend.value(0));
		} else if (trend instanceof SerialLinearFunction) {
			// Coefficients are written constant term first: 5 + 0.5t gives TREND_COEFFICIENT 5.0,
			// then 0.5.
			for (double coefficient : ((SerialLinearFunction) trend).getCoefficients()) {
				out.writeDouble(TREND_COEFFICIENT, coefficient);
			}
		} else {
			throw new IllegalArgumentException("Unknown trend function " + trend);
		}
	}

	/**
	 * @throws IOException if the bytes are not a serialized time-series model
	 */
	public static ITimeSeriesModel deserialize(byte[] bytes) throws IOException {
		// No bytes stand for a null model, the counterpart of serialize(null).
		if (bytes.length == 0) {
			return null;
		}
		CodedInputStream in = CodedInputStream.newInstance(bytes);
		int kind = ProtoBytes.readKind(in, KIND, "time-series model");
		long origin = 0;
		long horizon = 0;
		double controlBoundFactor = 0;
		double stdDev = 0;
		double mean = 0;
		// Stays null until TREND_CONSTANT is read, so a seasonal model can tell a constant trend
		// from a linear one.
		Double constant = null;
		List<Double> coefficients = new ArrayList<>();
		List<Double> times = new ArrayList<>();
		List<Double> values = new ArrayList<>();
		// Fields may arrive in any order. A single-valued field given twice keeps its last value,
		// repeated fields append, and unknown fields are skipped.
		for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
			switch (WireFormat.getTagFieldNumber(tag)) {
			case ORIGIN: origin = in.readInt64(); break;
			case HORIZON: horizon = in.readInt64(); break;
			case CONTROL_BOUND_FACTOR: controlBoundFactor = in.readDouble(); break;
			case STD_DEV: stdDev = in.readDouble(); break;
			case MEAN: mean = in.readDouble(); break;
			case TREND_CONSTANT: constant = in.readDouble(); break;
			case TREND_COEFFICIENT: coefficients.add(in.readDouble()); break;
			case SPLINE_TIME: times.add(in.readDouble()); break;
			case SPLINE_VALUE: values.add(in.readDouble()); break;
			default: in.skipField(tag);
			}
		}
		switch (kind) {
		case NORMAL:
			return new NormalUnivariateTimeSeries(origin, horizon, mean, stdDev, controlBoundFactor);
		case LINEAR:
			// A linear model always takes its trend from the coefficients; a TREND_CONSTANT field
			// plays no part here.
			return new LinearTrendTimeSeries(origin, horizon, toLinear(coefficients), stdDev, controlBoundFactor);
		case SEASONAL:
			// The spline is interpolated again from the stored knots through SplineInterpolator,
			// so its pieces come from the same times and values that were written.
			SerialPolynomialSpline spline = new SerialPolynomialSpline(toArray(times), toArray(values),
					new SplineInterpolator());
			UnivariateFunction trend = constant != null ? new SerialConstant(constant) : toLinear(coefficients);
			return new SeasonalTrendTimeSeries(origin, horizon, spline, trend, stdDev, controlBoundFactor);
		default:
			throw new InvalidProtocolBufferException("Unknown time-series model kind " + kind);
		}
	}

	/**
	 * A zero slope is dropped on writing (PolynomialFunction trims it), so one coefficient is a flat
	 * line.
	 */
	private static SerialLinearFunction toLinear(List<Double> coefficients) throws IOException {
		// An empty list, or one of three or more coefficients, is refused; [5.0] becomes
		// SerialLinearFunction(5, 0) and [5.0, 0.5] becomes (5, 0.5).
		if (coefficients.isEmpty() || coefficients.size() > 2) {
			throw new InvalidProtocolBufferException("A linear trend needs one or two coefficients");
		}
		return new SerialLinearFunction(coefficients.get(0), coefficients.size() > 1 ? coefficients.get(1) : 0);
	}

	private static double[] toArray(List<Double> list) {
		return list.stream().mapToDouble(Double::doubleValue).toArray();
	}
}
