/*
 * Input counterpart of the record-and-detail model: one record parameter plus its list of detail
 * parameters.
 */
package com.evdevik.warden.common.facade.model.outpatient;

import lombok.Data;

import java.util.List;

@Data
public class WardenOutpatientRecordAndDetailParam {
    private WardenOutpatientRecordParam recordParam;

    private List<WardenOutpatientDetailParam> detailParamList;
}
