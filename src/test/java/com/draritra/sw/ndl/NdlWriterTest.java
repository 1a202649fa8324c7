/*
 * Checks that NdlWriter output reads back to the same pattern or library and that writing the
 * re-read object gives identical text. It uses the texts from NdlReaderTest, plus an alternatives
 * library that is also run against a fresh execution context.
 */
package com.draritra.sw.ndl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.kb.lang.closure.ConcatClosure;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.kb.pattern.Step;

import java.util.List;

import org.junit.jupiter.api.Test;

class NdlWriterTest {

    /**
     * Compares steps by their functor class names, which is enough to catch a step read back as a
     * different closure type.
     */
    private static List<String> functorClasses(List<Step> steps) {
        return steps.stream().map(s -> s.getFunctor().getClass().getSimpleName()).toList();
    }

    @Test
    void writtenPatternReadsBackEqual() {
        LanguagePattern pattern = new LanguagePattern();
        NdlReader.readPatternNdl(pattern, NdlReaderTest.PATTERN);
        // serialize writes the pattern's NDL into its content, which getContent then returns.
        pattern.serialize();
        String written = pattern.getContent();
        // The terminate option must be written as a bare keyword, as the reader expects it.
        assertTrue(written.contains("terminate_option = GRACEFUL"), written);

        LanguagePattern reread = new LanguagePattern();
        reread.setContent(written);
        reread.deserialize();
        // The test expects LanguagePattern equality to hold between the original and the re-read
        // pattern; the field checks below cover parts of it one by one.
        assertEquals(pattern, reread);
        assertEquals(pattern.getName(), reread.getName());
        assertEquals(pattern.getRunsAfter(), reread.getRunsAfter());
        assertEquals(pattern.getIdentifications().get(0).getEntryPointTypes(),
                reread.getIdentifications().get(0).getEntryPointTypes());
        assertEquals(functorClasses(pattern.getIdentifications().get(0).getSteps()),
                functorClasses(reread.getIdentifications().get(0).getSteps()));
        ConcatClosure concat = (ConcatClosure) NdlReaderTest.attr(
                reread.getIdentifications().get(0).getSteps().get(2).getFunctor(), "value");
        // The quotes and newline inside the constant must be escaped on write and unescaped on
        // read.
        assertEquals(" \"build\"\nnext", NdlReaderTest.constant(concat.getOperand("1")));
        // everything else: writing the re-read pattern gives the same text
        assertEquals(written, NdlWriter.writePattern(reread));
    }

    /**
     * Written in the exact layout the writer produces, with tabs and an empty description, so the
     * written text can be compared with it character for character.
     */
    static final String ALTERNATIVES = """
            library {
            	name = "alternatives"
            	id = "lib2"
            	description = ""
            	step {
            		name = "first that works"
            		alternatives {
            			match {
            				false {}
            				terminate_option = TERMINATE
            			}
            			set_attr {
            				"x"
            				"second"
            			}
            			set_attr {
            				"x"
            				"third"
            			}
            		}
            	}
            }
            """;

    /** The first alternative that succeeds wins; the alternatives are written back as they were read. */
    @Test
    void alternativesReadRunAndWriteBack() {
        ReferenceElement library = new ReferenceElement();
        NdlReader.readReferenceElementNdl(library, ALTERNATIVES);
        ExecutionContextImpl ctx = new ExecutionContextImpl();
        // The first alternative, a match on false with TERMINATE, fails, so the second one sets x;
        // the third never runs, and x stays "second".
        assertTrue(library.getSteps().get(0).getFunctor().function(ctx).isSuccessful());
        assertEquals("second", ctx.getAttribute("x"));
        // Line endings are normalized because the writer's output may use "\r\n".
        assertEquals(ALTERNATIVES, NdlWriter.writeReferenceElement(library).replace("\r\n", "\n"));
    }

    @Test
    void writtenLibraryReadsBackEqual() {
        ReferenceElement library = new ReferenceElement();
        NdlReader.readReferenceElementNdl(library, NdlReaderTest.LIBRARY);
        String written = NdlWriter.writeReferenceElement(library);

        ReferenceElement reread = new ReferenceElement();
        // No deserialize call follows, so the test expects setContent on a ReferenceElement to
        // parse the text itself.
        reread.setContent(written);
        assertEquals(1, reread.getSteps().size());
        assertEquals("lib1", reread.getId());
        // A second write of the re-read library must match the first.
        assertEquals(written, NdlWriter.writeReferenceElement(reread));
    }
}
