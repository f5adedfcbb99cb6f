/*
 * Serves doctor FAQ entries from the doctor_faq table through JdbcTemplate: listing by category,
 * fetching one by id, and creating or updating one. Rows are mapped onto DoctorFaqBizModel by a
 * shared column-name mapper. save validates the question and category before writing and picks
 * insert or update by whether an id was supplied.
 */
package com.evdevik.warden.controller;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.warden.common.facade.constant.DoctorFaqCategoryEnum;
import com.evdevik.warden.common.facade.constant.ResultCodeEnum;
import com.evdevik.warden.common.facade.model.DoctorFaqBizModel;
import com.evdevik.warden.common.facade.service.DoctorFaqFacade;
import com.evdevik.warden.exception.BizException;
import com.evdevik.warden.util.WardenUtils;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DoctorFaqController implements DoctorFaqFacade {

    /**
     * Matches columns such as faq_id to properties such as faqId; this one instance serves every
     * query in the class.
     */
    private static final BeanPropertyRowMapper<DoctorFaqBizModel> FAQ_MAPPER = new BeanPropertyRowMapper<>(DoctorFaqBizModel.class);

    private final JdbcTemplate jdbcTemplate;

    public DoctorFaqController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public BaseResult<List<DoctorFaqBizModel>> queryByCategory(String category) {
        // A null, empty or whitespace category returns every FAQ rather than an empty list.
        if (StringUtils.isBlank(category)) {
            return BaseResult.success(jdbcTemplate.query("SELECT * FROM doctor_faq ORDER BY faq_id", FAQ_MAPPER));
        }
        return BaseResult.success(jdbcTemplate.query("SELECT * FROM doctor_faq WHERE category = ? ORDER BY faq_id", FAQ_MAPPER, category));
    }

    @Override
    public BaseResult<DoctorFaqBizModel> queryByFaqId(String faqId) {
        List<DoctorFaqBizModel> faqs = jdbcTemplate.query("SELECT * FROM doctor_faq WHERE faq_id = ?", FAQ_MAPPER, faqId);
        // An unknown id gives a success result whose data is null, not a failure.
        return BaseResult.success(faqs.isEmpty() ? null : faqs.get(0));
    }

    @Override
    public BaseResult<String> save(DoctorFaqBizModel bizModel) {
        BizException.check(StringUtils.isNotBlank(bizModel.getQuestion()), ResultCodeEnum.BIZ_ERROR_NULL_PARAM);
        // A category code unknown to DoctorFaqCategoryEnum fails with BIZ_ERROR_ILLEGAL_PARAM
        // before anything is written.
        DoctorFaqCategoryEnum category = DoctorFaqCategoryEnum.getByCode(bizModel.getCategory());
        BizException.check(category != null, ResultCodeEnum.BIZ_ERROR_ILLEGAL_PARAM);
        String faqId = bizModel.getFaqId();
        // A blank faqId means create with a freshly generated id, which is returned; otherwise the
        // row is updated, and an id matching no row changes nothing yet still returns success.
        if (StringUtils.isBlank(faqId)) {
            faqId = WardenUtils.newId();
            jdbcTemplate.update("INSERT INTO doctor_faq (faq_id, category, question, answer) VALUES (?, ?, ?, ?)",
                    faqId, category.getCode(), bizModel.getQuestion(), bizModel.getAnswer());
        } else {
            jdbcTemplate.update("UPDATE doctor_faq SET category = ?, question = ?, answer = ? WHERE faq_id = ?",
                    category.getCode(), bizModel.getQuestion(), bizModel.getAnswer(), faqId);
        }
        return BaseResult.success(faqId);
    }
}
