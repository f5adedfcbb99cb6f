/*
 * Data bean pairing an organisation's id, names and hierarchy with one doctor's user id, title and
 * main-doctor flag.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.Data;

@Data
public class OrgDoctorModel {
    private String orgId;
    private String orgName;
    private String fullName;
    private Integer hierarchy;
    private String doctorUserId;
    private String doctorTitle;
    private Integer isMainDoctor;
}
