package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordAndDetailModel;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordAndDetailParam;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientRecordParam;
import com.evdevik.warden.common.facade.model.outpatient.WardenOutpatientTypeModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden 门诊类型
 */
@RequestMapping("/api/warden/outpatient")
public interface DoctorOutpatientFacade {

    /**
     * del
     *
     * @param wardenOutpatientRecordParam
     * @return
     */
    @PostMapping(value = "/record/delete")
    public BaseResult<Boolean> deleteOutpatientRecord(@RequestBody WardenOutpatientRecordParam wardenOutpatientRecordParam);

    /**
     * add
     *
     * @param param
     * @return
     */
    @PostMapping(value = "/record/addWithDetails")
    BaseResult<Boolean> addOutpatientRecordAndDetails(@RequestBody WardenOutpatientRecordAndDetailParam param);

    /**
     * update
     *
     * @param param
     * @return
     */
    @PostMapping(value = "/record/updateWithDetails")
    BaseResult<Boolean> updateOutpatientRecordAndDetails(@RequestBody WardenOutpatientRecordAndDetailParam param);

    /**
     * list
     *
     * @param doctorUserId
     * @return
     */
    @GetMapping(value = "/record/list")
    BaseResult<List<WardenOutpatientRecordAndDetailModel>> selectOutpatientRecordAndDetailList(@RequestParam(value = "doctorUserId") String doctorUserId);

    /**
     * all
     *
     * @return
     */
    @GetMapping(value = "/outType")
    public BaseResult<List<WardenOutpatientTypeModel>> selectOutType();
}
