/*
 * Registers the upload and download property classes and creates two beans, each only when the
 * context has none. The MIME lookup singleton comes first, because the upload service bean is
 * created only when a MimeType bean exists. The upload service class is read from the upload
 * properties and built reflectively.
 */
package cn.quanoto.udload;

import cn.quanoto.udload.mimetype.MimeType;
import cn.quanoto.udload.upload.IUploadService;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @Description 文件上传服务自动配置
 */
@Configuration
@EnableConfigurationProperties({UploadProperties.class, DownloadProperties.class})
public class UDLoadAutoConfigure {

    private final UploadProperties uploadProperties;

    // Spring injects the bound upload properties, which createUploadService later reads.
    public UDLoadAutoConfigure(UploadProperties uploadProperties) {
        this.uploadProperties = uploadProperties;
    }

    @Bean
    @ConditionalOnMissingBean
    public MimeType createMimeType() {

        // Exposes the same process-wide singleton that the export code reaches through
        // MimeType.instance().
        return MimeType.instance();
    }

    @Bean
    @ConditionalOnBean(MimeType.class)
    @ConditionalOnMissingBean
    public IUploadService createUploadService() throws InstantiationException, IllegalAccessException {

        // Calls newInstance on the configured implementation type, so that type needs an
        // accessible no-argument constructor; any instantiation error stops bean creation.
        return (IUploadService) uploadProperties.getImpl().newInstance();
    }

}
