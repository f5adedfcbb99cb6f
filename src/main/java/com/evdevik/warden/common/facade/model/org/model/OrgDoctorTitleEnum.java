/*
 * Maps each doctor title code to a Chinese description and an integer role weight, and getByTitle
 * turns a stored code string back into its constant.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;

@AllArgsConstructor
@NoArgsConstructor
public enum OrgDoctorTitleEnum {
    //科室主任
    DIRECTOR("director", "科室主任", 40),
    //组长
    GROUP_LEADER("groupLeader","组长",30),
    //普通医生
    NORMAL("normal","普通医生",10),

    //个案管理师
    CASE_MANAGER("caseManager","个案管理师",40)
    ;

    private String title;

    private String desc;

    /**
     * DIRECTOR and CASE_MANAGER both carry 40, so comparing weights alone cannot tell those two
     * apart.
     */
    private int roleWeight;

    /**
     * Matches the code exactly and case-sensitively, so "Director" finds nothing; null, empty and
     * unknown codes all return null, which callers must check for.
     */
    public static OrgDoctorTitleEnum getByTitle(String title){
        if(StringUtils.isEmpty(title)){
            return null;
        }
        for (OrgDoctorTitleEnum orgDoctorTitleEnum : OrgDoctorTitleEnum.values()) {
            if(orgDoctorTitleEnum.getTitle().equals(title)){
                return orgDoctorTitleEnum;
            }
        }
        return null;
    }


    public  String getTitle() {
        return title;
    }

    public  String getDesc() {
        return desc;
    }

    public int getRoleWeight() {
        return roleWeight;
    }
}
