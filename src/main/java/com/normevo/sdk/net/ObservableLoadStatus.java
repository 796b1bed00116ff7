/*
 * Keeps one load status and calls every registered notifier when it changes to a different value;
 * setting the same status again notifies no one. setLoading and addNotifier hold the shared lock,
 * so a status write and its notifications run as one step on the setter's thread.
 */
package com.normevo.sdk.net;

import java.util.HashSet;
import java.util.Set;

/**
 * loading 状态 viewModel 可观察的数据源
 */
public class ObservableLoadStatus {

    public final Object lock = new Object();

    public LoadStatus loading;

    public LoadStatus getLoading() {
        return loading;
    }

    /**
     * 仅一个线程可以设置成功
     */
    public void setLoading(LoadStatus loading) {
        synchronized (lock) {
            if(null == this.loading || !this.loading.equals(loading)){
                this.loading = loading;
                invokeAllNotifier();
            }
        }
    }

    public enum LoadStatus{
        LOADING_STATUS_LOADING, // 进入加载状态
        LOADING_STATUS_LOADED, // 加载成功
        LOADING_STATUS_LOAD_EMPTY,// 加载为空
        LOADING_STATUS_LOAD_ERROR,// 加载失败
    }

    public interface Notifier{
        void OnChanged(LoadStatus loadStatus);
    }

    public Set<Notifier> notifierList = new HashSet<>();

    public void addNotifier(Notifier notifier){
        synchronized (lock) {
            notifierList.add(notifier);
        }
    }

    private void invokeAllNotifier(){
        // Loops over a copy, so a notifier that adds another notifier from inside OnChanged, which
        // the reentrant lock allows, cannot break the iteration.
        for(Notifier notifier:new HashSet<>(notifierList)) {
           if (null != notifier) {
               notifier.OnChanged(this.loading);
           }
        }
    }

}
