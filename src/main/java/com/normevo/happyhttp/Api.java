/*
 * Runtime annotation that HappyHttp.buildRequest reads for each interface method's path and verb;
 * the verb is POST when none is given.
 */
package com.normevo.happyhttp;

import com.normevo.kwhttp.RequestMethodType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法的请求路径(相对 HappyHttp.setUrl 的地址)和请求方式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Api {
    /**
     * The empty default leaves the request URL equal to the base URL.
     */
    String value() default "";

    RequestMethodType method() default RequestMethodType.POST;
}
