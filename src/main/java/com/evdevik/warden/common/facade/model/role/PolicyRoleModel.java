/*
 * One policy_role row: a user's role within a department, as PolicyRoleController reads and writes
 * it.
 */
package com.evdevik.warden.common.facade.model.role;

import java.io.Serializable;
import lombok.Data;

@Data
public class PolicyRoleModel implements Serializable {
    private String userId;
    private String departmentId;
    private String role;
}
