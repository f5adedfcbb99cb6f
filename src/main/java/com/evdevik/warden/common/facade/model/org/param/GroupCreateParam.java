/*
 * Parameters for creating a group, adding a parent id and a founder user id to the fields
 * inherited from OrgDoctorBaseParam.
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

@Data
public class GroupCreateParam extends OrgDoctorBaseParam {
    private String parentId;
    private String founderUserId;
}
