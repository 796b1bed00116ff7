/*
 * Plain holder pairing a list of ServiceList entries with an onlineTime string, both null until
 * set.
 */
package com.normevo.sdk.data;

import java.util.List;

public class CustomerService {
     public List<ServiceList> list;

     public String onlineTime;

    public List<ServiceList> getList() {
        return list;
    }

    public void setList(List<ServiceList> list) {
        this.list = list;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
