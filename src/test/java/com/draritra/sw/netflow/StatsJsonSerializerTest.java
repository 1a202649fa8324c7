/*
 * Checks that StatsJsonSerializer writes a FlowJsonDTO to JSON and reads it back. The DTO is
 * filled from service statistics keyed by host and port, from communication counts keyed by a
 * source and destination pair, and from a list of dependency chains. The test then checks which
 * values survive the round trip and which are derived from the counts.
 */
package com.draritra.sw.netflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.dto.HostPort;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class StatsJsonSerializerTest {

    /**
     * Sets flow and source counts and a last source; the last source is not expected back after
     * the round trip.
     */
    private static DestinationStat stat(int flows, int sources) {
        DestinationStat stat = new DestinationStat();
        stat.setFlowCount(flows);
        stat.setUniqDestCount(sources);
        stat.setLastSrc(new HostPort("10.0.0.9", 50000));
        return stat;
    }

    @Test
    void flowStatisticsGoToJsonAndBack() {
        Map<HostPort, DestinationStat> services = new LinkedHashMap<>();
        services.put(new HostPort("10.0.0.1", 80), stat(12, 3));
        services.put(new HostPort("10.0.0.2", 5432), stat(4, 1));
        Map<HostPortTuple, AtomicInteger> comms = new LinkedHashMap<>();
        comms.put(new HostPortTuple(new HostPort("10.0.0.1", 41000), new HostPort("10.0.0.2", 5432)), new AtomicInteger(7));

        FlowJsonDTO flows = new FlowJsonDTO();
        // The LinkedHashMap keeps insertion order, so the web service is expected at index 0 and
        // the database at index 1.
        flows.servicesFromStream(services.entrySet().stream());
        flows.serverCommsFromStream(comms.entrySet().stream());
        flows.setChains(Collections.singletonList(
                new DependenciesPercentStatDTO(new HostPort("10.0.0.1", 80), new HostPort("10.0.0.2", 5432), 25.0)));

        // indent(false) writes compact JSON; the reading serializer is built without a DTO.
        String json = new StatsJsonSerializer(flows).indent(false).toJson();
        FlowJsonDTO back = new StatsJsonSerializer().fromJson(json);

        assertEquals(2, back.getServices().size());
        ServiceStatDTO web = back.getServices().get(0);
        assertEquals(new HostPort("10.0.0.1", 80), web.getService());
        assertEquals(12, web.getStats().getFlowCount());
        // Confirmation is never set directly: the test expects it to be true for 12 flows from 3
        // sources and false for 4 flows from 1 source.
        assertTrue(web.getStats().isConfirmed());
        // The last source is expected to be left out of the JSON.
        assertNull(web.getStats().getLastSrc());
        assertFalse(back.getServices().get(1).getStats().isConfirmed());

        // The source and destination pair is written as separate fields; the source port is not
        // checked.
        ServerCommStatDTO comm = back.getServerComms().get(0);
        assertEquals("10.0.0.1", comm.getSrcIp());
        assertEquals("10.0.0.2", comm.getDstIp());
        assertEquals(5432, comm.getDstPort());
        // The AtomicInteger count of 7 comes back as a plain count.
        assertEquals(7, comm.getCount());
        // The chain percentage of 25.0 must survive as a double.
        assertEquals(25.0, back.getChains().get(0).getPercent());
    }
}
