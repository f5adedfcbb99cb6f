/*
 * Data bean describing an organisation: names, parent id and hierarchy, hospital and department
 * ids, isUse and isDigital flags, founder id and type, and creation time kept as a string.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.Data;

@Data
public class OrgInfoModel {
    private String orgId;
    private String orgName;
    private String fullName;
    private String parentId;
    private Integer hierarchy;
    private String hospitalId;
    private String departmentId;
    private Integer isUse;
    private Integer isDigital;
    private String founderUserId;
    private String founderUserType;
    private String gmtCreate;
}
