// Stand-in for the maker's commons library, which no registry serves: the members udload calls.
package cn.quanoto.commons.exception;

import lombok.Getter;

/**
 * A business error carrying its code beside the message.
 */
@Getter
public class BusinessException extends RuntimeException {

    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }
}
