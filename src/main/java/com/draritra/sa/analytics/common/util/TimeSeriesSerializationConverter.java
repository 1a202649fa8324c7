/*
 * Converts a time-series model stored as Java-serialized bytes in the sa classes into the
 * equivalent clotho model, and from there into the bytes produced by ITimeSeriesModelSerializer.
 * The bytes are first read back as an sa ITimeSeriesModel. The model is then sent by its concrete
 * type (seasonal, linear or normal) to a builder that copies origin time, horizon time, the spread
 * values and the control bound factor into the clotho class. Seasonal models also have their inner
 * spline and trend function converted. A null model passes through as null, and any other model
 * type raises ClassNotFoundException. All methods are static and share no state.
 */
package com.draritra.sa.analytics.common.util;

import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModel;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModelSerializer;
import com.draritra.sa.analytics.common.stats.timeseries.LinearTrendTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.NormalUnivariateTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.SeasonalTrendTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.SerialConstant;
import com.draritra.sa.analytics.common.stats.timeseries.SerialLinearFunction;
import com.draritra.sa.analytics.common.stats.timeseries.SerialPolynomialSpline;

import java.io.IOException;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;

/**
 * Converts time-series models stored as Java-serialized bytes in the com.draritra.sa classes into the
 * matching com.draritra.clotho model classes, and from there into the byte form produced by
 * ITimeSeriesModelSerializer.
 */
public class TimeSeriesSerializationConverter {

	public static byte[] javaBytesToProtobufBytes(byte[] javaBytes) throws ClassNotFoundException, IOException {
		// Get equivalent Clotho ITimeSeriesModel
		ITimeSeriesModel clothoModel = javaBytesToClothoModel(javaBytes);

		// Convert to protobuf & back to byte array
		return clothoModelToProtobufBytes(clothoModel);
	}

	public static ITimeSeriesModel javaBytesToClothoModel(byte[] javaBytes) throws ClassNotFoundException, IOException {
		// Get Service Watch ITimeSeriesModel from byte array
		com.draritra.sa.analytics.common.stats.timeseries.ITimeSeriesModel swModel = javaBytesToSWModel(javaBytes);

		// Get equivalent Clotho ITimeSeriesModel
		return swModelToClothoModel(swModel);
	}

	private static com.draritra.sa.analytics.common.stats.timeseries.ITimeSeriesModel javaBytesToSWModel(
			byte[] javaBytes) throws ClassNotFoundException, IOException {

		return AnalyticsUtil.deserializeBinary(javaBytes,
				com.draritra.sa.analytics.common.stats.timeseries.ITimeSeriesModel.class);
	}

	private static ITimeSeriesModel swModelToClothoModel(
			com.draritra.sa.analytics.common.stats.timeseries.ITimeSeriesModel swModel) throws ClassNotFoundException {
		// Build appropriate Clotho ITimeSeriesModel child class from resulting
		// Service Watch ITimeSeriesModel object
		// SeasonalTrendTimeSeries
		if (swModel instanceof SeasonalTrendTimeSeries) {
			// A null model fails every instanceof test, so it reaches the null branch after these
			// checks.
			return toClothoSeasonal((SeasonalTrendTimeSeries) swModel);
		} else if (swModel instanceof LinearTrendTimeSeries) {
			// LinearTrendTimeSeries
			return toClothoLinear((LinearTrendTimeSeries) swModel);
		} else if (swModel instanceof NormalUnivariateTimeSeries) {
			// NormalUnivariateTimeSeries
			return toClothoNormal((NormalUnivariateTimeSeries) swModel);
		} else if (swModel == null) {
			// No model was built, return null
			return null;
		}
		// Reached only for a non-null model of a type not handled above; reusing
		// ClassNotFoundException lets callers catch it alongside the deserialization exceptions.
		throw new ClassNotFoundException("Model could not be interpreted");
	}

	private static byte[] clothoModelToProtobufBytes(ITimeSeriesModel clothoModel) {
		return ITimeSeriesModelSerializer.serialize(clothoModel);
	}

	private static ITimeSeriesModel toClothoSeasonal(SeasonalTrendTimeSeries swSeasonal) {
		// Get inner serialized component objects
		SerialPolynomialSpline spline = swSeasonal.getSeasonalComponent();
		// The trend is typed only as UnivariateFunction, so toClothoUnivariate checks its runtime
		// type; anything other than a constant or a linear function raises
		// IllegalArgumentException.
		UnivariateFunction trend = swSeasonal.getTrendComponent();

		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.SeasonalTrendTimeSeries(
				swSeasonal.getOriginTime(), swSeasonal.getHorizonTime(),
				toClothoSpline(spline), toClothoUnivariate(trend), swSeasonal.getResidualStdDev(),
				swSeasonal.getControlBoundFactor());
	}

	private static com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialPolynomialSpline toClothoSpline(
			SerialPolynomialSpline spline) {
		double[] values = spline.getValues();
		double timeOrigin = spline.getTimeOrigin();
		double timeStep = spline.getTimeStep();
		// The spline keeps values and an even time grid, and the explicit sample times are rebuilt
		// with one time per value. For example, origin 0, step 60 and 4 values give the times 0,
		// 60, 120 and 180.
		double[] times = buildTimes(timeOrigin, timeStep, values.length);
		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialPolynomialSpline(times, values,
				new SplineInterpolator());
	}

	/**
	 * Takes Object so the caller can pass any trend type; the runtime type decides which converter
	 * is used.
	 */
	private static UnivariateFunction toClothoUnivariate(Object obj) {
		if (obj instanceof SerialConstant) {
			return toClothoConstant((SerialConstant) obj);
		} else if (obj instanceof SerialLinearFunction) {
			return toClothoLinearFunction((SerialLinearFunction) obj);
		} else {
			throw new IllegalArgumentException("Not a service-watch univariate function.");
		}
	}

	private static com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialConstant toClothoConstant(
			SerialConstant swConstant) {
		// The constant is read by evaluating the sa function at 0.
		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialConstant(swConstant.value(0));
	}

	private static com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialLinearFunction toClothoLinearFunction(
			SerialLinearFunction swLinearFunc) {
		// Only the first two coefficients are carried over, in order. A missing slope (a flat line,
		// whose zero slope PolynomialFunction drops) is 0.
		double[] coefficients = swLinearFunc.getCoefficients();
		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.SerialLinearFunction(coefficients[0],
				coefficients.length > 1 ? coefficients[1] : 0);
	}

	private static ITimeSeriesModel toClothoLinear(LinearTrendTimeSeries swLinear) {
		// Get inner serialized component objects
		SerialLinearFunction linearFunction = swLinear.getTrendComponent();

		// The linear trend goes through the same coefficient-copying path as a seasonal model's
		// linear trend.
		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.LinearTrendTimeSeries(swLinear.getOriginTime(),
				swLinear.getHorizonTime(), toClothoLinearFunction(linearFunction), swLinear.getResidualStdDev(),
				swLinear.getControlBoundFactor());
	}

	private static ITimeSeriesModel toClothoNormal(NormalUnivariateTimeSeries swNormal) {
		return new com.draritra.clotho.itom.analytics.common.stats.timeseries.NormalUnivariateTimeSeries(
				swNormal.getOriginTime(), swNormal.getHorizonTime(), swNormal.getMean(), swNormal.getStdDev(),
				swNormal.getControlBoundFactor());
	}

	/**
	 * Builds the times as times[i] = originTime + i * step in double arithmetic; a length of 0
	 * yields an empty array.
	 */
	private static double[] buildTimes(double originTime, double step, int length) {
		double[] times = new double[length];
		for (int i = 0; i < times.length; i++) {
			times[i] = originTime + i * step;
		}
		return times;
	}
}
