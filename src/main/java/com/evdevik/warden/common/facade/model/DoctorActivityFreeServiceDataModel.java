/*
 * Serializable holder for one doctor's state in a free-service activity, with Lombok @Data
 * generating accessors, equals, hashCode and toString; boxed fields stay null until set.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class DoctorActivityFreeServiceDataModel implements Serializable {

    /**
     * 医生是否参与活动状态
     */
    private Boolean participate;

    /**
     *   参与时间
     */
    private String gmtParticipate;

    /**
     * 是否已推送参与活动消息
     */
    private Boolean notifyPatient;

    private String doctorUserId;

    private Integer otherTrusteeshipPrice;


    private Integer otherIsOpend;

    private Integer trusteeshipPrice;


    private Integer isOpend;

}
