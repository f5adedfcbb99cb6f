/*
 * Records one share of a challenge by a user: the share, activity and match identifiers, when it
 * was shared, and the channel.
 */
package com.evdevik.warden.common.facade.model.challenge;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DoctorChallengeShareModel {

    private String shareId;

    private String activityId;

    private String matchId;

    private String userId;

    private Date gmtShared;

    private String channel;

}
