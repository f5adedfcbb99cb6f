/*
 * Carries doctor-team statistics for one organization, with member and case counts, and nests
 * child statistics of the same type in statisticsModels to form a tree.
 */
package com.evdevik.warden.common.facade.model.org.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrgDoctorStatisticsModel {

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 团队成员数量
     */
    private Integer memberSum;

    /**
     * 团队病例数量
     */
    private Integer patientSum;

    /**
     * 团队名称
     */
    private String fullName;

    /**
     * 子统计
     */
    private List<OrgDoctorStatisticsModel> statisticsModels;

}
