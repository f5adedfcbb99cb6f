/*
 * Lombok-backed data holder for one challenge match: its ID, name, type and status, the attempt
 * limit, question count and score per attempt, and the best result as a nested participation
 * model.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes parameters in field declaration order, so reordering these fields
 * changes what each positional argument sets.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorChallengeMatchModel {
    /**
     * 比赛ID
     */
    private String matchId;

    /**
     * 比赛名称
     */
    private String matchName;

    /**
     * 比赛类型
     */
    private String matchType;

    /**
     * 参与次数限制
     */
    private Integer timesLimit;

    /**
     * 每次练习题目数量
     */
    private Integer questionAmount;

    /**
     * 题目分值
     */
    private Integer questionScore;

    /**
     * 比赛状态
     */
    private String matchStatus;

    /**
     * 最好成绩
     */
    private DoctorChallengeParticipationModel bestPerformance;

}
