/*
 * Response model for a pre-order: the priced order, the payable gateway methods, the usable
 * wallets grouped by kind and the ids the server applied. Fields are public with getters; only
 * CouponBean has setters, so its used flag can be changed on the client.
 */
package com.normevo.sdk.view.pay2.bean;

import com.normevo.kwhttp.data.task.Wallet;

import java.math.BigDecimal;
import java.util.List;

/**
 * Result of preOrder: the priced order, the gateway methods it can be paid with, the wallets that
 * may reduce it and the ids of the wallets the server applied.
 */
public class PreOrder {
    public OrderBean order;
    public List<PaymentGatewayMethodBean> paymentGatewayMethod;
    public UseableWalletBean useableWallet;
    /**
     * Integer wallet ids, in the same form as PreOrderRequest.usedWallet, so the list can be sent
     * back.
     */
    public List<Integer> usedWallet;

    public OrderBean getOrder() {
        return order;
    }

    public List<PaymentGatewayMethodBean> getPaymentGatewayMethod() {
        return paymentGatewayMethod;
    }

    /** Null when no wallet can be used for this order. */
    public UseableWalletBean getUseableWallet() {
        return useableWallet;
    }

    public List<Integer> getUsedWallet() {
        return usedWallet;
    }

    /**
     * The server's view of the order, separate from PreOrderRequest.OrderBean: it carries orderNo
     * and computed amounts instead of the game's orderId and configuration.
     */
    public static class OrderBean {
        public String title;
        public String type; // "cash" 或 "wallet"
        /**
         * orderNo identifies the pre-order and is the value OrderSubmitRequest sends as orderNo.
         */
        public String orderNo;
        /**
         * Amounts are BigDecimal to keep decimal money exact; any of them is null if the response
         * omits it.
         */
        public BigDecimal orderAmount;
        public BigDecimal ownDiscountAmount;
        public BigDecimal cpDiscountAmount;
        public BigDecimal discountAmount;
        public BigDecimal userAmount; // 用户实付
        /**
         * These primitive ints read 0 when absent, unlike the BigDecimal fields.
         */
        public int orderWalletNum;
        public int orderWalletExpandNum; // 赠送数量

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public BigDecimal getOwnDiscountAmount() {
            return ownDiscountAmount;
        }

        public BigDecimal getCpDiscountAmount() {
            return cpDiscountAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public BigDecimal getUserAmount() {
            return userAmount;
        }

        public int getOrderWalletNum() {
            return orderWalletNum;
        }

        public int getOrderWalletExpandNum() {
            return orderWalletExpandNum;
        }
    }

    public static class PaymentGatewayMethodBean {
        /**
         * A boxed Long, so an absent id stays null; OrderSubmitRequest takes the same boxed type.
         */
        public Long id;
        public String platform; // "alipay" 或 "wechat"
        public String client; // "app" 或 "h5"

        public Long getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getClient() {
            return client;
        }
    }

    public static class UseableWalletBean {
        /**
         * Four lists with the same CouponBean shape, one per wallet kind; each may be null when
         * absent.
         */
        public List<CouponBean> coupon;
        public List<CouponBean> balance;
        public List<CouponBean> coin;
        public List<CouponBean> money;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public List<CouponBean> getBalance() {
            return balance;
        }

        public List<CouponBean> getCoin() {
            return coin;
        }

        public List<CouponBean> getMoney() {
            return money;
        }

        /**
         * One wallet the user may apply. used is toggled locally and sent back as usedWallet.
         */
        public static class CouponBean {
            public Wallet wallet;
            /**
             * useable and used are primitives, so both read false when absent.
             */
            public boolean useable;
            public boolean used;
            public BigDecimal reduceAmount; // 可抵扣金额

            public Wallet getWallet() {
                return wallet;
            }

            public void setWallet(Wallet wallet) {
                this.wallet = wallet;
            }

            public boolean isUseable() {
                return useable;
            }

            public void setUseable(boolean useable) {
                this.useable = useable;
            }

            public boolean isUsed() {
                return used;
            }

            public void setUsed(boolean used) {
                this.used = used;
            }

            public BigDecimal getReduceAmount() {
                return reduceAmount;
            }
        }
    }
}
