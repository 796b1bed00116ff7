/*
 * Shared by the dispatcher threads started in the constructor, which take requests from the
 * priority queue. add gives each request this queue and a rising sequence number, records it in
 * the current set and enqueues it. Cancelling only marks matching requests in the set as Canceled
 * and takes nothing out of the priority queue. finish drops a request from the set. Every read or
 * change of the set locks the set itself.
 */
package com.normevo.kwhttp;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求队列:按优先级和序列号排序,由 threadSize 个 RequestDispatcher 线程处理。
 * mCurrentRequests 保存已加入且尚未 finish 的请求,用于查重和取消。
 */
public class RequestQueue {

    /**
     * A concurrent queue, so add enqueues without holding any lock.
     */
    public final PriorityBlockingQueue<Request<?>> mRequestQueue = new PriorityBlockingQueue<>();
    /**
     * A HashSet is not thread-safe, so each use synchronizes on the set.
     */
    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    /**
     * Starts at 0 and increases by one per add, with no gaps or repeats across threads.
     */
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    public final RequestDispatcher[] mDispatchers;

    public RequestQueue(int threadSize) {
        // Dispatchers start at once; a threadSize of 0 gives a queue that no thread takes requests
        // from.
        mDispatchers = new RequestDispatcher[threadSize];
        for (int i = 0; i < threadSize; i++) {
            mDispatchers[i] = new RequestDispatcher(this);
            mDispatchers[i].start();
        }
    }

    public void add(Request request) {
        request.setRequestQueue(this);
        request.setSequence(mSequenceGenerator.getAndIncrement());
        // Recorded before enqueuing, so containRequest and cancelAll already see the request when
        // a dispatcher takes it.
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mRequestQueue.add(request);
    }

    /**
     * True if any request added and not yet finished matches, for example to avoid adding the same
     * request twice.
     */
    public boolean containRequest(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 取消 tag 相同的请求,已取消的请求不再回调
     */
    public void cancelAll(final Object tag) {
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request request) {
                // A null tag matches nothing, so cancelAll(null) cancels no request.
                return tag != null && tag.equals(request.getTag());
            }
        });
    }

    public void cancelAll() {
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request request) {
                return true;
            }
        });
    }

    private void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    // Only the status changes; the request stays in the queue and in the set until
                    // finish.
                    request.setStatus(RequestStatus.Canceled);
                }
            }
        }
    }

    /**
     * Removing a request that is not in the set does nothing.
     */
    public void finish(Request request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    public PriorityBlockingQueue<Request<?>> getRequestQueue() {
        return mRequestQueue;
    }

    public interface RequestFilter {
        boolean apply(Request request);
    }
}
