/*
 * Runs doctor quiz challenges over JDBC. participate either starts an attempt, or quits or
 * finishes an existing one. Starting draws a random paper of online questions with the answers
 * removed and is limited per day; sharing on distinct channels raises that limit. Finishing
 * re-reads each question to grade the answers, stores score and duration, and ranks valid
 * attempts. Rankings are never stored in challenge_participation; rankings() rebuilds them from
 * finished valid attempts, keeping each user's best. rankingsResult copies those rankings, with
 * the matching award band, into challenge_record, and the record methods then report and change
 * award status, receipt and delivery address.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.DoctorChallengeAwardStatusEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeAwardTypeEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeMatchStatusEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeMatchTypeEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeParticipationStatusEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeQuestionStatusEnum;
import com.evdevik.warden.common.facade.constant.DoctorChallengeShareChannelEnum;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.challenge.ChallengeRankingsAwardDetailModel;
import com.evdevik.warden.common.facade.model.challenge.ChallengeRankingsModel;
import com.evdevik.warden.common.facade.model.challenge.ChallengeRankingsStatusModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeAddressModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeAwardModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeMatchModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeParticipationModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeReceivedModel;
import com.evdevik.warden.common.facade.model.challenge.DoctorChallengeShareModel;
import com.evdevik.warden.common.facade.model.challenge.ReceiveAwardParam;
import com.evdevik.warden.common.facade.model.challenge.question.ChallengeOptionModel;
import com.evdevik.warden.common.facade.model.challenge.question.ChallengePaperModel;
import com.evdevik.warden.common.facade.model.challenge.question.ChallengeQuestionModel;
import com.evdevik.warden.common.facade.service.DoctorChallengeFacade;
import com.evdevik.warden.exception.BizException;
import com.evdevik.warden.util.WardenUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DoctorChallengeController implements DoctorChallengeFacade {

    /**
     * Type tokens for the JSON columns option_list and papers, which the bean mappers cannot
     * convert themselves.
     */
    private static final TypeReference<List<ChallengeOptionModel>> OPTIONS = new TypeReference<>() { };
    private static final TypeReference<List<ChallengeQuestionModel>> QUESTIONS = new TypeReference<>() { };
    /**
     * Template for a same-day filter, e.g. TODAY.formatted("gmt_shared") gives "CAST(gmt_shared AS
     * DATE) = CURRENT_DATE", so "today" follows the database clock.
     */
    private static final String TODAY = "CAST(%s AS DATE) = CURRENT_DATE";
    /**
     * Left joins keep records whose award_id is null, with the award columns read as null; the
     * string ends in WHERE for callers to complete.
     */
    private static final String RECORD_SQL = "SELECT r.*, a.activity_name, w.award_type, w.award_amount, w.logo FROM challenge_record r "
            + "LEFT JOIN doctor_activity a ON a.activity_id = r.activity_id LEFT JOIN challenge_award w ON w.award_id = r.award_id WHERE ";
    private static final BeanPropertyRowMapper<DoctorChallengeMatchModel> MATCH_MAPPER = new BeanPropertyRowMapper<>(DoctorChallengeMatchModel.class);
    private static final BeanPropertyRowMapper<DoctorChallengeShareModel> SHARE_MAPPER = new BeanPropertyRowMapper<>(DoctorChallengeShareModel.class);
    private static final BeanPropertyRowMapper<ChallengeRankingsAwardDetailModel> RECORD_MAPPER = new BeanPropertyRowMapper<>(ChallengeRankingsAwardDetailModel.class);
    private static final BeanPropertyRowMapper<DoctorChallengeAddressModel> ADDRESS_MAPPER = new BeanPropertyRowMapper<>(DoctorChallengeAddressModel.class);
    private static final BeanPropertyRowMapper<DoctorChallengeParticipationModel> PARTICIPATION_BEAN_MAPPER = new BeanPropertyRowMapper<>(DoctorChallengeParticipationModel.class);
    private static final BeanPropertyRowMapper<ChallengeQuestionModel> QUESTION_BEAN_MAPPER = new BeanPropertyRowMapper<>(ChallengeQuestionModel.class);
    /**
     * Maps the plain columns by bean rules, then parses the papers JSON into the question list of
     * the attempt.
     */
    private static final RowMapper<DoctorChallengeParticipationModel> PARTICIPATION_MAPPER = (rs, row) -> {
        DoctorChallengeParticipationModel participation = PARTICIPATION_BEAN_MAPPER.mapRow(rs, row);
        participation.setPaperSubmitted(WardenUtils.fromJson(rs.getString("papers"), QUESTIONS));
        return participation;
    };
    /**
     * Maps the plain columns by bean rules, then parses option_list JSON into the question's
     * options.
     */
    private static final RowMapper<ChallengeQuestionModel> QUESTION_MAPPER = (rs, row) -> {
        ChallengeQuestionModel question = QUESTION_BEAN_MAPPER.mapRow(rs, row);
        question.setOptions(WardenUtils.fromJson(rs.getString("option_list"), OPTIONS));
        return question;
    };

    private final JdbcTemplate jdbcTemplate;

    public DoctorChallengeController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * A blank participationId starts a new attempt; otherwise the attempt must exist, still be in
     * START status and belong to the same user.
     */
    @Override
    @Transactional
    public BaseResult<ChallengePaperModel> participate(DoctorChallengeParticipationModel param) {
        if (StringUtils.isBlank(param.getParticipationId())) {
            return BaseResult.success(start(param));
        }
        List<DoctorChallengeParticipationModel> found = jdbcTemplate.query("SELECT * FROM challenge_participation WHERE participation_id = ?",
                PARTICIPATION_MAPPER, param.getParticipationId());
        BizException.check(!found.isEmpty() && DoctorChallengeParticipationStatusEnum.START.getCode().equals(found.get(0).getChallengeStatus())
                && Objects.equals(found.get(0).getUserId(), param.getUserId()), ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        DoctorChallengeParticipationModel participation = found.get(0);
        DoctorChallengeParticipationStatusEnum status = DoctorChallengeParticipationStatusEnum.getByCode(param.getChallengeStatus());
        // Quitting stores the end time and returns the stored paper without grading it; any status
        // other than QUIT or FINISH is rejected next.
        if (status == DoctorChallengeParticipationStatusEnum.QUIT) {
            jdbcTemplate.update("UPDATE challenge_participation SET challenge_status = ?, gmt_end = ? WHERE participation_id = ?",
                    status.getCode(), new Date(), participation.getParticipationId());
            return BaseResult.success(ChallengePaperModel.builder().participationId(participation.getParticipationId()).question(participation.getPaperSubmitted()).build());
        }
        BizException.check(status == DoctorChallengeParticipationStatusEnum.FINISH, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        return BaseResult.success(finish(participation, param.getPaperSubmitted()));
    }

    @Override
    public BaseResult<List<DoctorChallengeAwardModel>> queryAwardByActivityId(String activityId) {
        // Bands come back ordered by award_upper_limit, and rankingsResult takes the first band in
        // this order that covers a rank.
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM challenge_award WHERE activity_id = ? ORDER BY award_upper_limit",
                new BeanPropertyRowMapper<>(DoctorChallengeAwardModel.class), activityId));
    }

    @Override
    public BaseResult<DoctorChallengeParticipationModel> queryParticipation(String participationId) {
        return BaseResult.success(first(jdbcTemplate.query("SELECT * FROM challenge_participation WHERE participation_id = ?", PARTICIPATION_MAPPER, participationId)));
    }

    @Override
    public BaseResult<DoctorChallengeParticipationModel> queryBestPerformance(String activityId, String matchId, String userId) {
        // Null when the user has no finished valid attempt in this match.
        return BaseResult.success(rankings(activityId, matchId).get(userId));
    }

    @Override
    public BaseResult<List<DoctorChallengeMatchModel>> queryMatchByType(String matchType) {
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM challenge_match WHERE match_type = ? AND match_status = ? ORDER BY match_id",
                MATCH_MAPPER, matchType, DoctorChallengeMatchStatusEnum.ONLINE.getCode()));
    }

    @Override
    public BaseResult<List<DoctorChallengeMatchModel>> queryMatchWithParticipationByType(String matchType, String activityId, String userId) {
        List<DoctorChallengeMatchModel> matches = queryMatchByType(matchType).getData();
        // Runs one rankings query per match.
        matches.forEach(match -> match.setBestPerformance(rankings(activityId, match.getMatchId()).get(userId)));
        return BaseResult.success(matches);
    }

    @Override
    public BaseResult<LinkedHashMap<String, DoctorChallengeParticipationModel>> queryRankings(String activityId, String matchId) {
        return BaseResult.success(rankings(activityId, matchId));
    }

    @Override
    public BaseResult<Integer> queryTimesLeft(String activityId, String matchId, String userId) {
        // Worked example: timesLimit 3 plus shares on 2 distinct channels today gives 5; after 4
        // attempts started today, 1 remains. Quit and finished attempts both count, and the result
        // never goes below 0.
        DoctorChallengeMatchModel match = first(jdbcTemplate.query("SELECT * FROM challenge_match WHERE match_id = ?", MATCH_MAPPER, matchId));
        BizException.check(match != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        Integer shared = jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT channel) FROM challenge_share WHERE activity_id = ? AND match_id = ? AND user_id = ? AND "
                + TODAY.formatted("gmt_shared"), Integer.class, activityId, matchId, userId);
        Integer started = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM challenge_participation WHERE activity_id = ? AND match_id = ? AND user_id = ? AND "
                + TODAY.formatted("gmt_start"), Integer.class, activityId, matchId, userId);
        return BaseResult.success(Math.max(0, match.getTimesLimit() + shared - started));
    }

    @Override
    public BaseResult<String> share(DoctorChallengeShareModel share) {
        // Unknown channel codes are rejected; sharing on the same channel again adds a row but
        // does not raise the count of distinct channels.
        DoctorChallengeShareChannelEnum channel = DoctorChallengeShareChannelEnum.getByCode(share.getChannel());
        BizException.check(channel != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        String shareId = WardenUtils.newId();
        jdbcTemplate.update("INSERT INTO challenge_share (share_id, activity_id, match_id, user_id, gmt_shared, channel) VALUES (?, ?, ?, ?, ?, ?)",
                shareId, share.getActivityId(), share.getMatchId(), share.getUserId(), new Date(), channel.getCode());
        return BaseResult.success(shareId);
    }

    @Override
    public BaseResult<List<DoctorChallengeShareModel>> queryDailyShare(String activityId, String matchId, String userId, String channel) {
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM challenge_share WHERE activity_id = ? AND match_id = ? AND user_id = ? AND channel = ? AND "
                + TODAY.formatted("gmt_shared") + " ORDER BY gmt_shared", SHARE_MAPPER, activityId, matchId, userId, channel));
    }

    @Override
    @Transactional
    public BaseResult<LinkedList<ChallengeRankingsModel>> rankingsResult(String activityId, String matchId) {
        // The activity's gmt_close becomes the award expiry of every record written below; it is
        // null when the activity is missing.
        String gmtClose = first(jdbcTemplate.queryForList("SELECT gmt_close FROM doctor_activity WHERE activity_id = ?", String.class, activityId));
        String matchName = first(jdbcTemplate.queryForList("SELECT match_name FROM challenge_match WHERE match_id = ?", String.class, matchId));
        List<DoctorChallengeAwardModel> awards = queryAwardByActivityId(activityId).getData();
        String now = WardenUtils.now();
        for (DoctorChallengeParticipationModel ranked : rankings(activityId, matchId).values()) {
            // A band covers ranks from its upper limit to its lower limit, e.g. upper 1 and lower
            // 3 cover ranks 1 to 3; with no band the empty model leaves award id and name null.
            DoctorChallengeAwardModel award = awards.stream().filter(candidate -> candidate.getAwardUpperLimit() <= ranked.getRanking()
                    && ranked.getRanking() <= candidate.getAwardLowerLimit()).findFirst().orElse(new DoctorChallengeAwardModel());
            // Order matches the UPDATE placeholders, with the three WHERE keys last; the INSERT
            // reuses the same array and appends record_id and gmt_create.
            Object[] values = {matchName, ranked.getUserName(), ranked.getHospital(), ranked.getScore(), ranked.getDuration(), ranked.getRanking(),
                    award.getAwardId(), award.getAwardName(), gmtClose, now, activityId, matchId, ranked.getUserId()};
            // Records already received are never rewritten; an insert follows only when no record
            // exists at all, so a received record is neither updated nor duplicated.
            if (jdbcTemplate.update("UPDATE challenge_record SET match_name = ?, user_name = ?, hospital = ?, score = ?, duration = ?, ranking = ?, award_id = ?, "
                    + "award_name = ?, gmt_award_expired = ?, gmt_modified = ? WHERE activity_id = ? AND match_id = ? AND user_id = ? AND award_received = FALSE", values) == 0
                    && record("r.activity_id = ? AND r.match_id = ? AND r.user_id = ?", activityId, matchId, ranked.getUserId()).isEmpty()) {
                jdbcTemplate.update("INSERT INTO challenge_record (match_name, user_name, hospital, score, duration, ranking, award_id, award_name, gmt_award_expired, "
                        + "gmt_modified, activity_id, match_id, user_id, record_id, gmt_create) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        ArrayUtils.addAll(values, WardenUtils.newId(), now));
            }
        }
        // Returns every stored record of the match, including users who no longer appear in the
        // current rankings, ordered by ranking.
        return BaseResult.success(new LinkedList<>(record("r.activity_id = ? AND r.match_id = ? ORDER BY r.ranking", activityId, matchId)));
    }

    @Override
    public BaseResult<ChallengeRankingsModel> getAwardRecord(String recordId) {
        return BaseResult.success(first(record("r.record_id = ?", recordId)));
    }

    @Override
    public BaseResult<ChallengeRankingsAwardDetailModel> getAwardRecordDetail(String recordId) {
        return BaseResult.success(first(jdbcTemplate.query(RECORD_SQL + "r.record_id = ?", RECORD_MAPPER, recordId)));
    }

    @Override
    public BaseResult<ChallengeRankingsModel> queryAwardRecordByMatchId(String userId, String matchId, String activityId) {
        return BaseResult.success(first(record("r.activity_id = ? AND r.match_id = ? AND r.user_id = ?", activityId, matchId, userId)));
    }

    @Override
    public BaseResult<ChallengeRankingsStatusModel> getAwardReceiveStatus(String userId, String matchId, String activityId) {
        ChallengeRankingsModel record = queryAwardRecordByMatchId(userId, matchId, activityId).getData();
        // Checks run in order: no record or no award gives NO_AWARD, then received gives RECEIVED,
        // then a passed expiry gives EXPIRED, and otherwise the award is UNCLAIMED.
        DoctorChallengeAwardStatusEnum status = record == null || record.getAwardId() == null ? DoctorChallengeAwardStatusEnum.NO_AWARD
                : Boolean.TRUE.equals(record.getAwardReceived()) ? DoctorChallengeAwardStatusEnum.RECEIVED
                : expired(record) ? DoctorChallengeAwardStatusEnum.EXPIRED : DoctorChallengeAwardStatusEnum.UNCLAIMED;
        ChallengeRankingsStatusModel model = new ChallengeRankingsStatusModel();
        model.setReceiveStatus(status.getCode());
        model.setReceiveStatusDesc(status.getDesc());
        model.setRecordId(record == null ? null : record.getRecordId());
        return BaseResult.success(model);
    }

    @Override
    public BaseResult<List<ChallengeRankingsModel>> myAwards(String userId) {
        return BaseResult.success(record("r.user_id = ? AND r.award_id IS NOT NULL ORDER BY r.gmt_create DESC", userId));
    }

    @Override
    public BaseResult<List<DoctorChallengeReceivedModel>> queryReceivedAward(String userId) {
        return BaseResult.success(jdbcTemplate.query(RECORD_SQL + "r.user_id = ? AND r.award_received = TRUE ORDER BY r.gmt_award_received DESC",
                new BeanPropertyRowMapper<>(DoctorChallengeReceivedModel.class), userId));
    }

    @Override
    public BaseResult<Boolean> updateAwardStatus(ChallengeRankingsModel model) {
        BizException.check(getAwardRecord(model.getRecordId()).getData() != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        // COALESCE keeps the stored value wherever the model field is null, so a caller can set
        // one flag alone; gmt_modified always changes.
        jdbcTemplate.update("UPDATE challenge_record SET award_received = COALESCE(?, award_received), gmt_award_received = COALESCE(?, gmt_award_received), "
                        + "award_notified = COALESCE(?, award_notified), gmt_award_notified = COALESCE(?, gmt_award_notified), award_expire_notified = "
                        + "COALESCE(?, award_expire_notified), gmt_award_expire_notified = COALESCE(?, gmt_award_expire_notified), gmt_modified = ? WHERE record_id = ?",
                model.getAwardReceived(), model.getGmtAwardReceived(), model.getAwardNotified(), model.getGmtAwardNotified(), model.getAwardExpireNotified(),
                model.getGmtAwardExpireNotified(), WardenUtils.now(), model.getRecordId());
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<String> addOrUpdateAddress(DoctorChallengeAddressModel address) {
        // Each user keeps a single address: an existing address id is reused, so the upsert keyed
        // on address_id overwrites that address rather than adding another.
        DoctorChallengeAddressModel saved = queryAddressByUserId(address.getUserId()).getData();
        String addressId = saved == null ? WardenUtils.newId() : saved.getAddressId();
        jdbcTemplate.update("MERGE INTO challenge_address (address_id, user_id, receiver_name, receiver_phone, address) KEY (address_id) VALUES (?, ?, ?, ?, ?)",
                addressId, address.getUserId(), address.getReceiverName(), address.getReceiverPhone(), address.getAddress());
        return BaseResult.success(addressId);
    }

    @Override
    public BaseResult<DoctorChallengeAddressModel> queryAddressByUserId(String userId) {
        return BaseResult.success(first(jdbcTemplate.query("SELECT * FROM challenge_address WHERE user_id = ?", ADDRESS_MAPPER, userId)));
    }

    @Override
    public BaseResult<Boolean> receive(ReceiveAwardParam param) {
        ChallengeRankingsAwardDetailModel record = getAwardRecordDetail(param.getRecordId()).getData();
        // Only the owner may receive, and only an award that exists, is not yet received and has
        // not expired.
        BizException.check(record != null && record.getUserId().equals(param.getUserId()) && record.getAwardId() != null
                && !Boolean.TRUE.equals(record.getAwardReceived()) && !expired(record), ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        String addressId = param.getAddressId();
        // With no address given, the user's saved address is used if one exists.
        if (StringUtils.isBlank(addressId)) {
            DoctorChallengeAddressModel saved = queryAddressByUserId(param.getUserId()).getData();
            addressId = saved == null ? null : saved.getAddressId();
        }
        // An address is required only for GOODS awards; other award types may be received with a
        // null address.
        BizException.check(addressId != null || !DoctorChallengeAwardTypeEnum.GOODS.getCode().equals(record.getAwardType()), ResultCodeEnum.BIZ_ERROR_NULL_PARAM);
        // The award_received = FALSE guard makes a concurrent second receive match no row, so the
        // count check fails.
        BizException.check(jdbcTemplate.update("UPDATE challenge_record SET award_received = TRUE, gmt_award_received = ?, address_id = ?, gmt_modified = ? "
                + "WHERE record_id = ? AND award_received = FALSE", WardenUtils.now(), addressId, WardenUtils.now(), record.getRecordId()) == 1, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        return BaseResult.success(true);
    }

    private List<ChallengeRankingsModel> record(String where, Object... args) {
        return jdbcTemplate.query(RECORD_SQL + where, new BeanPropertyRowMapper<>(ChallengeRankingsModel.class), args);
    }

    /**
     * Never expired without an expiry time; otherwise expired only when now is strictly later,
     * compared as strings.
     */
    private static boolean expired(ChallengeRankingsModel record) {
        return record.getGmtAwardExpired() != null && WardenUtils.now().compareTo(record.getGmtAwardExpired()) > 0;
    }

    /**
     * The match must be ONLINE and have attempts left today; valid is true only for NORMAL
     * matches, so only those attempts enter the rankings.
     */
    private ChallengePaperModel start(DoctorChallengeParticipationModel param) {
        DoctorChallengeMatchModel match = first(jdbcTemplate.query("SELECT * FROM challenge_match WHERE match_id = ?", MATCH_MAPPER, param.getMatchId()));
        BizException.check(match != null && DoctorChallengeMatchStatusEnum.ONLINE.getCode().equals(match.getMatchStatus()), ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        BizException.check(queryTimesLeft(param.getActivityId(), param.getMatchId(), param.getUserId()).getData() > 0, ResultCodeEnum.BIZ_ERROR_ACTIVITY_BIZ_PROCESS);
        List<ChallengeQuestionModel> questions = jdbcTemplate.query("SELECT * FROM challenge_question WHERE match_id = ? AND question_status = ?",
                QUESTION_MAPPER, match.getMatchId(), DoctorChallengeQuestionStatusEnum.ONLINE.getCode());
        Collections.shuffle(questions);
        // Takes questionAmount questions, or all online questions if there are fewer; the copy
        // detaches the paper from the shuffled list's subList view.
        List<ChallengeQuestionModel> paper = new ArrayList<>(questions.subList(0, Math.min(match.getQuestionAmount(), questions.size())));
        paper.forEach(question -> {
            // The right option and explanation are also cleared in the stored papers JSON, which
            // is why finish re-reads each question from challenge_question.
            question.setRigntOptionId(null);
            question.setExplanation(null);
        });
        String participationId = WardenUtils.newId();
        jdbcTemplate.update("INSERT INTO challenge_participation (participation_id, activity_id, match_id, user_id, gmt_start, challenge_status, valid, "
                        + "user_name, hospital, papers) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                participationId, param.getActivityId(), match.getMatchId(), param.getUserId(), new Date(), DoctorChallengeParticipationStatusEnum.START.getCode(),
                DoctorChallengeMatchTypeEnum.NORMAL.getCode().equals(match.getMatchType()), param.getUserName(), param.getHospital(), WardenUtils.toJson(paper));
        return ChallengePaperModel.builder().participationId(participationId).question(paper).build();
    }

    private ChallengePaperModel finish(DoctorChallengeParticipationModel participation, List<ChallengeQuestionModel> submitted) {
        DoctorChallengeMatchModel match = jdbcTemplate.queryForObject("SELECT * FROM challenge_match WHERE match_id = ?", MATCH_MAPPER, participation.getMatchId());
        List<ChallengeQuestionModel> paper = new ArrayList<>();
        int right = 0;
        // Walks the issued paper, not the submission, so submitted questions that were never
        // issued are ignored and unanswered ones are graded as wrong.
        for (ChallengeQuestionModel issued : participation.getPaperSubmitted()) {
            ChallengeQuestionModel question = jdbcTemplate.queryForObject("SELECT * FROM challenge_question WHERE question_id = ?", QUESTION_MAPPER, issued.getQuestionId());
            // Takes the first non-null selection submitted for this question id, or null when none
            // was given.
            String selected = submitted == null ? null : submitted.stream().filter(answer -> issued.getQuestionId().equals(answer.getQuestionId()))
                    .map(ChallengeQuestionModel::getUserSelectedOptionId).filter(Objects::nonNull).findFirst().orElse(null);
            question.setUserSelectedOptionId(selected);
            question.getOptions().forEach(option -> {
                option.setRightAnswer(option.getId().equals(question.getRigntOptionId()));
                option.setUserSelect(option.getId().equals(selected));
            });
            // A null selection never equals the right option id, so it scores nothing.
            right += question.getRigntOptionId().equals(selected) ? 1 : 0;
            paper.add(question);
        }
        Date gmtEnd = new Date();
        // Example: 7 right answers with a questionScore of 10 give a score of 70; duration is in
        // milliseconds from gmtStart.
        int score = right * match.getQuestionScore();
        long duration = gmtEnd.getTime() - participation.getGmtStart().getTime();
        jdbcTemplate.update("UPDATE challenge_participation SET challenge_status = ?, gmt_end = ?, score = ?, duration = ?, papers = ? WHERE participation_id = ?",
                DoctorChallengeParticipationStatusEnum.FINISH.getCode(), gmtEnd, score, duration, WardenUtils.toJson(paper), participation.getParticipationId());
        ChallengePaperModel result = ChallengePaperModel.builder().participationId(participation.getParticipationId()).question(paper).score(score).costTime(duration).build();
        // Only valid attempts are ranked; the update above runs in the same transaction, so this
        // attempt can take part in the rankings it reads.
        if (Boolean.TRUE.equals(participation.getValid())) {
            LinkedHashMap<String, DoctorChallengeParticipationModel> rankings = rankings(participation.getActivityId(), participation.getMatchId());
            int ranking = rankings.get(participation.getUserId()).getRanking();
            result.setRanking(ranking);
            // Percent beaten uses integer division, e.g. rank 3 of 10 gives (10 - 3) * 100 / 10 =
            // 70, and rank 2 of 3 gives 33.
            result.setRankingDesc("击败了" + (rankings.size() - ranking) * 100 / rankings.size() + "%的参赛者");
        }
        return result;
    }

    private LinkedHashMap<String, DoctorChallengeParticipationModel> rankings(String activityId, String matchId) {
        LinkedHashMap<String, DoctorChallengeParticipationModel> rankings = new LinkedHashMap<>();
        // Ordered by highest score, then shortest duration, then earliest end, so the first row
        // seen for each user is that user's best attempt.
        jdbcTemplate.query("SELECT * FROM challenge_participation WHERE activity_id = ? AND match_id = ? AND challenge_status = ? AND valid = TRUE "
                        + "ORDER BY score DESC, duration, gmt_end", PARTICIPATION_MAPPER, activityId, matchId, DoctorChallengeParticipationStatusEnum.FINISH.getCode())
                .forEach(participation -> {
                    if (!rankings.containsKey(participation.getUserId())) {
                        // Ranks follow insertion order starting at 1; attempts tied on all three
                        // keys still get distinct ranks from the database order.
                        participation.setRanking(rankings.size() + 1);
                        rankings.put(participation.getUserId(), participation);
                    }
                });
        return rankings;
    }

    /**
     * Returns the first element, or null for an empty list.
     */
    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
