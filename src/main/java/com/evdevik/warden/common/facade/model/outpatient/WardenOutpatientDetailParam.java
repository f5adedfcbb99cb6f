/*
 * Holds one outpatient detail row as strings: its id, doctor, parent record id, weekday, time and
 * type.
 */
package com.evdevik.warden.common.facade.model.outpatient;

import lombok.Data;

@Data
public class WardenOutpatientDetailParam {
    private String detailId;
    private String doctorUserId;
    private String recordId;
    private String weekDay;
    private String outTime;
    private String outType;
}
