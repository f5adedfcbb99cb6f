/*
 * Serializable record of one activity's details, with Lombok @Data generating accessors, equals,
 * hashCode and toString from the fields below.
 */
package com.evdevik.warden.common.facade.model;

import com.evdevik.warden.common.facade.constant.DoctorActivityTypeEnum;
import lombok.Data;

import java.io.Serializable;

@Data
public class DoctorActivityDetailBizModel implements Serializable {

    private String gmtCreate;

    private String gmtModified;

    private String activityId;

    private String activityName;

    /**
     * Enum-typed, so it holds only its constants or null.
     */
    private DoctorActivityTypeEnum doctorActivityType;

    private String gmtStart;

    private String gmtEnd;

    private String gmtAwardIssue;

    private String gmtClose;

    private Integer doctorActivityStatus;

    private Boolean needConfirm;

}
