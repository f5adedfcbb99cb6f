/*
 * Stores per-organisation configuration as org_config rows keyed by org id and parameter name.
 * Each method that takes a parameter name checks it against OrgConfigParamNameEnum via paramName,
 * which throws BIZ_ERROR_ILLEGAL_PARAM for unknown names. Single reads fall back to the enum's
 * default when no row exists, and initOrgConfig seeds default rows for organisations whose deleted
 * flag is 0. Batch methods call the single-item methods in list order.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.OrgConfigParamNameEnum;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.OrgConfigInfoModel;
import com.evdevik.warden.common.facade.model.OrgConfigQueryModel;
import com.evdevik.warden.common.facade.service.OrgConfigInfoFacade;
import com.evdevik.warden.exception.BizException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrgConfigInfoController implements OrgConfigInfoFacade {

    private final JdbcTemplate jdbcTemplate;

    public OrgConfigInfoController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public BaseResult<Boolean> updateConfigInfo(String orgId, String paramName, String paramValue) {
        // H2's MERGE ... KEY acts as an upsert: the row for this org and parameter name is updated
        // when present, otherwise inserted.
        jdbcTemplate.update("MERGE INTO org_config (org_id, param_name, param_value) KEY (org_id, param_name) VALUES (?, ?, ?)",
                orgId, paramName(paramName).getKey(), paramValue);
        return BaseResult.success(true);
    }

    @Override
    @Transactional
    public BaseResult<Boolean> batchUpdateConfigInfo(List<OrgConfigInfoModel> paramList) {
        // Validates every name before writing any, so one bad name rejects the whole batch with
        // nothing written.
        paramList.forEach(param -> paramName(param.getParamName()));
        // Upserts in list order, so a later entry with the same org and name overwrites the
        // earlier value.
        paramList.forEach(param -> updateConfigInfo(param.getOrgId(), param.getParamName(), param.getParamValue()));
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<List<OrgConfigInfoModel>> queryConfigInfo(String orgId) {
        // Returns stored rows only; parameters without a row, and their defaults, are not
        // included.
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM org_config WHERE org_id = ? ORDER BY param_name",
                new BeanPropertyRowMapper<>(OrgConfigInfoModel.class), orgId));
    }

    @Override
    public BaseResult<String> selectSingleConfigInfo(String orgId, String paramName) {
        OrgConfigParamNameEnum name = paramName(paramName);
        List<String> values = jdbcTemplate.queryForList("SELECT param_value FROM org_config WHERE org_id = ? AND param_name = ?",
                String.class, orgId, name.getKey());
        // With no stored row the enum's default is returned, and that default may itself be null.
        return BaseResult.success(values.isEmpty() ? name.getDefaultValue() : values.get(0));
    }

    @Override
    public BaseResult<Map<String, String>> selectSingleConfigInfos(OrgConfigQueryModel orgConfigQueryModel) {
        Map<String, String> values = new LinkedHashMap<>();
        // Keys keep the request's order; an unknown name throws and aborts the whole lookup, and a
        // repeated name appears once.
        orgConfigQueryModel.getParamNames().forEach(name -> values.put(name, selectSingleConfigInfo(orgConfigQueryModel.getOrgId(), name).getData()));
        return BaseResult.success(values);
    }

    @Override
    public BaseResult<List<String>> queryOrgByConfigValue(String paramName, String paramValue) {
        // Matches stored rows only, so organisations relying on a default value are not returned.
        return BaseResult.success(jdbcTemplate.queryForList("SELECT org_id FROM org_config WHERE param_name = ? AND param_value = ? ORDER BY org_id",
                String.class, paramName(paramName).getKey(), paramValue));
    }

    @Override
    @Transactional
    public BaseResult<Boolean> initOrgConfig() {
        for (OrgConfigParamNameEnum name : OrgConfigParamNameEnum.values()) {
            // Parameters with no default are skipped; for the rest, each undeleted organisation
            // lacking that parameter gets one row, so rerunning adds no duplicates.
            if (name.getDefaultValue() != null) {
                jdbcTemplate.update("INSERT INTO org_config (org_id, param_name, param_value) SELECT o.org_id, ?, ? FROM org_info o WHERE o.deleted = 0 "
                        + "AND NOT EXISTS (SELECT 1 FROM org_config c WHERE c.org_id = o.org_id AND c.param_name = ?)",
                        name.getKey(), name.getDefaultValue(), name.getKey());
            }
        }
        return BaseResult.success(true);
    }

    private static OrgConfigParamNameEnum paramName(String paramName) {
        OrgConfigParamNameEnum name = OrgConfigParamNameEnum.getByKey(paramName);
        BizException.check(name != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        return name;
    }
}
