/*
 * Holds one user's participation in a challenge match: timing, score, status, validity, ranking,
 * display details and the list of submitted questions.
 */
package com.evdevik.warden.common.facade.model.challenge;

import com.evdevik.warden.common.facade.model.challenge.question.ChallengeQuestionModel;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-arguments constructor takes these fields in declaration order, so reordering them
 * changes its parameter order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DoctorChallengeParticipationModel {

    private String participationId;

    private String activityId;

    private String matchId;

    private String userId;

    private Date gmtStart;

    private Date gmtEnd;

    private Integer score;

    private Long duration;

    private String challengeStatus;

    private Boolean valid;

    private Integer ranking;

    private String userName;

    private String hospital;

    private List<ChallengeQuestionModel> paperSubmitted;

}
