/*
 * Maps the award type codes "cash" and "goods" to constants. getByCode ignores case and returns
 * null for null, blank or unrecognized codes.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum  DoctorChallengeAwardTypeEnum {

    CASH("cash","现金"),
    GOODS("goods","实物"),
    ;

    private final String code;
    private final String desc;

    DoctorChallengeAwardTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeAwardTypeEnum getByCode(String code){
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeAwardTypeEnum temp : DoctorChallengeAwardTypeEnum.values()){
                // "Cash" matches CASH because the comparison ignores case, while "coupon" matches
                // nothing and ends at null.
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
