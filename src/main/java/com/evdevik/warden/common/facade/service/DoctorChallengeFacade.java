/*
 * Declares the HTTP contract for the challenge feature under /api/warden/challenge using Spring
 * MVC mapping annotations, with each operation returning its payload inside a BaseResult wrapper.
 * GET operations take their inputs as query parameters, while POST operations bind a single model
 * from the request body. The award operations and the participation, match, ranking and share
 * queries are keyed by some mix of activityId, matchId and userId, with award records also
 * reachable by recordId. ChallengeRankingsModel is returned by the award-record reads and is also
 * accepted by updateAwardStatus, so a record read from one endpoint can be posted back to another.
 */
package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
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
import com.evdevik.warden.common.facade.model.challenge.question.ChallengePaperModel;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden
 */
@RequestMapping("/api/warden/challenge")
public interface DoctorChallengeFacade {

    @GetMapping(value = "/getAwardRecord")
    public BaseResult<ChallengeRankingsModel> getAwardRecord(@RequestParam(value = "recordId") String recordId);

    /**
     * Uses the same recordId key as getAwardRecord but returns the award detail model rather than
     * the rankings model, so callers need both calls to get the full picture of a record.
     */
    @GetMapping(value = "/getAwardRecordDetail")
    public BaseResult<ChallengeRankingsAwardDetailModel> getAwardRecordDetail(@RequestParam(value = "recordId") String recordId);

    /**
     * Takes the whole ChallengeRankingsModel from the request body rather than an id and a status,
     * so the caller supplies every field it wants the implementation to see; the Boolean in the
     * wrapper carries the outcome.
     */
    @PostMapping(value = "/updateAwardStatus")
    public BaseResult<Boolean> updateAwardStatus(@RequestBody ChallengeRankingsModel challengeRankingsModel);

    /**
     * One POST endpoint serves both creating and changing an address, so the caller does not
     * choose between insert and update; the String result is returned inside BaseResult.
     */
    @PostMapping(value = "/addOrUpdateAddress")
    public BaseResult<String> addOrUpdateAddress(@RequestBody DoctorChallengeAddressModel doctorChallengeAddressModel);

    /**
     * The request path differs from the method name, so clients that build URLs by hand must use
     * the path exactly as written here; userId is required.
     */
    @GetMapping(value = "/getAddressByUerId")
    public BaseResult<DoctorChallengeAddressModel> queryAddressByUserId(@RequestParam(value = "userId") String userId);

    /**
     * All inputs for receiving an award arrive in one ReceiveAwardParam body, unlike the
     * neighbouring award queries that take separate query parameters.
     */
    @PostMapping(value = "/receive")
    public BaseResult<Boolean> receive(@RequestBody ReceiveAwardParam param);

    /**
     * Although the path names only the match, userId, matchId and activityId are all required
     * query parameters, and a request missing any of them is rejected during binding.
     */
    @GetMapping(value = "/getAwardRecordByMatchId")
    public BaseResult<ChallengeRankingsModel> queryAwardRecordByMatchId(@RequestParam(value = "userId") String userId, @RequestParam(value = "matchId") String matchId, @RequestParam(value = "activityId") String activityId);

    /**
     * Shares the same three-parameter key as queryAwardRecordByMatchId, but returns
     * ChallengeRankingsStatusModel instead of the full rankings record.
     */
    @GetMapping(value = "/getAwardReceiveStatus")
    public BaseResult<ChallengeRankingsStatusModel> getAwardReceiveStatus(@RequestParam(value = "userId") String userId, @RequestParam(value = "matchId") String matchId, @RequestParam(value = "activityId") String activityId);

    /**
     * 报名，生成试卷
     *
     * @param participationModel
     */
    @PostMapping(value = "/participate")
    public BaseResult<ChallengePaperModel> participate(@RequestBody DoctorChallengeParticipationModel participationModel);


    /**
     * 查询奖品
     *
     * @param activityId
     */
    @GetMapping(value = "/award/list")
    public BaseResult<List<DoctorChallengeAwardModel>> queryAwardByActivityId(@RequestParam("activityId") String activityId);

    /**
     * 参与记录
     *
     * @param participationId
     */
    @GetMapping(value = "/participation/id")
    public BaseResult<DoctorChallengeParticipationModel> queryParticipation(@RequestParam("participationId") String participationId);

    /**
     * best performance
     *
     * @param activityId
     * @param matchId
     * @param userId
     */
    @GetMapping(value = "/participation/best")
    public BaseResult<DoctorChallengeParticipationModel> queryBestPerformance(@RequestParam("activityId") String activityId, @RequestParam("matchId") String matchId,
                                                                              @RequestParam("userId") String userId);

    /**
     * 查询所有比赛
     *
     * @param matchType
     */
    @GetMapping(value = "/match/list")
    public BaseResult<List<DoctorChallengeMatchModel>> queryMatchByType(@RequestParam("matchType") String matchType);

    /**
     * 查询所有比赛参与情况
     *
     * @param matchType
     * @param activityId
     * @param userId
     */
    @GetMapping(value = "/match/participation/list")
    public BaseResult<List<DoctorChallengeMatchModel>> queryMatchWithParticipationByType(@RequestParam("matchType") String matchType, @RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * 查询指定比赛排行榜
     *
     * @param activityId
     * @param matchId
     * @return
     */
    @GetMapping(value = "/match/rankings")
    public BaseResult<LinkedHashMap<String, DoctorChallengeParticipationModel>> queryRankings(@RequestParam("activityId") String activityId, @RequestParam("matchId") String matchId);

    /**
     * 查询当天挑战次数
     *
     * @param activityId
     * @param matchId
     * @param userId
     */
    @GetMapping(value = "/match/timesLeft")
    public BaseResult<Integer> queryTimesLeft(@RequestParam("activityId") String activityId, @RequestParam("matchId") String matchId, @RequestParam("userId") String userId);

    /**
     * 增加分享
     *
     * @param doctorChallengeShareModel
     */
    @PostMapping(value = "/match/share")
    public BaseResult<String> share(@RequestBody DoctorChallengeShareModel doctorChallengeShareModel);

    /**
     * 查询当天分享情况
     *
     * @param activityId
     * @param matchId
     * @param userId
     */
    @GetMapping(value = "/match/dailyShare")
    public BaseResult<List<DoctorChallengeShareModel>> queryDailyShare(@RequestParam("activityId") String activityId, @RequestParam("matchId") String matchId, @RequestParam("userId") String userId,
                                                                       @RequestParam("channel") String channel);

    /**
     * 查询所有比赛结果
     *
     * @param activityId
     * @param matchId
     */
    @GetMapping(value = "/match/result")
    public BaseResult<LinkedList<ChallengeRankingsModel>> rankingsResult(@RequestParam("activityId") String activityId, @RequestParam("matchId") String matchId);

    /**
     * 查询是否领取过奖励他
     *
     * @param userId
     */
    @GetMapping(value = "/queryReceiveAward")
    public BaseResult<List<DoctorChallengeReceivedModel>> queryReceivedAward(@RequestParam("userId") String userId);

    /**
     * user奖励
     *
     * @param userId
     */
    @GetMapping(value = "/match/awards/user")
    public BaseResult<List<ChallengeRankingsModel>> myAwards(@RequestParam("userId") String userId);
}
