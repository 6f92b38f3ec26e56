/*
 * Maps file extensions to media types. It builds its table once by parsing the classpath resource
 * /grammar/mime.types with ANTLR, walking the parse tree with a listener that collects the
 * entries. A single lazily created instance fills a static map, which later put and forcePut calls
 * extend. Any lookup that is empty or unknown falls back to application/octet-stream.
 */
package cn.quanoto.udload.mimetype;

import cn.quanoto.udload.parse.MimeTypeLexer;
import cn.quanoto.udload.parse.MimeTypeListenerImpl;
import cn.quanoto.udload.parse.MimeTypeParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.apache.commons.lang3.StringUtils;

public class MimeType {

    /**
     * Static and filled by init, so every caller shares one table.
     */
    private static ConcurrentHashMap<String, String> map;

    private static MimeType mimeType;

    private static final String unknown = "application/octet-stream";

    private MimeType() {
        init();
    }

    /**
     * Builds the instance, and so parses the resource, only on the first call; later calls reuse
     * it.
     */
    public static MimeType instance() {

        if (mimeType == null) {
            mimeType = new MimeType();
        }

        return mimeType;
    }

    private void init() {
        try {
            InputStream is = getClass().getResourceAsStream("/grammar/mime.types");
            assert is != null;

            CharStream stream = CharStreams.fromStream(is);

            MimeTypeLexer lexer = new MimeTypeLexer(stream);
            CommonTokenStream tokens = new CommonTokenStream(lexer);

            MimeTypeParser parser = new MimeTypeParser(tokens);

            ParseTreeWalker walker = new ParseTreeWalker();

            // Parsing starts at the types rule, and the walk fires listener callbacks that fill
            // the listener's result map.
            MimeTypeParser.TypesContext types = parser.types();
            MimeTypeListenerImpl listener = new MimeTypeListenerImpl();
            walker.walk(listener, types);

            map = listener.getResult();
        } catch (IOException e) {
            // An IOException is only printed, and map is left unassigned.
            e.printStackTrace();
        }


    }

    /**
     * @param ext       文件扩展名
     * @param mediaType 文件媒体类型
     * @return
     */
    public boolean put(String ext, String mediaType) {
        // Keeps an existing mapping and returns false; only a new extension is added, returning
        // true.
        if (map.containsKey(ext))
            return false;
        else {
            map.put(ext, mediaType);
            return true;
        }
    }


    /**
     * @param ext
     * @param mediaType
     */
    public void forcePut(String ext, String mediaType) {
        map.put(ext, mediaType);
    }

    /**
     * @param file
     * @return 获取文件类型
     */
    public String getTypeByFile(File file) throws IOException {
        // Asks the platform file-type detector and ignores the parsed table, so the result can be
        // null.
        return Files.probeContentType(file.toPath());
    }

    /**
     * @param filename
     * @return 文件类型
     */
    public String getTypeByFilename(String filename) {
        if (filename.contains(".") && !StringUtils.isEmpty(filename)) {
            // Takes the text after the last dot, so "a.tar.gz" gives "gz" and "name." gives "",
            // which getType turns into the fallback.
            String ext = filename.substring(filename.lastIndexOf(".") + 1);
            return getType(ext);
        }

        return unknown;
    }

    /**
     * @param ext 文件扩展名
     * @return 所包含的类型
     */
    public String getType(String ext) {

        if (StringUtils.isEmpty(ext)) {
            return unknown;
        }

        // Lookup is by exact key, with no case folding.
        String type = map.get(ext);

        if (StringUtils.isEmpty(type)) {
            return unknown;
        }
        return type;

    }

}
