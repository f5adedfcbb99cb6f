/*
 * One outpatient_record row as read by DoctorOutpatientController: record id, doctor, hospital and
 * department.
 */
package com.evdevik.warden.common.facade.model.outpatient;

import lombok.Data;

@Data
public class WardenOutpatientRecordModel {
    private String recordId;
    private String doctorUserId;
    private String hospital;
    private String department;
}
