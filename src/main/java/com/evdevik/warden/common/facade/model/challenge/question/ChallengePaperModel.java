package com.evdevik.warden.common.facade.model.challenge.question;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 挑战赛-答卷
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ChallengePaperModel {
    //答题id
    private String answerId;

    //参赛计划id
    private String participationId;

    //题目列表
    private List<ChallengeQuestionModel> question;

    //得分
    private int score;

    //排名
    private Integer ranking;

    //本次得分排名描述
    private String rankingDesc;

    //答卷用时
    private long costTime;

}
