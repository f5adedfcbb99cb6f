/*
 * Maps the participation status codes start, finish and quit to constants. getByCode ignores case
 * and returns null when the code is null, blank or unmatched.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum  DoctorChallengeParticipationStatusEnum {

    START("start","开始挑战"),
    FINISH("finish","完成挑战"),
    QUIT("quit","放弃挑战"),
    ;

    /**
     * code is the external string form that getByCode compares against.
     */
    private final String code;
    private final String desc;

    DoctorChallengeParticipationStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeParticipationStatusEnum getByCode(String code){
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeParticipationStatusEnum temp : DoctorChallengeParticipationStatusEnum.values()){
                // For example, "Quit" returns QUIT, while "quitted" matches no code and the method
                // returns null.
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
