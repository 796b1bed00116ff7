package com.normevo.happyhttp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 命名参数:GET 时为 query 参数,POST 时组成 JSON 对象作为请求体;
 * 参数类型为 FilePair 时作为 multipart 文件上传,其余参数为表单字段。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Field {
    String value();
}
