/*
 * Exercises the organisation endpoints, where departments are created with director lists and
 * groups hang under a department. Doctors join a department first and only then a group, and
 * roles, logs, queries and deletions are checked through the answer's code and data. Private
 * helpers create a department or group and return its orgId by reading it back, since the create
 * calls' answers are not used. Each test uses its own departmentId, so lookups by department see
 * only that test's orgs even though the database outlives single tests.
 */
package com.evdevik.warden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class OrgDoctorTest extends WardenTestSupport {

    private static final String ORG = "/api/warden/org";

    /**
     * orgName and hospitalId are derived from the id, e.g. "t1" gives "科室t1" and "h-t1". isDigital
     * 1 marks the department that the digital-doctor queries look for.
     */
    private String department(String departmentId, int isDigital, String... directors) throws Exception {
        postJson(ORG + "/createDepart", Map.of("orgName", "科室" + departmentId, "hospitalId", "h-" + departmentId,
                "departmentId", departmentId, "isDigital", isDigital, "directorList", List.of(directors)));
        return call(get(ORG + "/getOrgInfoByDepartId").param("departmentId", departmentId)).at("/data/orgId").asText();
    }

    /**
     * Takes the first entry of the parent's group list, so the id is right only while the parent
     * holds a single group.
     */
    private String group(String parentId, String name) throws Exception {
        postJson(ORG + "/createGroup", Map.of("parentId", parentId, "orgName", name));
        return call(get(ORG + "/queryOrgGroupList").param("orgId", parentId)).at("/data/0/orgId").asText();
    }

    /**
     * Returns the answer's code as text, "200" on success.
     */
    private String code(String path, Object body) throws Exception {
        return postJson(ORG + path, body).at("/code").asText();
    }

    @Test
    void buildsTreeWithMembersRolesAndLogs() throws Exception {
        String dep = department("t1", 0, "d001");
        String grp = group(dep, "一组");
        assertEquals("一组", call(get(ORG + "/queryOrgInfo").param("orgId", grp)).at("/data/orgName").asText());
        // Doctors listed as directors when the department is created come back with the title
        // "director".
        assertEquals("director", call(get(ORG + "/org/doctor/title").param("orgId", dep).param("doctorUserId", "d001")).at("/data").asText());
        postJson(ORG + "/addNumberOfDepart", Map.of("orgId", dep, "operatorId", "op1", "doctorUserIds", List.of("d002")));
        // d002 was added to the department just before, which a group add needs; a non-member is
        // refused with 20004.
        postJson(ORG + "/addNumberGroup", Map.of("orgId", grp, "doctorUserId", "d002"));
        assertEquals("200", code("/modifyRole", Map.of("orgId", grp, "doctorUserId", "d002", "doctorTitle", "groupLeader")));
        assertEquals("groupLeader", call(get(ORG + "/org/doctor/title").param("orgId", grp).param("doctorUserId", "d002")).at("/data").asText());

        // Joining with isMainDoctor=1 makes d003 a main doctor and logs the action under operator
        // op1.
        call(get(ORG + "/manage/join").param("orgId", dep).param("doctorUserId", "d003").param("isMainDoctor", "1").param("operatorId", "op1"));
        // The answer is an object keyed by orgId, so the pointer goes through the group's id even
        // though d003 joined at department level.
        assertEquals("d003", call(get(ORG + "/queryOrgMainDoctorByDepartmentId").param("departmentId", "t1")).at("/data/" + grp + "/0/doctorUserId").asText());
        JsonNode logs = call(get(ORG + "/log/queryByUserId").param("userId", "op1"));
        // op1 made two logged calls here, the department add and then the join, and the join is
        // expected at index 1.
        assertEquals("DJoinOrg", logs.at("/data/1/action").asText());
        assertEquals("d003", logs.at("/data/1/doctorUserId").asText());

        // Deleting the department also removes its group, which then answers 20012.
        call(get(ORG + "/deletedGroup").param("orgId", dep));
        assertEquals("20012", call(get(ORG + "/queryOrgInfo").param("orgId", grp)).at("/code").asText());
    }

    @Test
    void refusesBadTreeChanges() throws Exception {
        String dep = department("t2", 0, "d001");
        String grp = group(dep, "一组");
        // A department with the same name and hospital as an existing one is refused with 20001.
        assertEquals("20001", code("/createDepart", Map.of("orgName", "科室t2", "hospitalId", "h-t2")));
        assertEquals("20009", code("/createGroup", Map.of("parentId", "none", "orgName", "x")));
        // A group cannot be the parent of another group (20003). An unknown parent gives 20009,
        // and a repeated group name in one department gives 20008.
        assertEquals("20003", code("/createGroup", Map.of("parentId", grp, "orgName", "x")));
        assertEquals("20008", code("/createGroup", Map.of("parentId", dep, "orgName", "一组")));
        // The department member endpoint refuses a group orgId with the same 20003.
        assertEquals("20003", code("/addNumberOfDepart", Map.of("orgId", grp, "doctorUserIds", List.of("d002"))));
        assertEquals("200", code("/updateFullName", Map.of("orgId", grp, "fullName", "全名t2")));
        // The full name just given to the group is refused for the department with 20011.
        assertEquals("20011", code("/updateFullName", Map.of("orgId", dep, "fullName", "全名t2")));
    }

    @Test
    void refusesBadMembershipAndRoles() throws Exception {
        String dep = department("t3", 0, "d001");
        String grp = group(dep, "一组");
        // d009 never joined the department, so the group add and remove both give 20004. A second
        // add of d001 gives 20005.
        assertEquals("20004", code("/addNumberGroup", Map.of("orgId", grp, "doctorUserId", "d009")));
        postJson(ORG + "/addNumberGroup", Map.of("orgId", grp, "doctorUserId", "d001"));
        assertEquals("20005", code("/addNumberGroup", Map.of("orgId", grp, "doctorUserId", "d001")));
        assertEquals("20004", code("/removeNumberGroup", Map.of("orgId", grp, "doctorUserId", "d009")));
        // The director title cannot be set at group level (20013). groupLeader for d001 is
        // expected to give 20006.
        assertEquals("20013", code("/modifyRole", Map.of("orgId", grp, "doctorUserId", "d001", "doctorTitle", "director")));
        assertEquals("20006", code("/modifyRole", Map.of("orgId", grp, "doctorUserId", "d001", "doctorTitle", "groupLeader")));
        // Removing d001 from the department also drops its group membership, so its title there
        // becomes "notFound".
        code("/removeNumberToDepartment", Map.of("orgId", dep, "doctorUserId", "d001"));
        assertEquals("notFound", call(get(ORG + "/org/doctor/title").param("orgId", grp).param("doctorUserId", "d001")).at("/data").asText());
    }

    @Test
    void queriesOrgsMembersAndDigitalDoctors() throws Exception {
        String dep = department("q1", 1, "d001");
        String grp = group(dep, "q1组");
        postJson(ORG + "/addNumberOfDepart", Map.of("orgId", dep, "doctorUserIds", List.of("d002", "d003")));
        postJson(ORG + "/addNumberGroup", Map.of("orgId", grp, "doctorUserId", "d002"));
        // The answer is keyed by departmentId and holds the department plus its group, hence 2.
        assertEquals(2, call(get(ORG + "/getOrgInfoByDepartIds").param("departmentIds", "q1")).at("/data/q1").size());
        // The keyword matches doctor names resolved through the user centre client, and only one
        // member's name contains it.
        JsonNode members = call(get(ORG + "/getOrgNumberList").param("orgId", dep).param("keyword", "李"));
        assertEquals("李四", members.at("/data/records/0/doctorName").asText());
        assertEquals(1, members.at("/data/total").asInt());
        assertEquals(1, call(get(ORG + "/queryOrgDoctors").param("orgId", grp)).at("/data").size());
        // The digital query is expected to give 3 doctors for the department, while the plain
        // member list gives 4.
        assertEquals(3, call(get(ORG + "/queryDtxOrgDoctors").param("orgId", dep)).at("/data").size());
        assertEquals(4, call(get(ORG + "/getMemberByOrgId").param("orgId", dep)).at("/data").size());
        // d003 belongs to the digital department q1, and d004 only to the non-digital q2.
        assertEquals(true, call(post(ORG + "/isDigitalDoctor").param("doctorUserId", "d003")).at("/data").asBoolean());
        assertEquals(false, call(post(ORG + "/isDigitalDoctor").param("doctorUserId", "d004")).at("/data").asBoolean());
        // Checked by searching the raw JSON text for the quoted id.
        assertEquals(true, call(get(ORG + "/digital/departmentId/all")).at("/data").toString().contains("\"q1\""));
    }

    @Test
    void pagesAndHidesDeletedOrgs() throws Exception {
        String dep = department("q2", 0, "d004");
        String grp = group(dep, "q2组");
        // The department and its group make a total of 2. With size 1, page 2 is expected to hold
        // the group, so the department is listed first.
        JsonNode page = call(get(ORG + "/queryOrgListByIds").param("departmentId", "q2").param("current", "2").param("size", "1"));
        assertEquals(2, page.at("/data/total").asInt());
        assertEquals(grp, page.at("/data/records/0/orgId").asText());
        assertEquals(1, page.at("/data/records").size());
        // After deletion both orgs drop out of the paged total, and the doctor's org info no
        // longer mentions the department's id.
        call(get(ORG + "/deletedGroup").param("orgId", dep));
        assertEquals(0, call(get(ORG + "/queryOrgListByIds").param("departmentId", "q2").param("current", "1").param("size", "9")).at("/data/total").asInt());
        assertEquals(true, call(post(ORG + "/queryDoctorOrgInfo").param("doctorUserIds", "d004")).at("/data").toString().indexOf(dep) < 0);
    }
}
