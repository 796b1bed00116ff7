package com.normevo.kwhttp;

import java.util.Map;

/**
 * http header解析类
 *
 */
public class HttpHeaderParser {


    /**
     * 默认的字符编码
     */
    public static final String DEFAULT_CONTENT_CHARSET = "UTF-8";

    /**
     * Content-type header
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * Returns the charset specified in the Content-Type of this header,
     * or the defaultCharset if none can be found.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        // The lookup matches the key "Content-Type" ignoring case. The first segment is the media type, so
        // the scan starts at index 1: "text/html; charset=gbk" yields "gbk". The name match is
        // case-sensitive, and a quoted value is returned with its quotes.
        String contentType = headers.get(HEADER_CONTENT_TYPE);
        if (contentType == null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (HEADER_CONTENT_TYPE.equalsIgnoreCase(entry.getKey())) {
                    contentType = entry.getValue();
                    break;
                }
            }
        }
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Returns the charset specified in the Content-Type of this header,
     * or UTF-8 if none can be found.
     */
    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, DEFAULT_CONTENT_CHARSET);
    }

}
