package com.evdevik.warden.common.facade.model.challenge.question;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 挑战赛-选项
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ChallengeOptionModel {
    //选项id
    private String id;

    //选项内容文字
    private String text;

    //是否正确选项
    private Boolean rightAnswer;

    //是否用户选择的选项
    private Boolean userSelect;
}
