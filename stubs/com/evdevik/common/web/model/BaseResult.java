package com.evdevik.common.web.model;

import com.evdevik.common.web.constants.ErrorConst;
import lombok.Data;

/**
 * Stand-in for the maker's common web library (not served by any registry): the answer envelope of every facade.
 */
@Data
public class BaseResult<T> {
    private String code;
    private String message;
    private T data;

    public static <T> BaseResult<T> success(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(ErrorConst.SUCCESS.getCode());
        result.setMessage(ErrorConst.SUCCESS.getDesc());
        result.setData(data);
        return result;
    }

    public static <T> BaseResult<T> fail(String code, String message) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }
}
