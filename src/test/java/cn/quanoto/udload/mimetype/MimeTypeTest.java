/*
 * Checks the MimeType lookup. It covers known extensions, lookup by file name, and the
 * application/octet-stream fallback for an unknown or empty extension or a name without a dot. It
 * then contrasts put, which keeps an existing entry, with forcePut, which replaces it.
 */
package cn.quanoto.udload.mimetype;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MimeTypeTest {

    private final MimeType mimeType = MimeType.instance();

    @Test
    void looksUpTheTable() {
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", mimeType.getType("xlsx"));
        assertEquals("image/jpeg", mimeType.getTypeByFilename("photo.jpg"));
        // "a.tar.gz" is expected to get the gzip type.
        assertEquals("application/gzip", mimeType.getTypeByFilename("a.tar.gz"));
        assertEquals("application/octet-stream", mimeType.getType("unknown"));
        assertEquals("application/octet-stream", mimeType.getType(""));
        assertEquals("application/octet-stream", mimeType.getTypeByFilename("README"));
    }

    @Test
    void putKeepsAndForcePutReplaces() {
        // put returns true only while the extension is absent; the second put returns false and
        // leaves "text/udl" in place.
        assertTrue(mimeType.put("udl", "text/udl"));
        assertFalse(mimeType.put("udl", "text/other"));
        assertEquals("text/udl", mimeType.getType("udl"));
        mimeType.forcePut("udl", "text/other");
        assertEquals("text/other", mimeType.getType("udl"));
    }
}
