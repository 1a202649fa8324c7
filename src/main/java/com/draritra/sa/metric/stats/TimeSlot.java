/*
 * Holds an occurrence count and the millisecond timestamp of the first occurrence merged into it;
 * a timestamp of 0 means not yet set.
 */
package com.draritra.sa.metric.stats;

public class TimeSlot {
    private int num = 0;
    private long timestamp = 0;

    public TimeSlot() {
    }

    public TimeSlot(int num, long timestamp) {
        this.num = num;
        this.timestamp = timestamp;
    }

    public int getNum() {
        return num;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Adds the count but takes the band's timestamp only if none is set, so the slot keeps its
     * first merged time; getRate relies on this when it starts from an empty slot.
     */
    public void add(TimeSlot band) {
        if (this.timestamp == 0) {
            this.timestamp = band.timestamp;
        }
        this.num += band.num;
    }

    @Override
    public String toString() {
        return "TimeSlot{" +
                "num=" + num +
                ", timestamp=" + timestamp +
                '}';
    }
}
