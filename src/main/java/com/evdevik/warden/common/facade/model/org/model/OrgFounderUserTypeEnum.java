/*
 * Lists the sources that can create an organization, each carrying the lowercase type code that
 * getType returns.
 */
package com.evdevik.warden.common.facade.model.org.model;

public enum OrgFounderUserTypeEnum {
    //专供用
    SYSTEM("system"),
    //预警后台
    LION("lion"),
    //医生端
    APP("app"),
    ;

    public String getType() {
        return type;
    }

    private String type;

    OrgFounderUserTypeEnum(String type) {
        this.type = type;
    }

    OrgFounderUserTypeEnum() {}
}
