package cn.quanoto.udload;

import cn.quanoto.udload.upload.impl.LocalUploadService;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = UploadProperties.PREFIX)
public class UploadProperties {

    /**
     * Configuration keys for this class are bound under this prefix.
     */
    public static final String PREFIX = "rivers100.upload";

    /**
     * The IUploadService implementation that the auto-configuration creates.
     */
    private Class<?> impl = LocalUploadService.class;

    /**
     * Local storage; stays null until set.
     */
    private Local local;

    @Data
    public static class Local {

        /**
         * The storage root.
         */
        private String profile;
    }

}
