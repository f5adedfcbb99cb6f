/*
 * Request bean with the basic fields of an organisation: id, names, hospital and department ids
 * and isDigital.
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

@Data
public class OrgDoctorBaseParam {
    private String orgId;
    private String orgName;
    private String fullName;
    private String hospitalId;
    private String departmentId;
    /**
     * 是否数字医生机构 0 否 1 是
     */
    private Integer isDigital;
}
