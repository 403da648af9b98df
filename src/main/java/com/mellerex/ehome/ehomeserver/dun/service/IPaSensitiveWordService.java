package com.mellerex.ehome.ehomeserver.dun.service;

import com.mellerex.ehome.ehomeserver.dun.pojo.PaSensitiveWord;
import com.mellerex.khala.core.api.IBaseService;

import java.util.List;

/**
 * 敏感词业务逻辑接口
 */
public interface IPaSensitiveWordService extends IBaseService<PaSensitiveWord> {

    /**
     * 获取敏感词整体信息
     */
    List<PaSensitiveWord> getSensitiveWord();

}
