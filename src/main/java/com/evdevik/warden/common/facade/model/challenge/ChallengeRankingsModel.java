/*
 * Describes one user's result in a challenge match: the activity and match, the user and hospital,
 * score, duration and rank, plus the prize won and how its receipt, reminders and expiry are
 * tracked. Timestamps are kept as strings and the yes/no states as Boolean wrappers, so an unset
 * flag reads as null rather than false.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below, and
 * subclasses inherit these accessors.
 */
@Data
public class ChallengeRankingsModel {

    /**
     * 记录创建时间
     */
    private String gmtCreate;

    /**
     * 记录上次修改时间
     */
    private String gmtModified;

    /**
     * 记录ID
     */
    private String recordId;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 活动名字
     */
    private String activityName;

    /**
     * 比赛ID
     */
    private String matchId;

    /**
     * 比赛名字
     */
    private String matchName;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 医院
     */
    private String hospital;

    /**
     * 分数
     */
    private Integer score;

    /**
     * 用时
     */
    private Long duration;

    /**
     * 排名
     */
    private Integer ranking;

    /**
     * 奖品ID
     */
    private String awardId;

    /**
     * 奖品名
     */
    private String awardName;

    /**
     * 地址ID
     */
    private String addressId;

    /**
     * 过期时间
     */
    private String gmtAwardExpired;

    /**
     * 是否领奖
     */
    private Boolean awardReceived;

    /**
     * 领取时间
     */
    private String gmtAwardReceived;

    /**
     * 是否提醒领奖
     */
    private Boolean awardNotified;

    /**
     * 提醒时间
     */
    private String gmtAwardNotified;

    /**
     * 是否提醒过期
     */
    private Boolean awardExpireNotified;

    /**
     * 提醒过期时间
     */
    private String gmtAwardExpireNotified;

}
