/*
 * Base org parameter plus one use flag; Lombok generates isUse() and setUse().
 */
package com.evdevik.warden.common.facade.model.org.param;

import lombok.Data;

@Data
public class OrgIsUseParam extends OrgDoctorBaseParam{
    private boolean isUse;
}
