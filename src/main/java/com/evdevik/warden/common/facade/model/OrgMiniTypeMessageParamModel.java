/*
 * Serializable holder for an org's mini type, head doctor name and id, with Lombok generating
 * accessors, equality and both constructors.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrgMiniTypeMessageParamModel implements Serializable {

    private String orgMiniType;
    private String orgHeadDoctorName;
    private String orgId;



}
