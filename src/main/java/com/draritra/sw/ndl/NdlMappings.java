/*
 * Loads the classpath resource ndlmap/mapping.properties when constructed and exposes it either as
 * loaded or inverted. From its use in NdlGrammarWrapper, keys are grammar rule names and values
 * are Java class names.
 */
package com.draritra.sw.ndl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class NdlMappings {
    private Properties mapping = new Properties();

    public NdlMappings() {
        try (InputStream stream =
                    getClass().getClassLoader().getResourceAsStream(
                            "ndlmap/mapping.properties")) {
            mapping.load(stream);
        }
        catch (IOException e) {
            // An IOException during loading is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public Properties getMapping() {
        return mapping;
    }

    public Map<String, String> getReverseMappings() {
        HashMap<String, String> reverse = new HashMap<>(mapping.size());
        // If two keys share one value, only one survives, depending on iteration order.
        for (Map.Entry<Object, Object> entry : mapping.entrySet()) {
            reverse.put((String) entry.getValue(), (String) entry.getKey());
        }
        return reverse;

    }


}
