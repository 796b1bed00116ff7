/*
 * Shows a list of customer service contacts fetched from the main API and opens the matching app
 * when one is tapped. `onCreate` and the error-reload button both call `loadData`. A successful
 * load refills `services` and attaches the adapter. The adapter and the item-click listener both
 * read `services` by position. Each entry's type string goes through four parallel switches that
 * pick its label, icon, action tag and click action.
 */
package com.normevo.sdk.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.CustomerService2;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {


    public ListView listView;
    /**
     * Backing list shared by the adapter and the click listener. It is cleared and refilled on
     * each successful load, so positions always refer to the latest result.
     */
    public List<CustomerService2> services = new ArrayList<>();
    /**
     * Type values matched by every switch below. Any other type gets a generic label and tag, no
     * icon, and a toast instead of an action on click.
     */
    public static final String METHOD_QQ = "qq";
    public static final String METHOD_WEIXIN = "weixin";
    public static final String METHOD_PHONE = "phone";

    /**
     * Reads `services` directly, so the row count and contents reflect the list at the time the
     * `ListView` lays out.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public Object getItem(int position) {
            return services.get(position);
        }


        @Override
        public View getView(int position, View v, ViewGroup parent) {
            Context context = parent.getContext();
            ViewHolder holder;
            // A new row is inflated once and its two text views are cached in a `ViewHolder`
            // stored as the view's tag. Recycled rows reuse that holder instead of looking the
            // views up again.
            if (v == null) {
                v = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_customer_service"), null);
                holder = new ViewHolder();
                holder.tvInfo = v.findViewById(ResourceUtils.getResourceId(context, "tvInfo"));
                holder.tvTag = v.findViewById(ResourceUtils.getResourceId(context, "tvTag"));
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            CustomerService2 customerService = services.get(position);
            String type = customerService.getType();
            // The label is the type's prefix followed by the contact number, e.g. type "phone"
            // shows the phone prefix and then the number.
            holder.tvInfo.setText(getTitle(type) + customerService.getNumber());
            String icon = getIcon(type);
            // An empty icon means an unknown type. Clearing the drawables is needed because a
            // recycled row may still show the previous row's icon.
            if (icon.isEmpty()) {
                holder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.tvInfo.setVisibility(View.VISIBLE);
                holder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(context, icon), 0, 0, 0);
            }
            holder.tvTag.setText(getTag(type));
            return v;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener relies on position, not id.
            return 0L;
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_customer_service_dialog");
    }

    @Override
    public void initView() {
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = (ListView) findViewByStr("listView");
        // Looks the entry up by position in `services` and dispatches on its type.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerService2 customerService = services.get(position);
                handleClickType(customerService.getType(), customerService.getNumber());
            }
        });
    }

    @Override
    public void onClickErrorReload() {
        // Retrying after an error runs the same load as the first creation.
        super.onClickErrorReload();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }


    private void loadData() {
        // Passes the screen's loading status to `LoadingCallback`, so `super.onSuccess` updates
        // it. The adapter is attached only after data arrives, and attaching it again on a later
        // load refreshes the list.
        getMainApi().getCustomerServiceList().observe(CustomerServiceActivity.class.getName(), new LoadingCallback<List<CustomerService2>>(getLoadingStatus()) {
            @Override
            public void onSuccess(List<CustomerService2> customerServices) {
                super.onSuccess(customerServices);
                services.clear();
                services.addAll(customerServices);
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public int getStatusContainViewId() {
        return ResourceUtils.getResourceId(this, "kw_app_content");
    }

    /**
     * Maps a type to the prefix shown before the number; unknown types get a generic label with no
     * separator.
     */
    private String getTitle(String type) {
        String[] titles = {"客服QQ：", "客服微信：", "客服电话："};
        String title;
        switch (type) {
            case METHOD_QQ:
                title = titles[0];
                break;
            case METHOD_WEIXIN:
                title = titles[1];
                break;
            case METHOD_PHONE:
                title = titles[2];
                break;
            default:
                title = "客服联系";
                break;
        }
        return title;
    }

    /**
     * The `qq` and `weixin` types share the chat tag; `phone` gets the dial tag.
     */
    private String getTag(String type) {
        String tag;
        switch (type) {
            case METHOD_QQ:
            case METHOD_WEIXIN:
                tag = "聊天";
                break;
            case METHOD_PHONE:
                tag = "拨打";
                break;
            default:
                tag = "联系";
                break;
        }
        return tag;
    }

    /**
     * Returns a drawable resource name that `getView` resolves by name, or an empty string for
     * unknown types.
     */
    private String getIcon(String type) {
        String icon;
        switch (type) {
            case METHOD_QQ:
                icon = "aw_sdk_ic_qqkefu";
                break;
            case METHOD_WEIXIN:
                icon = "aw_ic_sdk_wechatkefu";
                break;
            case METHOD_PHONE:
                icon = "aw_sdk_ic_dianhuakefu";
                break;
            default:
                icon = "";
                break;
        }
        return icon;
    }

    /**
     * Routes a tap to the matching opener; unknown types only show a toast.
     */
    private void handleClickType(String type, String number) {
        switch (type) {
            case METHOD_QQ:
                openQQ(number);
                break;
            case METHOD_WEIXIN:
                openWeChat(number);
                break;
            case METHOD_PHONE:
                call(number);
                break;
            default:
                ToastUtils.toast("应用打开失败，请前往相关应用联系客服");
                break;
        }
    }

    /**
     * 利用Uri 进入 QQ 聊天
     */
    private void openQQ(String qq) {
        try {
            // The number is placed into the chat URI. If no installed app handles it,
            // `startActivity` throws `ActivityNotFoundException` and a toast is shown instead.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// FLAG_ACTIVITY_NEW_TASK：在单独的任务中启动 Activity
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("QQ打开失败，请自行添加QQ好友");
        }
    }

    /**
     * 拨打电话
     */
    private void call(String phone) {
        try {
            // `ACTION_DIAL` opens the dialer with the number filled in but does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("拨号失败，请手动拨打客服电话");
        }
    }

    /**
     * 打开微信
     */
    private void openWeChat(String weichat) {
        try {
            Intent intent = new Intent();
            // Launches the launcher activity of an explicit package, which cannot receive the ID.
            // The ID is therefore copied to the clipboard, but only if the launch did not throw.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//FLAG_ACTIVITY_NEW_TASK：在单独的任务中启动 Activity
            intent.setComponent(cmp);
            startActivity(intent);
            DeviceUtils.setClipboardGiftCode(weichat);
            ToastUtils.toast("微信号已复制到粘贴板");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast("微信打开失败，请自行添加QQ好友");
        }
    }

    /**
     * Its constructor is private, so only code inside this activity creates holders.
     */
    public static class ViewHolder {
        public TextView tvInfo;
        public TextView tvTag;

        private ViewHolder() {}
    }
}
