package com.torlanix.data.model.salepage;

/**
 * Reply of getSalepageDataByIds.
 */
public class SalePageListByIds {
}
