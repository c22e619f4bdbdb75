/*
 * Holds the return code and the shop's coupons, each an ECouponDetail, wrapped in ListData.
 */
package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * Reply of getECouponListWithoutCode: the shop's e-coupons.
 */
public class ECouponShopECouponList {

    public String ReturnCode;
    public ListData Data;

    public static class ListData {
        public ArrayList<ECouponDetail> ECouponList;
    }
}
