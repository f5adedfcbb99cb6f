/*
 * Serializable Spring Festival activity settings; Lombok @Data generates accessors, and unset
 * fields read as null.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DoctorActivitySpringFestivalConfigModel implements Serializable {

    /**
     * Times stay plain strings, so no format is checked here.
     */
    private String startTime;

    private String endTime;

    private String awardExpireNotifiedTime;

    private Integer patientAward;

    private Integer dialogueAward;

    private String startMessageSceneId;

    private String awardIssueMessageSceneId;

    private String awardExpireMessageSceneId;

    private String messageMockUserIds;

}
