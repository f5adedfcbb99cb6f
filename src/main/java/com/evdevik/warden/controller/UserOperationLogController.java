/*
 * Appends user operation log entries to user_operation_log and lists one user's entries in
 * descending seq order.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.log.DtxUserOperationLogModel;
import com.evdevik.warden.common.facade.service.UserOperationLogFacade;
import com.evdevik.warden.util.WardenUtils;
import java.util.List;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserOperationLogController implements UserOperationLogFacade {

    private final JdbcTemplate jdbcTemplate;

    public UserOperationLogController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public BaseResult<Boolean> add(DtxUserOperationLogModel userOperationLogModel) {
        // The server generates logId and the creation time itself; values the caller sets for them
        // are ignored.
        jdbcTemplate.update("INSERT INTO user_operation_log (log_id, user_id, org_id, doctor_user_id, patient_user_id, action, content, gmt_create) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                WardenUtils.newId(), userOperationLogModel.getUserId(), userOperationLogModel.getOrgId(), userOperationLogModel.getDoctorUserId(),
                userOperationLogModel.getPatientUserId(), userOperationLogModel.getAction(), userOperationLogModel.getContent(), WardenUtils.now());
        return BaseResult.success(true);
    }

    @Override
    @Transactional
    public BaseResult<Boolean> batchAdd(List<DtxUserOperationLogModel> userOperationLogModel) {
        // All inserts share one transaction, so a failing entry rolls back the ones written before
        // it.
        userOperationLogModel.forEach(this::add);
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<List<DtxUserOperationLogModel>> queryByUserId(String userId) {
        // seq is not among the inserted columns, so its values come from the table itself.
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM user_operation_log WHERE user_id = ? ORDER BY seq DESC",
                new BeanPropertyRowMapper<>(DtxUserOperationLogModel.class), userId));
    }
}
