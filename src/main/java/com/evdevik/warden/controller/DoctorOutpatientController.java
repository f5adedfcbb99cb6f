/*
 * Manages a doctor's outpatient schedule: each outpatient_record row (doctor, hospital,
 * department) owns outpatient_detail rows (weekday, time, type) linked by record_id. The write
 * methods run in transactions so a record and its details change together, and an update replaces
 * all details instead of merging them. Reads return each record with its details, plus the list of
 * outpatient types.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientDetailModel;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientDetailParam;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordAndDetailModel;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordAndDetailParam;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordModel;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordParam;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientTypeModel;
import com.evdevik.warden.common.facade.service.DoctorOutpatientFacade;
import com.evdevik.warden.exception.BizException;
import com.evdevik.warden.util.WardenUtils;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DoctorOutpatientController implements DoctorOutpatientFacade {

    private final JdbcTemplate jdbcTemplate;

    public DoctorOutpatientController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    @Transactional
    public BaseResult<Boolean> deleteOutpatientRecord(WardenOutpatientRecordParam param) {
        // Removes the record's details first, then the record itself; the result is true only if a
        // record row was actually deleted, so an unknown id returns false.
        jdbcTemplate.update("DELETE FROM outpatient_detail WHERE record_id = ?", param.getRecordId());
        return BaseResult.success(jdbcTemplate.update("DELETE FROM outpatient_record WHERE record_id = ?", param.getRecordId()) > 0);
    }

    @Override
    @Transactional
    public BaseResult<Boolean> addOutpatientRecordAndDetails(WardenOutpatientRecordAndDetailParam param) {
        WardenOutpatientRecordParam record = param.getRecordParam();
        // Requires the record part and a non-blank doctor; any recordId the caller sends is
        // ignored and a new one is generated.
        BizException.check(record != null && StringUtils.isNotBlank(record.getDoctorUserId()), ResultCodeEnum.BIZ_ERROR_NULL_PARAM);
        String recordId = WardenUtils.newId();
        jdbcTemplate.update("INSERT INTO outpatient_record (record_id, doctor_user_id, hospital, department) VALUES (?, ?, ?, ?)",
                recordId, record.getDoctorUserId(), record.getHospital(), record.getDepartment());
        // Each detail row stores the record's doctor id, so details always agree with their
        // record.
        insertDetails(recordId, record.getDoctorUserId(), param.getDetailParamList());
        return BaseResult.success(true);
    }

    @Override
    @Transactional
    public BaseResult<Boolean> updateOutpatientRecordAndDetails(WardenOutpatientRecordAndDetailParam param) {
        WardenOutpatientRecordParam record = param.getRecordParam();
        // Loads the record's current doctor; a missing recordParam or unknown recordId yields an
        // empty list, and the check below then throws BIZ_ERROR_ILLEGAL_PARAM before record is
        // dereferenced.
        List<String> doctorUserIds = record == null ? List.of() : jdbcTemplate.queryForList(
                "SELECT doctor_user_id FROM outpatient_record WHERE record_id = ?", String.class, record.getRecordId());
        BizException.check(!doctorUserIds.isEmpty(), ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        // A blank doctor in the request keeps the stored one, e.g. stored d1 with a blank request
        // gives d1; hospital and department are overwritten even when null.
        String doctorUserId = StringUtils.defaultIfBlank(record.getDoctorUserId(), doctorUserIds.get(0));
        jdbcTemplate.update("UPDATE outpatient_record SET doctor_user_id = ?, hospital = ?, department = ? WHERE record_id = ?",
                doctorUserId, record.getHospital(), record.getDepartment(), record.getRecordId());
        // Replaces details wholesale: all old rows are deleted and the request's list inserted, so
        // a null list leaves the record with no details.
        jdbcTemplate.update("DELETE FROM outpatient_detail WHERE record_id = ?", record.getRecordId());
        insertDetails(record.getRecordId(), doctorUserId, param.getDetailParamList());
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<List<WardenOutpatientRecordAndDetailModel>> selectOutpatientRecordAndDetailList(String doctorUserId) {
        // Runs one detail query per record, so N records cost N+1 queries; record_id values are
        // random UUIDs, so this order is not creation order.
        List<WardenOutpatientRecordModel> records = jdbcTemplate.query("SELECT * FROM outpatient_record WHERE doctor_user_id = ? ORDER BY record_id",
                new BeanPropertyRowMapper<>(WardenOutpatientRecordModel.class), doctorUserId);
        return BaseResult.success(records.stream().map(record -> {
            WardenOutpatientRecordAndDetailModel model = new WardenOutpatientRecordAndDetailModel();
            model.setRecordModel(record);
            // Each record's details are sorted by week_day, then out_time.
            model.setDetailModelList(jdbcTemplate.query("SELECT * FROM outpatient_detail WHERE record_id = ? ORDER BY week_day, out_time",
                    new BeanPropertyRowMapper<>(WardenOutpatientDetailModel.class), record.getRecordId()));
            return model;
        }).toList());
    }

    @Override
    public BaseResult<List<WardenOutpatientTypeModel>> selectOutType() {
        // Returns every outpatient type ordered by type_code.
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM outpatient_type ORDER BY type_code",
                new BeanPropertyRowMapper<>(WardenOutpatientTypeModel.class)));
    }

    /**
     * Inserts one outpatient_detail row per element, each with a fresh id; a null or empty list
     * inserts nothing.
     */
    private void insertDetails(String recordId, String doctorUserId, List<WardenOutpatientDetailParam> details) {
        if (details == null) {
            return;
        }
        for (WardenOutpatientDetailParam detail : details) {
            jdbcTemplate.update("INSERT INTO outpatient_detail (detail_id, doctor_user_id, record_id, week_day, out_time, out_type) VALUES (?, ?, ?, ?, ?, ?)",
                    WardenUtils.newId(), doctorUserId, recordId, detail.getWeekDay(), detail.getOutTime(), detail.getOutType());
        }
    }
}
