/*
 * Serializable settings holder; Lombok @Data supplies accessors for two scene-id strings and one
 * user-id string.
 */
package com.evdevik.warden.common.facade.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class DoctorActivityFreeServiceConfigModel implements Serializable {

    private String startMessageSceneId;

    private String patientMessageSceneId;

    private String messageMockUserIds;

}
