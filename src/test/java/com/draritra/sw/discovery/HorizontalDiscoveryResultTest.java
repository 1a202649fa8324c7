package com.draritra.sw.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.glide.collections.StringMap;
import com.draritra.sw.dto.horizontal.RelationDTO;
import com.draritra.sw.dto.horizontal.ResultsDTO;
import com.draritra.sw.dto.horizontal.SingleEntryDTO;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.exception.ExceptionCode;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;

import java.util.Map;

import org.junit.jupiter.api.Test;

class HorizontalDiscoveryResultTest {

    private static SingleEntryDTO entry(String type, String name) {
        StringMap values = new StringMap();
        values.put("name", name);
        return new SingleEntryDTO(type, values);
    }

    static HorizontalDiscoveryResult roundTrip(ResultsDTO results, OperationStatus status) {
        HorizontalDiscoveryResult result = new HorizontalDiscoveryResult();
        result.getWrapper().setResults(results);
        result.setStatus(status);
        result.setZippedDiscoveryLog("H4sIAAAA");
        return HorizontalDiscoveryResult.fromJson(result.toJson());
    }

    @Test
    void payloadAndEachStatusSurviveJson() {
        ResultsDTO results = new ResultsDTO();
        results.addItem(entry("cmdb_ci_linux_server", "host1"));
        results.addItem(entry("cmdb_ci_app_server_tomcat", "tomcat"));
        results.addRelation(new RelationDTO(null, null, 1, 0, "Runs on::Runs"));

        HorizontalDiscoveryResult ok = roundTrip(results, new OperationStatus(OperationStatusType.SUCCESS));
        assertTrue(ok.getStatus().isSuccessful());
        assertEquals("SUCCEED", ok.getWrapper().getStatus());
        assertEquals("H4sIAAAA", ok.getZippedDiscoveryLog());
        ResultsDTO back = ok.getWrapper().getResults();
        assertEquals("tomcat", back.getItems().get(1).getValues().get("name"));
        assertEquals(1, back.getRelations().get(0).getParent());
        assertEquals("Runs on::Runs", back.getRelations().get(0).getType());

        HorizontalDiscoveryResult graceful = roundTrip(results,
                new OperationStatus(OperationStatusType.GRACEFUL_TERMINATION, new ConfigurationException("no credentials")));
        assertTrue(graceful.getStatus().isGracefulTerminated());
        assertInstanceOf(ConfigurationException.class, graceful.getStatus().getException());
        assertEquals("no credentials", graceful.getStatus().getException().getMessage());

        OperationStatus failed = new OperationStatus(OperationStatusType.FAILURE);
        OperationStatus sections = new OperationStatus(OperationStatusType.FAILURE);
        sections.addStatus("Find version", new OperationStatus(OperationStatusType.FAILURE,
                new UnknownException(ExceptionCode.IDENTIFICATION_FAILED, "Find version")));
        failed.addIdentificationsStatus(sections);
        HorizontalDiscoveryResult bad = roundTrip(results, failed);
        assertTrue(bad.getStatus().failed());
        assertEquals("Identification sections in pattern failed: section: Find version, error: Identification Find version failed. ",
                bad.getStatus().getException().getMessage());
    }
}
