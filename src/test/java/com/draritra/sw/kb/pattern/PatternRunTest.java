/*
 * Runs the example pattern from stubs/host/example/file_systems.ndl through RunPattern.run and
 * parses the JSON payload it returns into a HorizontalDiscoveryResult. The first test checks the
 * file system CIs themselves. The second splits the same pattern text into a pattern and two
 * libraries joined by library references, and expects the same CIs plus the statuses that the
 * extra step and a missing library cause.
 */
package com.draritra.sw.kb.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.discovery.HorizontalDiscoveryResult;
import com.draritra.sw.dto.horizontal.SingleEntryDTO;
import com.glide.collections.StringMap;

import host.example.RunPattern;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The example host runs its pattern from the start on this machine and hands back the CIs built
 * from the command's table.
 */
class PatternRunTest {

    @Test
    void examplePatternGivesThePayloadWithItsCis() throws IOException {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        String ndl = Files.readString(Paths.get("stubs/host/example/file_systems.ndl"));
        HorizontalDiscoveryResult result = HorizontalDiscoveryResult.fromJson(RunPattern.run(ndl));

        // The status text is passed as the failure message, so a failed run shows why it failed.
        assertTrue(result.getStatus().isSuccessful(), String.valueOf(result.getStatus()));
        List<SingleEntryDTO> items = result.getWrapper().getResults().getItems();
        // Picks the root file system; orElseThrow fails the test if no CI has mount point "/".
        StringMap root = items.stream().map(SingleEntryDTO::getValues)
                .filter(ci -> "/".equals(ci.get("mount_point"))).findFirst().orElseThrow();
        for (SingleEntryDTO item : items) {
            assertEquals("cmdb_ci_file_system", item.getClassName());
        }
        // the sizes come from the Groovy expression: df's 1024-byte blocks times 1024
        long size = Long.parseLong(root.get("size_bytes"));
        long free = Long.parseLong(root.get("free_space_bytes"));
        // A value that came from a count of 1024-byte blocks times 1024 is always a multiple of
        // 1024.
        assertEquals(0, size % 1024);
        // Used space cannot be negative, so free space must not exceed the size.
        assertTrue(size > 0 && free <= size, root.toString());
        // the table's other columns are not attributes of the CI type
        assertEquals(List.of("free_space_bytes", "mount_point", "name", "size_bytes", "sys_class_name"),
                root.keySet().stream().sorted().toList());
    }

    /** The CIs of a payload, less the free space that changes between runs. */
    private static List<Map<String, String>> cis(HorizontalDiscoveryResult result) {
        // Keeps item order and drops free_space_bytes from each CI, so two runs taken moments
        // apart still compare equal.
        return result.getWrapper().getResults().getItems().stream().map(item -> item.getValues().entrySet().stream()
                .filter(e -> !e.getKey().equals("free_space_bytes"))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))).toList();
    }

    @Test
    void libraryReferencesRunTheLibrarysStepsInTheirPlace() throws IOException {
        String inline = Files.readString(Paths.get("stubs/host/example/file_systems.ndl"));
        // start is the first "\t\tstep {", sizes is the next one after it, and end is the last
        // "\t}". If the file holds steps A then B, the pattern keeps the text before A and from
        // end on, the "list" library holds A followed by a reference to "sizes", and "sizes" holds
        // B up to end.
        int start = inline.indexOf("\t\tstep {");
        int sizes = inline.indexOf("\t\tstep {", start + 1);
        int end = inline.lastIndexOf("\t}");
        // Adds a put_file step after the reference, so the pattern runs the libraries' steps and
        // then a step whose outcome the status checks below.
        String pattern = inline.substring(0, start) + "\t\tlibrary_reference {id = \"list\"}\n"
                + "\t\tstep {name = \"put\" put_file {file_name = \"no_such_file\" full_path_variable = \"path\"}}\n"
                + inline.substring(end);
        String list = "library {name = \"list\" id = \"list\"\n" + inline.substring(start, sizes)
                + "library_reference {id = \"sizes\"}}";
        String sizesLibrary = "library {name = \"sizes\" id = \"sizes\"\n" + inline.substring(sizes, end) + "}";

        // The unsplit pattern gives the expected CIs.
        HorizontalDiscoveryResult expected = HorizontalDiscoveryResult.fromJson(RunPattern.run(inline));
        HorizontalDiscoveryResult result = HorizontalDiscoveryResult.fromJson(RunPattern.run(pattern, list, sizesLibrary));
        // Same CIs after splitting, so the referenced steps ran in the place of the reference.
        assertEquals(cis(expected), cis(result));
        // put_file ends in its own status: this host has no utility files mapping
        assertTrue(result.getStatus().getException().getMessage().startsWith("Failed opening Discovery Utility Files list"),
                String.valueOf(result.getStatus()));

        // Without the "sizes" library the nested reference in "list" cannot resolve, so the run
        // fails with a message naming the missing id.
        HorizontalDiscoveryResult missing = HorizontalDiscoveryResult.fromJson(RunPattern.run(pattern, list));
        assertTrue(missing.getStatus().failed());
        assertEquals("Library not found, id: sizes", missing.getStatus().getException().getMessage());
    }
}
