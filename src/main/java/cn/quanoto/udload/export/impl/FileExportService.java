/*
 * Streams a stored file to an HTTP response. The filename and content type come from the file
 * record, and the bytes come from whichever IUploadService bean is in the Spring context.
 */
package cn.quanoto.udload.export.impl;

import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.udload.export.IExportService;
import cn.quanoto.udload.upload.FileVo;
import cn.quanoto.udload.upload.IUploadService;

import java.io.OutputStream;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * 文件服务
 */
public class FileExportService implements IExportService<FileVo> {

    /**
     * Uses the record's filename when it is non-empty; otherwise takes the path after the last
     * "/".
     */
    @Override
    public String filename(FileVo file, Map<String, Object> params) {

        if (StringUtils.hasLength(file.getFilename()))
            return file.getFilename();
        else {

            // For "docs/2/report.pdf" this yields "report.pdf"; a path with no "/" gives index -1
            // + 1 = 0, so the whole path is used.
            return file.getFilePath().substring(file.getFilePath().lastIndexOf("/") + 1);
        }

    }

    @Override
    public String contentType(FileVo file, Map<String, Object> params) {

        // An empty result makes the inherited setHeader look up the type from the filename's
        // suffix.
        if (StringUtils.hasLength(file.getContentType()))
            return file.getContentType();
        else
            return "";
    }

    @Override
    public void assemble(OutputStream outputStream, FileVo file, Map<String, Object> params) {

        // The bean is fetched on every call, so it must exist in the context at export time.
        IUploadService uploadComponent = SpringUtil.getBean(IUploadService.class);

        uploadComponent.download(file, outputStream);

    }

}
