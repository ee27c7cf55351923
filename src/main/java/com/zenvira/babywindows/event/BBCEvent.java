/*
 * Event object posted through EventBusHelper. eventType carries one of the EVENT_* string
 * constants, and content carries an optional payload of any type. JumpHelper, for example, posts
 * EVENT_SHOW_CLASSIFY with an empty string as content.
 */
package com.zenvira.babywindows.event;

public class BBCEvent {

    /** 登录*/
    public static final String EVENT_LOGIN_IN = "event_login_in";
    /** 退出*/
    public static final String EVENT_LOGIN_OUT = "event_login_out";
    /** 支付结果*/
    public static final String EVENT_PAY_RESULT  = "event_pay_result";
    /** 显示分类菜谱界面*/
    public static final String EVENT_SHOW_CLASSIFY = "event_show_classify";
    /** 用户信息修改*/
    public static final String EVENT_CHANGE_USER_INFO = "event_change_user_info";
    /**刷新订单*/
    public static final String EVENT_REFRESH_ORDER= "event_refresh_order";


    public String eventType;
    /**
     * Untyped payload; a receiver must cast it to whatever type the poster used.
     */
    public Object content;


    public String getEventType() {
        return eventType;
    }

    public Object getContent() {
        return content;
    }

    /**
     * Both values are stored as given with no checks, so eventType may be null or a string outside
     * the constants.
     */
    public BBCEvent(String eventType, Object mContent) {
        this.eventType = eventType;
        this.content = mContent;
    }
}
