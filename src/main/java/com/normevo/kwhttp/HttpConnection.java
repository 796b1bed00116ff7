/*
 * Sends one Request over HttpURLConnection and returns the status, the headers and a stream over
 * the body. performRequest builds the URL, putting GET parameters into the query string. It picks
 * an HTTP proxy for the two WAP APN names, sets timeouts and headers, and lets the optional
 * IConnectionHandler prepare the connection. It then writes the POST or PUT body and follows 301
 * and 302 redirects by calling itself. Redirect state lives in mURL, mIsRedirectURL and
 * mRedirectCount on the instance, so one instance serves one request at a time.
 */
package com.normevo.kwhttp;

import android.text.TextUtils;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.ClientErrorException;
import com.normevo.kwhttp.error.ServerErrorException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTTP 协议连接类,连接器的基本实现,提供了基本的URL连接,监听
 *
 */

public class HttpConnection implements IHttpConnection {

    /**
     * 回调监听对象
     */
    public IConnectionHandler mConnectionHandler;

    /**
     * 是否自动重定向处理,默认为true
     */
    public boolean mIsHandleRedirect = true;

    /**
     * Redirect次数
     */
    public int mRedirectCount;

    /**
     * 最大Redirect次数,默认为2
     */
    public int mRedirectLimit = 2;

    /**
     * 是否需要重新创建URL对象，默认为false
     */
    public boolean mIsRedirectURL;

    /**
     * UTF-8 字符设置
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    /**
     * 重定向头标识
     */
    public static final String LOCATION = "Location";

    /**
     * 最大连接超时
     */
    public int mConnectionTimeout = 5 * 1000;

    /**
     * 最大数据返回超时
     */
    public int mReadTimeout = 8 * 1000;

    /**
     * 此方法表示Http协议正在处理equest并且期望相应其余的部分
     */
    public final static int HTTP_CONTINUE = 100;

    public static final String CMWAP_PROXY = "10.0.0.172";

    public static final String CMWAP = "cmwap";

    public static final String UNIWAP = "uniwap";

    public static final String TAG = HttpConnection.class.getSimpleName();

    @Override
    public HttpResponse performRequest(Request<?> request) throws IOException, AwRequestException {

        // With no network the redirect flag is cleared, so a later call on this instance builds
        // its URL from the request again.
        if (!AwHttpUtils.checkNetwork()) {
            mIsRedirectURL = false;
            throw new IOException("NNC");
        }

        //  非重定向时,根据请求构建URL
        if (!mIsRedirectURL) {
            // A fresh request resets the redirect count. On a redirect call both mURL and the
            // count carry over from the previous call.
            mRedirectCount = 0;
            if (request.getRequestMethodType().equals(RequestMethodType.GET)) {

                // 构建URL对象
                mURL = new URL(getGetUrl(request));
            } else {
                mURL = new URL(request.getUrl());
            }
        }

        //重置
        mIsRedirectURL = false;

        String port = mURL.getPort() > -1 ? ":" + mURL.getPort() : "";
        AwHttpLog.d(TAG, "performRequest: "+mURL.getProtocol() + "://" + mURL.getHost() + port + mURL.getPath());
        Proxy proxy = detectProxy();

        HttpURLConnection connection;
        if (proxy != null) {
            connection = (HttpURLConnection) mURL.openConnection(proxy);
        } else {
            connection = (HttpURLConnection) mURL.openConnection();
        }

        //超时设置
        connection.setRequestMethod(request.getRequestMethodType().name());
        connection.setConnectTimeout(mConnectionTimeout);
        connection.setReadTimeout(mReadTimeout);

        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Accept-Language", "zh-CN");
        // For multipart POSTs the content type set here is replaced below. Custom headers from
        // prepareHeaders can override all three of these properties because they are set
        // afterwards.
        connection.setRequestProperty("Content-Type", request.getContentType());


        //设置用户自定义的Header
        prepareHeaders(connection,request);


        //运行handler
        if(mConnectionHandler != null){
            try {
                // An IOException while preparing is reported to a DownloadRequest's onFailure with
                // code 500 and then rethrown, so the caller still sees the failure.
                mConnectionHandler.prepareContent(request,connection);
            } catch (IOException e) {

                if(request instanceof  DownloadRequest){

                    DownloadResponse downloadResponse = new DownloadResponse(
                            500,"fail",null,
                            new ClientErrorException(e.getMessage()));

                    ((DownloadRequest) request).onFailure(downloadResponse);
                }

                throw e;
            }

        }

        if (request.getRequestMethodType().equals(RequestMethodType.POST)) {
            connection.setUseCaches(false);

            // 设置是否从httpUrlConnection读入，默认为true
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // The match against the constant is exact: a multipart type written with different
            // text falls to the plain body branch.
            if (request.getContentType().equals(Request.CONTENT_TYPE_MULTIPART)) {

                connection.setRequestProperty("Content-Type", Request.CONTENT_TYPE_MULTIPART);

                OutputStream outputStream = connection.getOutputStream();
                try {
                    AwHttpUtils.addBodyParams(request.getParams(),request.getFileParams(),outputStream,Request.BOUNDARY);
                } catch (IOException e) {
                    connection.disconnect();
                    throw e;
                }
            } else {
                // A null or empty body writes nothing, so the POST is sent without content.
                if (!TextUtils.isEmpty(request.getPostBody())) {

                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), CHARSET_UTF8));
                    try {
                        writer.write(request.getPostBody());
                        writer.close();
                    } catch (IOException e) {
                        connection.disconnect();
                        throw e;
                    }
                }
            }
        }else if(request.getRequestMethodType().equals(RequestMethodType.PUT)){
            connection.setUseCaches(false);
            // 设置是否从httpUrlConnection读入，默认为true
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // PUT writes only file params; string params and the post body are not sent for PUT.
            if(request.getFileParams() != null && request.getFileParams().size() > 0){

                OutputStream outputStream = connection.getOutputStream();
                AwHttpUtils.addPutParams(request.getFileParams(),outputStream);
            }
        }

        // getResponseCode sends the request and reads the status line, so every header and body
        // write has to happen before it.
        int responseCode = connection.getResponseCode();

        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }

        //获取返回的相应头
        Map<String,String> responseHeaders = covertHeaderToMap(connection.getHeaderFields());
        // 1xx, 204 and 304 responses return without a stream, so the redirect and content handling
        // below never sees them.
        if (!hasResponseBody(responseCode)) {

            //此处请求实际已经结束
            return  new HttpResponse(responseCode,responseHeaders);
        }

        // Only 301 and 302 are followed; other 3xx codes pass through as ordinary responses.
        if(responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP){

            if(!mIsHandleRedirect){
                connection.disconnect();
                throw new AwRequestException("\u8d44\u6e90\u9519\u8bef",new BasicResponse(responseCode,responseHeaders,null));
            }

            // The count is raised before the check. With the default limit of 2, the first
            // redirect (count 1) is followed and a second one (count 2) throws; with a limit of 1,
            // no redirect is followed.
            if((++mRedirectCount) >= mRedirectLimit){
                connection.disconnect();
                throw new AwRequestException("\u8d44\u6e90\u9519\u8bef",new BasicResponse(responseCode,responseHeaders,null));
            }

            String redirectUrl = connection.getHeaderField(LOCATION);
            // A 301 or 302 with no Location header falls through and is handled as a normal
            // response.
            if(redirectUrl != null){
                mURL = new URL(redirectUrl);
                connection.disconnect();
                mIsRedirectURL = true;
                // The recursive call sees mIsRedirectURL set and keeps the new mURL and the count.
                // It repeats the proxy, header, handler and body steps for the new address.
                return performRequest(request);
            }
        }

        if(mConnectionHandler != null){

            try {
                mConnectionHandler.handleContent(request,connection);
            } catch (IOException e) {

                DownloadResponse jsonDownloadResponse = new DownloadResponse(500,
                        "fail",null,new ServerErrorException(e.getMessage()));
                ((DownloadRequest)request).onFailure(jsonDownloadResponse);
            }
        }

        // The connection is not disconnected here; the HttpInputStream receives it so the caller
        // can still read the body.
        return new HttpResponse(
                responseCode,
                responseHeaders,
                connection.getContentLength(),
                new HttpInputStream(connection));
    }

    /**
     * A header with several values keeps only the last one in the list's order.
     */
    private Map<String, String> covertHeaderToMap(Map<String,List<String>> headerMap){
        Map<String , String> map = new HashMap<>();
        for(Map.Entry<String,List<String>> entry : headerMap.entrySet()){

            List<String> list = entry.getValue();
            for(String s:list){
                map.put(entry.getKey(),s);
            }
        }

        return map;
    }

    /**
     * 代理检测
     *
     * @return Proxy 代理,无需代理时返回null
     */
    public Proxy detectProxy() {
        // Only the two WAP APN names get a proxy on port 80; a null APN or any other name connects
        // directly.
        final String netType = AwHttpUtils.getCurrentAPN();
        if (netType == null) {
            return null;
        }
        if (netType.equals(CMWAP) || netType.equals(UNIWAP)) {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(CMWAP_PROXY, 80));
        }
        return null;
    }

    public URL mURL;

    /**
     * Each custom header replaces any property of the same name already set on the connection.
     */
    private void prepareHeaders(HttpURLConnection connection,Request<?> request) {
        Set<String> keySet = request.getHeaders().keySet();
        for(String key :keySet){
            String value = request.getHeaders().get(key);
            connection.setRequestProperty(key,value);
        }
    }


    /**
     * 获取GET请求URL
     *
     * @return String url
     */

    private String getGetUrl(Request request) {

        // Empty params leave the URL unchanged; otherwise they are appended after a '?' added
        // here.
        String paramString = AwHttpUtils.convertParamsToString(request.getParams());
        if (TextUtils.isEmpty(paramString)) {
            return request.getUrl();
        }

        return request.getUrl() + "?" +  paramString;
    }

    public void setConnectionHandler(IConnectionHandler connectionHandler){
        mConnectionHandler = connectionHandler;
    }

    /**
     * RFC 2616，Section 4.3.<br>
     *     
     * @param responseCode The HTTP status code.
     * @return True if the response may contain a message-body.
     */
    public static boolean hasResponseBody (int responseCode) {
        // True except for 1xx codes (100 up to 199), 204 and 304. For example, 200 and 302 give
        // true and 101 gives false.
        return !(HTTP_CONTINUE <= responseCode && responseCode < HttpURLConnection.HTTP_OK
                || responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED);
    }


}
