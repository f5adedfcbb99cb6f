package com.evdevik.warden.common.facade.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/*
{
  "activityId": "activityId",
  "userId": "userId",
  "activityName": "活动名称",
  "doctorActivityType": ,
  "gmtStart": "活动开始日期",
  "gmtEnd": "活动结束日期",
  "gmtAwardIssue": "奖励发放日期",
  "gmtClose": "活动闭环日期",
  "awardAmount": "奖励金额",
  "activityStatus": ,
  "awardIssued": ,
  "awardConfirmed": ,
  "nextActivity":
  {
    "activityId": "activityId",
    "userId": "userId",
    "activityName": "活动名称",
    "doctorActivityType": ,
    "gmtStart": "活动开始日期",
    "gmtEnd": "活动结束日期",
    "gmtAwardIssue": "奖励发放日期",
    "gmtClose": "活动闭环日期",
    "awardAmount": "奖励金额",
    "awardIssued": ,
    "awardConfirmed": ,
    "activityStatus": ,
    "nextActivity": ，
    "extInfo": "扩展信息"
  }，
  "extInfo": "扩展信息"
}
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DoctorActivityBizModel implements Serializable {

    private String activityId;

    private String userId;

    private String activityName;

    private Integer doctorActivityType;

    private String gmtStart;

    private String gmtEnd;

    private String gmtAwardIssue;

    private String gmtClose;

    private Integer awardAmount;

    private Integer activityStatus;

    private Boolean awardIssued;

    private Boolean awardConfirmed;

    private DoctorActivityBizModel nextActivity;

    private String extInfo;

}
