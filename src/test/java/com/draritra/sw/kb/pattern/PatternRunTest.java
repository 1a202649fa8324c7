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

import org.junit.jupiter.api.Test;

/**
 * The example host runs its pattern from the start on this machine and hands back the CIs built
 * from the command's table.
 */
class PatternRunTest {

    @Test
    void examplePatternGivesThePayloadWithItsCis() throws IOException {
        String ndl = Files.readString(Paths.get("stubs/host/example/file_systems.ndl"));
        HorizontalDiscoveryResult result = HorizontalDiscoveryResult.fromJson(RunPattern.run(ndl));

        assertTrue(result.getStatus().isSuccessful(), String.valueOf(result.getStatus()));
        List<SingleEntryDTO> items = result.getWrapper().getResults().getItems();
        StringMap root = items.stream().map(SingleEntryDTO::getValues)
                .filter(ci -> "/".equals(ci.get("mount_point"))).findFirst().orElseThrow();
        for (SingleEntryDTO item : items) {
            assertEquals("cmdb_ci_file_system", item.getClassName());
        }
        // the sizes come from the Groovy expression: df's 1024-byte blocks times 1024
        long size = Long.parseLong(root.get("size_bytes"));
        long free = Long.parseLong(root.get("free_space_bytes"));
        assertEquals(0, size % 1024);
        assertTrue(size > 0 && free <= size, root.toString());
        // the table's other columns are not attributes of the CI type
        assertEquals(List.of("free_space_bytes", "mount_point", "name", "size_bytes", "sys_class_name"),
                root.keySet().stream().sorted().toList());
    }
}
