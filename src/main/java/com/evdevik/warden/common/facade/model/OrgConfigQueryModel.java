/*
 * Request bean naming one organisation and the parameter names whose configured values are wanted.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OrgConfigQueryModel implements Serializable {
    private String orgId;
    private List<String> paramNames;
}
