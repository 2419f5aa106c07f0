/*
 * Shows an ad image loaded from the bean's image URL. Tapping the image opens the bean's message
 * URL through IntentManagerDao. The delete icon triggers that same image click and then asks the
 * presenter to finish the screen.
 */
package com.dorvavio.smartbike.mvp.block.main.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.JpushBean;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.dorvavio.smartbike.util.tools.GlideUtils;
import com.xq.customfaster.base.base.CustomBaseView;

public class ADView extends CustomBaseView<IADPresenter> implements IADView {

    private ImageView iv_pic;
    private ImageView iv_delete;

    public ADView(IADPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        // Both image views are bound here, and showAD sets its listeners on these fields.
        iv_pic = findViewById(R.id.iv_pic);
        iv_delete = findViewById(R.id.iv_delete);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_imagecardline;
    }

    @Override
    public void showAD(JpushBean bean) {
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing first performs the image click, so the ad's URL is opened before the
                // presenter finishes the screen.
                iv_pic.performClick();
                presenter.finishSelf();
            }
        });
        GlideUtils.loadNormal(getContext(), bean.getMsg_img(), iv_pic);
        // This listener is set after the delete listener, but performClick runs whichever image
        // listener exists at click time.
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentManagerDao(getContext(), bean.getMsg_url()).startActivity();
            }
        });
    }
}
