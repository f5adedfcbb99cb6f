/*
 * Pairs one doctor's user id with a title string, extending the base parameter.
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

@Data
public class OrgDoctorTitleParam extends OrgDoctorBaseParam{
    private String doctorUserId;
    private String doctorTitle;
}
