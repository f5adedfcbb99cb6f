/*
 * Builds the message text for an organisation's mini program, reading its configuration through
 * OrgConfigInfoController so stored values or their defaults apply.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.OrgConfigParamNameEnum;
import com.evdevik.warden.common.facade.constant.OrgMiniTypeMessageConstants;
import com.evdevik.warden.common.facade.constant.PatientAppNameEnum;
import com.evdevik.warden.common.facade.model.OrgMiniTypeMessageParamModel;
import com.evdevik.warden.common.facade.service.OrgMiniTypeMessageFacade;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrgMiniTypeMessageController implements OrgMiniTypeMessageFacade {

    private static final String ALIPAY_MINI = "alipayMini";

    private final OrgConfigInfoController orgConfigInfo;

    public OrgMiniTypeMessageController(OrgConfigInfoController orgConfigInfo) {
        this.orgConfigInfo = orgConfigInfo;
    }

    @Override
    public BaseResult<String> getMiniMessage(OrgMiniTypeMessageParamModel param) {
        // An explicit orgMiniType in the request wins; otherwise the org's MINI_TYPE setting, or
        // its default, decides.
        String miniType = StringUtils.isNotBlank(param.getOrgMiniType()) ? param.getOrgMiniType()
                : orgConfigInfo.selectSingleConfigInfo(param.getOrgId(), OrgConfigParamNameEnum.MINI_TYPE.getKey()).getData();
        if (ALIPAY_MINI.equals(miniType)) {
            String name = param.getOrgHeadDoctorName();
            // The head doctor name fills both template arguments.
            return BaseResult.success(String.format(OrgMiniTypeMessageConstants.MESSAGE_TEMPLATE_ALIPAY_MINI, name, name));
        }
        PatientAppNameEnum appName = PatientAppNameEnum.getByCode(
                orgConfigInfo.selectSingleConfigInfo(param.getOrgId(), OrgConfigParamNameEnum.APP_CLIENT_NAME.getKey()).getData());
        // Any other mini type returns the configured app's description; an APP_CLIENT_NAME value
        // unknown to PatientAppNameEnum, or a null one, falls back to HXKA.
        return BaseResult.success((appName == null ? PatientAppNameEnum.HXKA : appName).getDesc());
    }
}
