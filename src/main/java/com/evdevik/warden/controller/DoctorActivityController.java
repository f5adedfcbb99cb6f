/*
 * Serves the doctor activity facade straight over JDBC. Activities are read from doctor_activity,
 * and each row's status is computed from the current time. Per-user state lives in
 * doctor_activity_record: the award_issued and award_confirmed columns, plus an ext_info JSON that
 * holds participation and patient-notification flags. Every public action first loads the activity
 * through activity(), which throws when the id is unknown, and rejects bad state with
 * BizException.check. Timestamps are compared as strings, so WardenUtils.now() and the gmt columns
 * must share one lexicographically sortable format. Claiming an award takes two calls:
 * verifyAwardIssue only checks the claim, and updateAwardIssueStatus checks again and then marks
 * the award issued.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.message.MessagePlatformClient;
import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.DoctorActivityStatusEnum;
import com.evdevik.warden.common.facade.constant.DoctorActivityTypeEnum;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.DoctorActivityBizModel;
import com.evdevik.warden.common.facade.model.DoctorActivityDetailBizModel;
import com.evdevik.warden.common.facade.model.DoctorActivityFreeServiceConfigModel;
import com.evdevik.warden.common.facade.model.DoctorActivityFreeServiceDataModel;
import com.evdevik.warden.common.facade.service.DoctorActivityFacade;
import com.evdevik.warden.exception.BizException;
import com.evdevik.warden.util.WardenUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DoctorActivityController implements DoctorActivityFacade {

    /**
     * Ends in WHERE, so each caller appends its own condition and any ORDER BY or LIMIT clause.
     */
    private static final String ACTIVITY_SQL = "SELECT activity_id, activity_name, doctor_activity_type, gmt_start, gmt_end, gmt_award_issue, gmt_close, "
            + "award_amount FROM doctor_activity WHERE ";
    /**
     * Shared by every activity query; BeanPropertyRowMapper maps snake_case columns such as
     * gmt_award_issue onto camelCase properties.
     */
    private static final BeanPropertyRowMapper<DoctorActivityBizModel> ACTIVITY_MAPPER = new BeanPropertyRowMapper<>(DoctorActivityBizModel.class);

    private final JdbcTemplate jdbcTemplate;
    private final MessagePlatformClient messagePlatform;

    public DoctorActivityController(JdbcTemplate jdbcTemplate, MessagePlatformClient messagePlatform) {
        this.jdbcTemplate = jdbcTemplate;
        this.messagePlatform = messagePlatform;
    }

    @Override
    public BaseResult<DoctorActivityBizModel> queryActivityDetail(String activityId, String userId) {
        DoctorActivityBizModel activity = activity(activityId);
        // User-specific fields are filled only for a non-blank user; a user with no record row
        // gets both flags false and a null extInfo.
        if (StringUtils.isNotBlank(userId)) {
            activity.setUserId(userId);
            Map<String, Object> record = record(activityId, userId);
            activity.setAwardIssued(record != null && Boolean.TRUE.equals(record.get("award_issued")));
            activity.setAwardConfirmed(record != null && Boolean.TRUE.equals(record.get("award_confirmed")));
            activity.setExtInfo(record == null ? null : (String) record.get("ext_info"));
        }
        // Finds the next activity of the same type that starts strictly later; ordering by
        // gmt_start with LIMIT 1 picks the earliest of them.
        List<DoctorActivityBizModel> next = activities("doctor_activity_type = ? AND gmt_start > ? ORDER BY gmt_start LIMIT 1",
                activity.getDoctorActivityType(), activity.getGmtStart());
        activity.setNextActivity(next.isEmpty() ? null : next.get(0));
        return BaseResult.success(activity);
    }

    @Override
    public BaseResult<List<DoctorActivityBizModel>> queryActivityByType(Integer activityType) {
        return BaseResult.success(activities("doctor_activity_type = ? ORDER BY gmt_start", activityType));
    }

    @Override
    public BaseResult<String> verifyAwardIssue(String activityId, String userId) {
        // The default passed to Objects.toString keeps a missing award amount as null rather than
        // the text "null".
        return BaseResult.success(Objects.toString(claimableActivity(activityId, userId).getAwardAmount(), null));
    }

    @Override
    public BaseResult<String> updateAwardIssueStatus(String activityId, String userId) {
        // Called only for its check, which throws before any update when the award is not
        // claimable.
        claimableActivity(activityId, userId);
        // The award_issued = FALSE guard means a second or concurrent call matches no row, so the
        // count check fails instead of issuing the award twice.
        BizException.check(jdbcTemplate.update("UPDATE doctor_activity_record SET award_issued = TRUE WHERE activity_id = ? AND user_id = ? AND award_issued = FALSE",
                activityId, userId) == 1, ResultCodeEnum.BIZ_ERROR_ACTIVITY_BIZ_PROCESS);
        return BaseResult.success(activityId);
    }

    @Override
    public BaseResult<String> participate(String activityId, String userId) {
        return setParticipate(activityId, userId, true);
    }

    @Override
    public BaseResult<String> quit(String activityId, String userId) {
        return setParticipate(activityId, userId, false);
    }

    @Override
    public BaseResult<String> sendFreeServiceActivityNotify(String activityId, String userId) {
        DoctorActivityBizModel activity = activity(activityId);
        DoctorActivityFreeServiceDataModel ext = ext(record(activityId, userId));
        // Allowed only for FREE_SERVICE activities where the user is participating and has not yet
        // notified; because notifyPatient is saved true afterwards, a repeat call fails here.
        BizException.check(DoctorActivityTypeEnum.FREE_SERVICE.getCode().equals(activity.getDoctorActivityType())
                && Boolean.TRUE.equals(ext.getParticipate()) && !Boolean.TRUE.equals(ext.getNotifyPatient()), ResultCodeEnum.BIZ_ERROR_ACTIVITY_BIZ_PROCESS);
        // A null config column falls back to a default config; the row itself is known to exist
        // because activity() already found it.
        String configJson = jdbcTemplate.queryForObject("SELECT config FROM doctor_activity WHERE activity_id = ?", String.class, activityId);
        DoctorActivityFreeServiceConfigModel config = configJson == null ? new DoctorActivityFreeServiceConfigModel()
                : WardenUtils.fromJson(configJson, new TypeReference<DoctorActivityFreeServiceConfigModel>() { });
        // A non-blank messageMockUserIds replaces the doctor as receiver, e.g. " a, ,b" becomes
        // [a, b]; otherwise the message goes only to userId.
        List<String> receivers = StringUtils.isBlank(config.getMessageMockUserIds()) ? List.of(userId)
                : Arrays.stream(config.getMessageMockUserIds().split(",")).map(String::trim).filter(StringUtils::isNotEmpty).toList();
        receivers.forEach(receiver -> messagePlatform.send(config.getPatientMessageSceneId(), receiver,
                Map.of("activityId", activityId, "doctorUserId", userId)));
        // The flag is set only after every send returns, so a send that throws leaves it unsaved
        // and the call can be retried.
        ext.setNotifyPatient(true);
        saveExt(activityId, userId, ext);
        return BaseResult.success(activityId);
    }

    @Override
    public BaseResult<DoctorActivityDetailBizModel> queryActivityByActivityId(String activityId) {
        // Loaded first because it both rejects an unknown id and computes the status, which the
        // detail query does not select.
        DoctorActivityBizModel activity = activity(activityId);
        DoctorActivityDetailBizModel detail = jdbcTemplate.queryForObject("SELECT gmt_create, gmt_modified, activity_id, activity_name, gmt_start, gmt_end, "
                + "gmt_award_issue, gmt_close, need_confirm FROM doctor_activity WHERE activity_id = ?", new BeanPropertyRowMapper<>(DoctorActivityDetailBizModel.class), activityId);
        detail.setDoctorActivityType(DoctorActivityTypeEnum.getByCode(activity.getDoctorActivityType()));
        detail.setDoctorActivityStatus(activity.getActivityStatus());
        return BaseResult.success(detail);
    }

    /**
     * Joining or quitting is allowed only while the activity is in START status; quitting keeps
     * the earlier gmtParticipate value.
     */
    private BaseResult<String> setParticipate(String activityId, String userId, boolean participate) {
        BizException.check(DoctorActivityStatusEnum.START.getCode().equals(activity(activityId).getActivityStatus()), ResultCodeEnum.BIZ_ERROR_ACTIVITY_BIZ_PROCESS);
        DoctorActivityFreeServiceDataModel ext = ext(record(activityId, userId));
        ext.setParticipate(participate);
        if (participate) {
            ext.setGmtParticipate(WardenUtils.now());
        }
        saveExt(activityId, userId, ext);
        return BaseResult.success(activityId);
    }

    /**
     * Claimable means a record exists, the user is participating, award_issued is not already
     * true, and now lies within gmtAwardIssue and gmtClose, both ends inclusive.
     */
    private DoctorActivityBizModel claimableActivity(String activityId, String userId) {
        DoctorActivityBizModel activity = activity(activityId);
        Map<String, Object> record = record(activityId, userId);
        String now = WardenUtils.now();
        BizException.check(record != null && Boolean.TRUE.equals(ext(record).getParticipate()) && !Boolean.TRUE.equals(record.get("award_issued"))
                && now.compareTo(activity.getGmtAwardIssue()) >= 0 && now.compareTo(activity.getGmtClose()) <= 0, ResultCodeEnum.BIZ_ERROR_ACTIVITY_BIZ_PROCESS);
        return activity;
    }

    private DoctorActivityBizModel activity(String activityId) {
        List<DoctorActivityBizModel> activities = activities("activity_id = ?", activityId);
        BizException.check(!activities.isEmpty(), ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        return activities.get(0);
    }

    /**
     * Status per row: before gmtStart it is INIT, up to and including gmtEnd it is START, up to
     * and including gmtClose it is END, and after that CLOSE; so a now equal to gmtEnd still
     * counts as START.
     */
    private List<DoctorActivityBizModel> activities(String where, Object... args) {
        List<DoctorActivityBizModel> activities = jdbcTemplate.query(ACTIVITY_SQL + where, ACTIVITY_MAPPER, args);
        String now = WardenUtils.now();
        for (DoctorActivityBizModel activity : activities) {
            DoctorActivityStatusEnum status = now.compareTo(activity.getGmtStart()) < 0 ? DoctorActivityStatusEnum.INIT
                    : now.compareTo(activity.getGmtEnd()) <= 0 ? DoctorActivityStatusEnum.START
                    : now.compareTo(activity.getGmtClose()) <= 0 ? DoctorActivityStatusEnum.END : DoctorActivityStatusEnum.CLOSE;
            activity.setActivityStatus(status.getCode());
        }
        return activities;
    }

    /**
     * Returns the first matching row as a column map, or null when the user has no record for the
     * activity.
     */
    private Map<String, Object> record(String activityId, String userId) {
        List<Map<String, Object>> records = jdbcTemplate.queryForList("SELECT * FROM doctor_activity_record WHERE activity_id = ? AND user_id = ?", activityId, userId);
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * A missing record or a null ext_info yields an empty model whose flags are null, which
     * callers treat as false through Boolean.TRUE.equals.
     */
    private DoctorActivityFreeServiceDataModel ext(Map<String, Object> record) {
        return record == null || record.get("ext_info") == null ? new DoctorActivityFreeServiceDataModel()
                : WardenUtils.fromJson((String) record.get("ext_info"), new TypeReference<DoctorActivityFreeServiceDataModel>() { });
    }

    /**
     * Upserts keyed on (activity_id, user_id) and writes the whole ext_info, so callers must first
     * read it through ext() and then modify it; the award columns are not touched.
     */
    private void saveExt(String activityId, String userId, DoctorActivityFreeServiceDataModel ext) {
        jdbcTemplate.update("MERGE INTO doctor_activity_record (activity_id, user_id, ext_info) KEY (activity_id, user_id) VALUES (?, ?, ?)",
                activityId, userId, WardenUtils.toJson(ext));
    }
}
