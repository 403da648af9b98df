/*
 * Maps the refund_record table with REFUND_ID as its only column. No generator is declared on the
 * key, so refundId must be assigned before saving.
 */
package com.mellerex.ehome.ehomeserver.module.pojo.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 退款记录表
 * 
 */
@Entity
@Table(name = "refund_record")
public class RefundRecord implements Serializable {

	/** 退款ID */
	private Long refundId;

	@Id
	@Column(name = "REFUND_ID", length = 19)
	public Long getRefundId() {
		return refundId;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}

}
