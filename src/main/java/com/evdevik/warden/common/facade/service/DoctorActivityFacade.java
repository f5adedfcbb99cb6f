package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.DoctorActivityBizModel;
import com.evdevik.warden.common.facade.model.DoctorActivityDetailBizModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden
 */
@RequestMapping("/api/warden/activity")
public interface DoctorActivityFacade {

    /**
     * 查询详情
     *
     * @param activityId
     * @param userId
     */
    @GetMapping(value = "/query/detail")
    BaseResult<DoctorActivityBizModel> queryActivityDetail(@RequestParam("activityId") String activityId,
                                                           @RequestParam(value = "userId", required = false) String userId);

    /**
     * 查询类型
     *
     * @param activityType
     */
    @GetMapping(value = "/query/type")
    BaseResult<List<DoctorActivityBizModel>> queryActivityByType(@RequestParam("activityType") Integer activityType);

    /**
     * 验证是否可以领取奖励
     *
     * @param activityId
     * @param userId
     */
    @GetMapping(value = "/award/verify")
    BaseResult<String> verifyAwardIssue(@RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * 是否领取奖励
     *
     * @param userId
     * @param activityId
     */
    @PostMapping(value = "/award/issue")
    BaseResult<String> updateAwardIssueStatus(@RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * 报名
     *
     * @param activityId
     * @param userId
     */
    @PostMapping(value = "/participate")
    BaseResult<String> participate(@RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * 退出
     *
     * @param activityId
     * @param userId
     */
    @PostMapping(value = "/quit")
    BaseResult<String> quit(@RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * 通知
     *
     * @param activityId
     * @param userId
     */
    @PostMapping(value = "/notify/freeService")
    BaseResult<String> sendFreeServiceActivityNotify(@RequestParam("activityId") String activityId, @RequestParam("userId") String userId);

    /**
     * yz小程序 -- 查询活动详情
     *
     * @param activityId 活动id
     * @return 活动详情
     */
    @GetMapping(value = "/queryActivityDetail")
    BaseResult<DoctorActivityDetailBizModel> queryActivityByActivityId(@RequestParam("activityId") String activityId);
}
