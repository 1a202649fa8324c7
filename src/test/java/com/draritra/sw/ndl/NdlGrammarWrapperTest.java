/*
 * Checks that the NDL grammar matches the Java classes it maps: every class in the NDL mappings
 * that is written as an NDL block must have a rule with a non-empty keyword, and each attribute of
 * that rule must name a field the class declares. Problems are gathered into one list and reported
 * together.
 */
package com.draritra.sw.ndl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.kb.lang.Functor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class NdlGrammarWrapperTest {

    /**
     * Walks the class and its superclasses up to, but not including, Functor, so fields declared
     * on Functor itself do not count; the type must extend Functor, or the walk runs past Object.
     */
    private static boolean hasField(Class<?> type, String name) {
        for (Class<?> c = type; c != Functor.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) return true;
            }
        }
        return false;
    }

    /** Each mapped class has a rule with a keyword, and each attribute of the rule names a field of the class. */
    @Test
    void everyMappedClassHasRuleOfItsFields() throws Exception {
        NdlGrammarWrapper grammar = NdlGrammarWrapper.getInstance();
        List<String> faults = new ArrayList<>();
        // In the reverse mappings the key is a class name, loaded below, and the value is the name
        // used to label faults.
        for (Map.Entry<String, String> entry : new NdlMappings().getReverseMappings().entrySet()) {
            // Each mapped class needs a no-argument constructor this test can call; otherwise the
            // test throws instead of recording a fault.
            Functor<?> functor = (Functor<?>) Class.forName(entry.getKey()).getDeclaredConstructor().newInstance();
            if (!(functor.toNdl(grammar) instanceof NdlBlock)) continue; // written as a literal
            assertFalse(grammar.getName(functor).isEmpty());
            for (NdlGrammarAttribute attribute : grammar.getAttributes(functor)) {
                // Records the fault as "<mapped name>.<field>" and carries on, so one run lists
                // every mismatch.
                if (!hasField(functor.getClass(), attribute.getJavaName())) faults.add(entry.getValue() + "." + attribute.getJavaName());
            }
        }
        assertTrue(faults.isEmpty(), faults.toString());
    }
}
