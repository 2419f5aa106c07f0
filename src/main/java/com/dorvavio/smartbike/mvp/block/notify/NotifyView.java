/*
 * Shows a one-off result notice. After creation it binds its title, content and image views, and
 * fills them from the behavior the presenter passes to refreshData. The finish button asks the
 * presenter to close the screen.
 */
package com.dorvavio.smartbike.mvp.block.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.bean.behavior.NumberContentTitleBehavior;
import com.xq.customfaster.base.base.CustomBaseView;

/**
 * Function:    会使用到behavior进行界面数据刷新的activity
 */
@TopContainer
public class NotifyView extends CustomBaseView<INotifyPresenter> implements INotifyView {
    private TextView tv_title;
    private TextView tv_content;
    private Button bt_finish;
    private ImageView iv_pic;

    public NotifyView(INotifyPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle b) {
        super.afterOnCreate(b);
        // Views must be bound before refreshData or the button listener use them.
        findView();

        initbt_finish();
    }

    private void initbt_finish() {
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().finishSelf();
            }
        });
    }

    private void findView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        bt_finish = findViewById(R.id.bt_finish);
        iv_pic = findViewById(R.id.iv_pic);
    }

    @Override
    public void refreshData(NumberContentTitleBehavior b) {
        tv_title.setText(b.getTitle());
        // The money unit is appended to the content, so content "20" shows as "20" followed by the
        // unit text, and a null content would print as "null".
        tv_content.setText(b.getContent() + getString(R.string.money_unit));

        // The number is used as a drawable resource id, and RechargeActivity passes a mipmap id
        // here. A non-Integer number fails the cast, and a null one fails unboxing.
        iv_pic.setImageResource((Integer) b.getNumber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }
}
