/*
 * Serializable per-doctor Spring Festival activity tally; Lombok @Data generates accessors, equals
 * and hashCode.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DoctorActivitySpringFestivalDataModel implements Serializable {

    private String doctorUserId;

    private String phone;

    private String doctorName;

    private String hospital;

    private Integer patientRecordCount;

    private Integer dialogueRecordCount;

    private Integer patientAwardTotal;

    private Integer dialogueAwardTotal;

    /**
     * Stored separately, not computed here from the two award totals above.
     */
    private Integer awardTotal;

}
