/*
 * Drives the FAQ and outpatient endpoints end to end and checks the code and data fields of each
 * JSON answer. FAQ tests save an entry, update it and read it back. Outpatient tests add a record
 * with schedule slots, replace the slots, delete the record and check refusals. Each test posts
 * and then reads, so its assertions depend on the order of calls within the method.
 */
package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DoctorFaqOutpatientTest extends WardenTestSupport {

    private static final String FAQ = "/api/warden/faq";
    private static final String OUT = "/api/warden/outpatient";

    @Test
    void savesListsAndUpdatesFaq() throws Exception {
        // A save without faqId returns the new id in data. Passing that id back updates the entry
        // instead of adding one, so the category list is expected to hold one entry, not two.
        String faqId = postJson(FAQ + "/save", Map.of("category", "account", "question", "q1", "answer", "a1")).at("/data").asText();
        postJson(FAQ + "/save", Map.of("faqId", faqId, "category", "account", "question", "q2", "answer", "a2"));
        JsonNode faq = call(get(FAQ + "/query/faqId").param("faqId", faqId));
        assertEquals("q2", faq.at("/data/question").asText());
        JsonNode list = call(get(FAQ + "/query/category").param("category", "account"));
        assertEquals(1, list.at("/data").size());
    }

    @Test
    void refusesBlankQuestionAndUnknownCategory() throws Exception {
        // A missing question is expected to give 10001, and a category outside the accepted set
        // ("other") to give 10002.
        assertEquals("10001", postJson(FAQ + "/save", Map.of("category", "account")).at("/code").asText());
        assertEquals("10002", postJson(FAQ + "/save", Map.of("category", "other", "question", "q")).at("/code").asText());
    }

    @Test
    void keepsOutpatientRecordsWithDetails() throws Exception {
        Map<String, Object> slot = Map.of("weekDay", "1", "outTime", "am", "outType", "expert");
        // The record and its slots travel together, under recordParam and detailParamList.
        postJson(OUT + "/record/addWithDetails", Map.of("recordParam", Map.of("doctorUserId", "o1", "hospital", "h"),
                "detailParamList", List.of(slot, Map.of("weekDay", "3", "outTime", "pm", "outType", "normal"))));
        JsonNode list = call(get(OUT + "/record/list").param("doctorUserId", "o1"));
        assertEquals(2, list.at("/data/0/detailModelList").size());
        // The add call's answer is ignored, so the recordId is read back from the listing.
        String recordId = list.at("/data/0/recordModel/recordId").asText();

        // The update sends one slot, and the test expects the two stored slots to be replaced by
        // it rather than added to.
        postJson(OUT + "/record/updateWithDetails", Map.of("recordParam", Map.of("recordId", recordId, "hospital", "h2"), "detailParamList", List.of(slot)));
        list = call(get(OUT + "/record/list").param("doctorUserId", "o1"));
        assertEquals("h2", list.at("/data/0/recordModel/hospital").asText());
        assertEquals("expert", list.at("/data/0/detailModelList/0/outType").asText());
        assertEquals(1, list.at("/data/0/detailModelList").size());

        postJson(OUT + "/record/delete", Map.of("recordId", recordId));
        assertEquals(0, call(get(OUT + "/record/list").param("doctorUserId", "o1")).at("/data").size());
        // The outpatient type listing is expected to hold three entries.
        assertEquals(3, call(get(OUT + "/outType")).at("/data").size());
    }

    @Test
    void refusesRecordWithoutDoctor() throws Exception {
        assertEquals("10001", postJson(OUT + "/record/addWithDetails", Map.of("recordParam", Map.of("hospital", "h"))).at("/code").asText());
        // An unknown recordId on update is expected to give 10002 rather than the missing-field
        // code.
        assertEquals("10002", postJson(OUT + "/record/updateWithDetails", Map.of("recordParam", Map.of("recordId", "none"))).at("/code").asText());
    }
}
