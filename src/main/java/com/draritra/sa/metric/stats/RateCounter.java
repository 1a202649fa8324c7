/*
 * Counts occurrences over rolling minute, hour and day windows by feeding timestamped counts into
 * a chain of TimeUnitCounter objects: closed seconds roll into the hour counter, and closed
 * minutes roll into the day counter. Every method that touches the chain is synchronized or
 * delegates to a synchronized overload, so one thread at a time uses it.
 */
package com.draritra.sa.metric.stats;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RateCounter {

    /**
     * Built day first because each counter takes its aggregator at construction; the minute
     * counter keeps about 60 one-second slots.
     */
    TimeUnitCounter day = new TimeUnitCounter(24, TimeUnit.HOURS, null);
    TimeUnitCounter hour = new TimeUnitCounter(60, TimeUnit.MINUTES, day);
    TimeUnitCounter minute = new TimeUnitCounter(60, TimeUnit.SECONDS, hour);

    /**
     * The timestamp is in milliseconds; negative counts are dropped, and zero is accepted, which
     * sync relies on.
     */
    public synchronized void   addOccurrences(int num, long timestamp){
        if (num < 0) {
            return;
        }
        TimeSlot band = new TimeSlot(num, timestamp);
        minute.addOccurrences(band);
    }

    public void addOccurrences(int num){
        addOccurrences(num, System.currentTimeMillis());
    }

    /**
     * Each value sums only the closed slots still in that window; the slot still open in each
     * counter is not included. LinkedHashMap keeps the order minute, hour, day.
     */
    public synchronized Map<TimeUnit, TimeSlot> getRates(){
        Map<TimeUnit, TimeSlot> map = new LinkedHashMap<TimeUnit, TimeSlot>(3);
        map.put(TimeUnit.MINUTES, minute.getRate());
        map.put(TimeUnit.HOURS, hour.getRate());
        map.put(TimeUnit.DAYS, day.getRate());
        return map;
    }

    // prints out per second rate
    @Override
    public synchronized String toString() {
        int minNum = minute.getRate().getNum();
        // Per-second rate: a minute sum of 120 gives 120/60 = 2.00.
        double minEps = (minNum * 1.0) / 60;
        int hourNum = hour.getRate().getNum();
        double hourEps = (hourNum * 1.0) / 3600;
        int dayNum = day.getRate().getNum();
        double dayEps = (dayNum * 1.0) / 86400;

        return String.format("MIN: %,.2f(%d), HOUR: %,.2f(%d), DAY: %,.2f(%d)", minEps, minNum, hourEps, hourNum,
                dayEps, dayNum);
    }

    /**
     * A zero count at the current time closes the open slot once its second has passed, so recent
     * occurrences show up in getRates and toString.
     */
    public synchronized RateCounter sync() {
        addOccurrences(0);
        return this;
    }

}
