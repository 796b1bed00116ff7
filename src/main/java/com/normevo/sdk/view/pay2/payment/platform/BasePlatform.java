/*
 * Base fragment for the payment methods: it picks the fragment class from the gateway method name,
 * installs it under one fixed tag in place of any previous one, and reads the payment params from
 * its arguments. Results go to a PayCallback, taken from the parent fragment if it implements one
 * and otherwise from the host context. On error the fragment also removes itself, while on success
 * it stays.
 */
package com.normevo.sdk.view.pay2.payment.platform;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.arch.BaseFragment;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.pay2.PayCallback;
import com.normevo.sdk.view.pay2.PayMethod;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;

public abstract class BasePlatform extends BaseFragment implements PayCallback {
    public static final String PAY_FRAGMENT_TAG = "BASE_PAY";
    public PayCallback mPayParent;

    public BasePayParams<?> mPayment;

    /**
     * The three H5 methods map to the WebView platform and alipayApp maps to Alipay.
     * PayMethod.valueOf throws IllegalArgumentException when the gateway name matches no constant.
     */
    public static BasePlatform dispatchPay(Context context, int containId, FragmentManager manager, BasePayParams model) {
        String className = null;
        switch (PayMethod.valueOf(model.getPaymentGatewayMethodName())) {
            case wechatH5://微信支付宝
            case alipayH5://微信支付宝
            case huifubaoWechatH5://微信支付宝
                className = WebView.class.getName();
                break;
            case alipayApp:
                className = Alipay.class.getName();
                break;
            default:
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", model);


        Fragment fragment = Fragment.instantiate(context, className, bundle);

        // Only one payment fragment lives under PAY_FRAGMENT_TAG; a previous one is removed in the
        // same transaction that adds the new one.
        Fragment old = manager.findFragmentByTag(PAY_FRAGMENT_TAG);
        FragmentTransaction transaction = manager.beginTransaction();
        if (old != null) {
            transaction.remove(old);
        }
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost that
        // the change may be lost if that state is restored.
        transaction.add(containId, fragment, PAY_FRAGMENT_TAG).commitAllowingStateLoss();

        return (BasePlatform) fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the host activity as the receiver of results.
        if (getParentFragment() != null && getParentFragment() instanceof PayCallback) {
            mPayParent = (PayCallback) getParentFragment();
        } else if (context instanceof PayCallback) {
            mPayParent = (PayCallback) context;
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_empty");
    }

    @Override
    public void initView(View view) {
        // Reads the params stored by dispatchPay under "params"; subclasses call this first so
        // that mPayment is set before they use it.
        mPayment = getArguments().getParcelable("params");
    }


    @Override
    public boolean callBackPayError(int type, String msg, boolean top) {
        // After telling the parent, the fragment removes itself from whichever manager holds it:
        // the parent's child manager, or the host's manager, which requires the host to be a
        // BaseActivity. Returns true when a manager was found.
        mPayParent.callBackPayError(type, msg, top);
        FragmentManager fragmentManager = null;
        if (getParentFragment() != null) {
            fragmentManager = getParentFragment().getChildFragmentManager();
        } else {
            fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        return fragmentManager != null;
    }

    @Override
    public void callBackPaySuccess(String orderNO) {
        mPayParent.callBackPaySuccess(orderNO);
    }
}
