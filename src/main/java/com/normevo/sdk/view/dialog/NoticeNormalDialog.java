/*
 * Shows a list of notices one at a time in a cancelable dialog, starting with the first.
 * setUpNotice fills the title, post time and content for one index and previews the next notice's
 * title. Each tap on the bottom bar calls it again with the index plus one until the last notice,
 * where a toast reports that there are no more. A null or empty list leaves the views unfilled.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.Notice;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeNormalDialog extends BaseDialog {
    /**
     * Holds the reference passed to the constructor; setUpNotice reads it again on every step.
     */
    public List<Notice> mList;

    public NoticeNormalDialog(Context context,List<Notice> list) {
        super(context);
        mList = list;
    }

    @Override
    public boolean enableCancel() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_notice_normal_dialog");
    }

    @Override
    public void initView() {
        findViewByStr("ivClose").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null or empty list nothing is filled in and the layout keeps its default content.
        if (mList != null && mList.size() > 0) {
            setUpNotice(0);
        }
    }

    private void setUpNotice(final int position) {
        // Out-of-range positions are ignored; the only callers pass 0 or position + 1, and the
        // second only after checking that a next item exists.
        if (position < mList.size()) {
            final int size = mList.size();
            final Notice now = mList.get(position);
            // next is null on the last item; for example, with 3 notices, position 2 has no next
            // and the bar shows the "no next" text.
            final Notice next = position + 1 < size ? mList.get(position + 1) : null;
            TextView tvTitle = findViewByStr("tvTitle");
            TextView tvPostTime = findViewByStr("tvPostTime");
            TextView tvContent = findViewByStr("tvContent");
            TextView tvNextTitle = findViewByStr("tvNextTitle");
            View layBottomNav = findViewByStr("layBottomNav");
            tvTitle.setText(now.getName());
            tvContent.setText(now.getDes());
            String postTime = "";
            // getCreateTime is passed to Date as epoch milliseconds; if formatting throws, the
            // post time shows as an empty string.
            try {
                postTime = (new SimpleDateFormat("yyy-MM-dd HH:mm:ss")).format(new Date(now.getCreateTime()));
            }catch (Exception e){
                e.printStackTrace();
            }
            tvPostTime.setText(postTime);
            if (next != null) {
                tvNextTitle.setText(next.getName());
            } else {
                tvNextTitle.setText(ResourceUtils.getString(getContext(), "aw_no_next_one"));
                // On the last notice, the preview line shows a fixed "no next" string in a fixed
                // text color.
                tvNextTitle.setTextColor(0xff999999);
            }
            // With a single notice the navigation bar is hidden. Otherwise its listener is
            // replaced on every step, so each tap uses the current position and next item.
            if (size > 1) {
                layBottomNav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (next != null) {
                            setUpNotice(position + 1);
                        } else {
                            ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_no_more_notice"));
                        }
                    }
                });

            } else {
                ViewUtils.hide(layBottomNav);
            }
        }

    }

}
