package com.evdevik.warden.common.facade.service;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.model.DoctorFaqBizModel;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description :  paas-warden
 */
@RequestMapping("/api/warden/faq")
public interface DoctorFaqFacade {

    /**
     * query by category
     *
     * @param category
     */
    @GetMapping(value = "/query/category")
    BaseResult<List<DoctorFaqBizModel>> queryByCategory(@RequestParam(value = "category", required = false) String category);

    /**
     * query by faqId
     *
     * @param faqId
     */
    @GetMapping(value = "/query/faqId")
    BaseResult<DoctorFaqBizModel> queryByFaqId(@RequestParam("faqId") String faqId);

    /**
     * save
     *
     * @param bizModel
     */
    @PostMapping(value = "/save")
    BaseResult<String> save(@RequestBody DoctorFaqBizModel bizModel);
}
