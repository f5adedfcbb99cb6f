/*
 * Enumerates patient-related operation actions, each a code with description text; getByType
 * resolves a code string to its constant, reading the code through getType.
 */
package com.evdevik.warden.common.facade.constant;

public enum DtxPatientOperateActionEnum {

    CHANGE("changeOrg", "更换治疗组"),
    MAIN_DOCTOR("changeMainDoctor", "更换主治医生"),
    INVITE("invite", "创建医患关系"),
    DJOINORG("DJoinOrg", "医生加入治疗组"),
    CHANGE_ROLE("changeRule", "角色变更"),
    SYNCH_PATIENT("synchPatient", "同步患者"),
    BE_MAIN_DOCTOR("beMainDoctor", "可被选为主治医生"),

    ;

    private String action;

    private String desc;

    DtxPatientOperateActionEnum(String action, String desc) {

        this.action = action;
        this.desc = desc;
    }

    /**
     * Match is exact and case-sensitive: "DJoinOrg" finds DJOINORG but "djoinorg" returns null, as
     * does null input.
     */
    public static DtxPatientOperateActionEnum getByType(String type) {

        if (null == type)
            return null;

        for (DtxPatientOperateActionEnum operateAction : values()) {
            if (operateAction.getType().equals(type)) {
                return operateAction;
            }
        }

        return null;
    }

    public String getType() {
        return action;
    }

    /**
     * Constants are shared, so a new code here changes getByType matching for all callers.
     */
    public void setType(String type) {
        this.action = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
