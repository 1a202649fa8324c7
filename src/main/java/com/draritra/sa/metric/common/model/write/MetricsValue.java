package com.draritra.sa.metric.common.model.write;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class MetricsValue {

    /** Bitset of the Metrics that have valid float values. */
    private BitSet fMetricFlags = new BitSet();
    
    /** Array of mapped values in the order the Metrics were inserted. */
    private float[] fValues;
    
    private Map<String, Float> fUnMappedValues = Maps.newHashMap();

    /**
     * Keeps the given array, flags and map as they are without copying, so later changes made by
     * the caller show through here.
     */
    public MetricsValue(float[] values, BitSet flags,
            Map<String,Float> unMappedMetricValues){
        fValues = values;
        fMetricFlags = flags;
        fUnMappedValues = unMappedMetricValues;
    }
    
    /**
     * Default Constructor.
     */
    public MetricsValue(){
        
    }
    
    /**
     * set the mapped metric list.
     */
    public void setMetricValues(float metricValues[]) {
        fValues = metricValues;
    }

    /**
     * get the mapped metric list.
     */
    public float [] getMetricValues() {
        return fValues;
    }

    /**
     * Sets the flags for the metric array.
     */
    public void setMetricFlags(BitSet flags) {
        fMetricFlags = flags;
    }
    
    /**
     * Fails if the flags were set to null through a constructor or setter; a negative index
     * throws.
     */
    public void setMetricBit(int bitIndex) {
        fMetricFlags.set(bitIndex);
    }
    
    public void clearMetricFlags() {
        fMetricFlags.clear();
    }

    /**
     * @return a bitset of the const metric array. The given bitarray should
     *         have true for each valid field in the metric struct.
     */
    public BitSet getMetricFlags() {
        return fMetricFlags;
    }

    /**
     * @return the metrics values which could not be mapped to a well know metric
     */
    @JsonProperty("unmapped_metric_values")
    public Map<String, Float> getUnMappedMetricValues(){
        return fUnMappedValues;
    }
    
    /**
     * An absent metric gives NaN rather than null, so check with Float.isNaN. A key mapped to null
     * still returns null.
     */
    public Float getUnMappedMetricValue(String metricTypeId){
        if(fUnMappedValues.containsKey(metricTypeId)){
           return fUnMappedValues.get(metricTypeId);
        } else {
           return Float.NaN;
        }
    }
    
    public boolean unMappedMetricValuesContainsMetric(String metricTypeId){
        return fUnMappedValues.containsKey(metricTypeId);
    }
    
    @JsonProperty("unmapped_metric_values")
    public void setUnMappedMetricValues(HashMap<String, Float> unMappedMetricValues){
        fUnMappedValues = unMappedMetricValues;
    }
    
    
    public void addUnMappedValue(String metricTypeId,float value){
        fUnMappedValues.put(metricTypeId, value);
    }
    
    /**
     * Replaces the flags with a new, empty set. The size is only an initial capacity, and all
     * earlier bits are lost.
     */
    public void initializeBitSetSize(int size){
        fMetricFlags = new BitSet(size);
    }


    /**
     * Arrays are hashed by content, matching Arrays.equals in equals, so equal objects share a
     * hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fMetricFlags == null) ? 0 : fMetricFlags.hashCode());
        result = prime * result + ((fUnMappedValues == null) ? 0 : fUnMappedValues.hashCode());
        result = prime * result + Arrays.hashCode(fValues);
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MetricsValue other = (MetricsValue) obj;
        if (fMetricFlags == null) {
            if (other.fMetricFlags != null)
                return false;
        } else if (!fMetricFlags.equals(other.fMetricFlags))
            return false;
        if (fUnMappedValues == null) {
            if (other.fUnMappedValues != null)
                return false;
        } else if (!fUnMappedValues.equals(other.fUnMappedValues))
            return false;
        if (!Arrays.equals(fValues, other.fValues))
            return false;
        return true;
    }
    
    
}
