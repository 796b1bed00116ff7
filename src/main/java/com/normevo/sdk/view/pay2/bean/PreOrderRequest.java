/*
 * Request model for preOrder, filled through setters. It holds an OrderBean with the game's order,
 * its callback configuration and an optional purchased wallet, a UserBean with the account id, and
 * the ids of the wallets to apply.
 */
package com.normevo.sdk.view.pay2.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Body of preOrder: the game's order, the paying user and the ids of the wallets to apply.
 */
public class PreOrderRequest {
    public OrderBean order;
    public UserBean user;
    /**
     * Integer ids, the same form that PreOrder.usedWallet returns.
     */
    public List<Integer> usedWallet;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUsedWallet(List<Integer> usedWallet) {
        this.usedWallet = usedWallet;
    }

    public static class UserBean {
        /**
         * A primitive long, so an account id that is never set reads 0.
         */
        public long appUserAccountId;

        public void setAppUserAccountId(long appUserAccountId) {
            this.appUserAccountId = appUserAccountId;
        }
    }

    /**
     * Distinct from PreOrder.OrderBean: this side carries the game's orderId and configuration,
     * not orderNo or computed amounts.
     */
    public static class OrderBean {
        public String title;
        public String type; // "cash" 或 "wallet"
        public String orderId; // 游戏方订单号
        /**
         * BigDecimal keeps the amount exact; it stays null until setOrderAmount is called.
         */
        public BigDecimal orderAmount;
        /**
         * Nothing here ties orderWallet to type; both nested beans stay null unless set.
         */
        public ConfigurationBean configuration;
        public OrderWalletBean orderWallet;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderAmount(BigDecimal orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setConfiguration(ConfigurationBean configuration) {
            this.configuration = configuration;
        }

        public void setOrderWallet(OrderWalletBean orderWallet) {
            this.orderWallet = orderWallet;
        }

        /** The game's callback data and notify url. */
        public static class ConfigurationBean {
            public String info;
            public String notifyUrl;

            public void setInfo(String info) {
                this.info = info;
            }

            public void setNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
            }
        }

        /** The wallet bought by a "wallet" order, and how many. */
        public static class OrderWalletBean {
            /**
             * The id is a long here, while the applied wallet ids are Integer.
             */
            public long id;
            /**
             * Stays 0 until setNum is called.
             */
            public int num;

            public void setId(long id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
