/*
 * Carries a payment summary for display: a title, a list of payment entries, a user name, a phone
 * number, a picture path and a total amount, each stored and returned exactly as given.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import java.math.BigDecimal;
import java.util.List;

public class ActivityPayVO {

    // 标题
    private String title;

    // 列表
    private List payList;

    //用户名
    private String webUserName;
    //手机号
    private String phone;

    private String picPath;
    
    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * payList is a raw List, so its element type is not fixed here and reads yield Object; callers
     * cast to the type of the entries they put in.
     */
    public List getPayList() {
        return payList;
    }

    public void setPayList(List payList) {
        this.payList = payList;
    }

    public String getWebUserName() {
        return webUserName;
    }

    public void setWebUserName(String webUserName) {
        this.webUserName = webUserName;
    }

    /**
     * total 总金额
     */
    private BigDecimal total;

    /**
     * total is set on its own and is not summed from payList, so the two can disagree.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
