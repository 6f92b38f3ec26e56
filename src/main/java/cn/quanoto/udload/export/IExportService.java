package cn.quanoto.udload.export;

import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.udload.mimetype.MimeType;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

public interface IExportService<T> {

    /**
     * 输出动作
     *
     * @param response response
     * @param t        文件内容载体
     * @param filename 文件名
     * @throws IOException
     */
    default void exec(HttpServletResponse response, T t, String filename, Map<String, Object> params) throws IOException {

        OutputStream outputStream = response.getOutputStream();

        try {

            // Headers go out before assemble writes any bytes; once the response is committed,
            // header changes are ignored.
            setHeader(response, filename, t, params);

            assemble(outputStream, t, params);

        } finally {
            // The stream is closed even when assemble throws.
            if (outputStream != null) {
                outputStream.close();
            }
        }

    }

    /**
     * 输出动作
     *
     * @param response response
     * @param t        文件内容载体
     * @throws IOException
     */
    default void exec(HttpServletResponse response, T t) throws IOException {

        // Uses empty params, so the filename must come from filename().
        exec(response, t, new HashMap<>());
    }

    /**
     * .
     *
     * @param response .
     * @param t        .
     * @param params   参数，用于获取文件名和类型
     * @throws IOException .
     */
    default void exec(HttpServletResponse response, T t, Map<String, Object> params) throws IOException {

        String filename = filename(t, params);
        // The default filename() returns "", so implementations that do not override it always end
        // here.
        if (StringUtils.isEmpty(filename)) {
            throw new BusinessException("80000", "没有实现文件名");

        }

        exec(response, t, filename, params);

    }


    /**
     * 获取文件名
     *
     * @param t
     * @return
     */
    default String filename(T t, Map<String, Object> params) {
        // An empty result makes exec throw.
        return "";
    }

    /**
     * 获取文件类型
     *
     * @param t
     * @param params
     * @return
     */
    default String contentType(T t, Map<String, Object> params) {
        // An empty result makes setHeader infer the type from the filename extension.
        return "";
    }


    /**
     * 组装响应的内容
     *
     * @param outputStream .
     * @param t            指定类型
     * @param params       参数
     */
    void assemble(OutputStream outputStream, T t, Map<String, Object> params);

    /**
     * 设置响应头
     *
     * @param response .
     * @param t        指定类型
     * @param filename .
     * @param params   参数
     * @throws IOException .
     */
    default void setHeader(HttpServletResponse response, String filename, T t, Map<String, Object> params) throws IOException {

        String contentType = contentType(t, params);

        if (StringUtils.isEmpty(contentType)) {

            // Suffix is the text after the last dot; a name without a dot is looked up as a whole.
            String[] split = filename.split("\\.");
            String suffix = split[split.length - 1];

            contentType = MimeType.instance().getType(suffix);

        }

        setHeader(response, filename, contentType);

    }

    default void setHeader(HttpServletResponse response, String filename, String contentType) throws IOException {

        String charsetName = StandardCharsets.UTF_8.name();

        response.setContentType(contentType);
        response.setCharacterEncoding(charsetName);

        // URLEncoder encodes a space as "+", which is literal in filename*, so it becomes "%20",
        // e.g. "a b.txt" becomes "a%20b.txt"; a "+" in the name is already "%2B".
        String name = URLEncoder.encode(filename, charsetName).replace("+", "%20");

        // The same encoded name goes into both filename and the UTF-8 filename* parameter.
        String disposition = String.format("attachment;filename=%s;filename*=%s''%s", name, charsetName, name);

        response.setHeader("Content-disposition", disposition);

    }

}
