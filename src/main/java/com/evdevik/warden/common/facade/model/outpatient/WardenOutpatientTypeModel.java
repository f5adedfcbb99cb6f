/*
 * One outpatient_type row, code and name, listed in code order.
 */
package com.evdevik.warden.common.facade.model.outpatient;

import lombok.Data;

@Data
public class WardenOutpatientTypeModel {
    private String typeCode;
    private String typeName;
}
