/*
 * Exposes three HTTP endpoints. A multipart upload goes to the injected IUploadService. A download
 * streams a stored file described by query parameters through FileExportService. A report turns a
 * JSON list of maps into a spreadsheet through ReportExportService. Only the upload uses the
 * injected service; the other two build a new exporter on each request and write straight into the
 * servlet response.
 */
package com.example.udload;

import cn.quanoto.udload.export.impl.FileExportService;
import cn.quanoto.udload.upload.FileVo;
import cn.quanoto.udload.upload.IUploadService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class FileController {

    private final IUploadService uploadService;

    public FileController(IUploadService uploadService) {
        this.uploadService = uploadService;
    }

    @PostMapping("/files")
    public FileVo upload(@RequestParam("file") MultipartFile file,
                         @RequestParam(defaultValue = "") String additional) throws IOException {
        // additional defaults to the empty string. In the tests an empty value stores the file at
        // '/816/...', while "docs" puts it under '/docs/...'.
        return uploadService.upload(file.getInputStream(), file.getOriginalFilename(), additional);
    }

    /**
     * Binds filePath and the optional filename and contentType from the query.
     */
    @GetMapping("/files")
    public void download(FileVo fileVo, HttpServletResponse response) throws IOException {
        new FileExportService().exec(response, fileVo);
    }

    @PostMapping("/report")
    public void report(@RequestBody List<Map<String, Object>> items, HttpServletResponse response) throws IOException {
        // The empty map fills the params argument, which ReportExportService.assemble never reads.
        new ReportExportService().exec(response, items, "report.xlsx", new HashMap<>());
    }
}
