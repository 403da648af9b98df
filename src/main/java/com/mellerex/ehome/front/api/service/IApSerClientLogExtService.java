package com.mellerex.ehome.front.api.service;

/**
 * 客户端日志ext服务类
 */
public interface IApSerClientLogExtService {

}
