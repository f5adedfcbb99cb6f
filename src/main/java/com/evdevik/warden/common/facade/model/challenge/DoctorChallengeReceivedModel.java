/*
 * Adds the challenge theme name to the inherited ranking fields.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

@Data
public class DoctorChallengeReceivedModel extends ChallengeRankingsModel {

    /**
     * 挑战主题名称
     */
    private String activityName;
}
