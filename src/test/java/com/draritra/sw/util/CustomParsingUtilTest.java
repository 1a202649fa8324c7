/*
 * Checks that iterateOnJSON removes the space from a key even when its value is an array of plain
 * numbers.
 */
package com.draritra.sw.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CustomParsingUtilTest {

    @Test
    void keyHoldingAnArrayOfPlainValuesIsRenamedLikeAnyOther() {
        assertEquals("{\"mykey\":[1,2]}", CustomParsingUtil.iterateOnJSON("{\"my key\":[1,2]}"));
    }
}
