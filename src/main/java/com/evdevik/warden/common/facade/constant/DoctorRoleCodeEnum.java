/*
 * Maps doctor role code strings to five role constants. Unlike the challenge enums, getByCode
 * matches case-sensitively, so "DepartmentManager" returns null, as do null and unknown codes.
 */
package com.evdevik.warden.common.facade.constant;

public enum DoctorRoleCodeEnum {

	DEPARTMENT_MANAGER("departmentManager","科室管理人"),
	GROUP_MANAGER("groupManager","小组管理人"),
	AUTHORIZE("authorize", "协管医生"),
	NORMAL_DOCTOR("normalDoctor", "普通医生"),
	CASE_MANAGER("caseManager","个案管理师");

	private final String code;
	private final String desc;

	 DoctorRoleCodeEnum(String code,String desc) {
		this.code = code;
		this.desc = desc;
	}

	public static DoctorRoleCodeEnum getByCode(String code){
	    if(code != null){
		    for(DoctorRoleCodeEnum temp : DoctorRoleCodeEnum.values()){
			    // The match uses exact equals, so only "departmentManager" yields
			    // DEPARTMENT_MANAGER. An empty string is not rejected up front but matches no code
			    // and returns null.
			    if(temp.getCode().equals(code)){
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
