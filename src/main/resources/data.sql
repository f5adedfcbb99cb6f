MERGE INTO outpatient_type (type_code, type_name) KEY (type_code) VALUES
    ('normal', '普通门诊'), ('expert', '专家门诊'), ('special', '特需门诊');
MERGE INTO doctor_activity (activity_id, activity_name, doctor_activity_type, gmt_start, gmt_end, gmt_award_issue, gmt_close,
    award_amount, config, need_confirm, gmt_create, gmt_modified) KEY (activity_id) VALUES
    ('free_2024', '2024免费服务活动', 2, '2024-01-01 00:00:00', '2024-06-30 23:59:59', '2024-07-01 00:00:00', '2024-12-31 23:59:59',
        100, NULL, FALSE, '2024-01-01 00:00:00', '2024-01-01 00:00:00'),
    ('free_2025', '2025免费服务活动', 2, '2025-01-01 00:00:00', '2099-12-31 23:59:59', '2025-01-01 00:00:00', '2099-12-31 23:59:59',
        200, '{"patientMessageSceneId":"freeServicePatient","messageMockUserIds":""}', FALSE, '2025-01-01 00:00:00', '2025-01-01 00:00:00'),
    ('challenge_2025', '2025医生挑战赛', 3, '2025-01-01 00:00:00', '2099-12-31 23:59:59', '2025-01-01 00:00:00', '2099-12-31 23:59:59',
        NULL, NULL, FALSE, '2025-01-01 00:00:00', '2025-01-01 00:00:00');
