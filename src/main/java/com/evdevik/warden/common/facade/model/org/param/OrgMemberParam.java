/*
 * Names a single doctor by user id on top of the base org fields.
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

@Data
public class OrgMemberParam extends OrgDoctorBaseParam{

    private String doctorUserId;

}
