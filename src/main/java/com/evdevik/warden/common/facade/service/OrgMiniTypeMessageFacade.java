package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.OrgMiniTypeMessageParamModel;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description :  paas-warden
 */
@RequestMapping(value = "/api/warden/org/mini/message")
public interface OrgMiniTypeMessageFacade {

    /**
     * 查询机构小程序 类型文案
     *
     * @param param :
     * @return :
     */
    @PostMapping(value = "/getMiniMessage")
    BaseResult<String> getMiniMessage(@RequestBody OrgMiniTypeMessageParamModel param);

}
