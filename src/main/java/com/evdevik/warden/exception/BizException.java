/*
 * Unchecked business exception carrying a ResultCodeEnum whose description becomes the message;
 * check throws one whenever its condition is false.
 */
package com.evdevik.warden.exception;

import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import lombok.Getter;

@Getter
public class BizException extends RuntimeException {
    private final ResultCodeEnum resultCode;

    public BizException(ResultCodeEnum resultCode) {
        super(resultCode.getDesc());
        this.resultCode = resultCode;
    }

    public static void check(boolean condition, ResultCodeEnum resultCode) {
        if (!condition) {
            throw new BizException(resultCode);
        }
    }
}
