/*
 * Tests that every SerializationMethod returns a CI unchanged through SerializerFactory, that
 * JSONUtil rejects a typed array naming java.net.URL, and that JsonSerializer reads a generic list
 * back through a TypeReference.
 */
package com.draritra.sw.serialize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.draritra.sw.dto.CiDTO;
import com.draritra.sw.dto.HostPort;
import com.draritra.sw.dto.SerializationMethod;
import com.draritra.sw.util.JSONUtil;
import com.draritra.sw.util.JsonSerializer;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SerializerFactoryTest {

    /**
     * Builds a fresh CI on each call, with an id, a label and one scalar attribute, so each
     * serialization method works on its own object.
     */
    private static CiDTO ci() {
        CiDTO ci = new CiDTO("cmdb_ci_linux_server");
        ci.setId("42");
        ci.setLabel("db1");
        ci.setScalarAttributeValue("ip_address", "10.0.0.7");
        return ci;
    }

    @Test
    void gzipAndJsonRoundTripACi() {
        // Each assertion passes the method name as its message, so a failure shows which
        // serialization method lost the value.
        for (SerializationMethod method : SerializationMethod.values()) {
            String text = SerializerFactory.serialize(method, ci());
            // The result is cast, so a method that returned another type fails here with a
            // ClassCastException.
            CiDTO back = (CiDTO) SerializerFactory.deserialize(method, text, CiDTO.class);
            assertEquals("42", back.getId(), method.name());
            assertEquals("cmdb_ci_linux_server", back.getTypeID(), method.name());
            // The label set in ci() is read back through getDisplayName.
            assertEquals("db1", back.getDisplayName(), method.name());
            assertEquals("10.0.0.7", back.getScalarAttributeValue("ip_address"), method.name());
        }
        // A class that the message names is made only if it is one the library writes.
        assertThrows(IllegalArgumentException.class, () -> JSONUtil.fromJSON("[\"java.net.URL\", \"http://localhost/\"]", Object.class));
    }

    @Test
    void jsonSerializerReadsAGenericListBack() {
        JsonSerializer serializer = new JsonSerializer().indent(false);
        String json = serializer.toJson(Arrays.asList(new HostPort("10.0.0.1", 80), new HostPort("10.0.0.2", 443)));
        // The anonymous TypeReference subclass keeps the element type HostPort, so the assertion
        // below can compare the elements as HostPort values.
        List<HostPort> back = serializer.fromJson(json, new TypeReference<List<HostPort>>() { });
        assertEquals(Arrays.asList(new HostPort("10.0.0.1", 80), new HostPort("10.0.0.2", 443)), back);
    }
}
