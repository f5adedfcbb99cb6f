package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.log.DtxUserOperationLogModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden
 */
@RequestMapping(value = "/api/warden/org/log")
public interface UserOperationLogFacade {

    /**
     * 新增日志
     *
     * @param userOperationLogModel :
     * @return :
     */
    @PostMapping(value = "/add")
    BaseResult<Boolean> add(@RequestBody DtxUserOperationLogModel userOperationLogModel);

    /**
     * 批量生成日志
     *
     * @param userOperationLogModel :
     * @return :
     */
    @PostMapping(value = "/batchAdd")
    BaseResult<Boolean> batchAdd(@RequestBody List<DtxUserOperationLogModel> userOperationLogModel);

    /**
     * 查询操作人操作日志
     *
     * @param userId :
     * @return :
     */
    @GetMapping(value = "/queryByUserId")
    BaseResult<List<DtxUserOperationLogModel>> queryByUserId(@RequestParam("userId") String userId);


}
