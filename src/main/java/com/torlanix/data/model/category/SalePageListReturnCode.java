package com.torlanix.data.model.category;

/**
 * Reply of getSalePageListByShopCategory.
 */
public class SalePageListReturnCode {
}
