/*
 * Starts the auto-configuration in a test context and drives the resulting IUploadService against
 * a temporary storage root. Upload stores content under a path ending in its md5, with the
 * additional value as a leading directory, and a second upload of the same content returns the
 * same path. Download refuses empty, escaping and missing paths with BusinessException codes.
 * FileExportService writes a stored file to an HTTP response with type and disposition headers.
 * Tests that store files must use withRoot, since without the profile property upload fails.
 */
package cn.quanoto.udload;

import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.udload.export.IExportService;
import cn.quanoto.udload.export.impl.FileExportService;
import cn.quanoto.udload.upload.FileVo;
import cn.quanoto.udload.upload.IUploadService;
import cn.quanoto.udload.upload.impl.LocalUploadService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.core.io.support.SpringFactoriesLoader;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class UDLoadAutoConfigureTest {

    /**
     * The digest these tests expect for the content "a"; it also names the stored file.
     */
    private static final String MD5_A = "0cc175b9c0f1b6a831c399e269772661";

    @TempDir
    Path root;

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(SpringUtil.class, UDLoadAutoConfigure.class));

    private ApplicationContextRunner withRoot() {
        // Points the storage root at the temp directory, with a trailing slash. Stored paths begin
        // with '/', and the test reads files back by appending filePath to root.
        return runner.withPropertyValues("rivers100.upload.local.profile=" + root + "/");
    }

    private static FileVo upload(IUploadService service, String content, String name, String additional) throws Exception {
        return service.upload(new ByteArrayInputStream(content.getBytes()), name, additional);
    }

    private static void assertCode(String code, Executable executable) {
        assertEquals(code, assertThrows(BusinessException.class, executable).getCode());
    }

    @Test
    void uploadsStoresOnceAndDownloads() {
        // Checks that both classes are listed for auto-configuration in the factories files,
        // beyond being loaded explicitly by the runner.
        assertThat(SpringFactoriesLoader.loadFactoryNames(EnableAutoConfiguration.class, null))
                .contains(SpringUtil.class.getName(), UDLoadAutoConfigure.class.getName());
        withRoot().run(context -> {
            assertThat(context).hasSingleBean(LocalUploadService.class);
            IUploadService service = context.getBean(IUploadService.class);

            FileVo a = upload(service, "a", "a.txt", "");
            assertEquals(MD5_A, a.getMd5());
            assertEquals("/816/1494/" + MD5_A + ".txt", a.getFilePath());
            assertEquals(1L, a.getFileSize());
            assertEquals("text/plain", a.getContentType());

            FileVo b = upload(service, "b", "b.pdf", "docs");
            assertEquals("/docs/9402/11647/92eb5ffee6ae2fec3ad71c777531578f.pdf", b.getFilePath());
            assertEquals("application/pdf", b.getContentType());
            assertEquals("b", Files.readString(Path.of(root + b.getFilePath())));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            service.download(b, out);
            assertEquals("b", out.toString());

            Path again = Files.writeString(root.resolve("x.txt"), "a");
            // Uploading a File whose content matches a's yields a's path, so identical content is
            // stored once.
            assertEquals(a.getFilePath(), service.upload(again.toFile()).getFilePath());
        });
    }

    @Test
    void downloadRefusesBadPaths() {
        // Without the profile property, upload is refused with 82000.
        runner.run(context -> assertCode("82000", () -> upload(context.getBean(IUploadService.class), "a", "a.txt", "")));
        withRoot().run(context -> {
            IUploadService service = context.getBean(IUploadService.class);
            FileVo fileVo = new FileVo();
            fileVo.setFilePath("");
            assertCode("82001", () -> service.download(fileVo, new ByteArrayOutputStream()));
            // A path climbing out of the root gets the same code, 82002, as a file that does not
            // exist, so the code alone does not tell the two apart.
            fileVo.setFilePath("/../outside.txt");
            assertCode("82002", () -> service.download(fileVo, new ByteArrayOutputStream()));
            fileVo.setFilePath("/missing.txt");
            assertCode("82002", () -> service.download(fileVo, new ByteArrayOutputStream()));
        });
    }

    @Test
    void exportsStoredFile() {
        withRoot().run(context -> {
            // The space in "a b.txt" shows the header encoding: it becomes %20 in both filename
            // and filename*.
            FileVo fileVo = upload(context.getBean(IUploadService.class), "a", "a b.txt", "");
            MockHttpServletResponse response = new MockHttpServletResponse();
            new FileExportService().exec(response, fileVo);
            assertEquals("a", response.getContentAsString());
            assertEquals("text/plain;charset=UTF-8", response.getContentType());
            assertEquals("attachment;filename=a%20b.txt;filename*=UTF-8''a%20b.txt", response.getHeader("Content-disposition"));

            // With filename and contentType cleared, the header carries the md5-based stored name
            // and the type is still text/plain.
            fileVo.setFilename(null);
            fileVo.setContentType(null);
            response = new MockHttpServletResponse();
            new FileExportService().exec(response, fileVo);
            assertEquals("text/plain;charset=UTF-8", response.getContentType());
            assertThat(response.getHeader("Content-disposition")).startsWith("attachment;filename=" + MD5_A + ".txt;");

            IExportService<String> unnamed = (outputStream, t, params) -> { };
            // exec with a plain String, on an exporter that sets nothing, fails with 80000.
            assertCode("80000", () -> unnamed.exec(new MockHttpServletResponse(), "x"));
        });
    }
}
