/*
 * Exercises the activity endpoints end to end through call() from WardenTestSupport and asserts on
 * fields and codes of the JSON reply. Each write test uses its own user id and follows one order:
 * act before joining, join, act once, then repeat the act. The code 11001 is expected where the
 * user has not joined or has already acted.
 */
package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

class DoctorActivityTest extends WardenTestSupport {

    private static final String ACTIVITY = "/api/warden/activity";

    /**
     * Posts activityId and userId as request parameters to a path under the activity base and
     * returns the parsed reply.
     */
    private JsonNode act(String path, String activityId, String userId) throws Exception {
        return call(post(ACTIVITY + path).param("activityId", activityId).param("userId", userId));
    }

    /**
     * free_2024 reports status 3 and names free_2025 as its next activity, which reports status 1;
     * an unknown id answers with code 10002 instead of data.
     */
    @Test
    void looksUpActivities() throws Exception {
        JsonNode old = call(get(ACTIVITY + "/query/detail").param("activityId", "free_2024"));
        assertEquals(3, old.at("/data/activityStatus").asInt());
        assertEquals("free_2025", old.at("/data/nextActivity/activityId").asText());
        assertEquals(1, call(get(ACTIVITY + "/query/detail").param("activityId", "free_2025")).at("/data/activityStatus").asInt());
        assertEquals(2, call(get(ACTIVITY + "/query/type").param("activityType", "2")).at("/data").size());
        assertEquals("CHALLENGE", call(get(ACTIVITY + "/queryActivityDetail").param("activityId", "challenge_2025")).at("/data/doctorActivityType").asText());
        assertEquals("10002", call(get(ACTIVITY + "/query/detail").param("activityId", "none")).at("/code").asText());
    }

    /**
     * After quitting, award verification is refused as for a user who never joined; joining
     * free_2024, the status-3 activity, is refused too.
     */
    @Test
    void joinsAndQuits() throws Exception {
        act("/participate", "free_2025", "a1");
        assertEquals(true, call(get(ACTIVITY + "/query/detail").param("activityId", "free_2025").param("userId", "a1")).at("/data/extInfo").asText().contains("\"participate\":true"));
        act("/quit", "free_2025", "a1");
        assertEquals("11001", call(get(ACTIVITY + "/award/verify").param("activityId", "free_2025").param("userId", "a1")).at("/code").asText());
        assertEquals("11001", act("/participate", "free_2024", "a1").at("/code").asText());
    }

    /**
     * Verification returns "200" as data only after joining; issuing succeeds once, the second
     * issue is refused, and the detail then shows awardIssued.
     */
    @Test
    void claimsAwardOnce() throws Exception {
        assertEquals("11001", call(get(ACTIVITY + "/award/verify").param("activityId", "free_2025").param("userId", "a2")).at("/code").asText());
        act("/participate", "free_2025", "a2");
        assertEquals("200", call(get(ACTIVITY + "/award/verify").param("activityId", "free_2025").param("userId", "a2")).at("/data").asText());
        assertEquals("200", act("/award/issue", "free_2025", "a2").at("/code").asText());
        assertEquals("11001", act("/award/issue", "free_2025", "a2").at("/code").asText());
        assertEquals(true, call(get(ACTIVITY + "/query/detail").param("activityId", "free_2025").param("userId", "a2")).at("/data/awardIssued").asBoolean());
    }

    /**
     * Notifying patients needs a prior join and goes through only once.
     */
    @Test
    void notifiesPatientsOnce() throws Exception {
        assertEquals("11001", act("/notify/freeService", "free_2025", "a3").at("/code").asText());
        act("/participate", "free_2025", "a3");
        assertEquals("200", act("/notify/freeService", "free_2025", "a3").at("/code").asText());
        assertEquals("11001", act("/notify/freeService", "free_2025", "a3").at("/code").asText());
    }
}
