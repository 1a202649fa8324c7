/*
 * DiscoLog keeps a tree of log nodes for the current thread, but only between beforeTask and
 * afterTask. New nodes nest under the node that started the task, log calls add messages to the
 * node created most recently, setStatus marks the latest node of a given kind, and setDisabled
 * stops recording. Because that state is static, cleanUp resets it after each test.
 */
package com.draritra.sw.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.dto.DiscoveryLogNodeDTO;
import com.draritra.sw.dto.DiscoveryLogNodeStatus;
import com.draritra.sw.dto.DiscoveryLogNodeType;
import com.draritra.sw.dto.DiscoveryLogSeverity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DiscoLogTest {

    private final DiscoLog log = DiscoLog.getLogger(DiscoLogTest.class);

    /**
     * Clears the disabled flag and this thread's tree, so a failing test cannot leave state that
     * the next test on the same thread would see.
     */
    @AfterEach
    void cleanUp() {
        DiscoLog.setDisabled(false);
        DiscoLog.afterTask();
    }

    @Test
    void buildsThePerThreadLogTreeOfATask() {
        // Before beforeTask there is no tree, so the node is not recorded and the log stays null.
        log.newLogNode("outside a task", DiscoveryLogNodeDTO.PATTERN, "none", DiscoveryLogNodeType.PATTERN_TYPE, "x");
        assertNull(DiscoLog.getDiscoveryLog());

        DiscoLog.beforeTask("Pattern");
        log.newLogNode("pattern started", DiscoveryLogNodeDTO.PATTERN, "Tomcat", DiscoveryLogNodeType.PATTERN_TYPE, "p1");
        // The section nodes become children of the pattern node "p1", not of each other; the
        // pattern node ends with two children.
        log.newLogNode("step one", DiscoveryLogNodeDTO.SECTION, "Find version", DiscoveryLogNodeType.STEP_TYPE, "s1");
        // The "{}" placeholder is filled with 3; the node's first message comes from creating it,
        // so this line lands at index 1 of "s1".
        log.debugex("read {} lines", 3);
        log.newLogNode("step two", DiscoveryLogNodeDTO.SECTION, "Parse", DiscoveryLogNodeType.STEP_TYPE, "s2");
        log.error("parse failed");
        // Marks the latest SECTION node, "s2", as failed; "s1" keeps SUCCESS, as asserted below.
        DiscoLog.setStatus(DiscoveryLogNodeStatus.FAILURE, DiscoveryLogNodeDTO.SECTION);
        DiscoLog.setDisabled(true);
        // Ignored while disabled, so "s2" still holds only two messages.
        log.error("not recorded while disabled");

        DiscoveryLogNodeDTO root = DiscoLog.getDiscoveryLog();
        assertEquals(1, root.getChildren().size());
        DiscoveryLogNodeDTO pattern = root.getChildNodeById("p1");
        assertEquals(2, pattern.getChildren().size());
        DiscoveryLogNodeDTO one = pattern.getChildNodeById("s1");
        assertEquals(2, one.getMessages().size());
        assertTrue(one.getMessages().get(1).getMessage().endsWith(": read 3 lines"));
        assertEquals(DiscoveryLogSeverity.DEBUG, one.getMessages().get(1).getSeverity());
        DiscoveryLogNodeDTO two = pattern.getChildNodeById("s2");
        assertEquals(2, two.getMessages().size());
        assertEquals(DiscoveryLogSeverity.ERROR, two.getMessages().get(1).getSeverity());
        assertEquals(DiscoveryLogNodeStatus.FAILURE, two.getStatus());
        assertEquals(DiscoveryLogNodeStatus.SUCCESS, one.getStatus());

        // afterTask drops the tree for this thread, so the log reads as null again.
        DiscoLog.afterTask();
        assertNull(DiscoLog.getDiscoveryLog());
    }
}
