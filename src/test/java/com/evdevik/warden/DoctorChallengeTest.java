/*
 * Exercises the challenge endpoints end to end. start() opens a paper, finish() answers it from
 * the RIGHT key with a chosen number of wrong answers, and query() reads results. Together they
 * let each test check scores, rankings, daily start limits, shares and award claims. The same
 * participate endpoint both starts and finishes a paper, depending on the body sent. One test
 * writes a challenge record directly through JdbcTemplate to set up an award whose expiry lies in
 * the past.
 */
package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class DoctorChallengeTest extends WardenTestSupport {

    private static final String CH = "/api/warden/challenge";
    /**
     * Correct option id for each question id a paper may contain; finish() looks up answers here.
     */
    private static final Map<String, String> RIGHT = Map.of("cq1", "A", "cq2", "B", "cq3", "C", "cq4", "A", "ct1", "B", "ct2", "C");

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Starts a paper with userName built as "n" plus the user id.
     */
    private JsonNode start(String activityId, String matchId, String userId) throws Exception {
        return postJson(CH + "/participate", Map.of("activityId", activityId, "matchId", matchId, "userId", userId, "userName", "n" + userId));
    }

    /**
     * Answers every question on the paper in order: the first wrong ones get "X", which is not in
     * the key, and the rest get the key answer. Example: three questions and wrong = 1 give X,
     * right, right, which the tests expect to score 20 against 30 for all right. The
     * participationId from the start reply and challengeStatus "finish" close the paper.
     */
    private JsonNode finish(JsonNode paper, String userId, int wrong) throws Exception {
        List<Map<String, String>> answers = new ArrayList<>();
        for (JsonNode question : paper.at("/data/question")) {
            String right = RIGHT.get(question.at("/questionId").asText());
            answers.add(Map.of("questionId", question.at("/questionId").asText(), "userSelectedOptionId", answers.size() < wrong ? "X" : right));
        }
        return postJson(CH + "/participate", Map.of("participationId", paper.at("/data/participationId").asText(), "userId", userId, "challengeStatus", "finish", "paperSubmitted", answers));
    }

    /**
     * Takes request parameters as alternating name and value, so params[i] names params[i + 1]; an
     * odd count would index past the end.
     */
    private JsonNode query(String path, String... params) throws Exception {
        var request = get(CH + path);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    /**
     * The paper carries three questions and no right option. u1 answers all correctly and u2
     * misses one, so u1 is the first key of the rankings map and u2 ranks second; u2's ranking
     * description is compared literally.
     */
    @Test
    void takesChallengesAndRanksThem() throws Exception {
        JsonNode paper = start("c9a", "match_normal", "u1");
        assertEquals(3, paper.at("/data/question").size());
        assertTrue(paper.at("/data/question/0/rigntOptionId").isNull());
        assertEquals(30, finish(paper, "u1", 0).at("/data/score").asInt());
        JsonNode second = finish(start("c9a", "match_normal", "u2"), "u2", 1);
        assertEquals(20, second.at("/data/score").asInt());
        assertEquals("击败了0%的参赛者", second.at("/data/rankingDesc").asText());
        JsonNode rankings = query("/match/rankings", "activityId", "c9a", "matchId", "match_normal").at("/data");
        assertEquals("u1", rankings.fieldNames().next());
        assertEquals(2, rankings.at("/u2/ranking").asInt());
        assertEquals(2, query("/participation/best", "activityId", "c9a", "matchId", "match_normal", "userId", "u2").at("/data/ranking").asInt());
        assertEquals(30, query("/match/participation/list", "matchType", "normal", "activityId", "c9a", "userId", "u1").at("/data/0/bestPerformance/score").asInt());
        assertEquals(2, query("/award/list", "activityId", "challenge_2025").at("/data").size());
    }

    /**
     * Three starts are accepted and the fourth is refused. A share on channel QQ is refused with
     * 10002 while WeChatChat is accepted, after which one start is left and one share is listed
     * for that channel.
     */
    @Test
    void limitsDailyStartsUntilShared() throws Exception {
        for (int i = 0; i < 3; i++) {
            start("c9b", "match_normal", "u3");
        }
        assertEquals("11001", start("c9b", "match_normal", "u3").at("/code").asText());
        assertEquals("10002", postJson(CH + "/match/share", Map.of("activityId", "c9b", "matchId", "match_normal", "userId", "u3", "channel", "QQ")).at("/code").asText());
        postJson(CH + "/match/share", Map.of("activityId", "c9b", "matchId", "match_normal", "userId", "u3", "channel", "WeChatChat"));
        assertEquals(1, query("/match/timesLeft", "activityId", "c9b", "matchId", "match_normal", "userId", "u3").at("/data").asInt());
        assertEquals(1, query("/match/dailyShare", "activityId", "c9b", "matchId", "match_normal", "userId", "u3", "channel", "WeChatChat").at("/data").size());
    }

    /**
     * A trial paper cannot be finished by another user. Finished by its owner, it has no ranking
     * and leaves the rankings empty, and a second finish of the same paper is refused.
     */
    @Test
    void leavesTrialUnrankedAndRefusesEndedPaper() throws Exception {
        JsonNode trial = start("c9c", "match_trial", "u4");
        assertEquals("10002", finish(trial, "u5", 0).at("/code").asText());
        assertTrue(finish(trial, "u4", 0).at("/data/ranking").isNull());
        assertEquals(0, query("/match/rankings", "activityId", "c9c", "matchId", "match_trial").at("/data").size());
        assertEquals("10002", finish(trial, "u4", 0).at("/code").asText());
    }

    /**
     * With w1 scoring full marks and w2 missing one, the match result lists award_cash first and
     * award_book second. A claim needs an address: the first receive fails with 10001, succeeds
     * after an address is saved, and a third attempt is refused while the status reads received.
     */
    @Test
    void settlesResultsAndReceivesAwards() throws Exception {
        finish(start("challenge_2025", "match_normal", "w1"), "w1", 0);
        finish(start("challenge_2025", "match_normal", "w2"), "w2", 1);
        JsonNode result = query("/match/result", "activityId", "challenge_2025", "matchId", "match_normal");
        assertEquals("award_cash", result.at("/data/0/awardId").asText());
        assertEquals("award_book", result.at("/data/1/awardId").asText());
        JsonNode status = query("/getAwardReceiveStatus", "userId", "w2", "matchId", "match_normal", "activityId", "challenge_2025");
        assertEquals("unclaimed", status.at("/data/receiveStatus").asText());
        Map<String, String> receive = Map.of("recordId", status.at("/data/recordId").asText(), "userId", "w2");
        assertEquals("10001", postJson(CH + "/receive", receive).at("/code").asText());
        postJson(CH + "/addOrUpdateAddress", Map.of("userId", "w2", "receiverName", "李四", "address", "北京"));
        assertEquals("200", postJson(CH + "/receive", receive).at("/code").asText());
        assertEquals("10002", postJson(CH + "/receive", receive).at("/code").asText());
        assertEquals("received", query("/getAwardReceiveStatus", "userId", "w2", "matchId", "match_normal", "activityId", "challenge_2025").at("/data/receiveStatus").asText());
        assertEquals("2025医生挑战赛", query("/queryReceiveAward", "userId", "w2").at("/data/0/activityName").asText());
        assertEquals(1, query("/match/awards/user", "userId", "w2").at("/data").size());
        assertEquals("goods", query("/getAwardRecordDetail", "recordId", receive.get("recordId")).at("/data/awardType").asText());
    }

    /**
     * A record whose expiry lies long in the past reports expired and cannot be received; a user
     * with no record reports noAward.
     */
    @Test
    void readsExpiredAndMissingAwards() throws Exception {
        jdbcTemplate.update("INSERT INTO challenge_record (record_id, activity_id, match_id, user_id, award_id, gmt_award_expired) "
                + "VALUES ('old', 'cx', 'mx', 'w3', 'award_cash', '2000-01-01 00:00:00')");
        assertEquals("expired", query("/getAwardReceiveStatus", "userId", "w3", "matchId", "mx", "activityId", "cx").at("/data/receiveStatus").asText());
        assertEquals("10002", postJson(CH + "/receive", Map.of("recordId", "old", "userId", "w3")).at("/code").asText());
        assertEquals("noAward", query("/getAwardReceiveStatus", "userId", "w9", "matchId", "mx", "activityId", "cx").at("/data/receiveStatus").asText());
    }
}
