/*
 * Binds Spring configuration under the rivers100.download prefix into a component that so far
 * holds only that prefix.
 */
package cn.quanoto.udload;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@Data
@ConfigurationProperties(prefix = DownloadProperties.PREFIX)
public class DownloadProperties {

    public static final String PREFIX = "rivers100.download";

}
