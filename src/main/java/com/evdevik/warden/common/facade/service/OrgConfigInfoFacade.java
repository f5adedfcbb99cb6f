package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.OrgConfigInfoModel;
import com.evdevik.warden.common.facade.model.OrgConfigQueryModel;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden  菜单配置
 */
@RequestMapping("/api/warden/configInfo")
public interface OrgConfigInfoFacade {

    /**
     * 修改
     *
     * @param orgId      机构id
     * @param paramName  配置项名字
     * @param paramValue 参数值
     * @return 修改结果
     */
    @PostMapping(value = "/updateConfigInfo")
    BaseResult<Boolean> updateConfigInfo(@RequestParam("orgId") String orgId, @RequestParam("paramName") String paramName, @RequestParam(value = "paramValue", required = false) String paramValue);

    /**
     * 批量添加
     *
     * @param paramList 配置项列表
     * @return 更新结果
     */
    @PostMapping(value = "/batchUpdateConfigInfo")
    BaseResult<Boolean> batchUpdateConfigInfo(@RequestBody List<OrgConfigInfoModel> paramList);

    /**
     * 查询
     *
     * @param orgId 机构id
     * @return 配置项列表
     */
    @GetMapping(value = "/queryConfigInfo")
    BaseResult<List<OrgConfigInfoModel>> queryConfigInfo(@RequestParam("orgId") String orgId);

    /**
     * 查询
     *
     * @param orgId     机构id
     * @param paramName 配置项名字
     * @return 配置值
     */
    @GetMapping(value = "/selectSingleConfigInfo")
    BaseResult<String> selectSingleConfigInfo(@RequestParam("orgId") String orgId, @RequestParam("paramName") String paramName);


    /**
     * 查询
     *
     * @param orgConfigQueryModel 机构id、配置项名字
     * @return 配置值
     */
    @PostMapping(value = "/selectSingleConfigInfos")
    BaseResult<Map<String, String>> selectSingleConfigInfos(@RequestBody OrgConfigQueryModel orgConfigQueryModel);

    /**
     * 根据配置项及值查询关联机构id
     *
     * @param paramName  配置项名字
     * @param paramValue 配置值
     * @return 机构id列表
     */
    @GetMapping(value = "/queryOrgByConfigValue")
    BaseResult<List<String>> queryOrgByConfigValue(@RequestParam("paramName") String paramName, @RequestParam("paramValue") String paramValue);


    /**
     * init config
     *
     * @return init 结果
     */
    @GetMapping(value = "/initOrgConfig")
    @Deprecated
    BaseResult<Boolean> initOrgConfig();
}
