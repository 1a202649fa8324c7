package com.draritra.sa.analytics.common.util;

import com.draritra.clotho.itom.analytics.common.stats.timeseries.CompoundModel;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.CompoundModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.IKalmanFilterModel;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.IKalmanFilterModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModel;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.ITimeSeriesModelSerializer;
import com.draritra.clotho.itom.analytics.common.stats.timeseries.LocalLevelKalmanFilterModel;
import com.draritra.sa.analytics.common.model.CompoundModelDeserializationException;
import com.draritra.sa.analytics.common.model.TimeSeriesDeserializationException;

import java.io.IOException;

public class ModelCompatibilityUtil {

    /**
     * Converts compound or timeseries model bytes to compound model.
     * @param data compound or timeseries model bytes
     * @return compound model and boolean indicating compatibility mode.
     */
    public static CompoundModelResult toCompound(byte[] data) {

        if (data == null || data.length == 0) {
            return new CompoundModelResult(null, false);
        }

        CompoundModel model;
        boolean compoundSerialization = true;
        try {

            // The compound format is tried first. On IOException the bytes are read as a
            // time-series model and wrapped, with no local level part.
            model = CompoundModelSerializer.deserialize(data);
        } catch (IOException e) {
            try {
                final ITimeSeriesModel timeSeriesModel = toTimeSeries(data);
                model = new CompoundModel(timeSeriesModel, null);
                //Compound serialization fails, time series Model deserialized
                compoundSerialization = false;
            } catch (TimeSeriesDeserializationException ex) {
                // Thrown only when both the compound and the time-series readings fail.
                throw new CompoundModelDeserializationException(String.format(
                        "Failed to deserialize using CompoundModelSerializer and TimeSeriesUtil %s", ex));
            }
        }
        return new CompoundModelResult(model, compoundSerialization);

    }

    /**
     * Holds the decoded model and whether it came from compound bytes. Both fields are fixed at
     * construction.
     */
    public static class CompoundModelResult {
        private final CompoundModel fModel;
        private final boolean fCompoundSerialization;

        public CompoundModelResult(final CompoundModel model, final boolean compoundSerialization) {
            fModel = model;
            fCompoundSerialization = compoundSerialization;
        }

        public CompoundModel getModel() { return fModel; }

        public boolean isCompoundSerialization() { return fCompoundSerialization; }
    }

    /**
     * Converts modelBytes to ITimeSeries depending on the compatibility mode of the serialized modelBytes.
     * @param modelBytes the bytestream of the model
     */
    public static ITimeSeriesModel toTimeSeries(byte[] modelBytes)
            throws TimeSeriesDeserializationException {
        ITimeSeriesModel model;

        if (modelBytes == null || modelBytes.length == 0) {
            return null;
        }

        try {
            model = ITimeSeriesModelSerializer.deserialize(modelBytes);
        } catch (IOException e) {
            try {
                model = TimeSeriesSerializationConverter.javaBytesToClothoModel(modelBytes);
            } catch (ClassNotFoundException | IOException e1) {
                throw new TimeSeriesDeserializationException(
                        String.format("Failed to deserialize using protobuf and legacy %s", e1));
            }
        }

        return model;
    }

    /**
     * Converts timeseries serialized model to compound model and returns serialized bytes of the compound model.
     *
     * @param timeSeriesSerialization timeSeriesModel serialized in protobuf.
     * @return compound model serialized in protobuf.
     */
    public static byte[] convertTimeSeriesToCompound(final byte[] timeSeriesSerialization) {

        // Empty input leaves the time series part of the compound null, because toTimeSeries
        // returns null.
        final ITimeSeriesModel timeSeriesModel = toTimeSeries(timeSeriesSerialization);
        final CompoundModel compound = new CompoundModel();
        compound.setTimeSeriesModel(timeSeriesModel);
        final byte[] compountSerialization = CompoundModelSerializer.serialize(compound);
        return compountSerialization;

    }

    /**
     * Converts localLevel serialized model to compound model and returns serialized bytes of the compound model.
     *
     * @param kalmanFilterSerialization serialized localLevel model in protobuf.
     * @return compound model serialized in protobuf.
     */
    public static byte[] convertLocalLevelToCompound(final byte[] kalmanFilterSerialization) {

        LocalLevelKalmanFilterModel localLevelModel;
        try {

            final IKalmanFilterModel kalmanFilterModel = IKalmanFilterModelSerializer.deserialize(kalmanFilterSerialization);
            // Only IOException is wrapped. Bytes holding another Kalman filter model type fail
            // this cast with ClassCastException.
            localLevelModel = (LocalLevelKalmanFilterModel)kalmanFilterModel;
        } catch (IOException e) {
            throw new CompoundModelDeserializationException(String.format("Could not convert local level to compound %s", e));
        }
        final CompoundModel compound = new CompoundModel();
        compound.setLocalLevelKalmanFilterModel(localLevelModel);
        return CompoundModelSerializer.serialize(compound);

    }
}
