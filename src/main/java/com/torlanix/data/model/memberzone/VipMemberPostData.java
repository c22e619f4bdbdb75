package com.torlanix.data.model.memberzone;

/**
 * Request body of the VIP member register, update and binding calls.
 */
public class VipMemberPostData {
}
