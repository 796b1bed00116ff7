/*
 * A dropdown popup that lists saved accounts, each row showing the user name, a last-login label
 * and a delete button. The adapter reads the caller's list directly, so a delete confirmed in
 * ConfirmDialog removes the account from that same list, refreshes the rows and removes it from
 * AccountStore. Tapping a row closes the popup, then passes the click with its position to the
 * caller's listener.
 */
package com.normevo.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.dialog.ConfirmDialog;

import java.util.List;

public class HistoryPopupWindow extends PopupWindow {

    public HistoryPopupWindow(
            Context context,
            int width,
            List<AccountStore.KwAccount> accountList,
            AdapterView.OnItemClickListener listener) {
        super(context);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(width);

        // Outside touches and focus let a tap outside the popup or the back key close it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // A background drawable, even a transparent one, lets the popup react to outside touches
        // on older Android versions.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root =
                LayoutInflater.from(context)
                        .inflate(
                                ResourceUtils.getLayoutId(context, "aw_account_drop_popupwindow"),
                                null,
                                false);

        this.setContentView(root);

        // Layout and view ids are looked up by name at run time, so these resource names must
        // exist in the packaged resources.
        ListView listView = root.findViewById(ResourceUtils.getResourceId(context, "listView"));

        listView.setAdapter(
                new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // The count is read from the caller's list each time, so a removal shows
                        // up after notifyDataSetChanged.
                        return accountList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return accountList.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The id is the position, so ids shift for every row after a deleted one.
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Every call inflates a fresh row and ignores convertView, so no view
                        // state carries over from another account.
                        int layoutId =
                                ResourceUtils.getLayoutId(
                                        AppContext.INSTANCE, "aw_item_login_account_selector");

                        ViewGroup contentView =
                                (ViewGroup)
                                        LayoutInflater.from(context)
                                                .inflate(layoutId, parent, false);

                        AccountStore.KwAccount kwAccount =
                                (AccountStore.KwAccount) getItem(position);

                        TextView tvAccount =
                                contentView.findViewById(
                                        ResourceUtils.getResourceId(
                                                AppContext.INSTANCE, "tvAccount"));
                        TextView tvGameName =
                                contentView.findViewById(
                                        ResourceUtils.getResourceId(
                                                AppContext.INSTANCE, "tvGameName"));
                        tvAccount.setText(kwAccount.getUserName());
                        tvGameName.setText("最近登录：" + kwAccount.getAppLabel());

                        ImageView ivClose =
                                contentView.findViewById(
                                        ResourceUtils.getResourceId(
                                                AppContext.INSTANCE, "ivClose"));
                        ivClose.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // kwAccount is captured per row, so the delete targets
                                        // that object even after positions shift.
                                        showDelete(kwAccount);
                                    }

                                    private void showDelete(AccountStore.KwAccount account) {
                                        new ConfirmDialog(
                                                        context,
                                                        "确定删除此账号？",
                                                        new ConfirmDialog.ConfirmListener() {
                                                            @Override
                                                            public void onSure() {
                                                                // List.remove(Object) drops the first element equal
                                                                // to the account. The adapter then redraws, and the
                                                                // stored copy is removed last.
                                                                accountList.remove(account);
                                                                notifyDataSetChanged();
                                                                AccountStore.getInstance()
                                                                        .removeAccount(account);
                                                            }

                                                            @Override
                                                            public void onCancel() {}
                                                        })
                                                .show();
                                    }
                                });
                        return contentView;
                    }
                });

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        // Dismissing first means the caller's listener runs with the popup already
                        // closed.
                        dismiss();
                        listener.onItemClick(parent, view, position, id);
                    }
                });
    }
}
