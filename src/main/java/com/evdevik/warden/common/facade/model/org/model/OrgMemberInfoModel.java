/*
 * Data bean for one doctor's membership in an organisation, with name, title, main-doctor flag and
 * synchPatient.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.Data;

@Data
public class OrgMemberInfoModel {
    private String orgId;
    private String doctorUserId;
    private String doctorName;
    private String doctorTitle;
    private Integer isMainDoctor;
    private Integer synchPatient;
}
