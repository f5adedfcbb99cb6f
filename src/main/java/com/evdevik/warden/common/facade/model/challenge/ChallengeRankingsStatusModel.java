/*
 * Pairs a prize-claim status code with its description and the ranking record id it refers to.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

@Data
public class ChallengeRankingsStatusModel {

    /**
     * 领取状态
     */
    private String receiveStatus;

    /**
     * 领取状态描述
     */
    private String receiveStatusDesc;

    /**
     * 领取记录ID
     */
    private String recordId;
}
