/*
 * Defines one FAQ category, ACCOUNT, with its code and a Chinese label. getByCode returns it for
 * "account" in any letter case and null for anything else, including null or blank input.
 */
package com.evdevik.warden.common.facade.constant;

import org.apache.commons.lang3.StringUtils;

public enum DoctorFaqCategoryEnum {

	/**
	 * 类型
	 */
	ACCOUNT("account", "账户相关问题");

	private final String code;
	private final String desc;

	DoctorFaqCategoryEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static DoctorFaqCategoryEnum getByCode(String code){
		if(StringUtils.isNotBlank(code)){
			for(DoctorFaqCategoryEnum temp : DoctorFaqCategoryEnum.values()){
				if(temp.getCode().equalsIgnoreCase(code)){
					return temp;
				}
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
