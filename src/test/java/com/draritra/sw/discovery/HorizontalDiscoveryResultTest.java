/*
 * Checks HorizontalDiscoveryResult's JSON form and HorizontalDiscoveryResultTransformer. Every
 * result is read after a toJson/fromJson round trip through roundTrip, so each assertion covers
 * serialization as well as the value. The first test sends one payload with success,
 * graceful-termination and failure statuses; the second has the transformer order raw CIs by type
 * and remap relation indexes into the combined item list.
 */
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

import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.PatternLibraryImpl;
import com.draritra.sw.model.SaPatternModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HorizontalDiscoveryResultTest {

    /**
     * A single-entry CI whose only value is its name.
     */
    private static SingleEntryDTO entry(String type, String name) {
        StringMap values = new StringMap();
        values.put("name", name);
        return new SingleEntryDTO(type, values);
    }

    /**
     * Sets results, status and a fixed zipped-log string on a fresh result and returns the copy
     * read back from its JSON.
     */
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
        // The parent index 1 must come back unchanged, as checked below.
        results.addRelation(new RelationDTO(null, null, 1, 0, "Runs on::Runs"));

        HorizontalDiscoveryResult ok = roundTrip(results, new OperationStatus(OperationStatusType.SUCCESS));
        assertTrue(ok.getStatus().isSuccessful());
        // A successful status appears in the wrapper as the string "SUCCEED".
        assertEquals("SUCCEED", ok.getWrapper().getStatus());
        assertEquals("H4sIAAAA", ok.getZippedDiscoveryLog());
        ResultsDTO back = ok.getWrapper().getResults();
        assertEquals("tomcat", back.getItems().get(1).getValues().get("name"));
        assertEquals(1, back.getRelations().get(0).getParent());
        assertEquals("Runs on::Runs", back.getRelations().get(0).getType());

        // The exception's class and message must survive JSON, not just the status type.
        HorizontalDiscoveryResult graceful = roundTrip(results,
                new OperationStatus(OperationStatusType.GRACEFUL_TERMINATION, new ConfigurationException("no credentials")));
        assertTrue(graceful.getStatus().isGracefulTerminated());
        assertInstanceOf(ConfigurationException.class, graceful.getStatus().getException());
        assertEquals("no credentials", graceful.getStatus().getException().getMessage());

        // The failure status carries no exception of its own; the failed section added under its
        // identification statuses is what yields the composed message checked below.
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

    @Test
    void transformerOrdersCisAndRemapsRelations() {
        PatternLibraryImpl library = new PatternLibraryImpl();
        // The library knows only these two types; the relation to no_such_type is the one missing
        // from the result.
        library.setCITypes(Arrays.asList(new CIType("cmdb_ci_linux_server"), new CIType("cmdb_ci_ip_address")));
        HorizontalDiscoveryResultTransformer transformer = new HorizontalDiscoveryResultTransformer(
                SaPatternModel.CpatternTypeEnum.Infrastructure, "cmdb_ci_linux_server", null, library);
        // Three raw IP rows, the middle one empty, are added before the single server row.
        transformer.addRawCisByType("cmdb_ci_ip_address", Arrays.asList(Collections.singletonMap("ip", "10.0.0.1"),
                Collections.<String, String>emptyMap(), Collections.singletonMap("ip", "10.0.0.2")));
        transformer.addRawCisByType("cmdb_ci_linux_server", Arrays.asList(Collections.singletonMap("name", "host1")));
        transformer.addRelations("rel", Arrays.asList(relation("cmdb_ci_linux_server", 0, "cmdb_ci_ip_address", 1),
                relation("cmdb_ci_linux_server", 0, "no_such_type", 0)), library);

        ResultsDTO results = roundTrip(transformer.transform(), new OperationStatus(OperationStatusType.SUCCESS))
                .getWrapper().getResults();
        // The result holds three items, with the main server type first at index 0 and an IP item
        // at index 2 carrying its sys_class_name.
        assertEquals(3, results.getItems().size());
        assertEquals("host1", results.getItems().get(0).getValues().get("name"));
        assertEquals("cmdb_ci_ip_address", results.getItems().get(2).getValues().get("sys_class_name"));
        assertEquals(1, results.getRelations().size());
        // The server-to-IP relation keeps parent 0, and its child index 1 in the raw IP list
        // becomes 2 in the combined list.
        assertEquals(0, results.getRelations().get(0).getParent());
        assertEquals(2, results.getRelations().get(0).getChild());
    }

    /**
     * Builds a relation row from table names and indexes in string form, all of type "Owns::Owned
     * by".
     */
    private static Map<String, String> relation(String parent, int parentIndex, String child, int childIndex) {
        Map<String, String> row = new HashMap<>();
        row.put("parentTableName", parent);
        row.put("parentTableIndex", String.valueOf(parentIndex));
        row.put("childTableName", child);
        row.put("childTableIndex", String.valueOf(childIndex));
        row.put("relationType", "Owns::Owned by");
        return row;
    }
}
