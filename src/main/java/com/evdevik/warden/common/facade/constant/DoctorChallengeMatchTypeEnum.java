/*
 * Holds the two match type codes, normal and trial, each with a Chinese label. getByCode resolves
 * a code ignoring case and yields null for null, blank or unknown input.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

/**
 * 挑战赛比赛类型 枚举
 */
public enum  DoctorChallengeMatchTypeEnum {

    NORMAL("normal","普通专场"),
    TRIAL("trial","试玩专场"),
    ;

    private final String code;
    private final String desc;

    DoctorChallengeMatchTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeMatchTypeEnum getByCode(String code){
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeMatchTypeEnum temp : DoctorChallengeMatchTypeEnum.values()){
                // "TRIAL" and "trial" both give TRIAL, and because the codes are distinct the
                // order of values() does not change the result.
                if(temp.getCode().equalsIgnoreCase(code)){
                    return temp;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
