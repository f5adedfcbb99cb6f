/*
 * Serializable data holder for one FAQ entry: an id, a category, a question and its answer.
 */
package com.evdevik.warden.common.facade.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class DoctorFaqBizModel implements Serializable {
    private String faqId;
    private String category;
    private String question;
    private String answer;
}
