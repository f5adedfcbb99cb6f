package com.evdevik.common.web.constants;

/**
 * Stand-in for the maker's common web library (not served by any registry): the common error codes.
 */
public enum ErrorConst {
    SUCCESS("200", "成功"),
    INVALID_PARAM("400", "参数错误"),
    SYSTEM_ERROR("500", "系统异常");

    private final String code;
    private final String desc;

    ErrorConst(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
