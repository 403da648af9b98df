-- 启动所需的数据

-- 系统参数（ParamConstantUtil.getParam 读 WEB_PARAM_CONF）
INSERT INTO sys_dict (DICT_ID, S_TABLE_NAME, S_FIELD_NAME, S_FIELD_VALUE) VALUES ('WEB_PARAM_CONF_DefaultArea', 'WEB_PARAM_CONF', 'DefaultArea', '430100');

-- 地区
INSERT INTO area (AREA_ID, AREA_NAME, AREA_PINYIN, RANK, PARENT_ID) VALUES ('430000', '湖南省', 'hunansheng', '1', '0');
INSERT INTO area (AREA_ID, AREA_NAME, AREA_PINYIN, RANK, PARENT_ID) VALUES ('430100', '长沙市', 'changshashi', '2', '430000');
