/*
 * Maps share channel codes to constants. The codes are mixed case, such as "WeChatMoments", but
 * getByCode ignores case, so "wechatmoments" also resolves; null, blank or unknown input gives
 * null.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum  DoctorChallengeShareChannelEnum {

    WECHAT_CHAT("WeChatChat","微信会话"),
    WECHAT_MOMENTS("WeChatMoments","微信朋友圈"),
    ;

    private final String code;
    private final String desc;

    DoctorChallengeShareChannelEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public static DoctorChallengeShareChannelEnum getByCode(String code){
        if(StringUtils.isNotBlank(code)){
            for(DoctorChallengeShareChannelEnum temp : DoctorChallengeShareChannelEnum.values()){
                // Both "WECHATCHAT" and "WeChatChat" resolve to WECHAT_CHAT, so callers need not
                // normalize case first.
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
