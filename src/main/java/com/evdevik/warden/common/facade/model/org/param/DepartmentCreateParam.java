/*
 * Input for creating a department, on top of the base org fields: director user ids, the creator's
 * user id, and a creator type that is LION's type unless set otherwise.
 */
package com.evdevik.warden.common.facade.model.org.param;

import com.evdevik.warden.common.facade.model.org.model.OrgFounderUserTypeEnum;
import lombok.Data;

import java.util.List;

@Data
public class DepartmentCreateParam extends OrgDoctorBaseParam {
    /**
     * 主任医生List
     */
    private List<String> directorList;

    /**
     * 创建人用户id
     */
    private String founderUserId;

    /**
     * 创建人用户类型
     *
     * @see OrgFounderUserTypeEnum
     */
    private String founderUserType = OrgFounderUserTypeEnum.LION.getType();
}
