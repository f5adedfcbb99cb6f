package com.evdevik.warden.common.facade.model.challenge.question;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 挑战赛-具体题目
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ChallengeQuestionModel {
    //题目id
    private String questionId;

    //题目顺序
    private Integer questionOrder;

    //对战id
    private String matchId;

    //题干文字内容
    private String question;

    //选项列表
    private List<ChallengeOptionModel> options;

    //选项解析
    private String explanation;

    //题目状态
    private String questionStatus;

    //回答的选项id
    private String userSelectedOptionId;

    //正确的选项id
    private String rigntOptionId;

}
