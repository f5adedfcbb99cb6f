/*
 * Holds four scene ID strings through Lombok accessors; with no constructor declared, every field
 * starts null.
 */
package com.evdevik.warden.common.facade.model.challenge;

import lombok.Data;

@Data
public class DoctorChallengeOceanxConfigModel {
    private String awardReceiveSceneId;
    private String challengeExceedSceneId;
    private String challengeParticipationTopSceneId;
    private String challengeParticipationDownSceneId;
}
