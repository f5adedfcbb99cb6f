/*
 * Holds shared string constants: the API path prefix, a default date-time pattern, extension-field
 * keys for activity records and a cache namespace.
 */
package com.evdevik.warden.common.facade.constant;

public interface WardenConstants {
    String API_MAPPING = "/api/warden";

    /**
     * Pattern letters in SimpleDateFormat style; HH is the 24-hour clock, so 2:05 pm formats as
     * 14:05:00.
     */
    String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 春节活动扩展字段
    String ACTIVITY_SPRING_FESTIVAL_EXT_PATIENT_RECORD_COUNT_KEY = "patientRecordCount";// 患者记录数
    String ACTIVITY_SPRING_FESTIVAL_EXT_DIALOGUE_RECORD_COUNT_KEY = "dialogueRecordCount";// 对话记录数
    String ACTIVITY_SPRING_FESTIVAL_EXT_PATIENT_AWARD_TOTAL_KEY = "patientAwardTotal";// 患者奖励总额
    String ACTIVITY_SPRING_FESTIVAL_EXT_DIALOGUE_AWARD_TOTAL_KEY = "dialogueAwardTotal";// 对话奖励总额

    // 免费服务扩展字段
    String ACTIVITY_FREE_SERVICE_EXT_PARTICIPATE_KEY = "participate";// 参与状态
    String ACTIVITY_FREE_SERVICE_EXT_GMT_PARTICIPATE_KEY = "gmtParticipate";// 参与时间

    String WARDEN_CACHE_NAMESPACE = "warden";
}
