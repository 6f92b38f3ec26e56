/*
 * Defines a storage backend that stores streamed uploads and streams stored files back out,
 * described by a FileVo. The convenience overloads funnel into the three-argument upload with an
 * empty additional value, and createFileVo assembles the returned record.
 */
package cn.quanoto.udload.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IUploadService {
  FileVo upload( InputStream is, String fileName, String additional) throws IOException;
  default FileVo upload( InputStream is, String filename) throws IOException {
    return upload(is, filename,"");
  }
  default FileVo upload(File file ) throws IOException {
    // The stream opened here is closed by try-with-resources once upload returns or throws, and
    // the file's own name becomes the stored filename.
    try (FileInputStream fileInputStream = new FileInputStream(file)) {
      return upload(fileInputStream, file.getName(),"");
    }
  }

  default FileVo createFileVo(String md5, String path, Long size, String filename, String contentType){
    FileVo fileVo = new FileVo();
    fileVo.setMd5(md5);
    fileVo.setFilePath(path);
    fileVo.setFileSize(size);
    fileVo.setFilename(filename);
    fileVo.setContentType(contentType);
    return fileVo;
  }

  void download(FileVo fileVo, OutputStream outputStream);
}
