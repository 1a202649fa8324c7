/*
 * Wraps a JsonSerializer to turn a FlowJsonDTO into JSON text and back. Output is indented by
 * default, and indent() returns this so calls can be chained.
 */
package com.draritra.sw.netflow;

import com.draritra.sw.util.JsonSerializer;

public class StatsJsonSerializer {
    private FlowJsonDTO stats;
    private boolean indent = true;

    private JsonSerializer fSerializer = new JsonSerializer();

    public StatsJsonSerializer(FlowJsonDTO stats) {
        this.stats = stats;
    }

    public StatsJsonSerializer() {

    }

    public StatsJsonSerializer indent(boolean b) {
        indent = b;
        return this;
    }

    public String toJson() {
        // Indentation is passed on every call, so a change made through indent() applies to the
        // next toJson. It serializes whatever stats currently holds.
        return fSerializer.indent(indent).toJson(stats);
    }

    /**
     * The parsed object is returned but not stored in stats.
     */
    public FlowJsonDTO fromJson(String json) {
        return fSerializer.fromJson(json, FlowJsonDTO.class);
    }

    public FlowJsonDTO getStats() {
        return stats;
    }

    public void setStats(FlowJsonDTO stats) {
        this.stats = stats;
    }
}
