package com.evdevik.warden.common.facade.model.challenge;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 挑战赛奖励实体
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorChallengeAwardModel {
    /**
     * 奖励ID
     */
    private String awardId;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 奖励名称
     */
    private String awardName;

    /**
     * 奖励类型
     */
    private String awardType;

    /**
     * 奖励数额
     */
    private Integer awardAmount;

    /**
     * 奖励区间起始名次
     */
    private Integer awardUpperLimit;

    /**
     * 奖励区间截止名次
     */
    private Integer awardLowerLimit;

    /**
     * 奖励Logo
     */
    private String logo;

}
