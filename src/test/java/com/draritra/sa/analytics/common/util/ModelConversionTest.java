/*
 * Checks the move from Java-serialized time series models to protobuf bytes and to the compound
 * wrapper format. Legacy models are serialized with AnalyticsUtil, converted by
 * TimeSeriesSerializationConverter and read back through ModelCompatibilityUtil, and the results
 * must match the legacy models at sampled times. Each serializer must refuse bytes of another
 * kind, and ModelCompatibilityUtil must wrap unreadable input in its own exceptions.
 */
package com.draritra.sa.analytics.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.clotho.itom.analytics.common.stats.timeseries.CompoundModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.IKalmanFilterModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModel;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.LocalLevelKalmanFilterModel;
import com.draritra.sa.analytics.common.model.CompoundModelDeserializationException;
import com.draritra.sa.analytics.common.model.TimeSeriesDeserializationException;
import com.draritra.sa.analytics.common.stats.timeseries.LinearTrendTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.NormalUnivariateTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.SeasonalTrendTimeSeries;
import com.draritra.sa.analytics.common.stats.timeseries.SerialLinearFunction;
import com.draritra.sa.analytics.common.stats.timeseries.SerialPolynomialSpline;
import com.draritra.sa.analytics.common.util.ModelCompatibilityUtil.CompoundModelResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.junit.jupiter.api.Test;

class ModelConversionTest {

	/**
	 * HOUR is one hour in milliseconds; ORIGIN is the models' start time in epoch milliseconds.
	 */
	private static final long HOUR = 3600000L;
	private static final long ORIGIN = 1_700_000_000_000L;

	@Test
	void legacyModelIsConvertedToProtobufAndReadBackAsSingleOrCompound() throws Exception {
		// Spline knots and a sloped line make the expected value change over the six hours, so
		// matching samples cannot come from a constant alone.
		SerialPolynomialSpline spline = new SerialPolynomialSpline(new double[] { 0, 2, 4, 6 },
				new double[] { 1, 3, 2, 5 }, new SplineInterpolator());
		SeasonalTrendTimeSeries legacy = new SeasonalTrendTimeSeries(ORIGIN, ORIGIN + 6 * HOUR, spline,
				new SerialLinearFunction(10, 0.5), 2, 3);
		byte[] javaBytes = AnalyticsUtil.serializeBinary(legacy);

		byte[] protoBytes = TimeSeriesSerializationConverter.javaBytesToProtobufBytes(javaBytes);
		ITimeSeriesModel converted = ModelCompatibilityUtil.toTimeSeries(protoBytes);
		// Steps of 90 minutes sample the start and then 1.5, 3, 4.5 and 6 hours; the last sample
		// is the end time itself, since the loop includes it.
		for (long t = ORIGIN; t <= ORIGIN + 6 * HOUR; t += 90 * 60000L) {
			assertEquals(legacy.getExpectedValue(t), converted.getExpectedValue(t), 1e-9);
			assertEquals(legacy.getUpperControlBound(t), converted.getUpperControlBound(t), 1e-9);
			assertEquals(legacy.getLowerControlBound(t), converted.getLowerControlBound(t), 1e-9);
		}
		// The legacy Java bytes themselves are read through the fallback.
		assertEquals(legacy.getExpectedValue(ORIGIN + HOUR),
				ModelCompatibilityUtil.toTimeSeries(javaBytes).getExpectedValue(ORIGIN + HOUR), 1e-9);

		// Plain time series bytes read as compound give a result marked non-compound that holds
		// the time series and no Kalman filter model.
		CompoundModelResult single = ModelCompatibilityUtil.toCompound(protoBytes);
		assertFalse(single.isCompoundSerialization());
		assertEquals(legacy.getExpectedValue(ORIGIN + HOUR),
				single.getModel().getTimeSeriesModel().getExpectedValue(ORIGIN + HOUR), 1e-9);
		assertNull(single.getModel().getLocalLevelKalmanFilterModel());

		// Wrapping the same bytes as compound flips the flag while keeping the bounds that the
		// direct read gives.
		CompoundModelResult compound = ModelCompatibilityUtil.toCompound(
				ModelCompatibilityUtil.convertTimeSeriesToCompound(protoBytes));
		assertTrue(compound.isCompoundSerialization());
		assertEquals(converted.getUpperControlBound(ORIGIN + 5 * HOUR),
				compound.getModel().getTimeSeriesModel().getUpperControlBound(ORIGIN + 5 * HOUR), 1e-9);

		// A local level model with level 7 and observation noise variance 2 must keep both values
		// through the compound wrapper.
		byte[] localLevel = IKalmanFilterModelSerializer.serialize(new LocalLevelKalmanFilterModel(7, 0.5, 0.1, 2));
		LocalLevelKalmanFilterModel level = ModelCompatibilityUtil.toCompound(
				ModelCompatibilityUtil.convertLocalLevelToCompound(localLevel)).getModel().getLocalLevelKalmanFilterModel();
		assertEquals(7, level.getLevel());
		assertEquals(2, level.getObservationNoiseVariance());
	}

	@Test
	void normalModelKeepsItsBoundsThroughConversion() throws Exception {
		// Mean 10, spread 2 and multiplier 3 give bounds 16 and 4, as in the model tests, checked
		// at both ends of the range.
		NormalUnivariateTimeSeries legacy = new NormalUnivariateTimeSeries(ORIGIN, ORIGIN + HOUR, 10, 2, 3);
		ITimeSeriesModel converted = ModelCompatibilityUtil.toTimeSeries(
				TimeSeriesSerializationConverter.javaBytesToProtobufBytes(AnalyticsUtil.serializeBinary(legacy)));
		assertEquals(16, converted.getUpperControlBound(ORIGIN), 1e-9);
		assertEquals(4, converted.getLowerControlBound(ORIGIN + HOUR), 1e-9);
	}

	@Test
	void bytesOfAnotherKindAreRefused() throws Exception {
		// Three kinds of bytes: native time series, the compound wrapping of them, and legacy Java
		// serialization.
		byte[] timeSeries = ITimeSeriesModelSerializer.serialize(
				new com.draritra.clotho.itom.analytics.common.stats.timeseries.NormalUnivariateTimeSeries(0, 1, 1, 1, 1));
		byte[] compound = ModelCompatibilityUtil.convertTimeSeriesToCompound(timeSeries);
		byte[] javaBytes = AnalyticsUtil.serializeBinary(new NormalUnivariateTimeSeries(0, 1, 1, 1));
		// Each serializer throws IOException for the bytes of the other kinds tried here.
		assertThrows(IOException.class, () -> ITimeSeriesModelSerializer.deserialize(compound));
		assertThrows(IOException.class, () -> ITimeSeriesModelSerializer.deserialize(javaBytes));
		assertThrows(IOException.class, () -> CompoundModelSerializer.deserialize(timeSeries));
		assertThrows(IOException.class, () -> IKalmanFilterModelSerializer.deserialize(compound));

		byte[] text = "not a model".getBytes(StandardCharsets.UTF_8);
		// Bytes that match none of the formats surface as the utility's own deserialization
		// exceptions rather than as IOException.
		assertThrows(TimeSeriesDeserializationException.class, () -> ModelCompatibilityUtil.toTimeSeries(text));
		assertThrows(CompoundModelDeserializationException.class, () -> ModelCompatibilityUtil.toCompound(text));
		// Converting a local level model refuses time series bytes.
		assertThrows(CompoundModelDeserializationException.class,
				() -> ModelCompatibilityUtil.convertLocalLevelToCompound(timeSeries));
	}

	@Test
	void flatLinearTrendIsWrittenAndConverted() throws Exception {
		// A zero slope keeps the line at 7 for the whole hour, so the end time must still read 7
		// after conversion.
		LinearTrendTimeSeries legacy = new LinearTrendTimeSeries(ORIGIN, ORIGIN + HOUR, new SerialLinearFunction(7, 0), 1, 2);
		ITimeSeriesModel converted = ModelCompatibilityUtil.toTimeSeries(
				TimeSeriesSerializationConverter.javaBytesToProtobufBytes(AnalyticsUtil.serializeBinary(legacy)));
		assertEquals(7, converted.getExpectedValue(ORIGIN + HOUR), 1e-9);
	}
}
