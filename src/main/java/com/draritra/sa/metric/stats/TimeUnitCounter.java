/*
 * Buckets timestamped counts into slots one time unit wide, keeping one open slot and a list of
 * closed slots that covers about num units. A band in a later unit closes the open slot, forwards
 * it to the aggregator, appends it to the list and prunes expired slots. A band earlier than the
 * open slot's timestamp is dropped, so input must arrive in time order.
 */
package com.draritra.sa.metric.stats;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class TimeUnitCounter {
    private final int num;
    private final TimeUnit unit;
    private final TimeUnitCounter aggregator;

    private TimeSlot lastSlot = null;
    private final LinkedList<TimeSlot> linkedList = new LinkedList<TimeSlot>();

    public TimeUnitCounter(int num, TimeUnit unit, TimeUnitCounter aggregator) {
        this.num = num;
        this.unit = unit;
        this.aggregator = aggregator;
    }

    public TimeSlot getRate() {
        TimeSlot rate = new TimeSlot();
        for (TimeSlot b : linkedList) {
            rate.add(b);
        }
        return rate;
    }

    public void addOccurrences(TimeSlot band) {
        // Copies the band because lastSlot.add changes lastSlot, and the caller's object, such as
        // a slot the lower counter still lists, must not change.
        band = new TimeSlot(band.getNum(), band.getTimestamp());

        // The first band only opens a slot; nothing is listed or forwarded yet.
        if (lastSlot == null) {
            lastSlot = band;
            return;
        }

        if (lastSlot.getTimestamp() > band.getTimestamp()) {
            return;
        }

        // Same unit index merges: with SECONDS, 10,200 ms and 10,900 ms both divide to 10.
        if (sameSlot(lastSlot, band)) {
            lastSlot.add(band);
            return;
        }

        if (aggregator != null) {
            aggregator.addOccurrences(lastSlot);
        }

        linkedList.addLast(lastSlot);
        lastSlot = band;

        pruneHead(band.getTimestamp());
    }

    void pruneHead(long timestamp) {
        // Stops at the first slot that has not expired; slots are appended in time order, so the
        // ones after it are newer.
        for (TimeSlot head; (head = linkedList.peek()) != null && expired(head, timestamp); ) {
            linkedList.pollFirst();
        }
    }

    private boolean expired(TimeSlot band, long timestamp) {
        long factor = unit.toMillis(1);
        // With SECONDS and num 60, a slot at 10,000 ms expires once the newest timestamp reaches
        // 71,000 ms, since 10 + 60 < 71.
        return band.getTimestamp() / factor + num < timestamp / factor;
    }

    private boolean sameSlot(TimeSlot b1, TimeSlot b2) {
        long factor = unit.toMillis(1);
        return b2.getTimestamp() / factor == b1.getTimestamp() / factor;
    }
}
