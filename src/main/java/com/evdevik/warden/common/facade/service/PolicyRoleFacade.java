package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.role.PolicyRoleModel;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden
 */
@RequestMapping("/api/warden/policy/role")
public interface PolicyRoleFacade {

    /**
     * 查询用户拥有的权限角色
     *
     * @param userId
     * @return key departmentId
     */
    @GetMapping(value = "/getRoleByUserId")
    BaseResult<Map<String, List<PolicyRoleModel>>> getUserRole(@RequestParam("userId") String userId);


    /**
     * 新增角色权限
     *
     * @param policyRoleModel
     */
    @PostMapping(value = "/addRole")
    BaseResult<Boolean> addRole(@RequestBody PolicyRoleModel policyRoleModel);

    /**
     * 查询角色角色
     * {"departmentId":"xxxx","role":"policy:manager"}
     *
     * @param userId
     */
    @GetMapping(value = "/getRoles")
    BaseResult<List<PolicyRoleModel>> getRoles(@RequestParam("userId") String userId, @RequestParam(value = "departmentId",required = false) String departmentId);

    /**
     * 删除角色权限
     *
     * @param userId
     * @param departmentId
     */
    @PostMapping(value = "/deletedRole")
    BaseResult<Boolean> deletedRole(@RequestParam("userId") String userId, @RequestParam("departmentId") String departmentId);
}
