/*
 * Stand-in for the SDK's order, service and download paths of the backend, which can't be had: a game's order
 * priced (its goods, the user's coupons and balance that may reduce it), submitted to a payment gateway,
 * and its status asked for; the game's customer service contacts; the state of the box's download. The
 * payment gateways are a billing service that is not rebuilt: an order handed to one stays unpaid (its
 * page only links to the payment app). Works on the seed's "payWallets", "walletUsers", "paymentGatewayMethods",
 * "orders" and "customerServices"; used by StubServer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;

final class SdkServices implements StubServer.Area {
    private static final String PAGE = "pay/h5/";
    private final Store store;

    SdkServices(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement route(String path, JsonObject params, Headers headers) {
        synchronized (store) {
            String session = headers.getFirst("session");
            switch (path) {
                case "order/pre":
                    return preOrder(store.loggedIn(session), SdkAccounts.app(headers), params);
                case "order/submit":
                    return submit(order(store.loggedIn(session), Store.stringOf(params, "orderNo")),
                            params.get("paymentGatewayMethodId"), headers.getFirst("Host"));
                case "order/status":
                    return new JsonPrimitive(order(store.loggedIn(session), Store.stringOf(params, "orderNo")).get("isPaid").getAsInt());
                case "customer/service":
                    return services(SdkAccounts.app(headers));
                default:
                    return path.matches("download/app/\\d+_\\d+\\.apk") && "json".equals(Store.stringOf(params, "format")) ? boxStatus() : null;
            }
        }
    }

    /** The payment page of a gateway's order (pay/h5/<orderNo>): the link to the payment app, else null. */
    byte[] page(String path) {
        if (!path.startsWith(PAGE)) return null;
        synchronized (store) {
            for (JsonElement order : store.seed.getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("orderNo").getAsString().equals(path.substring(PAGE.length()))) {
                    String link = "weixin://wap/pay?prepayid=" + path.substring(PAGE.length());
                    return ("<html><body><p>微信支付 ¥" + order.getAsJsonObject().get("userAmount").getAsLong() / 100.0
                            + "</p><a href=\"" + link + "\">打开微信支付</a></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    /**
     * order/pre: the game's order ("cash" of an amount, or "wallet": a number of the seed's wallet at its
     * price) of the user, kept under the game's order id, priced less the usable wallets that usedWallet
     * asks for: a reducing coupon for a large enough order, then the balance for the rest.
     */
    private JsonObject preOrder(JsonObject user, long app, JsonObject params) {
        JsonObject request = params.getAsJsonObject("order");
        long amount;
        int num = 0;
        if ("wallet".equals(Store.stringOf(request, "type"))) {
            JsonObject bought = request.getAsJsonObject("orderWallet");
            num = bought.get("num").getAsInt();
            JsonObject wallet = wallet(bought.get("id").getAsLong());
            if (wallet == null || !wallet.has("price")) throw new IllegalArgumentException("充值商品不存在");
            amount = wallet.get("price").getAsLong() * num;
        } else {
            amount = request.get("orderAmount").getAsBigDecimal().longValue();
        }
        if (amount <= 0) throw new IllegalArgumentException("订单金额错误");
        JsonObject order = null;
        for (JsonElement element : store.seed.getAsJsonArray("orders")) {
            JsonObject kept = element.getAsJsonObject();
            if (kept.get("userId").equals(user.get("id")) && kept.get("appId").getAsLong() == app
                    && kept.get("orderId").equals(request.get("orderId"))) order = kept;
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderNo", String.format("%d%06d", app, store.seed.getAsJsonArray("orders").size() + 1));
            order.add("userId", user.get("id"));
            order.addProperty("appId", app);
            order.add("orderId", request.get("orderId"));
            order.addProperty("isPaid", 0);
            store.seed.getAsJsonArray("orders").add(order);
        } else if (order.get("isPaid").getAsInt() == 1) {
            throw new IllegalArgumentException("订单已支付");
        }
        order.add("title", request.get("title"));
        order.add("type", request.get("type"));
        order.add("configuration", request.get("configuration"));
        order.addProperty("orderAmount", amount);
        order.addProperty("orderWalletNum", num);
        if (num > 0) order.add("walletId", request.getAsJsonObject("orderWallet").get("id"));

        JsonArray asked = params.has("usedWallet") && params.get("usedWallet").isJsonArray() ? params.getAsJsonArray("usedWallet") : new JsonArray();
        JsonObject useable = new JsonObject();
        useable.add("coupon", new JsonArray());
        useable.add("balance", new JsonArray());
        JsonArray used = new JsonArray();
        JsonArray deductions = new JsonArray();
        long rest = amount;
        for (String kind : new String[]{"coupon", "balance"}) {
            for (JsonElement element : store.seed.getAsJsonArray("walletUsers")) {
                JsonObject mine = element.getAsJsonObject();
                JsonObject wallet = wallet(mine.get("walletId").getAsLong());
                if (!mine.get("userId").equals(user.get("id")) || mine.get("amount").getAsLong() <= 0
                        || !kind.equals(wallet.get("type").getAsString().startsWith("coupon") ? "coupon" : wallet.get("type").getAsString())) continue;
                long reduce = kind.equals("coupon") ? (amount >= wallet.get("minAmount").getAsLong() ? wallet.get("reduce").getAsLong() : 0)
                        : mine.get("amount").getAsLong();
                reduce = Math.min(reduce, rest);
                JsonObject bean = new JsonObject();
                JsonObject view = wallet.deepCopy();
                JsonObject walletUser = new JsonObject();
                walletUser.add("amount", mine.get("amount"));
                view.add("walletUser", walletUser);
                bean.add("wallet", view);
                bean.addProperty("useable", reduce > 0);
                bean.addProperty("used", reduce > 0 && asked.contains(wallet.get("id")));
                bean.addProperty("reduceAmount", reduce);
                if (bean.get("used").getAsBoolean()) {
                    rest -= reduce;
                    used.add(wallet.get("id"));
                    JsonObject deduction = new JsonObject();
                    deduction.add("walletId", wallet.get("id"));
                    deduction.addProperty("amount", kind.equals("coupon") ? 1 : reduce);
                    deductions.add(deduction);
                }
                useable.getAsJsonArray(kind).add(bean);
            }
        }
        order.addProperty("discountAmount", amount - rest);
        order.addProperty("userAmount", rest);
        order.add("usedWallet", used);
        order.add("deductions", deductions);

        JsonObject answer = new JsonObject();
        JsonObject view = order.deepCopy();
        view.remove("userId");
        view.remove("deductions");
        view.addProperty("ownDiscountAmount", amount - rest);
        view.addProperty("cpDiscountAmount", 0);
        answer.add("order", view);
        answer.add("paymentGatewayMethod", rest > 0 ? store.seed.getAsJsonArray("paymentGatewayMethods").deepCopy() : new JsonArray());
        answer.add("useableWallet", useable);
        answer.add("usedWallet", used);
        return answer;
    }

    /**
     * order/submit: an order left with nothing to pay is paid from the wallets it uses (what a "wallet" order
     * bought goes to the user); otherwise it goes to
     * the chosen gateway, which gets the payment app's order string or the page of pay/h5/. The gateway never
     * pays it here.
     */
    private JsonObject submit(JsonObject order, JsonElement gatewayId, String host) {
        JsonObject answer = new JsonObject();
        answer.add("orderNo", order.get("orderNo"));
        if (order.get("isPaid").getAsInt() == 0 && order.get("userAmount").getAsLong() == 0) {
            for (JsonElement deduction : order.getAsJsonArray("deductions")) {
                for (JsonElement element : store.seed.getAsJsonArray("walletUsers")) {
                    JsonObject mine = element.getAsJsonObject();
                    if (mine.get("userId").equals(order.get("userId")) && mine.get("walletId").equals(deduction.getAsJsonObject().get("walletId"))) {
                        mine.addProperty("amount", mine.get("amount").getAsLong() - deduction.getAsJsonObject().get("amount").getAsLong());
                    }
                }
            }
            if (order.has("walletId")) credit(order);
            order.addProperty("isPaid", 1);
        }
        if (order.get("isPaid").getAsInt() == 1) {
            answer.addProperty("paymentGatewayMethodName", "zero");
            answer.addProperty("isPaid", 1);
            return answer;
        }
        JsonObject gateway = null;
        for (JsonElement element : store.seed.getAsJsonArray("paymentGatewayMethods")) {
            if (gatewayId != null && !gatewayId.isJsonNull() && element.getAsJsonObject().get("id").getAsLong() == gatewayId.getAsLong()) {
                gateway = element.getAsJsonObject();
            }
        }
        if (gateway == null) throw new IllegalArgumentException("请选择支付方式");
        order.add("paymentGatewayMethodId", gateway.get("id"));
        answer.add("paymentGatewayMethodName", gateway.get("name"));
        answer.addProperty("isPaid", 0);
        if ("app".equals(gateway.get("client").getAsString())) {
            answer.addProperty("query", "out_trade_no=" + order.get("orderNo").getAsString()
                    + "&total_amount=" + order.get("userAmount").getAsLong() / 100.0 + "&subject=" + order.get("title").getAsString());
        } else {
            answer.addProperty("url", "http://" + host + "/" + PAGE + order.get("orderNo").getAsString());
        }
        return answer;
    }

    /** The wallets that a paid "wallet" order bought go to its user. */
    private void credit(JsonObject order) {
        for (JsonElement element : store.seed.getAsJsonArray("walletUsers")) {
            JsonObject mine = element.getAsJsonObject();
            if (mine.get("userId").equals(order.get("userId")) && mine.get("walletId").equals(order.get("walletId"))) {
                mine.addProperty("amount", mine.get("amount").getAsLong() + order.get("orderWalletNum").getAsLong());
                return;
            }
        }
        JsonObject mine = new JsonObject();
        mine.add("userId", order.get("userId"));
        mine.add("walletId", order.get("walletId"));
        mine.addProperty("amount", order.get("orderWalletNum").getAsLong());
        store.seed.getAsJsonArray("walletUsers").add(mine);
    }

    private JsonObject order(JsonObject user, String orderNo) {
        for (JsonElement element : store.seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("orderNo").getAsString().equals(orderNo) && order.get("userId").equals(user.get("id"))) return order;
        }
        throw new IllegalArgumentException("订单不存在");
    }

    private JsonObject wallet(long id) {
        for (JsonElement element : store.seed.getAsJsonArray("payWallets")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /** customer/service: the contacts of the caller's game (its "app" header). */
    private JsonArray services(long app) {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("customerServices")) {
            JsonObject service = element.getAsJsonObject();
            if (service.get("appId").getAsLong() != app) continue;
            JsonObject view = service.deepCopy();
            view.remove("appId");
            list.add(view);
        }
        return list;
    }

    /**
     * download/app/<app>_<channel>.apk?format=json: the state of the box's download (the release of the
     * seed's "update"), prepared (status 2); its uri is the APK file to fetch.
     */
    private JsonObject boxStatus() {
        JsonObject release = store.seed.getAsJsonObject("update").deepCopy();
        release.addProperty("status", 2);
        return release;
    }
}
