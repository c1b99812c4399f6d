package com.galsalia.qbh_mall.entity.user;

/**
 * 会员认证状态
 */
public class AuthStatusResult {
}
