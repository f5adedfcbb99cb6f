/*
 * Maps award status code strings to constants, each with a Chinese label. getByCode matches
 * ignoring case and returns null for null, blank or unknown codes, so callers must handle a null
 * result.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum  DoctorChallengeAwardStatusEnum {

    UNCLAIMED("unclaimed","待领取"),
    RECEIVED("received","已领取"),
    EXPIRED("expired","已过期"),
    NO_AWARD("noAward","未获奖"),
    ;

    private final String code;
    private final String desc;

    DoctorChallengeAwardStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeAwardStatusEnum getByCode(String code){
        // Blank input such as "  " skips the scan and goes straight to null.
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeAwardStatusEnum temp : DoctorChallengeAwardStatusEnum.values()){
                // The match ignores case, so "NOAWARD" resolves to NO_AWARD.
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
