MERGE INTO outpatient_type (type_code, type_name) KEY (type_code) VALUES
    ('normal', '普通门诊'), ('expert', '专家门诊'), ('special', '特需门诊');
