package com.mellerex.ehome.front.api.service.Impl;

import com.mellerex.ehome.front.api.service.IApSerClientLogExtService;

import org.springframework.stereotype.Service;

/**
  * 客户端日志ext服务实现类
  */
@Service
public class ApSerClientLogExtServiceImpl implements IApSerClientLogExtService {
}
