/*
 * Declares create, read, update and delete for live introduce records, where delete accepts either
 * a String id or the record itself. Paged reads return LiveIntroduceRecordVo views in a
 * DubboResult, while get returns the plain record.
 */
package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveIntroduceRecordVo;
import com.mellerex.khala.common.model.PageConfig;

public interface LiveIntroduceRecordExtService {

    /**
     * @param liveIntroduceRecord
     * @param pageConfig
     * @return
     */
    public DubboResult<LiveIntroduceRecordVo> list(LiveIntroduceRecord liveIntroduceRecord, PageConfig pageConfig);

    /**
     * @param rdm
     */
    public void save(LiveIntroduceRecord rdm);

    /**
     * @param id
     */
    public void delete(String id);

    /**
     * @param id
     * @return
     */
    public LiveIntroduceRecord get(String id);

    /**
     * @param liveRecord
     */
    public void delete(LiveIntroduceRecord liveRecord);

    /**
     * @param liveRecord
     */
    public void update(LiveIntroduceRecord liveRecord);

    /**
     * Keyed by the Integer live id rather than the String record id that get and delete take, and
     * returns LiveIntroduceRecordVo in a DubboResult.
     */
    public DubboResult<LiveIntroduceRecordVo> getTop(Integer liveId);

    /**
     * @param liveId
     * @param pageConfig
     * @param userId
     * @return
     */
    public DubboResult<LiveIntroduceRecordVo> getIntroduceHis(Integer liveId, PageConfig pageConfig, String userId);

}
