/*
 * Checks c against two lists, each holding the unrelated "addd" beside "add" entries, and expects
 * "-2" and "-1".
 */
package cn.quanoto.udload;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TestTest {

    @org.junit.jupiter.api.Test
    void nextSuffix() {
        assertEquals("-2", Test.c(List.of("add", "add-1", "add-0", "addd"), "add"));
        assertEquals("-1", Test.c(List.of("add", "addd"), "add"));
    }
}
