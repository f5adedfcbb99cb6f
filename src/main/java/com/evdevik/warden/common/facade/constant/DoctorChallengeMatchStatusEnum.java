/*
 * Maps the match status codes to ONLINE and OFFLINE. getByCode compares ignoring case and returns
 * null when the code is null, blank or matches neither constant.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum  DoctorChallengeMatchStatusEnum {
    ONLINE("online","上线"),
    OFFLINE("offline","下线"),
    ;

    private final String code;
    private final String desc;

    DoctorChallengeMatchStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeMatchStatusEnum getByCode(String code){
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeMatchStatusEnum temp : DoctorChallengeMatchStatusEnum.values()){
                // For example, "Online" resolves to ONLINE. The input is never trimmed, so "
                // online" passes the blank check but matches nothing and returns null.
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
