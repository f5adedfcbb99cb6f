package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class OrgConfigTest extends WardenTestSupport {

    private static final String CONFIG = "/api/warden/configInfo";
    private static final String MINI = "/api/warden/org/mini/message/getMiniMessage";

    @Test
    void storesAndReadsOrgConfig() throws Exception {
        // Writes two keys for org c1 in one call.
        postJson(CONFIG + "/batchUpdateConfigInfo", List.of(Map.of("orgId", "c1", "paramName", "openBooking", "paramValue", "false"),
                Map.of("orgId", "c1", "paramName", "hotlineNumber", "paramValue", "123")));
        assertEquals(2, call(get(CONFIG + "/queryConfigInfo").param("orgId", "c1")).at("/data").size());
        // The answer maps each paramName to its value. miniType was never stored for c1, so its
        // value comes from a default.
        JsonNode values = postJson(CONFIG + "/selectSingleConfigInfos", Map.of("orgId", "c1", "paramNames", List.of("openBooking", "miniType")));
        assertEquals("false", values.at("/data/openBooking").asText());
        assertEquals("hxjkMini", values.at("/data/miniType").asText());
        assertEquals("c1", call(get(CONFIG + "/queryOrgByConfigValue").param("paramName", "openBooking").param("paramValue", "false")).at("/data/0").asText());
    }

    @Test
    void refusesUnknownKeyAndReadsDefault() throws Exception {
        // An unknown paramName is refused with 10002.
        assertEquals("10002", call(post(CONFIG + "/updateConfigInfo").param("orgId", "c2").param("paramName", "nope")).at("/code").asText());
        // Nothing is stored for c2, so the default "true" is read.
        assertEquals("true", call(get(CONFIG + "/selectSingleConfigInfo").param("orgId", "c2").param("paramName", "openBooking")).at("/data").asText());
    }

    @Test
    void givesMiniMessageByType() throws Exception {
        // When orgMiniType is given, the text is built from it and the head doctor name.
        assertEquals("支付宝张三医生分身（支付宝搜索 张三 医生，点击AI助理）",
                postJson(MINI, Map.of("orgMiniType", "alipayMini", "orgHeadDoctorName", "张三")).at("/data").asText());
        // Stores miniType for c3, so the next call, which gives only orgId, takes the type from
        // config.
        call(post(CONFIG + "/updateConfigInfo").param("orgId", "c3").param("paramName", "miniType").param("paramValue", "alipayMini"));
        assertEquals("支付宝李四医生分身（支付宝搜索 李四 医生，点击AI助理）", postJson(MINI, Map.of("orgId", "c3", "orgHeadDoctorName", "李四")).at("/data").asText());
        // An org with no stored miniType and no doctor name gets fixed default text.
        assertEquals("海心健康APP", postJson(MINI, Map.of("orgId", "c4")).at("/data").asText());
    }
}
