/*
 * Carries a call result across a serialization boundary: a list with paging info, or a single
 * value, plus a code and reason. setSucResult and setFailResult set code and reason together, and
 * isSuccess only recognises the exact code "Success".
 */
package com.mellerex.ehome.microwebsite.help;

import com.mellerex.khala.common.model.PageConfig;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class DubboResult<T> implements Serializable{
    private static final long serialVersionUID = -129446275341656921L;
    private List<T> resulstList;
	private PageConfig pageConfig;
	private T t;
	private String resultCode;
    private String resuleReason;
	
	public List<T> getResulstList() {
		return resulstList;
	}
	public void setResulstList(List<T> resulstList) {
		this.resulstList = resulstList;
	}
	public PageConfig getPageConfig() {
		return pageConfig;
	}
	public void setPageConfig(PageConfig pageConfig) {
		this.pageConfig = pageConfig;
	}
	
    public T getT() {
        return t;
    }
    public void setT(T t) {
        this.t = t;
    }
    public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	/**
	 * Static accessor exposing the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getResuleReason() {
		return resuleReason;
	}
	public void setResuleReason(String resuleReason) {
		this.resuleReason = resuleReason;
	}
	
	/**
	 * Marks failure with the code "Fail"; the list, page config and value are left untouched.
	 */
	public void setFailResult(String resuleReason){
	    this.resultCode="Fail";
	    this.resuleReason=resuleReason;
	}
	
	public void setSucResult(){
        this.resultCode="Success";
        this.resuleReason="调用成功";
    }
	
	/**
	 * Comparing from the literal keeps this false, rather than throwing, when no code has been
	 * set.
	 */
	public boolean isSuccess(){
	    return "Success".equals(this.resultCode);
	}
   
}
