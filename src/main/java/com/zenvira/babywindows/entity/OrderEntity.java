package com.zenvira.babywindows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.http.ApiResponse;

import java.util.List;

/**
 * 订单. One class is the order record, the order list reply (data.list) and the create-order
 * reply. It travels to SafePayActivity in a Bundle, hence Parcelable.
 */
public class OrderEntity extends ApiResponse<OrderEntity> implements Parcelable {

    /** 订单类型 1会员 2课程 3文章 4专栏 5专家 */
    public String dataType;
    /** 购买对象id */
    public String dataId;
    /** 活动id */
    public String activityId;
    /** 订单号 */
    public String orderNumber;
    /** 商品图片 */
    public String dataImg;
    /** 商品名称 */
    public String dataTitle;
    /** 原价 */
    public String price;
    /** 现价(应付) */
    public String currentPrice;
    /** 实付金额 */
    public String actualPrice;
    /** 支付方式 1支付宝 2微信 */
    public String payType;
    /** 下单时间 */
    public String createDate;
    /** 订单状态 1待付款 2交易成功 3交易取消 4退款中 5退款审核中 6退款审核不通过 7已退款 */
    public String orderStatus;
    /** 订单列表 */
    public List<OrderEntity> list;
    /** Local: true when payment starts from the order list, so no new order is created. */
    public boolean orderListEnterPay;

    /**
     * For Gson.
     */
    public OrderEntity() {
    }

    /**
     * An order to be created by the pay page.
     */
    public OrderEntity(String dataType, String dataId, String activityId, boolean orderListEnterPay) {
        this.dataType = dataType;
        this.dataId = dataId;
        this.activityId = activityId;
        this.orderListEnterPay = orderListEnterPay;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. list is not written.
     */
    protected OrderEntity(Parcel in) {
        dataType = in.readString();
        dataId = in.readString();
        activityId = in.readString();
        orderNumber = in.readString();
        dataImg = in.readString();
        dataTitle = in.readString();
        price = in.readString();
        currentPrice = in.readString();
        actualPrice = in.readString();
        payType = in.readString();
        createDate = in.readString();
        orderStatus = in.readString();
        orderListEnterPay = in.readByte() != 0;
    }

    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataType);
        dest.writeString(dataId);
        dest.writeString(activityId);
        dest.writeString(orderNumber);
        dest.writeString(dataImg);
        dest.writeString(dataTitle);
        dest.writeString(price);
        dest.writeString(currentPrice);
        dest.writeString(actualPrice);
        dest.writeString(payType);
        dest.writeString(createDate);
        dest.writeString(orderStatus);
        dest.writeByte((byte) (orderListEnterPay ? 1 : 0));
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataId() {
        return dataId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getDataImg() {
        return dataImg;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<OrderEntity> getList() {
        return list;
    }

    public boolean isOrderListEnterPay() {
        return orderListEnterPay;
    }

    public void setOrderListEnterPay(boolean orderListEnterPay) {
        this.orderListEnterPay = orderListEnterPay;
    }

    @Override
    public OrderEntity getData() {
        return super.getData();
    }
}
