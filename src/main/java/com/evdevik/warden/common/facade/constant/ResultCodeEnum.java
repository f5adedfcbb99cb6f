/*
 * Defines the result codes and messages returned to callers, each pairing a string code with a
 * description. The first three reuse the shared ErrorConst values, while the business and
 * treatment-group codes are defined inline. Static helpers map a code string back to its constant
 * and test for success.
 */
package com.evdevik.warden.common.facade.constant;

import com.evdevik.common.web.constants.ErrorConst;

import org.apache.commons.lang3.StringUtils;

public enum ResultCodeEnum {

    SUCCESS(ErrorConst.SUCCESS),
    INVALID_PARAM(ErrorConst.INVALID_PARAM),
    SYSTEM_ERROR(ErrorConst.SYSTEM_ERROR),

    BIZ_ERROR("10000", "业务处理异常"),
    BIZ_ERROR_NULL_PARAM("10001", "参数非空校验未通过"),
    BIZ_ERROR_ILLEGAL_PARAM("10002", "参数业务校验未通过"),
    BIZ_ERROR_ACTIVITY_BIZ_PROCESS("11001", "活动业务处理异常"),
    /**
     * 治疗组相关错误码
     */
    ORG_CREATE_EXISTS_ERROR("20001", "治疗组名称已存在"),
    ORG_DEPARTMENT_NOT_EXIST("20002","医院的科室信息不存在"),
    ORG_HIERARCHY_STATUS_ERROR("20003","治疗组层级关系错误"),
    ORG_DOCTOR_NOT_EXISTS("20004","医生不在该治疗组内"),
    ORG_DOCTOR_ALREADY_EXIST("20005","医生已在治疗组内"),
    ORG_NOT_EXIST("20012","治疗组不存在"),

    ORG_HIERARCHY_ROLE_ERROR("20013","治疗组层级与角色设置不匹配"),
    ORG_DIRECTOR_NOT_CAN_BE_GROUPER("20006","科室主任不能设置为组长"),
    ORG_MOVE_INTO_DEPARTMENT("20007","医生移出小组异常"),
    ORG_GROUP_ALREADY_EXIST("20008","已存在相同名称的小组"),
    ROOT_ORG_NOT_EXISTS("20009","根机构不存在"),
    HOSPITAL_IS_NOT_CRITERION("20010","该医院未做科室标准化"),
    ORG_FULL_NAME_EXIST("20011", "治疗组名称已存在"),

    ;

    private String code;

    private String desc;

    ResultCodeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    /**
     * Copies code and description from the shared constant when the enum initializes, so those
     * three entries mirror ErrorConst.
     */
    ResultCodeEnum(ErrorConst errorConst) {
        this.code = errorConst.getCode();
        this.desc = errorConst.getDesc();
    }
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans constants in declaration order and returns the first whose code matches ignoring case,
     * e.g. "10001" yields BIZ_ERROR_NULL_PARAM; blank or unmatched input returns null.
     */
    public static ResultCodeEnum getByCode(String code) {
        if (StringUtils.isNotBlank(code)) {
            for (ResultCodeEnum temp : ResultCodeEnum.values()) {
                if (temp.getCode().equalsIgnoreCase(code)) {
                    return temp;
                }
            }
        }
        return null;
    }

    public static boolean isSuccess(ResultCodeEnum resultCodeEnum) {
        if (resultCodeEnum == null) {
            return false;
        }
        return isSuccess(resultCodeEnum.getCode());
    }

    /**
     * Compares exactly and case-sensitively against SUCCESS's code, unlike the case-insensitive
     * lookup in getByCode.
     */
    public static boolean isSuccess(String resultCode) {
        return StringUtils.equals(SUCCESS.getCode(), resultCode);
    }
}
