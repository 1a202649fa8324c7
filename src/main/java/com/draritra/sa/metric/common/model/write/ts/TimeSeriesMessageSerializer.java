/*
 * Converts a CI time-series response to protobuf bytes and back. serialize copies each metric
 * series into its own ProtoMetricTimeSeries, gathers them under one ProtoTimeSeriesMessage
 * together with the CI sys id, and returns the encoded bytes. deserialize parses those bytes and
 * rebuilds one MetricTimeSeriesResponse per repeated entry. Both methods map the same six
 * per-series fields, so a field added on one side must also be added on the other to survive a
 * round trip.
 */
package com.draritra.sa.metric.common.model.write.ts;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.draritra.sa.metric.common.model.IMessageSerializer;
import com.draritra.sa.metric.common.model.read.ts.CiTimeSeriesResponse;
import com.draritra.sa.metric.common.model.read.ts.MetricTimeSeriesResponse;
import com.draritra.sa.metric.common.model.write.ts.ProtoTimeSeriesMessageSchema.ProtoTimeSeriesMessage;
import com.draritra.sa.metric.common.model.write.ts.ProtoTimeSeriesMessageSchema.ProtoTimeSeriesMessage.ProtoMetricTimeSeries;

import java.io.IOException;
import java.util.List;

public class TimeSeriesMessageSerializer implements IMessageSerializer<CiTimeSeriesResponse> {

    @Override
    public byte[] serialize(CiTimeSeriesResponse ciMetricDataSeries) {
        ProtoMetricTimeSeries.Builder seriesBuilder;
        final ProtoTimeSeriesMessage.Builder msgBuilder = ProtoTimeSeriesMessage.newBuilder();
        
        for(final MetricTimeSeriesResponse series : ciMetricDataSeries.getMetricResponses()){
            // A fresh builder for each series keeps the fields of one series from carrying over
            // into the next.
            seriesBuilder = ProtoMetricTimeSeries.newBuilder();
            // ByteString.copyFrom copies the value bytes, so later changes to the response's array
            // do not alter the message.
            seriesBuilder.setMetricTypeId(series.getMetricTypeId())
                           .setClassifier(series.getClassifier())
                           .setContent(ByteString.copyFrom(series.getValue()))
                           .setTrainedTime(series.getTrainedTime())
                           .setModelType(series.getModelType())
                           .setExpirationTime(series.getExpirationTime());
            msgBuilder.addMetricTimeSeries(seriesBuilder.build());
        }
        
        // The sys id is set after every series has been added, and an empty response still yields
        // a message that carries the id.
        final ProtoTimeSeriesMessage msg = msgBuilder.setCiSysId(ciMetricDataSeries.getCiSysId()).build();
        
        return msg.toByteArray();
    }

    @Override
    public CiTimeSeriesResponse deserialize(byte[] data) throws IOException {
        final List<MetricTimeSeriesResponse> seriesList = Lists.newArrayList();
        
        // Malformed input makes parseFrom throw InvalidProtocolBufferException, which is an
        // IOException and reaches the caller.
        final ProtoTimeSeriesMessage msg = ProtoTimeSeriesMessage.parseFrom(data);
        
        MetricTimeSeriesResponse series;
        // Repeated protobuf fields keep their order, so series come back in the order serialize
        // wrote them.
        for(final ProtoMetricTimeSeries protoSeries : msg.getMetricTimeSeriesList()){
            series = new MetricTimeSeriesResponse();
            series.setMetricTypeId(protoSeries.getMetricTypeId());
            series.setClassifier(protoSeries.getClassifier());
            series.setValue(protoSeries.getContent().toByteArray());
            series.setTrainingTime(protoSeries.getTrainedTime());
            series.setModelType(protoSeries.getModelType());
            series.setExpirationTime(protoSeries.getExpirationTime());
            seriesList.add(series);
        }
        
        return new CiTimeSeriesResponse(msg.getCiSysId(), seriesList);
    }

}
