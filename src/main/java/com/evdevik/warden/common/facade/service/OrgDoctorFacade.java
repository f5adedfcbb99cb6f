package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.Paginate;
import com.evdevik.warden.common.facade.model.org.model.OrgDoctorModel;
import com.evdevik.warden.common.facade.model.org.model.OrgDoctorTitleModel;
import com.evdevik.warden.common.facade.model.org.model.OrgInfoModel;
import com.evdevik.warden.common.facade.model.org.model.OrgMemberInfoModel;
import com.evdevik.warden.common.facade.model.org.model.OrgModel;
import com.evdevik.warden.common.facade.model.org.param.DepartmentCreateParam;
import com.evdevik.warden.common.facade.model.org.param.GroupCreateParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDepartMemberParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDoctorBaseParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDoctorTitleParam;
import com.evdevik.warden.common.facade.model.org.param.OrgIsUseParam;
import com.evdevik.warden.common.facade.model.org.param.OrgMemberParam;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden 机构、分组、医生全系列接口
 */
@RequestMapping("/api/warden/org")
public interface OrgDoctorFacade {

    /**
     * 创建科室
     *
     * @param departmentCreateParam 科室创建参数
     * @return 结果
     */
    @PostMapping(value = "/createDepart")
    BaseResult<Boolean> createDepartment(@RequestBody DepartmentCreateParam departmentCreateParam);

    /**
     * 创建机构分组
     *
     * @param groupCreateParam 机构分组创建参数
     * @return 结果
     */
    @PostMapping(value = "/createGroup")
    BaseResult<Boolean> createGroup(@RequestBody GroupCreateParam groupCreateParam);


    /**
     * 往部门里面加入节点
     *
     * @param orgDepartMemberParam 科室参数
     * @return 结果
     */
    @PostMapping(value = "/addNumberOfDepart")
    BaseResult<Boolean> addMemberToDepartment(@RequestBody OrgDepartMemberParam orgDepartMemberParam);

    /**
     * 往机构分组中添加成员
     *
     * @param orgMemberParam 科室参数
     * @return 结果
     */
    @PostMapping(value = "/addNumberGroup")
    BaseResult<Boolean> addMemberGroup(@RequestBody OrgMemberParam orgMemberParam);

    /**
     * 从部门里面移除节点
     *
     * @param orgMemberParam 科室参数
     * @return 结果
     */
    @PostMapping(value = "/removeNumberToDepartment")
    BaseResult<Boolean> removeMemberToDepartment(@RequestBody OrgMemberParam orgMemberParam);

    /**
     * 从机构分组中移除成员
     *
     * @param orgMemberParam 科室参数
     * @return 结果
     */
    @PostMapping(value = "/removeNumberGroup")
    BaseResult<Boolean> removeMemberGroup(@RequestBody OrgMemberParam orgMemberParam);

    /**
     * 机构信息生效/失效
     *
     * @param param 失效参数
     * @return 结果
     */
    @PostMapping(value = "/orgIsUse")
    BaseResult<Boolean> departIsUse(@RequestBody OrgIsUseParam param);

    /**
     * 修改科室/机构医生的role
     *
     * @param param 医生的职位参数
     * @return 结果
     */
    @PostMapping(value = "/modifyRole")
    BaseResult<Boolean> updateDoctorRole(@RequestBody OrgDoctorTitleParam param);

    /**
     * 获取机构列表信息
     *
     * @param current 分页信息
     * @param size    分页信息
     * @return 结果
     */
    @GetMapping(value = "/getOrgList")
    @Deprecated
    BaseResult<Paginate<OrgInfoModel>> queryOrgList(@RequestParam("current") Integer current, @RequestParam("size") Integer size);

    /**
     * 获取机构列表信息
     *
     * @param current    分页信息 必带
     * @param size       分页信息 必带
     * @param hospitalId 医院id（与部门三选一）
     * @param departmentId 部门id
     * @param doctorUserId 医生id
     * @param keyword 关键字
     * @return 结果
     */
    @GetMapping(value = "/queryOrgListByIds")
    BaseResult<Paginate<OrgInfoModel>> queryOrgListByIds(@RequestParam(value = "hospitalId", required = false) String hospitalId, @RequestParam(value = "departmentId", required = false) String departmentId,
                                                         @RequestParam(value = "doctorUserId", required = false) String doctorUserId, @RequestParam(value = "keyword", required = false) String keyword,
                                                         @RequestParam("current") Integer current, @RequestParam("size") Integer size);

    /**
     * 获取机构下成员信息
     *
     * @param orgId   机构标识
     * @param current 分页信息
     * @param size    分页信息
     * @param keyword 医生名字
     * @return 结果
     */
    @GetMapping(value = "/getOrgNumberList")
    BaseResult<Paginate<OrgMemberInfoModel>> queryMemberList(@RequestParam(value = "orgId", required = false) String orgId, @RequestParam("keyword") String keyword, @RequestParam(value = "current", defaultValue = "1") Integer current, @RequestParam(value = "size", defaultValue = "10") Integer size);

    /**
     * 查询机构/分组信息
     *
     * @param orgId : id
     * @return 结果
     */
    @GetMapping(value = "/queryOrgInfo")
    BaseResult<OrgInfoModel> queryOrgInfo(@RequestParam("orgId") String orgId);


    /**
     * query org info
     *
     * @param orgIds org ids
     * @return result
     */
    @GetMapping(value = "/queryOrgInfos")
    BaseResult<List<OrgInfoModel>> queryOrgInfos(@RequestParam("orgIds") List<String> orgIds);


    /**
     * 查询机构/分组列表信息
     *
     * @param orgId : id
     * @return 结果
     */
    @GetMapping(value = "/queryOrgGroupList")
    BaseResult<List<OrgModel>> queryOrgGroupList(@RequestParam("orgId") String orgId);


    /**
     * 查询机构下医生id列表
     *
     * @param orgId : id
     * @return 机构下的所有医生列表
     */
    @GetMapping(value = "/queryOrgDoctors")
    BaseResult<List<String>> queryOrgDoctorIds(@RequestParam("orgId") String orgId);

    /**
     * 查询dtx机构下的医生id列表
     *
     * @param orgId 机构id
     * @return 结果
     */
    @GetMapping(value = "/queryDtxOrgDoctors")
    BaseResult<List<String>> queryDtxOrgDoctorIds(@RequestParam("orgId") String orgId);


    /**
     * 查询机构
     *
     * @param doctorUserIds 医生的userId列表
     * @return 结果
     */
    @PostMapping(value = "/queryDoctorOrgInfo")
    BaseResult<Map<String, List<OrgDoctorModel>>> queryDoctorOrgInfo(@RequestParam("doctorUserIds") List<String> doctorUserIds);

    /**
     * 查询数字医生种子机构
     * 一个数字医生只能加一个种子主机构
     *
     * @param doctorUserId :
     * @return 结果
     */
    @PostMapping(value = "/queryDigitalDoctorOrgInfo")
    BaseResult<List<OrgDoctorModel>> queryDigitalDoctorOrgInfo(@RequestParam("doctorUserId") String doctorUserId);

    /**
     * 判断医生是否是数字医生
     *
     * @param doctorUserId :
     * @return 结果
     */
    @PostMapping(value = "/isDigitalDoctor")
    BaseResult<Boolean> isDigitalDoctor(@RequestParam("doctorUserId") String doctorUserId);


    /**
     * 查询机构下的所有成员
     *
     * @param orgIdList :
     * @return 结果
     */
    @PostMapping(value = "/queryOrgDoctorByOrgIds")
    BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgDoctorByOrgIds(@RequestParam("orgIds") List<String> orgIdList);

    /**
     * 查询指定orgId，职位的成员
     *
     * @param orgId       : 机构id
     * @param doctorTitle : 医生职位
     * @return 结果
     */
    @GetMapping(value = "/queryDoctorOrgInfoByTitleOrgId")
    BaseResult<List<OrgMemberInfoModel>> queryDoctorOrgInfoByTitleOrgId(@RequestParam("orgId") String orgId, @RequestParam("doctorTitle") String doctorTitle);

    /**
     * 修改机构/机构组名称
     *
     * @param groupCreateParam :
     * @return :
     */
    @PostMapping(value = "/updateGroupName")
    BaseResult<Boolean> updateGroupName(@RequestBody GroupCreateParam groupCreateParam);

    /**
     * 修改机构/机构组名称
     *
     * @param orgDoctorBaseParam :
     * @return :
     */
    @PostMapping(value = "/updateFullName")
    BaseResult<Boolean> updateFullName(@RequestBody OrgDoctorBaseParam orgDoctorBaseParam);

    /**
     * 软删除机构
     *
     * @param orgId :
     * @return :
     */
    @GetMapping(value = "/deletedGroup")
    BaseResult<Boolean> deletedGroup(@RequestParam("orgId") String orgId);


    /**
     * 查询医院信息
     *
     * @param departmentId :
     * @return :
     */
    @GetMapping(value = "/getOrgInfoByDepartId")
    BaseResult<OrgInfoModel> queryOrgInfoByDepartmentId(@RequestParam("departmentId") String departmentId);

    /**
     * 查询医院信息
     *
     * @param departmentId :
     * @return :
     */
    @GetMapping(value = "/getOrgInfoListByDepartId")
    BaseResult<List<OrgInfoModel>> queryOrgInfoListByDepartmentId(@RequestParam("departmentId") String departmentId);

    /**
     * 根据医院id，查询该院内科室信息下的医生
     *
     * @param departmentId :
     * @return :
     */
    @GetMapping(value = "/queryOrgDoctorByDepartmentId")
    BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgDoctorByDepartmentId(@RequestParam("departmentId") String departmentId);

    /**
     * 根据医院id，查询该院内科室信息下的主治医生
     *
     * @param departmentId :
     * @return :
     */
    @GetMapping(value = "/queryOrgMainDoctorByDepartmentId")
    BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgMainDoctorByDepartmentId(@RequestParam("departmentId") String departmentId);

    /**
     * 根据机构id，查询所有成员账号
     *
     * @param orgId :
     * @return :
     */
    @GetMapping(value = "/getMemberByOrgId")
    BaseResult<List<OrgDoctorTitleModel>> queryMemberByOrgId(@RequestParam("orgId") String orgId);


    /**
     * 根据机构id，查询所有指定角色
     * 三级为主任
     * 二级为科室主任
     *
     * @param orgId :
     * @return 结果
     */
    @GetMapping(value = "/queryIsMainDoctorMemberByOrgId")
    BaseResult<List<OrgDoctorTitleModel>> queryIsMainDoctorMemberByOrgId(@RequestParam("orgId") String orgId);

    /**
     * 查询机构下的医生职称
     *
     * @param doctorUserId : 医生
     * @param orgId        : 机构id
     * @return doctorTitle: 医生职称；notFound: 没找到医生
     */
    @GetMapping(value = "/org/doctor/title")
    BaseResult<String> queryOrgDoctorTitle(@RequestParam("doctorUserId") String doctorUserId, @RequestParam("orgId") String orgId);

    /**
     * 机构管理
     * 只能往指定机构下的某个分组加人，不能跨级别加人
     * 会自动在指定机构下找到该分组，如果没有，自动创建
     *
     * @param orgId         : 机构id
     * @param doctorUserId  : 当前登录医生的userId
     * @param isMainDoctor  : 指定主治or自动普通
     * @param operatorId    : 操作人
     * @return 更新结果
     */
    @GetMapping(value = "/manage/join")
    BaseResult<Boolean> manageJoin(@RequestParam("orgId") String orgId, @RequestParam("doctorUserId") String doctorUserId, @RequestParam("isMainDoctor") Integer isMainDoctor, @RequestParam("operatorId") String operatorId);

    /**
     * 管理
     * 修改同步老用户配置
     *
     * @param orgId         : 机构id
     * @param doctorUserId  : 当前登录医生的userId
     * @param synchPatient  : 0 否 1 是
     * @param operatorId    : 操作人
     * @return 更新结果
     */
    @GetMapping(value = "/updateSynchPatient")
    BaseResult<Boolean> updateSynchPatient(@RequestParam("orgId") String orgId, @RequestParam("doctorUserId") String doctorUserId, @RequestParam("synchPatient") Integer synchPatient, @RequestParam("operatorId") String operatorId);

    /**
     * 查询所有数字医工部门id
     *
     * @return :
     */
    @GetMapping(value = "/digital/departmentId/all")
    BaseResult<List<String>> queryDigitalDepartmentAll();

    /**
     * query org info
     *
     * @param departmentIdList :
     * @return :
     */
    @GetMapping(value = "/getOrgInfoByDepartIds")
    BaseResult<Map<String,List<OrgInfoModel>>> queryOrgInfoByDepartmentIds(@RequestParam("departmentIds") List<String> departmentIdList);

}
