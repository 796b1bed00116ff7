/*
 * Holds client settings that only the nested Builder can create, because the constructor is
 * private. The Builder starts with threadSize 4 and empty mutable handler lists, and each setter
 * changes the same object and returns the Builder for chaining. build returns that same instance
 * without copying, so Builder calls made after build still change the config already handed out.
 */
package com.normevo.kwhttp;

import java.util.ArrayList;
import java.util.List;

public class AwHttpClientConfig {
    public String baseUrl;
    public int threadSize;
    public List<IHandleRequest> handleRequestList;
    public List<IHandleResponse> handleResponseList;

    private AwHttpClientConfig() {
    }

    public static class Builder {
        public AwHttpClientConfig mAwHttpClientConfig;

        public Builder() {
            mAwHttpClientConfig = new AwHttpClientConfig();
            //set the default threadSize
            mAwHttpClientConfig.threadSize = 4;
            // The lists are created here so the add methods and AwHttpClient.call's addAll never
            // meet a null list.
            mAwHttpClientConfig.handleRequestList = new ArrayList<>();
            mAwHttpClientConfig.handleResponseList = new ArrayList<>();
        }

        public Builder setBaseUrl(String baseUrl) {
            mAwHttpClientConfig.baseUrl = baseUrl;
            return this;
        }

        public Builder setThreadSize(int threadSize) {
            mAwHttpClientConfig.threadSize = threadSize;
            return this;
        }

        public Builder addHandleRequest(IHandleRequest handleRequest) {
            mAwHttpClientConfig.handleRequestList.add(handleRequest);
            return this;
        }

        public Builder addHandleRequestList(List<IHandleRequest> handleRequestList) {
            // addAll throws NullPointerException if the list passed in is null.
            mAwHttpClientConfig.handleRequestList.addAll(handleRequestList);
            return this;
        }

        public Builder addHandleResponse(IHandleResponse handleResponse) {
            mAwHttpClientConfig.handleResponseList.add(handleResponse);
            return this;
        }

        public Builder addHandleResponseList(List<IHandleResponse> handleResponseList) {
            mAwHttpClientConfig.handleResponseList.addAll(handleResponseList);
            return this;
        }

        public AwHttpClientConfig build() {
            return mAwHttpClientConfig;
        }
    }
}
