/*
 * Turns annotated service interfaces into clients. create returns a proxy that turns every call to
 * a method not declared by Object into a GsonRequest wrapped in a HappyCall; the request is sent
 * only when it is observed. buildRequest reads the base URL at each call, so setUrl affects only
 * calls made after it. It takes path and verb from Api, sorts the parameters by annotation into
 * URL override, JSON body, plain fields or files, picks multipart, form or JSON encoding, and
 * records the HappyCall type argument for parsing.
 */
package com.normevo.happyhttp;

import com.google.gson.Gson;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.GsonProvide;
import com.normevo.kwhttp.GsonRequest;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.RequestMethodType;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 把接口(方法带 Api 注解,参数带 Field/Body/Url 注解,返回 HappyCall<T>)变成 kwhttp 请求:
 * create 返回动态代理,每次调用方法生成一个 GsonRequest,result 按 T 解析。
 */
public class HappyHttp {

    /**
     * A single shared instance, so the whole process uses one base URL.
     */
    private static final HappyHttp INSTANCE = new HappyHttp();

    public String mBaseUrl = "";

    public static HappyHttp getInstance() {
        return INSTANCE;
    }

    public void setUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString run on the handler object itself and never become
                // requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return new HappyCall<>(buildRequest(method, args));
            }
        });
    }

    /**
     * 有 FilePair 参数时为 multipart 表单;GET 时 Field 为 query 参数;
     * 其它方式的请求体为 Body 参数的 JSON,没有 Body 时为各 Field 组成的 JSON 对象。
     */
    private GsonRequest<Object> buildRequest(Method method, Object[] args) {
        // A method without Api leaves api null, and the call fails on the next line.
        Api api = method.getAnnotation(Api.class);
        RequestMethodType methodType = api.method();
        String url = mBaseUrl + api.value();
        Gson gson = GsonProvide.Instance.getGson();
        // Insertion order keeps the parameter order in the JSON body and in the query.
        Map<String, Object> fields = new LinkedHashMap<>();
        // Stays null unless a FilePair field appears; that null is what rules out the multipart
        // branch.
        Map<String, FilePair> files = null;
        String body = null;

        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                // Url replaces the whole address, base URL and path included; with several Url
                // parameters, the last one wins.
                if (annotation instanceof Url) {
                    url = (String) args[i];
                } else if (annotation instanceof Body) {
                    // Serialized as it is; a null argument gives Gson's text "null", which is
                    // still sent as the body.
                    body = gson.toJson(args[i]);
                } else if (annotation instanceof Field) {
                    String name = ((Field) annotation).value();
                    // A null argument is not a FilePair, so it lands in fields.
                    if (args[i] instanceof FilePair) {
                        if (files == null) {
                            files = new HashMap<>();
                        }
                        files.put(name, (FilePair) args[i]);
                    } else {
                        fields.put(name, args[i]);
                    }
                }
            }
        }

        GsonRequest<Object> request;
        if (files != null) {
            // Files override the verb: string fields go as form parts beside the files, and any
            // Body is ignored.
            request = new GsonRequest<>(methodType, url, toStringMap(fields), files, null,
                    Request.CONTENT_TYPE_MULTIPART, null);
        } else if (methodType == RequestMethodType.GET) {
            // GET sends fields as parameters with form encoding and ignores any Body.
            request = new GsonRequest<>(methodType, url, toStringMap(fields), null, null,
                    Request.CONTENT_TYPE_FORM, null);
        } else {
            // Without Body, fields become one object: name="x" and page=2 give
            // {"name":"x","page":2}.
            request = new GsonRequest<>(methodType, url, null, null, null,
                    Request.CONTENT_TYPE_JSON, body != null ? body : gson.toJson(fields));
        }
        // Tells GsonRequest which type to parse the result into.
        request.mRealType = resultType(method);
        return request;
    }

    /**
     * Null values are dropped and the rest go through String.valueOf: page=2 becomes "2", and a
     * null field never appears.
     */
    private static Map<String, String> toStringMap(Map<String, Object> fields) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return params;
    }

    /**
     * HappyCall<T> 的 T,返回类型不带泛型时为 Object
     */
    private static Type resultType(Method method) {
        // A return type of HappyCall<List<App>> yields List<App>; a raw HappyCall yields Object.
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            return ((ParameterizedType) returnType).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
