package com.torlanix.data.model.salepage;

/**
 * One element of the getSellingQtyListNew reply.
 */
public class SellingQty {
}
