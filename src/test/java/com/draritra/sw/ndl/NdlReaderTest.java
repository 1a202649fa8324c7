/*
 * Checks that NdlReader turns NDL text into a LanguagePattern or ReferenceElement with the
 * expected metadata, sections, steps and closures. Step attributes are read through
 * getLocalAttribute by Java field name. The PATTERN and LIBRARY texts are also used by
 * NdlWriterTest. The last two tests expect malformed text to raise NdlException.
 */
package com.draritra.sw.ndl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.closure.ConcatClosure;
import com.draritra.sw.kb.lang.closure.ConstantClosure;
import com.draritra.sw.kb.lang.closure.DelimitedParsingStrategyClosure;
import com.draritra.sw.kb.lang.closure.GetParameterValueClosure;
import com.draritra.sw.kb.lang.closure.IfClosure;
import com.draritra.sw.kb.lang.closure.LibraryReferenceClosure;
import com.draritra.sw.kb.lang.closure.MatchClosure;
import com.draritra.sw.kb.lang.closure.MatchUsingPositionalFromStartClosure;
import com.draritra.sw.kb.lang.closure.ParseVariableToVariableClosure;
import com.draritra.sw.kb.lang.closure.RunCommandIntoVariableClosure;
import com.draritra.sw.kb.lang.closure.SetParameterValueClosure;
import com.draritra.sw.kb.lang.predicate.EqualsPredicate;
import com.draritra.sw.kb.pattern.ConnectionSection;
import com.draritra.sw.kb.pattern.FindProcessStrategy;
import com.draritra.sw.kb.pattern.Identification;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.kb.pattern.Step;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NdlReaderTest {

    /**
     * In a text block "\\n" stays a backslash and an n, so the NDL holds escapes; the reader is
     * expected to unescape them, turning the concat constant into a space, a quoted build, a
     * newline and "next".
     */
    static final String PATTERN = """
            pattern {
            	metadata {
            		id = "p1"
            		name = "Apache"
            		description = "finds apache"
            		citype = "cmdb_ci_apache"
            		apply_to_os_families = "linux","unix"
            		runs_after = "host_pattern"
            	}
            	identification {
            		name = "by port"
            		entry_point {type = "tcp,http"}
            		find_process_strategy {strategy = PID}
            		step {
            			name = "version"
            			run_command {
            				command = "httpd -v"
            				parsing_strategy = delimited {
            					delimiters = " ", "/"
            					positions = 2
            					line_separator = "\\n"
            				}
            				variables = "out"
            				cache_flag = 1
            			}
            		}
            		step {
            			name = "number"
            			parse_var_to_var {
            				from = "out"
            				parsing_strategy = positional_from_start {tokens = 1 delimiter = " "}
            				variables = "number"
            			}
            		}
            		step {
            			name = "label"
            			comment = "joins two values"
            			set_attr {
            				"label"
            				concat {
            					get_attr {"number"}
            					" \\"build\\"\\nnext"
            				}
            			}
            		}
            		step {
            			name = "check"
            			match {
            				eq {
            					get_attr {"number"}
            					"2"
            				}
            				terminate_option = GRACEFUL
            				terminate_message = "not apache 2"
            			}
            		}
            		library_reference {id = "lib1"}
            	}
            	connection {
            		name = "clients"
            		step {
            			name = "maybe"
            			if {
            				condition = true {}
            				on_true = set_attr {"a" "b"}
            			}
            		}
            	}
            }
            """;

    /**
     * NULL is an NDL literal, read as a null-constant closure rather than a string.
     */
    static final String LIBRARY = """
            library {
            	name = "common"
            	id = "lib1"
            	description = "shared steps"
            	step {
            		name = "set x"
            		set_attr {"x" NULL}
            	}
            }
            """;

    /**
     * Reads a step attribute by its Java field name, which can differ from the NDL keyword, such
     * as "positions" being read as "selectedPositions"; the cast fails if the object is not a
     * Functor.
     */
    static Object attr(Object functor, String name) {
        return ((Functor<?>) functor).getLocalAttribute(name);
    }

    /**
     * Unwraps a constant closure; any other closure type fails the cast.
     */
    static Object constant(Object closure) {
        return ((ConstantClosure<?>) closure).getValue();
    }

    @Test
    void readsPatternWithIdentificationStepsAndConnections() {
        LanguagePattern pattern = new LanguagePattern();
        // The reader fills the pattern passed in rather than returning a new one.
        NdlReader.readPatternNdl(pattern, PATTERN);

        assertEquals("p1", pattern.getId());
        assertEquals("Apache", pattern.getName());
        assertEquals("finds apache", pattern.getDescription());
        assertEquals("cmdb_ci_apache", pattern.getProducedCITypeIdentifier());
        assertEquals("host_pattern", pattern.getRunsAfter());
        // Both listed families come back in the order they were written.
        assertEquals(List.of("linux", "unix"), new ArrayList<>(pattern.getOsFamilies().values()));

        Identification identification = pattern.getIdentifications().get(0);
        assertEquals("by port", identification.getName());
        // The single entry point type "tcp,http" is split on the comma into two types.
        assertEquals(List.of("tcp", "http"), identification.getEntryPointTypes());
        assertEquals(FindProcessStrategy.PID, identification.getFindProcessStrategy());
        List<Step> steps = identification.getSteps();
        // Four written steps plus the library reference, which becomes a step of its own.
        assertEquals(5, steps.size());

        RunCommandIntoVariableClosure run = (RunCommandIntoVariableClosure) steps.get(0).getFunctor();
        assertEquals("version", steps.get(0).getName());
        assertEquals("httpd -v", constant(attr(run, "command")));
        // The NDL keyword "variables" is stored as a constant under "toVariableNames".
        assertEquals("out", constant(attr(run, "toVariableNames")));
        assertEquals(1, attr(run, "cacheFlag"));
        DelimitedParsingStrategyClosure delimited = (DelimitedParsingStrategyClosure) attr(run, "parsingStrategy");
        // The delimiter list becomes a String array and the positions become an int array.
        assertArrayEquals(new String[] {" ", "/"}, (String[]) attr(delimited, "delimiters"));
        assertArrayEquals(new int[] {2}, (int[]) attr(delimited, "selectedPositions"));
        // a plain line separator is left out
        assertEquals(null, attr(delimited, "lineSeperator"));

        ParseVariableToVariableClosure parse = (ParseVariableToVariableClosure) steps.get(1).getFunctor();
        // "from" is kept as a plain string, not wrapped in a constant closure.
        assertEquals("out", attr(parse, "fromVariableName"));
        Object positional = attr(parse, "parsingStrategy");
        assertTrue(positional instanceof MatchUsingPositionalFromStartClosure);
        // "tokens = 1" is stored as "tokensFromStart".
        assertEquals(1, attr(positional, "tokensFromStart"));

        SetParameterValueClosure set = (SetParameterValueClosure) steps.get(2).getFunctor();
        assertEquals("joins two values", steps.get(2).getComment());
        assertEquals("label", attr(set, "paramName"));
        ConcatClosure concat = (ConcatClosure) attr(set, "value");
        // Concat operands are keyed by their position as strings, "0" and "1".
        assertEquals("number", attr(concat.getOperand("0"), "paramName"));
        assertEquals(" \"build\"\nnext", constant(concat.getOperand("1")));

        MatchClosure match = (MatchClosure) steps.get(3).getFunctor();
        EqualsPredicate equals = (EqualsPredicate) match.getPredicate();
        assertTrue(attr(equals, "left") instanceof GetParameterValueClosure);
        assertEquals("2", constant(attr(equals, "right")));
        // The terminate option is kept as the plain string "GRACEFUL", while the message is
        // wrapped in a constant closure.
        assertEquals("GRACEFUL", match.getTerminateOption());
        assertEquals("not apache 2", constant(match.getTerminateMessage()));

        // A library reference step gets its name generated from the referenced id.
        assertEquals("Reference to library with id=lib1", steps.get(4).getName());
        assertEquals("lib1", ((LibraryReferenceClosure) steps.get(4).getFunctor()).getRefid());

        ConnectionSection connection = pattern.getConnections().get(0);
        assertEquals("clients", connection.getName());
        IfClosure ifClosure = (IfClosure) connection.getSteps().get(0).getFunctor();
        // on_true holds the set_attr closure, whose parameter is "a".
        assertEquals("a", attr(attr(ifClosure, "onTrue"), "paramName"));

        // the pattern's own content reads the same way
        LanguagePattern fromContent = new LanguagePattern();
        // setContent followed by deserialize is expected to give the same pattern as calling the
        // reader directly.
        fromContent.setContent(PATTERN);
        fromContent.deserialize();
        assertEquals("Apache", fromContent.getName());
        assertEquals(5, fromContent.getIdentifications().get(0).getSteps().size());
        assertEquals("clients", fromContent.getConnections().get(0).getName());
    }

    @Test
    void readsLibrary() {
        ReferenceElement library = new ReferenceElement();
        NdlReader.readReferenceElementNdl(library, LIBRARY);

        assertEquals("lib1", library.getId());
        assertEquals("common", library.getName());
        assertEquals("shared steps", library.getDescription());
        Step step = library.getSteps().get(0);
        assertEquals("set x", step.getName());
        assertEquals("x", attr(step.getFunctor(), "paramName"));
        // The NULL literal becomes a closure of class NullConstantClosure.
        assertEquals("NullConstantClosure", attr(step.getFunctor(), "value").getClass().getSimpleName());
    }

    @Test
    void refusesSyntaxError() {
        // set_attr with only a parameter name and no value is a syntax error.
        String broken = PATTERN.replace("set_attr {\"a\" \"b\"}", "set_attr {\"a\"}");
        assertThrows(NdlException.class, () -> NdlReader.readPatternNdl(new LanguagePattern(), broken));
    }

    /** The positional strategies have no default delimiter, so the grammar requires one. */
    @Test
    void refusesPositionalStrategyWithoutDelimiter() {
        // Removing only the delimiter leaves "tokens = 1", which the grammar rejects.
        String noDelimiter = PATTERN.replace("{tokens = 1 delimiter = \" \"}", "{tokens = 1}");
        assertThrows(NdlException.class, () -> NdlReader.readPatternNdl(new LanguagePattern(), noDelimiter));
    }
}
