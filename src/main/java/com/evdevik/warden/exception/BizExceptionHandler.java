/*
 * Turns any BizException escaping a controller into a failed BaseResult carrying the exception's
 * result code and description, instead of letting it propagate.
 */
package com.evdevik.warden.exception;

import com.evdevik.common.web.model.BaseResult;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class BizExceptionHandler {

    @ExceptionHandler(BizException.class)
    public BaseResult<Object> handle(BizException e) {
        return BaseResult.fail(e.getResultCode().getCode(), e.getResultCode().getDesc());
    }
}
