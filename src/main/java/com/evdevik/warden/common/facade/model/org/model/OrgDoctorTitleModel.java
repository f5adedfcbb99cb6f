/*
 * Links one doctor user to one organization with a title string; Lombok supplies accessors,
 * toString, and equals/hashCode over all three fields.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@Getter
@EqualsAndHashCode
public class OrgDoctorTitleModel {
    /**
     * 用户id
     */
    private String doctorUserId;

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 职位
     */
    private String doctorTitle;
}
