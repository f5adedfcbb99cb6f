/*
 * One org_config row as mapped by column name: organisation id, parameter name and parameter
 * value.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class OrgConfigInfoModel implements Serializable {
    private String orgId;
    private String paramName;
    private String paramValue;
}
