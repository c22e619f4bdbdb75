/*
 * Holds the recommended sale pages as a list of SalePageShort.
 */
package com.torlanix.data.model.layout;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * Reply of getRecommendSalePageList.
 */
public class RecommendSalePageListReturnCode {

    public ArrayList<SalePageShort> Data;
}
