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
CREATE TABLE IF NOT EXISTS org_info (
    seq BIGINT AUTO_INCREMENT,
    org_id VARCHAR(64) PRIMARY KEY,
    org_name VARCHAR(255),
    full_name VARCHAR(255),
    parent_id VARCHAR(64),
    hierarchy INT,
    hospital_id VARCHAR(64),
    department_id VARCHAR(64),
    is_use INT DEFAULT 1,
    is_digital INT DEFAULT 0,
    founder_user_id VARCHAR(64),
    founder_user_type VARCHAR(32),
    gmt_create VARCHAR(19),
    deleted INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS org_member (
    org_id VARCHAR(64),
    doctor_user_id VARCHAR(64),
    doctor_title VARCHAR(32),
    is_main_doctor INT DEFAULT 0,
    synch_patient INT DEFAULT 0,
    PRIMARY KEY (org_id, doctor_user_id)
);
CREATE TABLE IF NOT EXISTS user_operation_log (
    seq BIGINT AUTO_INCREMENT,
    log_id VARCHAR(64) PRIMARY KEY,
    user_id VARCHAR(64),
    org_id VARCHAR(64),
    doctor_user_id VARCHAR(64),
    patient_user_id VARCHAR(64),
    action VARCHAR(64),
    content VARCHAR(2000),
    gmt_create VARCHAR(19)
);
CREATE TABLE IF NOT EXISTS org_config (
    org_id VARCHAR(64),
    param_name VARCHAR(128),
    param_value VARCHAR(4000),
    PRIMARY KEY (org_id, param_name)
);
CREATE TABLE IF NOT EXISTS doctor_activity (
    activity_id VARCHAR(64) PRIMARY KEY,
    activity_name VARCHAR(255),
    doctor_activity_type INT,
    gmt_start VARCHAR(19),
    gmt_end VARCHAR(19),
    gmt_award_issue VARCHAR(19),
    gmt_close VARCHAR(19),
    award_amount INT,
    config VARCHAR(4000),
    need_confirm BOOLEAN DEFAULT FALSE,
    gmt_create VARCHAR(19),
    gmt_modified VARCHAR(19)
);
CREATE TABLE IF NOT EXISTS doctor_activity_record (
    activity_id VARCHAR(64),
    user_id VARCHAR(64),
    award_issued BOOLEAN DEFAULT FALSE,
    award_confirmed BOOLEAN DEFAULT FALSE,
    ext_info VARCHAR(4000),
    PRIMARY KEY (activity_id, user_id)
);
CREATE TABLE IF NOT EXISTS challenge_match (
    match_id VARCHAR(64) PRIMARY KEY,
    match_name VARCHAR(255),
    match_type VARCHAR(32),
    times_limit INT,
    question_amount INT,
    question_score INT,
    match_status VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS challenge_question (
    question_id VARCHAR(64) PRIMARY KEY,
    question_order INT,
    match_id VARCHAR(64),
    question VARCHAR(1000),
    option_list VARCHAR(4000),
    explanation VARCHAR(2000),
    question_status VARCHAR(32),
    rignt_option_id VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS challenge_award (
    award_id VARCHAR(64) PRIMARY KEY,
    activity_id VARCHAR(64),
    award_name VARCHAR(255),
    award_type VARCHAR(32),
    award_amount INT,
    award_upper_limit INT,
    award_lower_limit INT,
    logo VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS challenge_participation (
    participation_id VARCHAR(64) PRIMARY KEY,
    activity_id VARCHAR(64),
    match_id VARCHAR(64),
    user_id VARCHAR(64),
    gmt_start TIMESTAMP,
    gmt_end TIMESTAMP,
    score INT,
    duration BIGINT,
    challenge_status VARCHAR(32),
    valid BOOLEAN,
    user_name VARCHAR(255),
    hospital VARCHAR(255),
    papers VARCHAR(100000)
);
CREATE TABLE IF NOT EXISTS challenge_share (
    share_id VARCHAR(64) PRIMARY KEY,
    activity_id VARCHAR(64),
    match_id VARCHAR(64),
    user_id VARCHAR(64),
    gmt_shared TIMESTAMP,
    channel VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS challenge_record (
    record_id VARCHAR(64) PRIMARY KEY,
    gmt_create VARCHAR(19),
    gmt_modified VARCHAR(19),
    activity_id VARCHAR(64),
    match_id VARCHAR(64),
    match_name VARCHAR(255),
    user_id VARCHAR(64),
    user_name VARCHAR(255),
    hospital VARCHAR(255),
    score INT,
    duration BIGINT,
    ranking INT,
    award_id VARCHAR(64),
    award_name VARCHAR(255),
    address_id VARCHAR(64),
    gmt_award_expired VARCHAR(19),
    award_received BOOLEAN DEFAULT FALSE,
    gmt_award_received VARCHAR(19),
    award_notified BOOLEAN DEFAULT FALSE,
    gmt_award_notified VARCHAR(19),
    award_expire_notified BOOLEAN DEFAULT FALSE,
    gmt_award_expire_notified VARCHAR(19)
);
CREATE TABLE IF NOT EXISTS challenge_address (
    address_id VARCHAR(64) PRIMARY KEY,
    user_id VARCHAR(64),
    receiver_name VARCHAR(255),
    receiver_phone VARCHAR(64),
    address VARCHAR(1000)
);
