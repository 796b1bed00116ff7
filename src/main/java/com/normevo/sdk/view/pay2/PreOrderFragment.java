/*
 * Shows a confirmation dialog for either a cash payment or a wallet recharge, asks the server to
 * price it, lets the user switch discounts and coupons on and off, then submits the order through
 * a chosen payment gateway. initView reads the Parcelable arguments, builds mPreOrderRequest and
 * sends it. Each response is stored in mPreOrder, redrawn, and merged back into mPreOrderRequest.
 * Toggling an item flips its used flag in place and re-requests with the selected wallet ids, and
 * diffUseWalletId warns about items the server dropped. Results, errors and cancellation go to the
 * host's PayCallback captured in onAttach.
 */
package com.normevo.sdk.view.pay2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normevo.kwhttp.data.task.Wallet;
import com.normevo.kwhttp.data.task.WalletUser;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.AiWanPayInfo;
import com.normevo.sdk.AiWanRechargeInfo;
import com.normevo.sdk.arch.BaseDialogFragment;
import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AmountUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.pay2.bean.OrderSubmitRequest;
import com.normevo.sdk.view.pay2.bean.PreOrder;
import com.normevo.sdk.view.pay2.bean.PreOrderRequest;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;
import com.normevo.sdk.view.pay2.payment.platform.BasePlatform;
import com.normevo.sdk.widget.HorizontalSimpleListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements PayCallback itself so payment code running under it can report results here; both
 * callbacks are passed on to mParentPay unchanged.
 */
public class PreOrderFragment extends BaseDialogFragment implements PayCallback {
    public static final String TAG = "PreOrderFragment";

    /**
     * The bundle becomes the arguments as is. initView reads it without a null check, so callers
     * must pass one holding "pay_info" or "exchange_info".
     */
    public static PreOrderFragment newInstance(Bundle bundle) {

        Bundle args = bundle;
        PreOrderFragment fragment = new PreOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement PayCallback, or this cast throws ClassCastException;
        // every success, error and cancel result leaves through this reference.
        mParentPay = (PayCallback) context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public int getLayoutId() {
        // The layout is looked up by name at runtime, so renaming the resource breaks this lookup
        // without a compile error.
        return ResourceUtils.getLayoutId(getContext(), "aw_fragment_pay_order");
    }


    @Override
    public boolean onBackPressed() {

        // Back goes first to a child fragment tagged "BASE_PAY", then closes the coupon list, and
        // only then reports a cancel. Every branch returns true, so this dialog always consumes
        // the back press.
        Fragment payMethodFragment = getChildFragmentManager().findFragmentByTag("BASE_PAY");
        if (payMethodFragment instanceof BaseFragment && ((BaseFragment) payMethodFragment).onBackPressed())
            return true;
        if (mCouponListMode) {
            switchCouponMode(false);
            return true;
        }
        callBackOnBackPressed();
        return true;
    }

    public ImageView mIvBack;
    public TextView mTvTitle;
    public TextView mTvGoodsDes;
    public TextView mTvCoinNum;
    public TextView mTvGoodsAmount;
    public TextView mTvPayAmount;
    public HorizontalSimpleListView mHorizontalSimpleListView;
    public HorizontalSimpleListView mPayButtonSimpleListView;
    public ListView mCouponListView;
    public View mLayoutPreOrder;
    public View mLayoutCoupon;
    public TextView mBtSubmitCouponSelect;
    public TextView mBtSubmitZero;

    /**
     * True while the coupon list layout replaces the order layout. Back handling reads it, and a
     * pre-order reply reads it to rebuild the list from fresh data.
     */
    public boolean mCouponListMode = false;

    @Override
    public void initView(View view) {
        mIvBack = view.findViewById(ResourceUtils.getResourceId(getContext(), "ivBack"));
        mTvTitle = view.findViewById(ResourceUtils.getResourceId(getContext(), "tvTitle"));

        mTvGoodsDes = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_goods_des"));
        mTvCoinNum = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_coin_num"));
        mTvGoodsAmount = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_goods_amount"));
        mTvPayAmount = view.findViewById(ResourceUtils.getResourceId(getContext(), "tv_pay_amount"));

        mBtSubmitCouponSelect = view.findViewById(ResourceUtils.getResourceId(getContext(), "btSubmitCouponSelect"));
        mBtSubmitZero = view.findViewById(ResourceUtils.getResourceId(getContext(), "btnSubmitZero"));


        mHorizontalSimpleListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "simpleListView"));
        mPayButtonSimpleListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "payButtonSimpleListView"));

        mCouponListView = view.findViewById(ResourceUtils.getResourceId(getContext(), "listView"));

        mLayoutCoupon = view.findViewById(ResourceUtils.getResourceId(getContext(), "layoutCoupon"));
        mLayoutPreOrder = view.findViewById(ResourceUtils.getResourceId(getContext(), "layoutOrder"));

        // Listeners are set before the first request so that mPayOnClickListener is not null when
        // setUpPreOrderData builds the pay buttons from the reply.
        setOnClick();

        Bundle bundle = getArguments();
        mAiWanPayInfo = bundle.getParcelable("pay_info");
        mAiWanRechargeInfo = bundle.getParcelable("exchange_info");


        // If both infos are present, the pay info wins and the order is built as a cash order.
        mPreOrderRequest = transToPreOrderSubmit(mAiWanPayInfo, mAiWanRechargeInfo);
        // Shows the title from the request at once, before the server replies; setUpPreOrderData
        // later overwrites it with the server title.
        setUpSimpleOrderData(mPreOrderRequest);
        requestPreOrder(mPreOrderRequest);
    }

    public PreOrderRequest mPreOrderRequest;

    /**
     * Builds the first request. A pay info gives type "cash" with its amount turned into a
     * BigDecimal. A recharge info gives type "wallet" with the wallet id and count and no amount.
     * Both carry the callback info and notify URL, and the request starts with an empty
     * used-wallet list, so the first pricing has no discount selected.
     */
    private PreOrderRequest transToPreOrderSubmit(AiWanPayInfo payInfo, AiWanRechargeInfo rechargeInfo) {
        PreOrderRequest request = new PreOrderRequest();

        PreOrderRequest.OrderBean orderBean = new PreOrderRequest.OrderBean();

        PreOrderRequest.UserBean userBean = new PreOrderRequest.UserBean();
        // The user id is read from AwUserManager once, when the request is built, and stays fixed
        // for later refreshes and reloads.
        userBean.setAppUserAccountId(AwUserManager.getSDKUser().userId);

        PreOrderRequest.OrderBean.ConfigurationBean payConfigBean = new PreOrderRequest.OrderBean.ConfigurationBean();
        if (payInfo != null) {
            orderBean.setTitle(payInfo.getSubject());
            orderBean.setOrderId(payInfo.getOrderId());
            orderBean.setType("cash");
            orderBean.setOrderAmount(BigDecimal.valueOf(payInfo.getAmount()));

            payConfigBean.setInfo(payInfo.getCallbackInfo());
            payConfigBean.setNotifyUrl(payInfo.getCallbackUrl());
            orderBean.setConfiguration(payConfigBean);
        } else if (rechargeInfo != null) {

            orderBean.setTitle(rechargeInfo.getTitle());
            orderBean.setOrderId(rechargeInfo.getOrderId());
            orderBean.setType("wallet");

            PreOrderRequest.OrderBean.OrderWalletBean orderWallet
                    = new PreOrderRequest.OrderBean.OrderWalletBean();
            orderWallet.setId(rechargeInfo.getWalletId());
            orderWallet.setNum(rechargeInfo.getWalletNum());
            orderBean.setOrderWallet(orderWallet);


            payConfigBean.setInfo(rechargeInfo.getCallbackInfo());
            payConfigBean.setNotifyUrl(rechargeInfo.getCallbackUrl());
            orderBean.setConfiguration(payConfigBean);
        }


        request.setOrder(orderBean);
        request.setUser(userBean);
        request.setUsedWallet(new ArrayList<>());

        return request;
    }

    /**
     * Copies server values into the request that refreshes and reloads will resend. Only cash
     * orders take the server's amount; wallet orders keep their wallet id and count. The
     * used-wallet list, type and title are replaced by the server's in every case.
     */
    private void updatePreOrderSubmit(PreOrderRequest request, PreOrder parsedData) {
        PreOrderRequest.OrderBean order = request.getOrder();

        // The type check reads the request's own type, which this method then overwrites from the
        // reply.
        if (request.getOrder().getType().equals("cash")) {
            order.setOrderAmount(parsedData.getOrder().getOrderAmount());
        }
        // 服务下发 Wallet !!

        request.setUsedWallet(parsedData.getUsedWallet());
        order.setType(parsedData.getOrder().getType());
        order.setTitle(parsedData.getOrder().getTitle());

    }

    public AiWanPayInfo mAiWanPayInfo;
    public AiWanRechargeInfo mAiWanRechargeInfo;

    /**
     * Compares the items selected before the last refresh with the server's used-wallet list and
     * shows a long toast naming each one that was dropped.
     */
    private void diffUseWalletId(PreOrder preOrder) {
        // The set is null until the first refresh, so the first load shows no toasts.
        if (!isListEmpty(mTempUserCouponSelected)) {
            if (isListEmpty(preOrder.getUsedWallet())) {
                // An empty server list means every earlier selection was rejected, so all of them
                // are reported.
                for (PreOrder.UseableWalletBean.CouponBean couponBean : mTempUserCouponSelected) {
                    Toast.makeText(getContext(), couponBean.getWallet().getTitle() + "不符合条件，已取消", Toast.LENGTH_LONG).show();
                }
            } else {
                for (PreOrder.UseableWalletBean.CouponBean couponBean : mTempUserCouponSelected) {
                    // Matches by the wallet id, the same value refreshPreOrder sent in the
                    // request.
                    if (!preOrder.getUsedWallet().contains(couponBean.getWallet().getId())) {
                        Toast.makeText(getContext(), couponBean.getWallet().getTitle() + "不符合条件，已取消", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    private void setOnClick() {

        // The title bar back icon acts like onBackPressed but skips the child fragment check.
        mIvBack.setOnClickListener(view -> {
            if (mCouponListMode) {
                switchCouponMode(false);
            } else {
                callBackOnBackPressed();
            }

        });

        // Confirming the coupon list only closes it; each coupon tap has already sent its own
        // refresh.
        mBtSubmitCouponSelect.setOnClickListener(view -> {
            if (mCouponListMode) {
                switchCouponMode(false);
            }

        });

        // This button is shown only when the reply has no payment gateway methods. It submits with
        // a null method, and it needs a priced order to exist.
        mBtSubmitZero.setOnClickListener(view -> {
            if (mPreOrder != null) {
                requestSubmitOrder(null);
            }
        });

        // Shared by every pay button; the chosen gateway bean is read from the clicked view's tag,
        // set in setUpPreOrderData.
        mPayOnClickListener = view -> {
            if (view.getTag() instanceof PreOrder.PaymentGatewayMethodBean && mPreOrder != null) {
                requestSubmitOrder((PreOrder.PaymentGatewayMethodBean) view.getTag());
            }
        };
    }


    public PreOrder mPreOrder;
    public Set<PreOrder.UseableWalletBean.CouponBean> mTempUserCouponSelected;

    /**
     * Submits the priced order by its server order number. A null bean sends a null gateway method
     * id, which the zero-amount button uses.
     */
    private void requestSubmitOrder(PreOrder.PaymentGatewayMethodBean bean) {
        String orderNo = mPreOrder.getOrder().getOrderNo();
        Long paymentGatewayMethodId = null;
        if (bean != null) {
            paymentGatewayMethodId = bean.getId();
        }
        OrderSubmitRequest request = new OrderSubmitRequest(paymentGatewayMethodId, orderNo);
        getMainApi().submitOrder(request)
                .observe(PreOrderFragment.class.getName(), new LoadingCallback<BasePayParams>(getLoadingStatus()) {
            @Override
            public void onSuccess(BasePayParams basePayParam) {
                // When the server reports the order as already paid, success is reported directly,
                // and the base loading callback's onSuccess is not called on this path.
                if (basePayParam.getIsPaid() == 1) {
                    callBackPaySuccess(basePayParam.getOrderNo());
                } else {
                    super.onSuccess(basePayParam);
                    // valueOf needs the gateway method name to match a PayMethod constant exactly,
                    // or it throws IllegalArgumentException.
                    PayMethod payMethod = PayMethod.valueOf(basePayParam.getPaymentGatewayMethodName());

                    // wechatApp only shows an unsupported toast. The four H5 and app names are
                    // dispatched to BasePlatform with this dialog's root view id as container and
                    // the child fragment manager. Any other constant does nothing.
                    switch (payMethod) {
                        case wechatApp:
                            ToastUtils.toast("暂不支持");
                            break;
                        case huifubaoWechatH5:
                        case wechatH5:
                        case alipayH5:
                        case alipayApp:
                            BasePlatform.dispatchPay(getContext(), getView().getId(), getChildFragmentManager(), basePayParam);
                            break;
                        default:
                            break;

                    }
                }
            }

            @Override
            public void onFailure(AwRequestException requestException) {
                super.onFailure(requestException);
            }
        });
    }

    private void setUpSimpleOrderData(PreOrderRequest data) {
        mTvGoodsDes.setText(String.format(Locale.US, "商品:%s", data.getOrder().getTitle()));
    }


    /**
     * Sends the request and, on success, refreshes all state in a fixed order: notify the host
     * activity, redraw and store mPreOrder, merge into the request, report dropped items, then
     * rebuild the coupon list if it is open.
     */
    private void requestPreOrder(PreOrderRequest data) {
        getMainApi().preOrder(data)
                .observe(PreOrderFragment.class.getName(), new LoadingCallback<PreOrder>(getLoadingStatus()) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text view is hidden, presumably so only the loading indicator shows
                // while pricing.
                if (mLoadingTextView != null)
                    mLoadingTextView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(PreOrder s) {
                super.onSuccess(s);
                // Only a PreOrderActivity host also receives the raw reply; other PayCallback
                // hosts do not.
                if (mParentPay instanceof PreOrderActivity) {
                    ((PreOrderActivity) mParentPay).updatePreOrder(s);
                }

                setUpPreOrderData(s);
                // Runs after setUpPreOrderData, so mPreOrder already holds this reply when the
                // request is merged.
                updatePreOrderSubmit(mPreOrderRequest, s);

                diffUseWalletId(s);

                // Re-entering coupon mode builds a new adapter over the new reply's coupon beans;
                // without it the open list would still show the old beans.
                if (mCouponListMode) {
                    switchCouponMode(true);
                }
            }
        });
    }

    /**
     * Runs after a toggle has already flipped a bean's used flag inside mPreOrder. It snapshots
     * every usable and used item, sends their wallet ids as the used-wallet list, and re-prices.
     */
    private void refreshPreOrder() {
        // The snapshot is kept so diffUseWalletId can compare it with the reply.
        mTempUserCouponSelected = getSelectId(mPreOrder);
        List<Integer> id = new ArrayList<>();
        if (!isListEmpty(mTempUserCouponSelected)) {
            for (PreOrder.UseableWalletBean.CouponBean bean : mTempUserCouponSelected) {
                id.add(bean.getWallet().getId());
            }
        }
        mPreOrderRequest.setUsedWallet(id);

        requestPreOrder(mPreOrderRequest);
    }

    /**
     * Builds one line of amounts. The first part has a strikethrough over its label and the order
     * amount. An amount to pay and a saving follow only when each is greater than zero, and each
     * shows its figure in a fixed ARGB color.
     */
    private Spanned buildAmountSpan(BigDecimal orderAmount, BigDecimal userAmount, BigDecimal discountAmount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("原价")
                .append("¥")
                .append(AmountUtils.formatMinuteMaybeInteger(orderAmount, false));
        // The strikethrough runs from index 0 to the current length, so it covers only the first
        // part; text appended later is outside it.
        stringBuilder.setSpan(new StrikethroughSpan(),
                0, stringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Zero or negative amounts are left out, so a 0 discounted amount shows only the
        // struck-out price.
        if (userAmount.doubleValue() > 0) {
            stringBuilder.append("  ");
            stringBuilder.append("折扣价");
            int lastLength = stringBuilder.length();
            stringBuilder.append("¥")
                    .append(AmountUtils.formatMinuteMaybeInteger(userAmount, false));

            // lastLength is taken after the label is appended, so the color starts at the currency
            // sign and the label keeps the default color.
            stringBuilder.setSpan(new ForegroundColorSpan(0xFFFA494D),
                    lastLength, stringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (discountAmount.doubleValue() > 0) {
            stringBuilder.append("    ");
            SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder();
            stringBuilder2.append("优惠")
                    .append("¥")
                    .append(AmountUtils.formatMinuteMaybeInteger(discountAmount, false));
            // The color starts at index 2, just after the two-character label, so only the
            // currency sign and the amount are colored.
            stringBuilder2.setSpan(new ForegroundColorSpan(0xFFFA494D),
                    2, stringBuilder2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(stringBuilder2);
        }

        return stringBuilder;
    }

    /**
     * Stores the reply in mPreOrder and redraws the order: title, amounts, wallet count, the row
     * of discounts and the pay buttons.
     */
    private void setUpPreOrderData(PreOrder test) {
        mPreOrder = test;
        PreOrder.OrderBean order = test.getOrder();
        mTvGoodsDes.setText(String.format(Locale.US, "商品:%s", order.getTitle()));
        // The middle figure is order amount minus own discount plus CP discount. For example, 100
        // with 10 and 5 gives 85, while the third figure is the reply's own discount amount.
        mTvGoodsAmount.setText(buildAmountSpan(order.getOrderAmount(),
                order.getOrderAmount().subtract(order.getOwnDiscountAmount().add(order.getCpDiscountAmount())),
                order.getDiscountAmount()));

        // The large pay amount comes from the server's user amount, not from the figure computed
        // above.
        mTvPayAmount.setText(AmountUtils.formatMinuteMaybeInteger(order.getUserAmount(), true));

        // Cash orders hide the count line. Wallet orders show the count, and add the bonus count
        // only when it is above zero.
        if (order.getType().equals("cash")) {
            mTvCoinNum.setVisibility(View.GONE);
        } else {
            mTvCoinNum.setVisibility(View.VISIBLE);
            if (order.getOrderWalletExpandNum() > 0) {
                mTvCoinNum.setText(String.format(Locale.US, "数量:%s 赠送数量:%s",
                        order.getOrderWalletNum(), order.getOrderWalletExpandNum()));
            } else {
                mTvCoinNum.setText(String.format(Locale.US, "数量:%s",
                        order.getOrderWalletNum()));
            }

        }

        // Counts visible groups, not items: the coupon summary, balance, coin and money each add
        // at most one.
        int discountVisibleCount = 0;
        if (test.getUseableWallet() != null) {
            // Old items are cleared before re-adding, since this runs on every refresh.
            mHorizontalSimpleListView.removeAllViews();

            // All coupons collapse into one summary item. It is null when there are no coupons,
            // and the summary item is left out.
            CouponSelectBean couponSelectBean = transCouponToCouponSelect(test.getUseableWallet().getCoupon());

            // One listener serves every discount item and reads the bean from the clicked view's
            // tag.
            View.OnClickListener listener = v -> {
                Object bean = v.getTag();
                if (bean == null)
                    return;
                // The CouponSelectBean check must come first: it extends CouponBean, so the second
                // branch would also match it.
                if (bean instanceof CouponSelectBean) {
                    // 优惠券
                    switchCouponMode(true);
                } else if (bean instanceof PreOrder.UseableWalletBean.CouponBean) {
                    // 折扣币
                    PreOrder.UseableWalletBean.CouponBean itemBean = (PreOrder.UseableWalletBean.CouponBean) bean;
                    // Unusable items are not toggled; they show a toast and send no request.
                    if (itemBean.isUseable()) {
                        itemBean.setUsed(!itemBean.isUsed());
                        refreshPreOrder();
                    } else {
                        ToastUtils.toast("优惠选项暂不可用");
                    }
                }
            };

            if (couponSelectBean != null) {
                discountVisibleCount++;
                addToDiscountList(listener, new ArrayList<>(Collections.singleton(couponSelectBean)));
            }

            if (!isListEmpty(test.getUseableWallet().getBalance())) {
                discountVisibleCount++;
                addToDiscountList(listener, test.getUseableWallet().getBalance());
            }

            if (!isListEmpty(test.getUseableWallet().getCoin())) {
                discountVisibleCount++;
                addToDiscountList(listener, test.getUseableWallet().getCoin());
            }

            if (!isListEmpty(test.getUseableWallet().getMoney())) {
                discountVisibleCount++;
                addToDiscountList(listener, test.getUseableWallet().getMoney());
            }


        }

        // INVISIBLE rather than GONE keeps the row's space in the layout when no group is shown.
        mHorizontalSimpleListView.setVisibility(discountVisibleCount ==
                0 ? View.INVISIBLE : View.VISIBLE);

        List<PreOrder.PaymentGatewayMethodBean> payList = test.getPaymentGatewayMethod();
        // A reply without gateway methods shows the zero-amount submit button instead of the pay
        // buttons.
        if (!isListEmpty(payList)) {
            mBtSubmitZero.setVisibility(View.GONE);

            mPayButtonSimpleListView.setVisibility(View.VISIBLE);
            mPayButtonSimpleListView.removeAllViews();
            // At most two buttons per screen width, 12dp apart, converted to pixels for this
            // device.
            mPayButtonSimpleListView.setScreenMaxChildCount(2);
            mPayButtonSimpleListView.setChildHorizontalSpacing(ResourceUtils.dip2px(getContext(), 12));

            List<PreOrder.PaymentGatewayMethodBean> payMethodList = findPayMethod(payList);
            // If no method passes the filter, a toast asks for an administrator to set one up, and
            // the button list stays visible but empty.
            if (isListEmpty(payMethodList)) {
                ToastUtils.toast("请管理员设置支付方式");
                return;
            }
            for (PreOrder.PaymentGatewayMethodBean payMethodBean : payMethodList) {

                ViewGroup view = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(
                                ResourceUtils.getLayoutId(getContext(), "item_aw_pay_method_button"),
                                mPayButtonSimpleListView,
                                false
                        );

                TextView textView = view.findViewById(ResourceUtils.getResourceId(getContext(), "btn_pay"));
                // Any platform other than "wechat" gets the other label and background, so the
                // label depends only on this test.
                boolean isWeixin = payMethodBean.getPlatform().equals("wechat");
                textView.setText(isWeixin ? "微信" : "支付宝");
                textView.setTag(payMethodBean);
                textView.setOnClickListener(mPayOnClickListener);

                if (isWeixin)
                    textView.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_wepay"));
                else
                    textView.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_alipay"));

                mPayButtonSimpleListView.addView(view);
            }

        } else {
            mPayButtonSimpleListView.setVisibility(View.GONE);
            mBtSubmitZero.setVisibility(View.VISIBLE);
        }

    }

    public View.OnClickListener mPayOnClickListener;

    /**
     * Picks the first method of each client and platform pair from the list. Alipay prefers the
     * app client and falls back to H5. WeChat is offered only as H5. For example, [h5 alipay, app
     * alipay, app wechat, h5 wechat] gives [app alipay, h5 wechat].
     */
    private List<PreOrder.PaymentGatewayMethodBean> findPayMethod(List<PreOrder.PaymentGatewayMethodBean> payList) {

        String app = "app";
        String h5 = "h5";
        String platfromAlipay = "alipay";
        String platfromWechat = "wechat";
        PreOrder.PaymentGatewayMethodBean appAlipayMethod = null;
        PreOrder.PaymentGatewayMethodBean appWepayMethod = null;
        PreOrder.PaymentGatewayMethodBean h5AlipayMethod = null;
        PreOrder.PaymentGatewayMethodBean h5AwepayMethod = null;

        // Entries whose client is neither "app" nor "h5", or whose platform is neither name, are
        // skipped. getClient and getPlatform must not be null.
        for (PreOrder.PaymentGatewayMethodBean payMethodBean : payList) {
            if (payMethodBean.getClient().equals(app)) {
                if (payMethodBean.getPlatform().equals(platfromAlipay)) {
                    if (appAlipayMethod == null)
                        appAlipayMethod = payMethodBean;
                } else if (payMethodBean.getPlatform().equals(platfromWechat)) {
                    if (appWepayMethod == null)
                        appWepayMethod = payMethodBean;
                }
            } else if (payMethodBean.getClient().equals(h5)) {
                if (payMethodBean.getPlatform().equals(platfromAlipay)) {
                    if (h5AlipayMethod == null)
                        h5AlipayMethod = payMethodBean;
                } else if (payMethodBean.getPlatform().equals(platfromWechat)) {
                    if (h5AwepayMethod == null)
                        h5AwepayMethod = payMethodBean;
                }
            }
        }
        // Result order is Alipay first, then WeChat, which sets the order of the buttons.
        ArrayList<PreOrder.PaymentGatewayMethodBean> todoList = new ArrayList<>();
        if (appAlipayMethod != null) {
            todoList.add(appAlipayMethod);
        } else if (h5AlipayMethod != null) {
            todoList.add(h5AlipayMethod);
        }
        if (h5AwepayMethod != null) {
            todoList.add(h5AwepayMethod);
        }


        return todoList;
    }

    private void addToDiscountList(View.OnClickListener listener, List<PreOrder.UseableWalletBean.CouponBean> coinList) {
        for (PreOrder.UseableWalletBean.CouponBean couponBean : coinList) {
            setUpDiscountItem(listener, couponBean);
        }
    }


    /**
     * Each item is inflated without attaching, added to the row, then bound; the holder sets the
     * click listener and the tag.
     */
    private void setUpDiscountItem(View.OnClickListener listener, PreOrder.UseableWalletBean.CouponBean bean) {

        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(
                        ResourceUtils.getLayoutId(getContext(), "aw_item_discount"),
                        mHorizontalSimpleListView,
                        false
                );
        mHorizontalSimpleListView.addView(view);
        ItemDiscountHolder.bind(view, listener, bean);


    }

    /**
     * Folds all coupons into one summary item. Its title is a fixed label, and its icon is the
     * first non-empty coupon icon. For example, coupons A (usable, used), B (usable, unused) and C
     * (unusable) give selected [A], a usable count of 1, and usable true.
     */
    private CouponSelectBean transCouponToCouponSelect(List<PreOrder.UseableWalletBean.CouponBean> coupon) {
        if (isListEmpty(coupon))
            return null;
        CouponSelectBean couponSelectBean = new CouponSelectBean();
        Wallet couponWallet = new Wallet();
        couponWallet.setTitle("优惠券");
        couponSelectBean.setWallet(couponWallet);

        for (PreOrder.UseableWalletBean.CouponBean bean : coupon) {

            if (TextUtils.isEmpty(couponSelectBean.getWallet().getIcon())

                    && !TextUtils.isEmpty(bean.getWallet().getIcon())
            ) {
                couponSelectBean.getWallet().setIcon(bean.getWallet().getIcon());
            }

            // Unusable coupons are neither counted nor selected. The usable count covers only
            // usable coupons not yet chosen.
            if (bean.isUseable()) {

                if (bean.isUsed()) {
                    couponSelectBean.selectedCoupon.add(bean);
                } else {
                    couponSelectBean.userableCount++;
                }

            }
        }
        // The summary counts as usable only when at least one coupon is selected, which sets its
        // enabled background in bindView.
        couponSelectBean.setUseable(!couponSelectBean.selectedCoupon.isEmpty());
        return couponSelectBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getDialogWindowAnimations() {
        return 0;
    }

    @Override
    public String getRealPageName() {
        return TAG;
    }

    /**
     * Swaps the title, the confirm button and the two layouts, then sets the flag. Entering needs
     * mPreOrder with a non-null usable wallet; this holds when it is entered by tapping the coupon
     * summary.
     */
    private void switchCouponMode(boolean isCoupon) {
        if (isCoupon) {
            mTvTitle.setText("优惠券");
            mBtSubmitCouponSelect.setVisibility(View.VISIBLE);

            mLayoutCoupon.setVisibility(View.VISIBLE);
            mLayoutPreOrder.setVisibility(View.GONE);

            // A new adapter is made on each entry, over the current reply's coupon beans, so
            // toggles change the beans mPreOrder holds.
            CouponAdapter adapter = new CouponAdapter(mPreOrder.getUseableWallet().getCoupon());
            mCouponListView.setAdapter(adapter);
        } else {
            mTvTitle.setText("确认订单");
            mBtSubmitCouponSelect.setVisibility(View.GONE);

            mLayoutCoupon.setVisibility(View.GONE);
            mLayoutPreOrder.setVisibility(View.VISIBLE);
        }
        mCouponListMode = isCoupon;
    }

    /**
     * Lists the coupons from the current reply. Tapping a usable one flips its used flag and
     * re-prices at once.
     */
    public class CouponAdapter extends BaseAdapter {

        public final List<PreOrder.UseableWalletBean.CouponBean> couponList;

        public CouponAdapter(List<PreOrder.UseableWalletBean.CouponBean> couponList) {
            this.couponList = couponList;
        }

        @Override
        public int getCount() {
            return couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the list is rebuilt with a new adapter rather than
            // updated in place.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PreOrder.UseableWalletBean.CouponBean bean = couponList.get(position);
            View view;

            // Rows are recycled, so every view below is set again in each branch to clear the
            // previous coupon's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        ResourceUtils.getLayoutId(getContext(), "aw_item_coupon"),
                        parent, false);

                view = convertView;
            } else {
                view = convertView;
            }
            // Child views are looked up by name on every bind, with no holder cached on the row.
            FrameLayout layoutAmount = (FrameLayout) findViewByStr(view, "layout_amount");
            TextView tvAmount = (TextView) findViewByStr(view, "tv_amount");
            TextView tvTitle = (TextView) findViewByStr(view, "tv_title");
            TextView tvDes = (TextView) findViewByStr(view, "tv_des");
            TextView tvDate = (TextView) findViewByStr(view, "tv_date");
            TextView btnUse = (TextView) findViewByStr(view, "bt_use");
            TextView tvSheep = (TextView) findViewByStr(view, "tv_sheep");
            TextView tvType = (TextView) findViewByStr(view, "tv_type");

            ImageView ivSelectFlag = (ImageView) findViewByStr(view, "iv_select_flag");

            // 是否可用, 背景， 按钮
            if (bean.isUseable()) {
                layoutAmount.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_sdk_bg_youhuiquan"));
                btnUse.setTextColor(0xFF14B9C8);
                btnUse.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_coupon_use"));
            } else {
                layoutAmount.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_sdk_bg_youhuiquan_unseleced"));
                btnUse.setTextColor(0xFFcccccc);
                btnUse.setBackgroundResource(ResourceUtils.getDrawableId(getContext(), "aw_bg_coupon_disable_use"));
            }

            // 是否被选择
            if (bean.isUsed()) {
                // The check mark reflects the bean's used flag, which the server reply sets after
                // each refresh.
                ivSelectFlag.setVisibility(View.VISIBLE);
            } else {
                ivSelectFlag.setVisibility(View.GONE);
            }


            // 标题
            tvTitle.setText(bean.getWallet().getTitle());
            // 简述
            tvDes.setText(
                    TextUtils.isEmpty(bean.getWallet().getMemo()) ?
                            "-" : bean.getWallet().getMemo());
            // 时间
            WalletUser.ExpireTime time = bean.getWallet().getWalletUser().getExpireTime();
            // Shows fallback text when there is no expiry or no start time; otherwise shows the
            // formatted range. getWalletUser must not be null here.
            tvDate.setText(time == null || time.getStart() == null ?
                    "有效期见具体活动" : getLimitDateFormat(time));


            // The coupon type picks the badge text. Reduce and expand coupons show the title with
            // tvSheep visible. Discount coupons add a suffix to the title and hide it. Other types
            // get an unknown label.
            String type = bean.getWallet().getType();
            // 左边数字
            switch (type) {
                case "couponOrderReduce":
                    tvAmount.setText(bean.getWallet().getCouponTitle());
                    tvSheep.setVisibility(View.VISIBLE);
                    tvType.setText("满减券");
                    break;
                case "couponOrderExpand":
                    tvAmount.setText(bean.getWallet().getCouponTitle());
                    tvSheep.setVisibility(View.VISIBLE);
                    tvType.setText("充送券");
                    break;
                case "couponOrderDiscount":
                    tvAmount.setText(bean.getWallet().getCouponTitle() + "折");
                    tvSheep.setVisibility(View.GONE);
                    tvType.setText("折扣券");
                    break;
                default:
                    tvAmount.setText(bean.getWallet().getCouponTitle());
                    tvSheep.setVisibility(View.GONE);
                    tvType.setText("未知券");
            }


            // Set on every bind so the recycled row's listener captures this position's bean, not
            // a previous one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isUseable()) {
                        bean.setUsed(!bean.isUsed());
                        refreshPreOrder();
                    } else {
                        ToastUtils.toast("此优惠券不能使用");
                    }

                }
            });

            return view;
        }
    }

    /**
     * Formats both ends with mSimpleDateFormat as yyyy-MM-dd; a missing end or start shows "-".
     */
    private String getLimitDateFormat(WalletUser.ExpireTime expireTime) {

        Date startDate = expireTime.getStart();
        Date endDate = expireTime.getEnd();
        String startDateStr = startDate == null ? "-" : mSimpleDateFormat.format(startDate);
        String endDateStr = endDate == null ? "-" : mSimpleDateFormat.format(endDate);
        return startDateStr + "   " + endDateStr;
    }

    /**
     * Treats null and zero size the same, so callers need no separate null check.
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.size() == 0;
    }


    /**
     * A synthetic item for the coupon summary. Its private constructor limits creation to this
     * class, and instanceof checks on it tell the summary apart from real wallet items.
     */
    public static final class CouponSelectBean extends PreOrder.UseableWalletBean.CouponBean {

        private CouponSelectBean() {
        }

        public List<PreOrder.UseableWalletBean.CouponBean> selectedCoupon = new ArrayList<>();
        public int userableCount = 0;
    }


    /**
     * Set in onAttach; it is null before attach, so callbacks must not run earlier.
     */
    public PayCallback mParentPay;

    @Override
    public boolean callBackPayError(int state, String msg, boolean isCallBackError) {
        return mParentPay.callBackPayError(state, msg, isCallBackError);
    }


    @Override
    public void callBackPaySuccess(String s) {
        mParentPay.callBackPaySuccess(s);
    }


    public void callBackOnBackPressed() {
        // Cancelling reports state code 2 with the localized cancel string and asks for the error
        // to be called back.
        callBackPayError(2, ResourceUtils.getString(getContext(),
                "aw_user_cancel"), true);
    }

    @Override
    public int getStatusContainViewId() {
        // The container for loading and error status views is found by resource name.
        return ResourceUtils.getResourceId(getContext(), "kw_app_content");
    }

    @Override
    public int getLoadingViewLayoutId() {
        return super.getLoadingViewLayoutId();
    }

    @Override
    public void onClickErrorReload() {
        super.onClickErrorReload();
        // Reload resends the current request, so the latest wallet selection and merged server
        // values are kept.
        requestPreOrder(mPreOrderRequest);
    }

    /**
     * Binds one discount row. The listener goes on the root in the constructor, and the bean goes
     * on the root's tag in bindView.
     */
    public static final class ItemDiscountHolder {

        public ViewGroup root;

        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvLeftCount;
        public TextView tvCouponSelect;
        public ImageView ivOtherSwitch;

        public static void bind(ViewGroup viewGroup, View.OnClickListener onClickListener, PreOrder.UseableWalletBean.CouponBean bean) {
            // A new holder is made and thrown away for each item; nothing is kept on the view
            // apart from the tag.
            new ItemDiscountHolder(viewGroup, onClickListener).bindView(bean);
        }

        public ItemDiscountHolder(ViewGroup viewGroup, View.OnClickListener onClickListener) {
            root = viewGroup;
            this.ivIcon = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "iv_icon"));
            this.tvTitle = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_title"));
            this.tvLeftCount = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_left_count"));
            this.tvCouponSelect = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "tv_coupon_select"));
            this.ivOtherSwitch = root.findViewById(ResourceUtils.getResourceId(root.getContext(), "iv_other_switch"));

            root.setOnClickListener(onClickListener);

        }

        public void bindView(PreOrder.UseableWalletBean.CouponBean bean) {
            // The icon path is turned into a full URL by UrlUtils before loading.
            AWImage.getInstance().show(UrlUtils.getImageUrl(bean.getWallet().getIcon()), ivIcon);
            tvTitle.setText(bean.getWallet().getTitle());

            int bgId = ResourceUtils.getDrawableId(root.getContext(), "aw_bg_pay_order_confirm_discount");
            int bgId2 = ResourceUtils.getDrawableId(root.getContext(), "aw_bg_pay_order_confirm_discount_disable");

            // Usable items get the normal background and others the disabled one; for the summary
            // this means whether any coupon is selected.
            root.setBackgroundResource(bean.isUseable() ? bgId : bgId2);


            // The summary shows the usable count and either a prompt or the summed saving of the
            // selected coupons. Other items show how much they can reduce and a switch icon.
            if (bean instanceof CouponSelectBean) {
                this.tvCouponSelect.setVisibility(View.VISIBLE);
                this.ivOtherSwitch.setVisibility(View.GONE);

                tvLeftCount.setText(String.format(Locale.US, "可用%d张", ((CouponSelectBean) bean).userableCount));

                if (isListEmpty(((CouponSelectBean) bean).selectedCoupon))
                    tvCouponSelect.setText("选择 >");
                else
                    tvCouponSelect.setText(String.format(Locale.US, "-%s >", sumCoupon((((CouponSelectBean) bean).selectedCoupon))));
            } else {
                this.tvCouponSelect.setVisibility(View.GONE);
                this.ivOtherSwitch.setVisibility(View.VISIBLE);

                tvLeftCount.setText(String.format(Locale.US, "可抵%s", AmountUtils.formatMinuteMaybeInteger(bean.getReduceAmount(), false)));

                int swichOnID = ResourceUtils.getDrawableId(root.getContext(), "aw_sdk_ic_switch_on");
                int switchOffID = ResourceUtils.getDrawableId(root.getContext(), "aw_sdk_ic_switch_off");

                ivOtherSwitch.setImageResource(bean.isUsed() ? swichOnID : switchOffID);

            }

            // The shared listener reads this tag on click, so it must stay the bound bean.
            root.setTag(bean);

        }

    }


    /**
     * Adds up reduceAmount over the given coupons, starting from zero. For example, 5 and 3.5 sum
     * to 8.5 before formatting. An empty list gives zero.
     */
    public static String sumCoupon(Collection<PreOrder.UseableWalletBean.CouponBean> list) {
        BigDecimal amount = new BigDecimal(0);
        for (PreOrder.UseableWalletBean.CouponBean coupon : list) {
            amount = amount.add(coupon.getReduceAmount());
        }
        return AmountUtils.formatMinuteMaybeInteger(amount, false);
    }

    /**
     * Gathers every usable, used item from coupons, balance, coin and money into one set. It is
     * empty when the reply has no usable wallet.
     */
    public static Set<PreOrder.UseableWalletBean.CouponBean> getSelectId(PreOrder order) {
        PreOrder.UseableWalletBean useableWallet = order.getUseableWallet();

        Set<PreOrder.UseableWalletBean.CouponBean> usedIdList = new HashSet<>();
        if (useableWallet != null) {
            getSelectIdImpl(useableWallet.getCoupon(), usedIdList);
            getSelectIdImpl(useableWallet.getBalance(), usedIdList);
            getSelectIdImpl(useableWallet.getCoin(), usedIdList);
            getSelectIdImpl(useableWallet.getMoney(), usedIdList);
        }
        return usedIdList;
    }

    public static void getSelectIdImpl(List<PreOrder.UseableWalletBean.CouponBean> coupon, Set<PreOrder.UseableWalletBean.CouponBean> usedIdList) {
        if (!isListEmpty(coupon))
            for (PreOrder.UseableWalletBean.CouponBean bean : coupon) {
                // Items marked used but unusable are left out, so their ids are not sent back in
                // the request.
                if (bean.isUseable() && bean.isUsed()) {
                    usedIdList.add(bean);
                }
            }
    }

    /**
     * One formatter per fragment instance, with the Chinese locale, for coupon expiry dates.
     */
    public SimpleDateFormat mSimpleDateFormat
            = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
}
