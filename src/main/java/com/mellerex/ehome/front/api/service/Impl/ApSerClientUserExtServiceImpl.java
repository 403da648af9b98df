/*
 * Looks up an active client user by user code by building an example object with that code and
 * status "1", listing matches through the user service and returning the first match or null. If
 * the service field was not injected, it is fetched by bean name from the Spring context before
 * the query. The getter and setter let callers read or replace the service.
 */
package com.mellerex.ehome.front.api.service.Impl;

import com.mellerex.ehome.ehomeserver.module.pojo.ApSerClientUser;
import com.mellerex.ehome.ehomeserver.module.service.IApSerClientUserService;
import com.mellerex.ehome.front.api.service.IApSerClientUserExtService;
import com.mellerex.khala.common.utils.SpringContextHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("apSerClientUserExtServiceImpl")
public class ApSerClientUserExtServiceImpl implements IApSerClientUserExtService {

    @Autowired
    IApSerClientUserService apSerClientUserService;

    /**
     * 根据用户编码查询状态为1的人员信息，取第一条
     * @param userCode
     * @return
     * @throws Exception
     */
    @Override
    public ApSerClientUser selectUserByUserCode(String userCode) throws Exception {
        ApSerClientUser apSerClientUser = new ApSerClientUser();
        apSerClientUser.setUserCode(userCode);
        apSerClientUser.setStatus("1");
        // If injection did not happen, this lookup keeps the list call from failing on a null
        // service.
        if(apSerClientUserService == null){
            apSerClientUserService = (IApSerClientUserService)SpringContextHelper.getBean("apSerClientUserServiceImpl");
        }
        List<ApSerClientUser> apSerClientUserList = apSerClientUserService.list(apSerClientUser,null);
        // A null or empty result gives null; with several matches, the list's own order decides
        // which one is returned.
        if(apSerClientUserList!=null && apSerClientUserList.size()>0){
            return apSerClientUserList.get(0);
        }else{
            return null;
        }
    }

    public IApSerClientUserService getApSerClientUserService() {
        return apSerClientUserService;
    }

    public void setApSerClientUserService(IApSerClientUserService apSerClientUserService) {
        this.apSerClientUserService = apSerClientUserService;
    }
}
