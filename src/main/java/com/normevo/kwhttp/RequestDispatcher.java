/*
 * Worker thread that takes requests from the RequestQueue one at a time and skips canceled ones.
 * It runs the rest through the pre-request handlers, a new BasicConnection over a new
 * HttpConnection, the response handlers and parsing. The result or a failure response is stored on
 * the request before its status is set. The queue is told the request is finished on every path
 * that returns normally.
 */
package com.normevo.kwhttp;

import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.error.JsonParseErrorException;

/**
 * 请求分发线程：
 * 1.遍历请求队列中的请求
 * 2.忽略被取消的请求
 * 3.其余请求走请求处理流程
 * <p/>
 * 请求处理流程:
 * IHandleRequest -> BasicConnection(具体网络请求方式处理) -> IHandleResponse -> 数据解析
 */
public class RequestDispatcher extends Thread {

    public boolean mQuit = false;

    public RequestQueue mRequestQueue;

    public RequestDispatcher(RequestQueue requestQueue) {

        this.mRequestQueue = requestQueue;
    }

    @Override
    public void run() {

        while (true) {

            try {
                processRequest();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt without quit() is ignored, and the loop goes back to waiting.
                if (mQuit) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }

        }
    }

    private void processRequest() throws InterruptedException {

        Request<?> request = mRequestQueue.getRequestQueue().take();
        if (request.getStatus().equals(RequestStatus.Canceled)) {

            mRequestQueue.finish(request);
            return;
        }

        processRequest(request);

    }

    private void processRequest(Request request) {

        try {

            request.handlePreRequests();

            //网络请求层
            BasicConnection BasicConnection = new BasicConnection(new HttpConnection());

            BasicResponse basicResponse;
            // Downloads get their response straight from BasicConnection and skip the response
            // handlers and parseCommonResponse.
            if (request instanceof DownloadRequest) {

                request.setResponse(BasicConnection.performRequest((DownloadRequest) request));
            } else {

                basicResponse = BasicConnection.performRequest(request);

                basicResponse = request.handleResponseHandlers(basicResponse);

                request.setResponse(request.parseCommonResponse(basicResponse));

            }

            request.setStatus(RequestStatus.Finished);

        } catch (AwRequestException e) {

            if(e instanceof JsonParseErrorException){

                // Parse failures are reported with status 0. Other failures use the HTTP status
                // from the exception's response, or 500 when it has none.
                request.setResponse(CommonResponse.failure(0,"数据解析失败",e));
            }else{

                int statusCode = e.basicResponse != null? e.basicResponse.getStatusCode(): 500;
                request.setResponse(CommonResponse.failure(statusCode,"请求服务器失败",e));
            }
            request.setStatus(RequestStatus.Error);
        }

        mRequestQueue.finish(request);
    }

    /**
     * 中断分发线程
     */
    public void quit() {
        // The flag is set before interrupting so that run sees it when take throws.
        mQuit = true;
        interrupt();
    }
}
