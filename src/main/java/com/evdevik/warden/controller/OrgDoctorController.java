/*
 * Manages hospital departments, the doctor groups under them, and doctor memberships in both,
 * working directly on the org_info and org_member tables through JdbcTemplate. Each operation is a
 * REST endpoint that returns BaseResult. Write methods first resolve their target through org(),
 * member() or nameTaken(), stop through BizException.check when a rule fails, and only then insert
 * or update rows. The two base read queries keep only orgs with deleted = 0, so soft-deleted orgs
 * and their memberships drop out of lookups. Groups point to their department through parent_id,
 * and several queries widen a department to its child groups through that column. Paged reads load
 * the full result and slice it in memory with page().
 */
package com.evdevik.warden.controller;

import com.evdevik.common.user.UserCenterClient;
import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.DtxPatientOperateActionEnum;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.Paginate;
import com.evdevik.warden.common.facade.model.log.DtxUserOperationLogModel;
import com.evdevik.warden.common.facade.model.org.model.OrgDoctorModel;
import com.evdevik.warden.common.facade.model.org.model.OrgDoctorTitleEnum;
import com.evdevik.warden.common.facade.model.org.model.OrgDoctorTitleModel;
import com.evdevik.warden.common.facade.model.org.model.OrgInfoModel;
import com.evdevik.warden.common.facade.model.org.model.OrgMemberInfoModel;
import com.evdevik.warden.common.facade.model.org.model.OrgModel;
import com.evdevik.warden.common.facade.model.org.param.DepartmentCreateParam;
import com.evdevik.warden.common.facade.model.org.param.GroupCreateParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDepartMemberParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDoctorBaseParam;
import com.evdevik.warden.common.facade.model.org.param.OrgDoctorTitleParam;
import com.evdevik.warden.common.facade.model.org.param.OrgIsUseParam;
import com.evdevik.warden.common.facade.model.org.param.OrgMemberParam;
import com.evdevik.warden.common.facade.service.OrgDoctorFacade;
import com.evdevik.warden.exception.BizException;
import com.evdevik.warden.util.WardenUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrgDoctorController implements OrgDoctorFacade {

    /**
     * Values stored in org_info.hierarchy; createGroup accepts a parent only if its hierarchy is
     * DEPARTMENT.
     */
    private static final int DEPARTMENT = 2;
    private static final int GROUP = 3;
    /**
     * Base org query ending in "AND ", so callers append exactly one condition and rows with
     * deleted other than 0 are never returned.
     */
    private static final String ORG_SQL = "SELECT * FROM org_info WHERE deleted = 0 AND ";
    /**
     * Joins members to their org so that appended conditions can use alias m for the member and o
     * for its org, and members of soft-deleted orgs are left out; callers append everything after
     * WHERE.
     */
    private static final String MEMBER_SQL = "SELECT m.* FROM org_member m JOIN org_info o ON o.org_id = m.org_id AND o.deleted = 0 WHERE ";
    /**
     * Shared row mappers that fill model properties from the columns with matching names.
     */
    private static final BeanPropertyRowMapper<OrgInfoModel> ORG_MAPPER = new BeanPropertyRowMapper<>(OrgInfoModel.class);
    private static final BeanPropertyRowMapper<OrgMemberInfoModel> MEMBER_MAPPER = new BeanPropertyRowMapper<>(OrgMemberInfoModel.class);

    private final JdbcTemplate jdbcTemplate;
    private final UserOperationLogController operationLog;
    private final UserCenterClient userCenter;

    public OrgDoctorController(JdbcTemplate jdbcTemplate, UserOperationLogController operationLog, UserCenterClient userCenter) {
        this.jdbcTemplate = jdbcTemplate;
        this.operationLog = operationLog;
        this.userCenter = userCenter;
    }

    /**
     * Creates a department and its first directors in one transaction, so a failing director
     * insert also undoes the new org row. The name must be unused by the other departments of the
     * same hospital; with no org to exclude, nameTaken receives null.
     */
    @Override
    @Transactional
    public BaseResult<Boolean> createDepartment(DepartmentCreateParam param) {
        BizException.check(!nameTaken(param.getOrgName(), DEPARTMENT, "hospital_id", param.getHospitalId(), null), ResultCodeEnum.ORG_CREATE_EXISTS_ERROR);
        String orgId = insertOrg(param, null, DEPARTMENT, param.getFounderUserId(), param.getFounderUserType());
        // A null director list leaves the department without members; each listed doctor joins
        // with the DIRECTOR title.
        if (param.getDirectorList() != null) {
            param.getDirectorList().forEach(doctorUserId -> insertMember(orgId, doctorUserId, OrgDoctorTitleEnum.DIRECTOR));
        }
        return BaseResult.success(true);
    }

    /**
     * Creates a group under an existing department, with a name unused among that department's
     * groups. Hospital, department id and digital flag are copied from the parent onto the
     * caller's param before insertion, replacing whatever the caller sent.
     */
    @Override
    public BaseResult<Boolean> createGroup(GroupCreateParam param) {
        // Queried directly rather than through org(), so a missing or deleted parent yields
        // ROOT_ORG_NOT_EXISTS instead of ORG_NOT_EXIST.
        List<OrgInfoModel> parents = jdbcTemplate.query(ORG_SQL + "org_id = ?", ORG_MAPPER, param.getParentId());
        BizException.check(!parents.isEmpty(), ResultCodeEnum.ROOT_ORG_NOT_EXISTS);
        OrgInfoModel parent = parents.get(0);
        // Groups can only be placed under a department; a group given as parent fails with
        // ORG_HIERARCHY_STATUS_ERROR.
        BizException.check(parent.getHierarchy() == DEPARTMENT, ResultCodeEnum.ORG_HIERARCHY_STATUS_ERROR);
        BizException.check(!nameTaken(param.getOrgName(), GROUP, "parent_id", parent.getOrgId(), null), ResultCodeEnum.ORG_GROUP_ALREADY_EXIST);
        param.setHospitalId(parent.getHospitalId());
        param.setDepartmentId(parent.getDepartmentId());
        param.setIsDigital(parent.getIsDigital());
        insertOrg(param, parent.getOrgId(), GROUP, param.getFounderUserId(), null);
        return BaseResult.success(true);
    }

    /**
     * Adds several doctors to a department as NORMAL members in one transaction and skips those
     * already present. Only new joins are logged, so repeating the call with the same ids adds and
     * logs nothing.
     */
    @Override
    @Transactional
    public BaseResult<Boolean> addMemberToDepartment(OrgDepartMemberParam param) {
        BizException.check(org(param.getOrgId()).getHierarchy() == DEPARTMENT, ResultCodeEnum.ORG_HIERARCHY_STATUS_ERROR);
        for (String doctorUserId : param.getDoctorUserIds()) {
            if (member(param.getOrgId(), doctorUserId) == null) {
                insertMember(param.getOrgId(), doctorUserId, OrgDoctorTitleEnum.NORMAL);
                log(param.getOperatorId(), param.getOrgId(), doctorUserId, DtxPatientOperateActionEnum.DJOINORG);
            }
        }
        return BaseResult.success(true);
    }

    /**
     * Adds one doctor to a group. The doctor must already belong to the group's parent department
     * (otherwise ORG_DOCTOR_NOT_EXISTS) and must not be in the group yet (otherwise
     * ORG_DOCTOR_ALREADY_EXIST).
     */
    @Override
    public BaseResult<Boolean> addMemberGroup(OrgMemberParam param) {
        OrgInfoModel group = org(param.getOrgId());
        BizException.check(member(group.getParentId(), param.getDoctorUserId()) != null, ResultCodeEnum.ORG_DOCTOR_NOT_EXISTS);
        BizException.check(member(group.getOrgId(), param.getDoctorUserId()) == null, ResultCodeEnum.ORG_DOCTOR_ALREADY_EXIST);
        insertMember(group.getOrgId(), param.getDoctorUserId(), OrgDoctorTitleEnum.NORMAL);
        return BaseResult.success(true);
    }

    /**
     * Removes the doctor from the named org and from every org whose parent_id is that org, so
     * leaving a department also means leaving its groups. Membership is checked only in the named
     * org.
     */
    @Override
    public BaseResult<Boolean> removeMemberToDepartment(OrgMemberParam param) {
        requireMember(org(param.getOrgId()).getOrgId(), param.getDoctorUserId());
        jdbcTemplate.update("DELETE FROM org_member WHERE doctor_user_id = ? AND (org_id = ? OR org_id IN (SELECT org_id FROM org_info WHERE parent_id = ?))",
                param.getDoctorUserId(), param.getOrgId(), param.getOrgId());
        return BaseResult.success(true);
    }

    /**
     * Removes the doctor from this one org; memberships elsewhere, including the parent
     * department, stay.
     */
    @Override
    public BaseResult<Boolean> removeMemberGroup(OrgMemberParam param) {
        requireMember(org(param.getOrgId()).getOrgId(), param.getDoctorUserId());
        jdbcTemplate.update("DELETE FROM org_member WHERE org_id = ? AND doctor_user_id = ?", param.getOrgId(), param.getDoctorUserId());
        return BaseResult.success(true);
    }

    /**
     * Stores the flag as 1 or 0 in is_use; org() runs first, so an unknown or deleted org fails
     * before anything is written.
     */
    @Override
    public BaseResult<Boolean> departIsUse(OrgIsUseParam param) {
        jdbcTemplate.update("UPDATE org_info SET is_use = ? WHERE org_id = ?", param.isUse() ? 1 : 0, org(param.getOrgId()).getOrgId());
        return BaseResult.success(true);
    }

    /**
     * Changes a member's title. The title text must resolve to an enum value, and the doctor must
     * already be a member. DIRECTOR is allowed only in a department and GROUP_LEADER only in a
     * group, and other titles pass without a hierarchy check. Example: a DIRECTOR of department D
     * who is to lead group G under D is refused with ORG_DIRECTOR_NOT_CAN_BE_GROUPER.
     */
    @Override
    public BaseResult<Boolean> updateDoctorRole(OrgDoctorTitleParam param) {
        OrgInfoModel org = org(param.getOrgId());
        OrgDoctorTitleEnum title = OrgDoctorTitleEnum.getByTitle(param.getDoctorTitle());
        BizException.check(title != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        requireMember(org.getOrgId(), param.getDoctorUserId());
        // Written as !A || B: any title other than DIRECTOR passes, and DIRECTOR passes only at
        // department level.
        BizException.check(title != OrgDoctorTitleEnum.DIRECTOR || org.getHierarchy() == DEPARTMENT, ResultCodeEnum.ORG_HIERARCHY_ROLE_ERROR);
        if (title == OrgDoctorTitleEnum.GROUP_LEADER) {
            BizException.check(org.getHierarchy() == GROUP, ResultCodeEnum.ORG_HIERARCHY_ROLE_ERROR);
            OrgMemberInfoModel inDepartment = member(org.getParentId(), param.getDoctorUserId());
            // A doctor with no row in the parent department passes; only an existing DIRECTOR row
            // there blocks the change.
            BizException.check(inDepartment == null || !OrgDoctorTitleEnum.DIRECTOR.getTitle().equals(inDepartment.getDoctorTitle()),
                    ResultCodeEnum.ORG_DIRECTOR_NOT_CAN_BE_GROUPER);
        }
        jdbcTemplate.update("UPDATE org_member SET doctor_title = ? WHERE org_id = ? AND doctor_user_id = ?", title.getTitle(), org.getOrgId(), param.getDoctorUserId());
        return BaseResult.success(true);
    }

    @Override
    public BaseResult<OrgInfoModel> queryOrgInfo(String orgId) {
        return BaseResult.success(org(orgId));
    }

    /**
     * Direct child orgs ordered by seq; org() first rejects an unknown or deleted id.
     */
    @Override
    public BaseResult<List<OrgModel>> queryOrgGroupList(String orgId) {
        return BaseResult.success(jdbcTemplate.query(ORG_SQL + "parent_id = ? ORDER BY seq", new BeanPropertyRowMapper<>(OrgModel.class), org(orgId).getOrgId()));
    }

    /**
     * Renames an org of either level, scoping uniqueness as at creation: a group is checked
     * against sibling groups under the same parent, any other org against orgs of its hierarchy in
     * the same hospital. Excluding the org's own id lets a rename to the current name pass. Both
     * clashes report ORG_GROUP_ALREADY_EXIST.
     */
    @Override
    public BaseResult<Boolean> updateGroupName(GroupCreateParam param) {
        OrgInfoModel org = org(param.getOrgId());
        boolean group = org.getHierarchy() == GROUP;
        BizException.check(!nameTaken(param.getOrgName(), org.getHierarchy(), group ? "parent_id" : "hospital_id",
                group ? org.getParentId() : org.getHospitalId(), org.getOrgId()), ResultCodeEnum.ORG_GROUP_ALREADY_EXIST);
        jdbcTemplate.update("UPDATE org_info SET org_name = ? WHERE org_id = ?", param.getOrgName(), org.getOrgId());
        return BaseResult.success(true);
    }

    /**
     * The full name must be unique among all non-deleted orgs of any level and hospital, with this
     * org excluded.
     */
    @Override
    public BaseResult<Boolean> updateFullName(OrgDoctorBaseParam param) {
        String orgId = org(param.getOrgId()).getOrgId();
        BizException.check(jdbcTemplate.query(ORG_SQL + "full_name = ? AND org_id <> ?", ORG_MAPPER, param.getFullName(), orgId).isEmpty(),
                ResultCodeEnum.ORG_FULL_NAME_EXIST);
        jdbcTemplate.update("UPDATE org_info SET full_name = ? WHERE org_id = ?", param.getFullName(), orgId);
        return BaseResult.success(true);
    }

    /**
     * Soft-deletes the org and the orgs whose parent_id is it by setting deleted = 1. Their
     * org_member rows remain, but member queries join only non-deleted orgs and so no longer
     * return them.
     */
    @Override
    public BaseResult<Boolean> deletedGroup(String orgId) {
        jdbcTemplate.update("UPDATE org_info SET deleted = 1 WHERE org_id = ? OR parent_id = ?", org(orgId).getOrgId(), orgId);
        return BaseResult.success(true);
    }

    /**
     * Returns the stored title, or the literal "notFound" when the doctor has no membership in a
     * live org with this id; an unknown org is not an error here.
     */
    @Override
    public BaseResult<String> queryOrgDoctorTitle(String doctorUserId, String orgId) {
        OrgMemberInfoModel member = member(orgId, doctorUserId);
        return BaseResult.success(member == null ? "notFound" : member.getDoctorTitle());
    }

    /**
     * Joins a doctor to a department and to that department's first group by seq, creating a
     * default group when there is none. The new group copies the department's names, hospital,
     * department id and digital flag and records the operator as founder. Each membership is
     * inserted only if missing, but the join is logged on every call. Runs in one transaction.
     */
    @Override
    @Transactional
    public BaseResult<Boolean> manageJoin(String orgId, String doctorUserId, Integer isMainDoctor, String operatorId) {
        OrgInfoModel department = org(orgId);
        BizException.check(department.getHierarchy() == DEPARTMENT, ResultCodeEnum.ORG_HIERARCHY_STATUS_ERROR);
        List<OrgInfoModel> groups = jdbcTemplate.query(ORG_SQL + "parent_id = ? ORDER BY seq", ORG_MAPPER, orgId);
        String groupId;
        if (groups.isEmpty()) {
            GroupCreateParam group = new GroupCreateParam();
            group.setOrgName(department.getOrgName());
            group.setFullName(department.getFullName());
            group.setHospitalId(department.getHospitalId());
            group.setDepartmentId(department.getDepartmentId());
            group.setIsDigital(department.getIsDigital());
            groupId = insertOrg(group, orgId, GROUP, operatorId, null);
        } else {
            groupId = groups.get(0).getOrgId();
        }
        for (String joinId : List.of(orgId, groupId)) {
            if (member(joinId, doctorUserId) == null) {
                insertMember(joinId, doctorUserId, OrgDoctorTitleEnum.NORMAL);
            }
        }
        // The main-doctor flag is written here on the group membership only: exactly 1 sets it,
        // and null or any other value clears it. Example: isMainDoctor = 2 stores 0.
        jdbcTemplate.update("UPDATE org_member SET is_main_doctor = ? WHERE org_id = ? AND doctor_user_id = ?",
                Integer.valueOf(1).equals(isMainDoctor) ? 1 : 0, groupId, doctorUserId);
        log(operatorId, orgId, doctorUserId, DtxPatientOperateActionEnum.DJOINORG);
        // The extra log entry is made against the group, where the flag was stored.
        if (Integer.valueOf(1).equals(isMainDoctor)) {
            log(operatorId, groupId, doctorUserId, DtxPatientOperateActionEnum.BE_MAIN_DOCTOR);
        }
        return BaseResult.success(true);
    }

    /**
     * Stores synchPatient as given, null included, on the doctor's membership in this org and logs
     * the change; the doctor must already be a member.
     */
    @Override
    public BaseResult<Boolean> updateSynchPatient(String orgId, String doctorUserId, Integer synchPatient, String operatorId) {
        requireMember(org(orgId).getOrgId(), doctorUserId);
        jdbcTemplate.update("UPDATE org_member SET synch_patient = ? WHERE org_id = ? AND doctor_user_id = ?", synchPatient, orgId, doctorUserId);
        log(operatorId, orgId, doctorUserId, DtxPatientOperateActionEnum.SYNCH_PATIENT);
        return BaseResult.success(true);
    }

    /**
     * Loads every live org ordered by seq and pages the list in memory under page()'s 1-based
     * rules.
     */
    @Override
    public BaseResult<Paginate<OrgInfoModel>> queryOrgList(Integer current, Integer size) {
        return BaseResult.success(page(jdbcTemplate.query(ORG_SQL + "1 = 1 ORDER BY seq", ORG_MAPPER), current, size));
    }

    /**
     * Builds the WHERE clause from whichever filters are non-blank and adds each value to args in
     * placeholder order; starting with "1 = 1" lets every filter begin with AND. Example:
     * hospitalId "h1" and keyword "card" give "... 1 = 1 AND hospital_id = ? AND (org_name LIKE ?
     * OR full_name LIKE ?) ORDER BY seq" with args h1, %card%, %card%.
     */
    @Override
    public BaseResult<Paginate<OrgInfoModel>> queryOrgListByIds(String hospitalId, String departmentId, String doctorUserId, String keyword, Integer current, Integer size) {
        StringBuilder sql = new StringBuilder(ORG_SQL + "1 = 1");
        List<Object> args = new ArrayList<>();
        if (StringUtils.isNotBlank(hospitalId)) {
            sql.append(" AND hospital_id = ?");
            args.add(hospitalId);
        }
        if (StringUtils.isNotBlank(departmentId)) {
            sql.append(" AND department_id = ?");
            args.add(departmentId);
        }
        if (StringUtils.isNotBlank(doctorUserId)) {
            // Keeps orgs in which the doctor has any membership row.
            sql.append(" AND org_id IN (SELECT org_id FROM org_member WHERE doctor_user_id = ?)");
            args.add(doctorUserId);
        }
        if (StringUtils.isNotBlank(keyword)) {
            sql.append(" AND (org_name LIKE ? OR full_name LIKE ?)");
            // The surrounding % signs make LIKE a substring match on either name; the same value
            // is bound twice, once for each placeholder.
            args.add("%" + keyword + "%");
            args.add("%" + keyword + "%");
        }
        return BaseResult.success(page(jdbcTemplate.query(sql.append(" ORDER BY seq").toString(), ORG_MAPPER, args.toArray()), current, size));
    }

    /**
     * Lists the members of one org, or of all live orgs when orgId is blank. It then fetches each
     * doctor's name from the user center, one call per member, before filtering. The keyword is
     * matched against those names, not a column, so filtering and paging happen in memory and the
     * total counts only matching members. A member whose name is null never matches a non-blank
     * keyword.
     */
    @Override
    public BaseResult<Paginate<OrgMemberInfoModel>> queryMemberList(String orgId, String keyword, Integer current, Integer size) {
        List<OrgMemberInfoModel> members = StringUtils.isBlank(orgId) ? members("1 = 1") : members("m.org_id = ?", org(orgId).getOrgId());
        members.forEach(member -> member.setDoctorName(userCenter.getDoctorName(member.getDoctorUserId())));
        return BaseResult.success(page(members.stream()
                .filter(member -> StringUtils.isBlank(keyword) || StringUtils.contains(member.getDoctorName(), keyword)).toList(), current, size));
    }

    @Override
    public BaseResult<List<OrgInfoModel>> queryOrgInfos(List<String> orgIds) {
        return BaseResult.success(orgs("org_id", orgIds));
    }

    /**
     * Direct members only; members of child groups are not included.
     */
    @Override
    public BaseResult<List<String>> queryOrgDoctorIds(String orgId) {
        return BaseResult.success(members("m.org_id = ?", org(orgId).getOrgId()).stream().map(OrgMemberInfoModel::getDoctorUserId).toList());
    }

    /**
     * Members of the org and of its child groups; a doctor in both is listed once, at the first
     * occurrence.
     */
    @Override
    public BaseResult<List<String>> queryDtxOrgDoctorIds(String orgId) {
        return BaseResult.success(membersWithGroups(orgId).stream().map(OrgMemberInfoModel::getDoctorUserId).distinct().toList());
    }

    /**
     * Groups each doctor's live memberships into a map keyed by doctor id, with rows in org seq
     * order; doctors without memberships get no key. An empty list produces IN (NULL), which
     * matches nothing, so the map is empty.
     */
    @Override
    public BaseResult<Map<String, List<OrgDoctorModel>>> queryDoctorOrgInfo(List<String> doctorUserIds) {
        return BaseResult.success(doctorOrgs("m.doctor_user_id IN (" + marks(doctorUserIds) + ")", doctorUserIds.toArray()).stream()
                .collect(Collectors.groupingBy(OrgDoctorModel::getDoctorUserId, LinkedHashMap::new, Collectors.toList())));
    }

    /**
     * Only department-level memberships in orgs with is_digital = 1 count; the hierarchy value is
     * concatenated as a constant, and the doctor id is bound.
     */
    @Override
    public BaseResult<List<OrgDoctorModel>> queryDigitalDoctorOrgInfo(String doctorUserId) {
        return BaseResult.success(doctorOrgs("m.doctor_user_id = ? AND o.hierarchy = " + DEPARTMENT + " AND o.is_digital = 1", doctorUserId));
    }

    /**
     * True when at least one digital department membership exists.
     */
    @Override
    public BaseResult<Boolean> isDigitalDoctor(String doctorUserId) {
        return BaseResult.success(!queryDigitalDoctorOrgInfo(doctorUserId).getData().isEmpty());
    }

    /**
     * Members keyed by org id in org seq order; orgs without live members get no key.
     */
    @Override
    public BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgDoctorByOrgIds(List<String> orgIdList) {
        return BaseResult.success(byOrg(members("m.org_id IN (" + marks(orgIdList) + ")", orgIdList.toArray())));
    }

    @Override
    public BaseResult<List<OrgMemberInfoModel>> queryDoctorOrgInfoByTitleOrgId(String orgId, String doctorTitle) {
        return BaseResult.success(members("m.org_id = ? AND m.doctor_title = ?", org(orgId).getOrgId(), doctorTitle));
    }

    /**
     * First matching org by seq, or null when the department id has none.
     */
    @Override
    public BaseResult<OrgInfoModel> queryOrgInfoByDepartmentId(String departmentId) {
        List<OrgInfoModel> orgs = orgs("department_id", List.of(departmentId));
        return BaseResult.success(orgs.isEmpty() ? null : orgs.get(0));
    }

    @Override
    public BaseResult<List<OrgInfoModel>> queryOrgInfoListByDepartmentId(String departmentId) {
        return BaseResult.success(orgs("department_id", List.of(departmentId)));
    }

    @Override
    public BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgDoctorByDepartmentId(String departmentId) {
        return BaseResult.success(byOrg(members("o.department_id = ?", departmentId)));
    }

    /**
     * Within this class, is_main_doctor is written only by manageJoin, and only on group
     * memberships.
     */
    @Override
    public BaseResult<Map<String, List<OrgMemberInfoModel>>> queryOrgMainDoctorByDepartmentId(String departmentId) {
        return BaseResult.success(byOrg(members("o.department_id = ? AND m.is_main_doctor = 1", departmentId)));
    }

    /**
     * One title model per membership row across the org and its child groups, so a doctor in both
     * appears twice.
     */
    @Override
    public BaseResult<List<OrgDoctorTitleModel>> queryMemberByOrgId(String orgId) {
        return BaseResult.success(membersWithGroups(orgId).stream().map(OrgDoctorController::titleModel).toList());
    }

    /**
     * Returns the leaders at the org's own level: DIRECTOR members for a department, GROUP_LEADER
     * members for any other hierarchy.
     */
    @Override
    public BaseResult<List<OrgDoctorTitleModel>> queryIsMainDoctorMemberByOrgId(String orgId) {
        OrgInfoModel org = org(orgId);
        OrgDoctorTitleEnum title = org.getHierarchy() == DEPARTMENT ? OrgDoctorTitleEnum.DIRECTOR : OrgDoctorTitleEnum.GROUP_LEADER;
        return BaseResult.success(members("m.org_id = ? AND m.doctor_title = ?", orgId, title.getTitle()).stream().map(OrgDoctorController::titleModel).toList());
    }

    /**
     * Distinct non-null department ids of live digital departments, sorted ascending and read as
     * plain strings.
     */
    @Override
    public BaseResult<List<String>> queryDigitalDepartmentAll() {
        return BaseResult.success(jdbcTemplate.queryForList("SELECT DISTINCT department_id FROM org_info WHERE deleted = 0 AND hierarchy = " + DEPARTMENT + " AND is_digital = 1 "
                + "AND department_id IS NOT NULL ORDER BY department_id", String.class));
    }

    /**
     * Groups live orgs by department id with seq order inside each list; keys follow the order in
     * which each department id first appears.
     */
    @Override
    public BaseResult<Map<String, List<OrgInfoModel>>> queryOrgInfoByDepartmentIds(List<String> departmentIdList) {
        return BaseResult.success(orgs("department_id", departmentIdList).stream()
                .collect(Collectors.groupingBy(OrgInfoModel::getDepartmentId, LinkedHashMap::new, Collectors.toList())));
    }

    /**
     * Selects live orgs whose column equals any of the values. The column name is concatenated
     * into the SQL, so it must be a fixed column name, while the values are bound as placeholders.
     */
    private List<OrgInfoModel> orgs(String column, List<String> values) {
        return jdbcTemplate.query(ORG_SQL + column + " IN (" + marks(values) + ") ORDER BY seq", ORG_MAPPER, values.toArray());
    }

    /**
     * Appends the caller's condition to MEMBER_SQL, binds args, and orders by org seq then doctor
     * id, which gives a repeatable order.
     */
    private List<OrgMemberInfoModel> members(String where, Object... args) {
        return jdbcTemplate.query(MEMBER_SQL + where + " ORDER BY o.seq, m.doctor_user_id", MEMBER_MAPPER, args);
    }

    /**
     * Matches the org itself or any org whose parent is it; org() validates the id, and the same
     * id fills both placeholders.
     */
    private List<OrgMemberInfoModel> membersWithGroups(String orgId) {
        return members("(o.org_id = ? OR o.parent_id = ?)", org(orgId).getOrgId(), orgId);
    }

    /**
     * Member rows joined with selected org columns and mapped by column name to OrgDoctorModel;
     * live orgs only, ordered by seq.
     */
    private List<OrgDoctorModel> doctorOrgs(String where, Object... args) {
        return jdbcTemplate.query("SELECT o.org_id, o.org_name, o.full_name, o.hierarchy, m.doctor_user_id, m.doctor_title, m.is_main_doctor FROM org_member m "
                + "JOIN org_info o ON o.org_id = m.org_id AND o.deleted = 0 WHERE " + where + " ORDER BY o.seq", new BeanPropertyRowMapper<>(OrgDoctorModel.class), args);
    }

    /**
     * LinkedHashMap keeps keys in order of first appearance, which follows the query's seq
     * ordering.
     */
    private static Map<String, List<OrgMemberInfoModel>> byOrg(List<OrgMemberInfoModel> members) {
        return members.stream().collect(Collectors.groupingBy(OrgMemberInfoModel::getOrgId, LinkedHashMap::new, Collectors.toList()));
    }

    private static OrgDoctorTitleModel titleModel(OrgMemberInfoModel member) {
        OrgDoctorTitleModel model = new OrgDoctorTitleModel();
        model.setOrgId(member.getOrgId());
        model.setDoctorUserId(member.getDoctorUserId());
        model.setDoctorTitle(member.getDoctorTitle());
        return model;
    }

    /**
     * Builds one placeholder per value, so three values give "?, ?, ?". An empty list gives NULL,
     * so "IN (NULL)" is still valid SQL and matches no row.
     */
    private static String marks(List<String> values) {
        return values.isEmpty() ? "NULL" : String.join(", ", Collections.nCopies(values.size(), "?"));
    }

    /**
     * Slices an in-memory list into a 1-based page. Example: 25 rows, current 2 and size 10 give
     * from = 10, rows 10 to 19 and a total of 25. A current of 0 or less clamps to the first page,
     * and a page past the end is empty. Neither argument may be null, because both are unboxed.
     */
    private static <T> Paginate<T> page(List<T> all, Integer current, Integer size) {
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        return new Paginate<>(current, size, (long) all.size(), all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * Loads a live org by id or stops with ORG_NOT_EXIST, so a soft-deleted org counts as missing.
     */
    private OrgInfoModel org(String orgId) {
        List<OrgInfoModel> orgs = jdbcTemplate.query(ORG_SQL + "org_id = ?", ORG_MAPPER, orgId);
        BizException.check(!orgs.isEmpty(), ResultCodeEnum.ORG_NOT_EXIST);
        return orgs.get(0);
    }

    /**
     * The doctor's membership row in a live org, or null when there is none.
     */
    private OrgMemberInfoModel member(String orgId, String doctorUserId) {
        List<OrgMemberInfoModel> members = jdbcTemplate.query(MEMBER_SQL + "m.org_id = ? AND m.doctor_user_id = ?", MEMBER_MAPPER, orgId, doctorUserId);
        return members.isEmpty() ? null : members.get(0);
    }

    private void requireMember(String orgId, String doctorUserId) {
        BizException.check(member(orgId, doctorUserId) != null, ResultCodeEnum.ORG_DOCTOR_NOT_EXISTS);
    }

    /**
     * True when a live org of the given hierarchy already has this name within the scope column's
     * value. exceptOrgId passes through String.valueOf, so null becomes the text "null" and
     * excludes no org whose id differs from it. A null scope compares as unknown in SQL, so
     * nothing matches and the name counts as free.
     */
    private boolean nameTaken(String orgName, int hierarchy, String scopeColumn, String scope, String exceptOrgId) {
        return !jdbcTemplate.query(ORG_SQL + "org_name = ? AND hierarchy = ? AND " + scopeColumn + " = ? AND org_id <> ?", ORG_MAPPER,
                orgName, hierarchy, scope, String.valueOf(exceptOrgId)).isEmpty();
    }

    /**
     * Inserts an org with a new id from WardenUtils.newId, is_use fixed at 1, is_digital
     * defaulting to 0 when null and the creation time from WardenUtils.now, and returns the id so
     * that callers can attach members.
     */
    private String insertOrg(OrgDoctorBaseParam param, String parentId, int hierarchy, String founderUserId, String founderUserType) {
        String orgId = WardenUtils.newId();
        jdbcTemplate.update("INSERT INTO org_info (org_id, org_name, full_name, parent_id, hierarchy, hospital_id, department_id, is_use, is_digital, "
                        + "founder_user_id, founder_user_type, gmt_create) VALUES (?, ?, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?)",
                orgId, param.getOrgName(), param.getFullName(), parentId, hierarchy, param.getHospitalId(), param.getDepartmentId(),
                param.getIsDigital() == null ? 0 : param.getIsDigital(), founderUserId, founderUserType, WardenUtils.now());
        return orgId;
    }

    /**
     * Plain insert without a duplicate check; callers that must avoid duplicates look up member()
     * first.
     */
    private void insertMember(String orgId, String doctorUserId, OrgDoctorTitleEnum title) {
        jdbcTemplate.update("INSERT INTO org_member (org_id, doctor_user_id, doctor_title) VALUES (?, ?, ?)", orgId, doctorUserId, title.getTitle());
    }

    /**
     * Records an operation through the log controller, taking the stored action from getType() and
     * the content text from getDesc().
     */
    private void log(String operatorId, String orgId, String doctorUserId, DtxPatientOperateActionEnum action) {
        DtxUserOperationLogModel log = new DtxUserOperationLogModel();
        log.setUserId(operatorId);
        log.setOrgId(orgId);
        log.setDoctorUserId(doctorUserId);
        log.setAction(action.getType());
        log.setContent(action.getDesc());
        operationLog.add(log);
    }
}
