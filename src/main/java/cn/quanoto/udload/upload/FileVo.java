package cn.quanoto.udload.upload;

import lombok.Data;

/**
 * A stored file: its md5, its path under the storage root, size, name and media type.
 */
@Data
public class FileVo {

    private String md5;

    private String filePath;

    private Long fileSize;

    private String filename;

    private String contentType;

}
