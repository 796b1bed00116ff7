/*
 * Process-wide holder, created lazily by getInstance, that keeps one pending UpdateBean and a set
 * of in-flight task keys. Callers can check hasTask before starting work, call addTask when it
 * begins and call completeTask when it ends, so an equal key still in the set marks a duplicate.
 */
package com.normevo.box;

import com.normevo.box.data.bean.UpdateBean;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class KeepTaskUnique {

    public static KeepTaskUnique mInstance;

    public UpdateBean mUpdateBean;

    public void setUpdateBean(UpdateBean updateBean) {
        mUpdateBean = updateBean;
    }

    public UpdateBean getUpdateBean() {
        return mUpdateBean;
    }


    public static KeepTaskUnique getInstance() {
        if (mInstance == null) {
            mInstance = new KeepTaskUnique();
        }
        return mInstance;
    }

    /**
     * Membership follows the tasks' equals and hashCode. Adding a key already present, or removing
     * one that is absent, changes nothing.
     */
    public Set<Object> mNavigationTask = new HashSet<>();

    public boolean hasTask(Object task) {
        return mNavigationTask.contains(task);

    }

    public void completeTask(Object task) {
        mNavigationTask.remove(task);
        Timber.tag("KeepTaskUnique").d("completeTask() called with: task = [" + task + "]");
    }

    public void addTask(Object task) {
        mNavigationTask.add(task);
        Timber.tag("KeepTaskUnique").d("addTask() called with: task = [" + task + "]");
    }


}
