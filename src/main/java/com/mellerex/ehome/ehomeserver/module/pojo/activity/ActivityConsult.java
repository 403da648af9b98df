/*
 * Maps one row of activity_consult: a consultation from a web user about an activity, with the
 * staff reply, its date and a state string. Columns are bound through the annotated getters
 * because the @Id sits on one, and the two @Transient getters keep extraCondition and
 * orderCondition out of the table. Setters store values unchanged.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.activity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "activity_consult")
public class ActivityConsult implements Serializable {

    private String extraCondition;

    private String orderCondition;

    /**
     * Under property access this annotation on the getter, not the field, is what excludes the
     * value from the mapping.
     */
    @Transient
    public String getExtraCondition() {
        return extraCondition;
    }

    public void setExtraCondition(String extraCondition) {
        this.extraCondition = extraCondition;
    }

    @Transient
    public String getOrderCondition() {
        return orderCondition;
    }

    public void setOrderCondition(String orderCondition) {
        this.orderCondition = orderCondition;
    }

    private Long consultId;

    /**
     * Key has no generator, so it must be set before persisting.
     */
    @Id
    @Column(name = "consult_id", length = 19)
    public Long getConsultId() {
        return consultId;
    }

    public void setConsultId(Long consultId) {
        this.consultId = consultId;
    }

    private Long activelyId;

    /**
     * The column is actively_id, not activity_id; queries and native SQL must use this exact name.
     */
    @Column(name = "actively_id", length = 19)
    public Long getActivelyId() {
        return activelyId;
    }

    public void setActivelyId(Long activelyId) {
        this.activelyId = activelyId;
    }

    private String webUserId;

    @Column(name = "web_user_id", length = 36)
    public String getWebUserId() {
        return webUserId;
    }

    public void setWebUserId(String webUserId) {
        this.webUserId = webUserId;
    }

    private String consultContent;

    /**
     * Only 36 characters are allowed here while reply_content allows 500; longer consult text does
     * not fit this column.
     */
    @Column(name = "consult_content", length = 36)
    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    private Date consultDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "consult_date", length = 19)
    public Date getConsultDate() {
        return consultDate;
    }

    public void setConsultDate(Date consultDate) {
        this.consultDate = consultDate;
    }

    private String replyStaffId;

    /**
     * Reply fields stay null until a caller sets them; nothing here requires them to be set
     * together.
     */
    @Column(name = "reply_staff_id", length = 36)
    public String getReplyStaffId() {
        return replyStaffId;
    }

    public void setReplyStaffId(String replyStaffId) {
        this.replyStaffId = replyStaffId;
    }

    private String replyContent;

    @Column(name = "reply_content", length = 500)
    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    private Date replyDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "reply_date", length = 19)
    public Date getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(Date replyDate) {
        this.replyDate = replyDate;
    }

    private String state;

    /**
     * State holds up to 4 characters and its values are not defined in this class.
     */
    @Column(name = "state", length = 4)
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
