/*
 * Base org fields plus the operator's id and the user ids of the joining doctors.
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

import java.util.List;

@Data
public class OrgDepartMemberParam extends OrgDoctorBaseParam {
    /**
     * 操作人
     */
    private String operatorId;

    /**
     * 参加用户userId
     */
    private List<String> doctorUserIds;
}
