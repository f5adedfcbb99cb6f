/*
 * Catalogues the per-organization configuration parameters as enum constants. Each constant
 * carries the string key used for lookup, a readable label and a default value held as text.
 * Defaults are raw strings whether they hold a boolean ("true"/"false"), a JSON array or a JSON
 * object, so callers must parse them into the type they expect. A null default means the constant
 * supplies none. getByKey turns a stored key string back into its constant, and the getters expose
 * the three fields.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum OrgConfigParamNameEnum {
    /**
     * A null third argument leaves defaultValue null, so getDefaultValue returns null for this key
     * rather than an empty string.
     */
    CANCER_TYPE_IDS("cancerTypeIds", "癌种类型", null),
    /**
     * A default may be JSON text; this one is an array of two strings, and getDefaultValue returns
     * it unparsed.
     */
    PERIODS("period", "预约时间段", "[\"上午\",\"下午\"]"),
    /**
     * Uses the same desc text as PERIODS, so desc cannot tell the two apart; only the key differs.
     */
    CONFIG_DESC("desc", "预约时间段", null),
    MINI_RUL("miniUrl", "小程序地址", null),
    QUESTIONNAIRE("questionnaire", "科室问卷", null),
    SHOW_INDICATOR_ADVICE("showIndicatorAdvice", "提示建议", null),
    OPEN_BOOKING("openBooking", "开放预约", "true"),
    MINI_TYPE("miniType", "小程序类型", "hxjkMini"),
    ORG_LOGO("orgLogo", "治疗组logo", null),
    OPEN_JOIN_CENTER("openJoinCenter", "开启日间化疗模式", "false"),
    JOIN_CENTER_ID("joinCenterId", "日间化疗机构id", null),
    WARMPAGE_PIC("warmpagePic", "小程序主页图片", null),
    WARMUPPAGE_ON("warmUpPageOn", "WarmUpPage开关", "false"),
    OPEN_NUTRITION_EVALUATE("openNutritionEvalute", "开启营养评估", "false"),
    OPEN_NUTRITIONIST("openNutritionist", "开启海心营养师", "false"),
    AI_CASEMANAGER_SWICH("aiCaseManagerSwitch", "AI报告个案查看权限", "true"),
    AI_DIRECTOR_SWITCH("aiDirectorSwitch", "AI报告科室主任查看权限", "false"),
    AI_GROUPLEADER_SWITCH("aiGroupLeaderSwitch", "AI报告组长查看权限", "false"),
    HOTLINE_SWITCH("hotlineSwitch", "科室热线电话开关", "false"),
    HOTLINE_NUMBER("hotlineNumber", "科室热线电话号码", null),
    CREATE_PLAN_WHEN_JOIN("createPlanWhenJoin", "入院时创建计划开关", "false"),
    CUSTOM_INDICATOR_SWITCH("customIndicatorSwitch", "自定义指标开关", "false"),
    /**
     * Each alert-level default is a JSON object whose flags are quoted strings, not JSON booleans,
     * and whose level field repeats the constant's own key. For example, alertL3 sets processCheck
     * and notifyDoctor to "true" and notifyPatient to "false".
     */
    ALERT_UNRATED("alertUnrated", "预警未分级", "{\"processCheck\":\"false\",\"isOpen\":\"true\",\"level\":\"alertUnrated\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"false\",\"notifyPatient\":\"true\"}"),
    ALERT_L1("alertL1", "预警一级", "{\"processCheck\":\"false\",\"isOpen\":\"true\",\"level\":\"alertL1\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"false\",\"notifyPatient\":\"true\"}"),
    ALERT_L2("alertL2", "预警二级", "{\"processCheck\":\"false\",\"isOpen\":\"true\",\"level\":\"alertL2\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"false\",\"notifyPatient\":\"true\"}"),
    ALERT_L3("alertL3", "预警三级", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"alertL3\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    ALERT_L4("alertL4", "预警四级", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"alertL4\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    ALERT_L0("alertL0", "预警正常", "{\"processCheck\":\"false\",\"isOpen\":\"true\",\"level\":\"alertL0\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    /**
     * The NRS defaults have the same shape as the alert ones; nrs1 and nrs2 default isOpen to
     * "false", while nrs3 through nrs7 default it to "true".
     */
    NRS_1("nrs1", "营养得分1分", "{\"processCheck\":\"true\",\"isOpen\":\"false\",\"level\":\"nrs1\",\"notifyCaseManager\":\"false\",\"notifyDoctor\":\"false\",\"notifyPatient\":\"false\"}"),
    NRS_2("nrs2", "营养得分2分", "{\"processCheck\":\"true\",\"isOpen\":\"false\",\"level\":\"nrs2\",\"notifyCaseManager\":\"false\",\"notifyDoctor\":\"false\",\"notifyPatient\":\"false\"}"),
    NRS_3("nrs3", "营养得分3分", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"nrs3\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    NRS_4("nrs4", "营养得分4分", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"nrs4\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    NRS_5("nrs5", "营养得分5分", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"nrs5\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    NRS_6("nrs6", "营养得分6分", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"nrs6\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    NRS_7("nrs7", "营养得分7分", "{\"processCheck\":\"true\",\"isOpen\":\"true\",\"level\":\"nrs7\",\"notifyCaseManager\":\"true\",\"notifyDoctor\":\"true\",\"notifyPatient\":\"false\"}"),
    IRAES_ALERT_TARGET("iraesAlertTarget", "不良反应预警对象", null),
    /**
     * Each notice default names its own key in the type field and holds four channel flags as
     * quoted strings.
     */
    NOTICE_PATIENT("noticePatient", "通知患者", "{\"type\":\"noticePatient\",\"openWeChatMsg\":\"true\",\"openSMS\":\"false\",\"openAppPush\":\"true\",\"openSystemMsg\":\"true\"}"),
    NOTICE_CMD("noticeCMD", "通知个案", "{\"type\":\"noticeCMD\",\"openWeChatMsg\":\"false\",\"openSMS\":\"true\",\"openAppPush\":\"true\",\"openSystemMsg\":\"true\"}"),
    NOTICE_DOCTOR("noticeDoctor", "通知医生", "{\"type\":\"noticeDoctor\",\"openWeChatMsg\":\"false\",\"openSMS\":\"false\",\"openAppPush\":\"true\",\"openSystemMsg\":\"true\"}"),
    ALERT_DURING_ADVISORY("alertDuringAdvisory", "咨询时预警开关", "true"),
    ALERT_LO_SAVE_SWITCH("alertL0SaveSwitch", "正常预警等级保存开关", "false"),
    CLOSE_DAPP_ADD_PLAN("closeDAPPAddPlan", "关闭医生添加治疗计划", null),
    APP_CLIENT_NAME("appClientName", "患者端app名称", null),
    IMPORTANT_ATTENTION("importantAttention", "重点关注自动打标", null),
    OPEN_SPECIAL_AWARD("openSpecialAward", "停发奖励开关", null),
    DOOR_INSPECT("doorInspect", "上门检测开关", "false"),
    MR_TAG("mrTag", "病历标签开关", "false"),
    NUTRITION_SERVICE_TEAM("nutritionServiceTeam", "营养组配置", null),
    NUTRITION_SERVICE_TEAM_SWITCH("nutritionServiceTeamSwitch", "营养组配置开关", "true"),
    NUTRITION_SERVICE_AUTO_SEND_MESSAGE_SWITCH("nutritionServiceAutoSendMessageSwitch", "营养服务自动发信息开关", "true"),
    NUTRITION_SERVICE_TEAM_PAY_SWITCH("nutritionServiceTeamPaySwitch", "营养组付费模式配置开关", "true"),
    MEDICATION_SERVICE_SWITCH("medicationServiceSwitch", "用药服务开关", "false"),
    AUTO_MATCH_EDUCATION("autoMatchEducation", "自动匹配患教内容开关", "true"),
    ORG_MR_STEP_SWITCH("orgMrStepSwitch", "科室自定义治疗阶段开关", "false"),
    /**
     * The key "leagueSwitch" does not follow the constant's name, and getByKey matches on the key,
     * so lookups must pass "leagueSwitch".
     */
    ORG_LEAGUE_TAG_SWITCH("leagueSwitch", "治疗组加盟标签", "false"),
    ORG_TAG_CONFIG("orgTagConfig", "机构标签", "[]"),
    PATIENT_TREATMENT_CARD_SWITCH("patientTreatmentCardSwitch","治疗卡配置开关","false"),
    /**
     * Unlike the alert and notice entries, these JSON defaults use unquoted booleans. Code that
     * reads them should expect real booleans here and string flags in those other entries.
     */
    NUTRITION_PROGRAMME_CONFIG("nutritionProgrammeConfig","营养干预方案开关","{\"openProgramme\":true,\"defaultOpen\":true}"),
    NUTRITION_SERVICE_TEAM_PAY_CONFIG("nutritionServiceTeamPayConfig","治疗组营养服务开启科室自定义价格配置","{\"departmentModel\":false}"),
    SOP_SWITCH("sopSwitch","治疗组SOP服务开关","false"),
    HCSZHISSYNC("hnszHisSync","同步His数据","false"),
    TODO_AGGREGATE_SWITCH("todoAggregateSwitch", "服务延伸管理-聚合待办开关", "true"),
    PLAN_HISTORY_SWITCH("planHistorySwitch", "全平台数据-计划历史开关", "true"),
    NUTRITION_ASSESSMENT_SWITCH("nutritionAssessmentSwitch", "全平台数据-营养评估开关", "false"),
    PATIENT_FOLLOWUP_SWITCH("patientFollowupSwitch", "全平台数据-患者随访开关", "true"),
    /**
     * The lone semicolon ends the constant list, which keeps the trailing comma legal so constants
     * can be appended without editing the previous line.
     */
    ;

    /**
     * Every constant passes a literal key, so getKey never returns null.
     */
    private final String key;
    private final String desc;
    private final String defaultValue;

    OrgConfigParamNameEnum(String key, String desc, String defaultValue) {
        this.key = key;
        this.desc = desc;
        this.defaultValue = defaultValue;
    }

    /**
     * Scans values() in declaration order and compares keys case-insensitively, so "OPENBOOKING"
     * resolves to OPEN_BOOKING and the first match wins. Null or empty input skips the loop and
     * returns null, and so does an unknown key, so callers must check for null. Whitespace-only
     * input is not empty, so it is scanned and matches nothing.
     */
    public static OrgConfigParamNameEnum getByKey(String key) {
        if (StringUtils.isNotEmpty(key)) {
            for (OrgConfigParamNameEnum temp : OrgConfigParamNameEnum.values()) {
                if (temp.getKey().equalsIgnoreCase(key)) {
                    return temp;
                }
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
