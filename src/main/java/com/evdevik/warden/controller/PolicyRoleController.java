/*
 * Reads and writes per-user department roles in the policy_role table, each row a user, department
 * and role triple. addRole counts before inserting to avoid duplicate triples, and list queries
 * order by department, then role.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.role.PolicyRoleModel;
import com.evdevik.warden.common.facade.service.PolicyRoleFacade;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PolicyRoleController implements PolicyRoleFacade {

    private static final BeanPropertyRowMapper<PolicyRoleModel> ROLE_MAPPER = new BeanPropertyRowMapper<>(PolicyRoleModel.class);

    private final JdbcTemplate jdbcTemplate;

    public PolicyRoleController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public BaseResult<Map<String, List<PolicyRoleModel>>> getUserRole(String userId) {
        List<PolicyRoleModel> roles = jdbcTemplate.query("SELECT * FROM policy_role WHERE user_id = ? ORDER BY department_id, role", ROLE_MAPPER, userId);
        // Groups by departmentId into a LinkedHashMap so departments keep the query's sort order;
        // a row with a null departmentId makes groupingBy throw.
        return BaseResult.success(roles.stream().collect(Collectors.groupingBy(PolicyRoleModel::getDepartmentId, LinkedHashMap::new, Collectors.toList())));
    }

    @Override
    public BaseResult<Boolean> addRole(PolicyRoleModel policyRoleModel) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM policy_role WHERE user_id = ? AND department_id = ? AND role = ?", Integer.class,
                policyRoleModel.getUserId(), policyRoleModel.getDepartmentId(), policyRoleModel.getRole());
        // Inserts only when the triple is absent; an existing one is left alone and the call still
        // returns true.
        if (count == 0) {
            jdbcTemplate.update("INSERT INTO policy_role (user_id, department_id, role) VALUES (?, ?, ?)",
                    policyRoleModel.getUserId(), policyRoleModel.getDepartmentId(), policyRoleModel.getRole());
        }
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<List<PolicyRoleModel>> getRoles(String userId, String departmentId) {
        // A blank department lists the user's roles in every department; otherwise only that
        // department's, ordered by role.
        if (StringUtils.isBlank(departmentId)) {
            return BaseResult.success(jdbcTemplate.query("SELECT * FROM policy_role WHERE user_id = ? ORDER BY department_id, role", ROLE_MAPPER, userId));
        }
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM policy_role WHERE user_id = ? AND department_id = ? ORDER BY role", ROLE_MAPPER, userId, departmentId));
    }

    @Override
    public BaseResult<Boolean> deletedRole(String userId, String departmentId) {
        // Removes all of the user's roles in the department; true only if at least one row was
        // deleted.
        return BaseResult.success(jdbcTemplate.update("DELETE FROM policy_role WHERE user_id = ? AND department_id = ?", userId, departmentId) > 0);
    }
}
