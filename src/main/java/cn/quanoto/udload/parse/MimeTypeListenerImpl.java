/*
 * Walks a parsed media-type table and, on leaving each type entry, maps every extension listed
 * there to that entry's label, so an extension listed again later overwrites the earlier mapping.
 */
package cn.quanoto.udload.parse;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects each extension of the table with its media type.
 */
public class MimeTypeListenerImpl extends MimeTypeBaseListener {

    private final ConcurrentHashMap<String, String> result = new ConcurrentHashMap<>();

    @Override
    public void exitType(MimeTypeParser.TypeContext ctx) {
        String mediaType = ctx.label().getText();
        ctx.value().forEach(value -> result.put(value.getText(), mediaType));
    }

    public ConcurrentHashMap<String, String> getResult() {
        return result;
    }
}
