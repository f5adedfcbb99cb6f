/*
 * Maps the integer activity status codes 0 to 3 to constants, each with a Chinese label. getByCode
 * scans values() in declaration order and returns the matching constant, or null when the code is
 * null or unknown.
 */
package com.evdevik.warden.common.facade.constant;

public enum DoctorActivityStatusEnum {

	INIT(0,"活动未开始"),
	START(1,"活动进行中"),
	END(2,"活动已截止"),
	CLOSE(3,"活动已关闭");

	private final Integer code;
	private final String desc;

	DoctorActivityStatusEnum(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static DoctorActivityStatusEnum getByCode(Integer code){
		if(code != null){
			for(DoctorActivityStatusEnum temp : DoctorActivityStatusEnum.values()){
				// equals compares the boxed values by value, so getByCode(2) yields END and a code
				// such as 7 falls through to null.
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
