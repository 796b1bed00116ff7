/*
 * Declares the SDK's server calls. Each method's @Api value is the path, @Field parameters are
 * sent as named fields, @Body parameters as one object, and the HappyCall type argument is the
 * result type. Several calls pair up: the PhoneNumberChecked id from a code request is the id
 * field of the matching login or bind call, and a SubAccount id from getAccountList or
 * addSideAccount is what loginSideAccount takes.
 */
package com.normevo.sdk.net;

import com.normevo.happyhttp.Api;
import com.normevo.happyhttp.Body;
import com.normevo.happyhttp.Field;
import com.normevo.happyhttp.HappyCall;
import com.normevo.happyhttp.Url;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.RequestMethodType;
import com.normevo.kwhttp.data.task.alert.MissionUserLoopTaskReward;
import com.normevo.kwhttp.data.task.api.PickUpRewardParams;
import com.normevo.sdk.AiWanRoleInfo;
import com.normevo.sdk.data.ApkBean;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.CustomerService2;
import com.normevo.sdk.data.EditProfileParams;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.sdk.data.PhoneNumberChecked;
import com.normevo.sdk.data.SideAccountLogin;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.data.UploadResult;
import com.normevo.sdk.data.VerificationInfo;
import com.normevo.sdk.statistics.Event;
import com.normevo.sdk.view.pay2.bean.OrderSubmitRequest;
import com.normevo.sdk.view.pay2.bean.PreOrder;
import com.normevo.sdk.view.pay2.bean.PreOrderRequest;
import com.normevo.sdk.view.pay2.bean.params.BasePayParams;

import java.util.List;

/**
 * SDK 服务端接口, 路径相对 UrlUtils.getBaseUrl()
 */
public interface MainApi {

    @Api("start")
    HappyCall<AwStartInfo> start();

    @Api("user/me")
    HappyCall<AwUserInfo> getAwUserInfo();

    @Api("user/login/username")
    HappyCall<AwUserInfo> loginByName(@Field("username") String username, @Field("password") String password);

    /** 一键注册 */
    @Api("user/register/username")
    HappyCall<AwUserInfo> onKeyRegister(@Field("username") String username, @Field("password") String password);

    @Api("user/login/mobile/code")
    HappyCall<PhoneNumberChecked> checkPhoneNumberWhenLogin(@Field("mobile") String mobile);

    /**
     * id is the SMS id that checkPhoneNumberWhenLogin returned for the same mobile.
     */
    @Api("user/login/mobile")
    HappyCall<AwUserInfo> loginByPhoneNumber(@Field("id") int id, @Field("mobile") String mobile, @Field("code") String code);

    @Api("user/mobile/bind/code")
    HappyCall<PhoneNumberChecked> checkPhoneNumber(@Field("mobile") String mobile);

    /**
     * id comes from checkPhoneNumber, the bind code request, not from the login one.
     */
    @Api("user/mobile/bind")
    HappyCall<AwUserInfo> bindPhoneNumber(@Field("id") int id, @Field("mobile") String mobile, @Field("code") String code);

    /** 忘记密码: 向账号绑定的手机发验证码 */
    @Api("user/password/reset/code")
    HappyCall<PhoneNumberChecked> sendCodeIfForgotPassword(@Field("mobile") String mobile, @Field("username") String username);

    /**
     * One body serves both ways; its type decides whether oldPassword or mobileCode is checked.
     */
    @Api("user/password/edit")
    HappyCall<AwUserInfo> modifyPassword(@Body ModifyPasswordParams params);

    @Api("user/me/edit")
    HappyCall<AwUserInfo> editProfile(@Body EditProfileParams params);

    /** multipart 上传, type 如 "image" */
    @Api("upload")
    HappyCall<UploadResult> uploadFile(@Field("file") FilePair file, @Field("type") String type);

    @Api("user/me/identity/submit")
    HappyCall<VerificationInfo> verifyRealName(@Field("identityName") String realName, @Field("identityNo") String idCard);

    /** 注销登录(用户中心) */
    @Api("user/signout")
    HappyCall<Object> signOut();

    /** 退出登录(不弹框) */
    @Api("user/logout")
    HappyCall<Object> logout();

    /** 小号列表 */
    @Api("app/user/account")
    HappyCall<List<SubAccount>> getAccountList();

    @Api("app/user/account/add")
    HappyCall<SubAccount> addSideAccount(@Field("title") String title);

    /**
     * Takes a SubAccount id and answers with that sub-account's session.
     */
    @Api("app/user/account/login")
    HappyCall<SideAccountLogin> loginSideAccount(@Field("id") long subAccountId);

    @Api("app/user/account/role/submit")
    HappyCall<SubAccount> submitRole(@Body AiWanRoleInfo roleInfo);

    @Api("customer/service")
    HappyCall<List<CustomerService2>> getCustomerServiceList();

    @Api("order/pre")
    HappyCall<PreOrder> preOrder(@Body PreOrderRequest request);

    /**
     * Sends the order built after preOrder and returns the parameters for the chosen payment
     * method.
     */
    @Api("order/submit")
    HappyCall<BasePayParams> submitOrder(@Body OrderSubmitRequest request);

    /** 订单状态, >0 为已完成 */
    @Api("order/status")
    HappyCall<Integer> queryOrderStatus(@Field("orderNo") String orderNo);

    /**
     * The body names the reward record and the multiple; the answer is a
     * MissionUserLoopTaskReward.
     */
    @Api("mission/reward/pickup")
    HappyCall<MissionUserLoopTaskReward> pickUpReward(@Body PickUpRewardParams params);

    /**
     * Reports task progress as an event name, a name and a count.
     */
    @Api("mission/submit")
    HappyCall<Object> submitTask(@Field("taskEvent") String taskEvent, @Field("name") String name, @Field("count") int count);

    @Api("statistics")
    HappyCall<Object> statistics(@Body Event event);

    /** 动态资源状态, url 为完整地址 */
    @Api(method = RequestMethodType.GET)
    HappyCall<ApkBean> resourceStatus(@Url String url);
}
