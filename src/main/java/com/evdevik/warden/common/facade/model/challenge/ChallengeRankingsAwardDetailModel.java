/*
 * Adds the prize name, type, amount and image to a challenge ranking record.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

/**
 * Lombok's equals and hashCode here compare only these four fields, not the inherited ones.
 */
@Data
public class ChallengeRankingsAwardDetailModel extends ChallengeRankingsModel{
    /**
     * 奖品名称
     */
    private String awardName;

    /**
     * 奖品类型
     */
    private String awardType;

    /**
     * 奖金金额
     */
    private Integer awardAmount;

    /**
     * 奖品图片
     */
    private String logo;
}
