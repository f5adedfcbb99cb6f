/*
 * Serializable entry for one user operation, stored in user_operation_log by
 * UserOperationLogController; on insert the server fills logId and gmtCreate itself and ignores
 * any values the caller sets.
 */
package com.evdevik.warden.common.facade.model.log;

import com.evdevik.warden.common.facade.constant.DtxPatientOperateActionEnum;
import java.io.Serializable;
import lombok.Data;

@Data
public class DtxUserOperationLogModel implements Serializable {
    private String logId;
    /**
     * 操作人
     */
    private String userId;
    private String orgId;
    private String doctorUserId;
    private String patientUserId;
    /**
     * @see DtxPatientOperateActionEnum
     */
    private String action;
    private String content;
    private String gmtCreate;
}
