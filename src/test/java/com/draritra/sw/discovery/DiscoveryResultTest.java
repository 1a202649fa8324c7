/*
 * Builds a DiscoveryResult with a status, two CIs of different classes, one relation and a
 * hypervisor IP, sends it through toXml and fromXml, and checks every part on the copy.
 */
package com.draritra.sw.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.glide.collections.StringMap;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;

import org.junit.jupiter.api.Test;

class DiscoveryResultTest {

    /**
     * Builds a CI map from the sys_id and sys_class_name keys that the lookups by id and by type
     * below read back.
     */
    private static StringMap ci(String id, String type) {
        StringMap ci = new StringMap();
        ci.put("sys_id", id);
        ci.put("sys_class_name", type);
        return ci;
    }

    @Test
    void xmlRoundTripKeepsCisOfEachTypeRelationsAndStatus() {
        DiscoveryResult result = new DiscoveryResult();
        result.setStatus(new OperationStatus(OperationStatusType.SUCCESS));
        result.addCi(ci("a1", "cmdb_ci_linux_server"));
        result.addCi(ci("b1", "cmdb_ci_app_server_tomcat"));
        StringMap rel = new StringMap();
        rel.put("type", "Runs on::Runs");
        rel.put("parent", "b1");
        result.addRelation(rel);
        result.setHypervisorIp("10.0.0.5");

        DiscoveryResult back = DiscoveryResult.fromXml(result.toXml());

        assertEquals(OperationStatusType.SUCCESS, back.getStatus().getType());
        assertEquals(2, back.getCis().size());
        assertEquals("cmdb_ci_app_server_tomcat", back.findCi("b1").get("sys_class_name"));
        // An unknown id gives null, not an exception.
        assertNull(back.findCi("zz"));
        assertEquals(1, back.getCisByType("cmdb_ci_linux_server").size());
        assertEquals("a1", back.getCisByType("cmdb_ci_linux_server").iterator().next().get("sys_id"));
        // Relations are found by their type string.
        assertEquals(1, back.findRelations("Runs on::Runs").size());
        assertEquals("10.0.0.5", back.getHypervisorIp());
    }
}
