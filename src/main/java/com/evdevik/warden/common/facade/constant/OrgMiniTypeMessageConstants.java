/*
 * Holds a String.format template whose two %s slots are filled in argument order.
 */
package com.evdevik.warden.common.facade.constant;

public interface OrgMiniTypeMessageConstants {

    String MESSAGE_TEMPLATE_ALIPAY_MINI = "支付宝%s医生分身（支付宝搜索 %s 医生，点击AI助理）";
}
