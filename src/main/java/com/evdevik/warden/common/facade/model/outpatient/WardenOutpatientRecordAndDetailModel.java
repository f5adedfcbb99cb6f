/*
 * Groups one outpatient record model with its list of detail models in a single object.
 */
package com.evdevik.warden.common.facade.model.outpatient;

import lombok.Data;

import java.util.List;

@Data
public class WardenOutpatientRecordAndDetailModel {

    private WardenOutpatientRecordModel recordModel;

    private List<WardenOutpatientDetailModel> detailModelList;
}
