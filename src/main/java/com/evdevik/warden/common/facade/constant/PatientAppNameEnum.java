/*
 * Lists the patient-side app names as enum constants keyed by a short code; getByCode turns a
 * stored code back into its constant.
 */
package com.evdevik.warden.common.facade.constant;

import com.evdevik.common.web.constants.ErrorConst;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 患者端app名称
 */
public enum PatientAppNameEnum {
    HXKA("hxka", "海心健康APP");

    private String code;
    private String desc;

    PatientAppNameEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    PatientAppNameEnum(ErrorConst errorConst) {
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
     * Uses isNotBlank, unlike OrgConfigParamNameEnum.getByKey's isNotEmpty, so a whitespace-only
     * code returns null at once. Matching ignores case, so "HXKA" resolves to HXKA, and an unknown
     * code also returns null.
     */
    public static PatientAppNameEnum getByCode(String code) {
        if (StringUtils.isNotBlank(code)) {
            for (PatientAppNameEnum temp : PatientAppNameEnum.values()) {
                if (temp.getCode().equalsIgnoreCase(code)) {
                    return temp;
                }
            }
        }
        return null;
    }
}
