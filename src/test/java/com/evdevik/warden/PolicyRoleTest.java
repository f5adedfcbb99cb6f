/*
 * Checks policy role grants keyed by user and department. Roles are added per department, read
 * back grouped or as a list, deleted for one department, and a repeated grant is stored once.
 */
package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;
import org.junit.jupiter.api.Test;

class PolicyRoleTest extends WardenTestSupport {

    private static final String ROLE = "/api/warden/policy/role";

    @Test
    void grantsReadsAndDeletesRolesByDepartment() throws Exception {
        // The same role on two departments counts as two entries.
        postJson(ROLE + "/addRole", Map.of("userId", "r1", "departmentId", "dep1", "role", "policy:manager"));
        postJson(ROLE + "/addRole", Map.of("userId", "r1", "departmentId", "dep2", "role", "policy:manager"));
        assertEquals(2, call(get(ROLE + "/getRoleByUserId").param("userId", "r1")).at("/data").size());
        // deletedRole reads query parameters, not a JSON body, so it is sent through post() with
        // params.
        call(post(ROLE + "/deletedRole").param("userId", "r1").param("departmentId", "dep1"));
        assertEquals("dep2", call(get(ROLE + "/getRoles").param("userId", "r1")).at("/data/0/departmentId").asText());
        assertEquals(1, call(get(ROLE + "/getRoles").param("userId", "r1")).at("/data").size());
    }

    @Test
    void storesSameRoleOnceAndFiltersByDepartment() throws Exception {
        // Posting the identical grant twice is expected to leave a single stored entry.
        for (int i = 0; i < 2; i++) {
            postJson(ROLE + "/addRole", Map.of("userId", "r2", "departmentId", "dep1", "role", "policy:manager"));
        }
        postJson(ROLE + "/addRole", Map.of("userId", "r2", "departmentId", "dep2", "role", "policy:viewer"));
        // data here is an object keyed by departmentId, each key holding a list of roles.
        assertEquals(1, call(get(ROLE + "/getRoleByUserId").param("userId", "r2")).at("/data/dep1").size());
        // Passing departmentId narrows getRoles to that department only.
        assertEquals("policy:viewer", call(get(ROLE + "/getRoles").param("userId", "r2").param("departmentId", "dep2")).at("/data/0/role").asText());
        assertEquals(1, call(get(ROLE + "/getRoles").param("userId", "r2").param("departmentId", "dep2")).at("/data").size());
    }
}
