package com.normevo.sdk.data;

/**
 * One entry of CustomerService.list.
 */
public class ServiceList {
}
