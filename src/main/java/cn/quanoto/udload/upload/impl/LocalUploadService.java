/*
 * Stores uploads on the local disk under a configured profile directory and serves them back by
 * path. Both upload and download first check that a profile is configured. Upload reads the whole
 * stream into memory and names the file by its MD5, under two directory levels derived from that
 * digest, so identical content maps to one file. The returned relative path is later joined onto
 * the same profile by download, and both resolved paths are required to stay inside the profile.
 */
package cn.quanoto.udload.upload.impl;

import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.quanoto.commons.exception.BusinessException;
import cn.quanoto.udload.UploadProperties;
import cn.quanoto.udload.mimetype.MimeType;
import cn.quanoto.udload.upload.FileVo;
import cn.quanoto.udload.upload.IUploadService;
import cn.quanoto.utils.StrUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.StreamUtils;

public class LocalUploadService implements IUploadService {
  Logger logger = LoggerFactory.getLogger(LocalUploadService.class);
  /**
   * Both beans are looked up from the Spring context once, when this instance is constructed.
   */
  private final UploadProperties properties = SpringUtil.getBean(UploadProperties.class);
  private final MimeType mimeType = SpringUtil.getBean(MimeType.class);

  @Override
  public void download(FileVo fileVo, OutputStream outputStream) {
    this.checkLocal();
    if (StringUtils.isEmpty(fileVo.getFilePath())) {
      throw new BusinessException("82001", "没有路径");
    }
    String basePath = StrUtils.delEndSlash(properties.getLocal().getProfile());
    // The stored path begins with a separator, such as /2/8255/md5.png, so plain concatenation
    // onto the slash-stripped base forms a full path.
    String filePath = String.format("%s%s", basePath, fileVo.getFilePath());
    // After normalization, a stored path containing .. segments that leads outside the base is
    // rejected.
    if (!isInside(basePath, filePath)) {
      throw new BusinessException("82002", "文件不存在");
    }
    try (FileInputStream inputStream = new FileInputStream(filePath)) {
      StreamUtils.copy(inputStream, outputStream);
    } catch (IOException e) {
      logger.error("文件不存在", e);
      throw new BusinessException("82002", "文件不存在");
    }
  }

  private boolean isInside(String base, String target) {
    Path basePath = Paths.get(base).toAbsolutePath().normalize();
    Path targetPath = Paths.get(target).toAbsolutePath().normalize();
    // Path.startsWith compares whole name elements, so a base of /data does not match /database/x.
    return targetPath.startsWith(basePath);
  }

  private void checkLocal(){
    if (properties.getLocal() == null || StringUtils.isEmpty(properties.getLocal().getProfile())) {
      throw new BusinessException("82000", "没有设置上传的对应URL");
    }
  }

  @Override
  public FileVo upload(InputStream is, String fileName, String additional) throws IOException {
    this.checkLocal();
    String profile = StrUtils.delEndSlash(properties.getLocal().getProfile());
    String basePath = profile;
    // The additional segment nests files beneath the profile, and it is put in front of the
    // returned path so that download resolves the same location.
    if (StringUtils.isNotEmpty(additional)) {
      profile = String.format("%s/%s", profile, additional);
    }
    byte[] bytes = FileCopyUtils.copyToByteArray(is);
    String md5Sum = this.getMd5(bytes);
    String filePath = String.format("%s%s", this.hashPath(md5Sum), getFilename(fileName, md5Sum));
    String realPath = String.format("%s%s", profile, this.hashPath(md5Sum));
    String dest = String.format("%s%s", profile, filePath);
    // The check is against the profile root, not the additional subdirectory, so additional may
    // point anywhere within the profile.
    if (!isInside(basePath, realPath) || !isInside(basePath, dest)) {
      throw new IOException("Invalid upload path");
    }
    File file = new File(realPath);
    if(!file.exists()) {
      file.mkdirs();
    }
    File destFile = new File(dest);
    Path path = Paths.get(dest);
    // Content that already exists under its MD5 name is not written again, and the size comes from
    // the file on disk.
    if (!destFile.exists()) {
      FileCopyUtils.copy(bytes, Files.newOutputStream(path));
    }
    long size = Files.size(path);
    if (StringUtils.isNotEmpty(additional)){
      filePath = String.format("/%s%s", additional, filePath);
    }
    return createFileVo(md5Sum, filePath, size, fileName, mimeType.getTypeByFilename(fileName));
  }

  private String getFilename(String filename, String md5){
    // Without a dot, lastIndexOf gives -1 and the whole name becomes the extension, so README is
    // stored as md5.README, and a.tar.gz keeps only gz.
    String ext = filename.substring(filename.lastIndexOf(".")+1);
    return String.format("%s.%s", md5,ext);
  }

  // Two directory levels derived from the leading hex digits of the md5
  private String hashPath(String md5Sum) {
    int lv1 = this.hash(md5Sum, 0);
    int lv2 = this.hash(md5Sum, 3);
    return String.format("%s%s%s%s%s", File.separator, lv1, File.separator, lv2, File.separator);
  }

  public int hash(String md5Sum, int offset) {
    // Four hex digits give a value from 0 to 65535, and dividing by 4 gives 0 to 16383. For a
    // digest starting 00080fff, offset 0 reads 0008, giving 2, and offset 3 reads 80ff (33023),
    // giving 8255. Hex digit 3 is shared by both levels.
    String hex = md5Sum.substring(offset, 4+offset);
    int number = Integer.parseInt(hex, 16);
    return number / 4;
  }

  private String getMd5(byte[] data) {
    try {
      byte[] bytes = DigestUtil.md5(data);
      // The %032x format pads with leading zeros, which BigInteger drops, so the digest is always
      // 32 characters and hash can read up to index 6.
      String hashString = String.format("%032x", new BigInteger(1, bytes));
      return hashString.toLowerCase();
    } catch (Exception e) {
      throw new BusinessException("10001", "文件错误" + e.getMessage());
    }
  }

}
