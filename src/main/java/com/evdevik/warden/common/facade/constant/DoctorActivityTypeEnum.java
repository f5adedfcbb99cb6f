/*
 * Enumerates doctor activity types, each pairing an integer code with a display description;
 * getByCode maps a stored code back to its constant.
 */
package com.evdevik.warden.common.facade.constant;

public enum DoctorActivityTypeEnum {

	SPRING_FESTIVAL(1,"春节活动"),
	FREE_SERVICE(2,"免费服务活动"),
	CHALLENGE(3,"挑战赛");

	private final Integer code;
	private final String desc;

	DoctorActivityTypeEnum(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Scans values() in order; a null code, or one no constant carries such as 4, returns null.
	 */
	public static DoctorActivityTypeEnum getByCode(Integer code){
		if(code != null){
			for(DoctorActivityTypeEnum temp : DoctorActivityTypeEnum.values()){
				if(temp.getCode().equals(code)){
					return temp;
				}
			}
		}
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
