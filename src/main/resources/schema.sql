CREATE TABLE IF NOT EXISTS doctor_faq (
    faq_id VARCHAR(64) PRIMARY KEY,
    category VARCHAR(64),
    question VARCHAR(1000),
    answer VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS outpatient_record (
    record_id VARCHAR(64) PRIMARY KEY,
    doctor_user_id VARCHAR(64),
    hospital VARCHAR(255),
    department VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS outpatient_detail (
    detail_id VARCHAR(64) PRIMARY KEY,
    doctor_user_id VARCHAR(64),
    record_id VARCHAR(64),
    week_day VARCHAR(32),
    out_time VARCHAR(64),
    out_type VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS outpatient_type (
    type_code VARCHAR(64) PRIMARY KEY,
    type_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS policy_role (
    user_id VARCHAR(64),
    department_id VARCHAR(64),
    role VARCHAR(128)
);
