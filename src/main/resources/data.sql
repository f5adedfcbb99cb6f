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
MERGE INTO challenge_match (match_id, match_name, match_type, times_limit, question_amount, question_score, match_status) KEY (match_id) VALUES
    ('match_normal', '普通专场', 'normal', 3, 3, 10, 'online'),
    ('match_trial', '试玩专场', 'trial', 1, 2, 10, 'online');
MERGE INTO challenge_question (question_id, question_order, match_id, question, option_list, explanation, question_status, rignt_option_id) KEY (question_id) VALUES
    ('cq1', 1, 'match_normal', '成人正常静息心率范围是？', '[{"id":"A","text":"60-100次/分"},{"id":"B","text":"40-50次/分"},{"id":"C","text":"110-130次/分"}]', '成人静息心率60-100次/分。', 'online', 'A'),
    ('cq2', 2, 'match_normal', '成人正常腋下体温约为？', '[{"id":"A","text":"35.0℃"},{"id":"B","text":"36.0-37.0℃"},{"id":"C","text":"38.5℃"}]', '腋温36.0-37.0℃。', 'online', 'B'),
    ('cq3', 3, 'match_normal', '空腹血糖正常上限约为？', '[{"id":"A","text":"3.0 mmol/L"},{"id":"B","text":"8.0 mmol/L"},{"id":"C","text":"6.1 mmol/L"}]', '空腹血糖正常值3.9-6.1 mmol/L。', 'online', 'C'),
    ('cq4', 4, 'match_normal', '成人理想血压低于？', '[{"id":"A","text":"120/80 mmHg"},{"id":"B","text":"160/100 mmHg"},{"id":"C","text":"90/50 mmHg"}]', '理想血压低于120/80 mmHg。', 'online', 'A'),
    ('ct1', 1, 'match_trial', '成人正常呼吸频率约为？', '[{"id":"A","text":"5次/分"},{"id":"B","text":"12-20次/分"},{"id":"C","text":"40次/分"}]', '成人呼吸12-20次/分。', 'online', 'B'),
    ('ct2', 2, 'match_trial', '心肺复苏按压频率是？', '[{"id":"A","text":"60次/分"},{"id":"B","text":"80次/分"},{"id":"C","text":"100-120次/分"}]', '按压频率100-120次/分。', 'online', 'C');
MERGE INTO challenge_award (award_id, activity_id, award_name, award_type, award_amount, award_upper_limit, award_lower_limit, logo) KEY (award_id) VALUES
    ('award_cash', 'challenge_2025', '现金奖励', 'cash', 500, 1, 1, NULL),
    ('award_book', 'challenge_2025', '医学图书', 'goods', 1, 2, 3, NULL);
