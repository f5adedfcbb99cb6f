/*
 * Minimal organisation bean: id, name, parent id and hierarchy level.
 */
package com.evdevik.warden.common.facade.model.org.model;

import lombok.Data;

@Data
public class OrgModel {
    private String orgId;
    private String orgName;
    private String parentId;
    private Integer hierarchy;
}
