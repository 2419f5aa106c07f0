/*
 * Start screen presenter that shows a splash image and then routes to login or main. It loads any
 * stored trade info picture at once, then requests fresh trade info. On success it reloads the
 * picture and, when a user is stored, refreshes user info before main opens. Every path ends in
 * startActivityDelayed, which opens the target after 1.5 seconds and closes this screen, and
 * onDestroy drops any start still pending.
 */
package com.dorvavio.smartbike.mvp.block.init;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.AppOnceSettingBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.tools.GlideUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;

public class InitActivity extends CustomBaseActivity<IInitView> implements IInitPresenter {
    /**
     * This handler holds the delayed start so that onDestroy can cancel it.
     */
    private Handler handler = new Handler();

    @Override
    protected IInitView createBindView() {
        return new InitView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // When this screen is not the task's root, other screens already sit beneath it, so it
        // closes without routing again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        findViewById(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only sets a shared flag; the routing below does not read it.
                AppOnceSettingBean.getInstance().isClickSplash = true;
            }
        });
        // This first load uses trade info kept from an earlier start, if there is any, so the
        // splash can show before the request returns.
        loadPic();
        HttpDao.getInstance().getTradeInfo(new HttpDao.BaseTradeinfoCallback() {
            @Override
            public void operateSuccess(TradeinfoBean tradeinfoBean) {
                super.operateSuccess(tradeinfoBean);
                // Reads TradeinfoBean again now that the request has succeeded.
                loadPic();
                // No stored user goes to login; otherwise user info is refreshed and main opens
                // once that request ends.
                if (UserinfoBean.getInstance() == null) {
                    startActivityDelayed(LoginActivity.class);
                } else {
                    HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback() {
                        @Override
                        public void operateSuccess(UserinfoBean userinfoBean) {
                            super.operateSuccess(userinfoBean);
                            startActivityDelayed(MainActivity.class);
                        }

                        @Override
                        public void requestError(Object... objects) {
                            super.requestError(objects);
                            // A failed refresh opens main with the stored user info.
                            startActivityDelayed(MainActivity.class);
                        }
                    });
                }
            }

            @Override
            public void requestError(Object... objects) {
                super.requestError(objects);
                // A failed request goes on with the trade and user info stored by the last start.
                startActivityDelayed(UserinfoBean.getInstance() == null ? LoginActivity.class : MainActivity.class);
            }
        });
    }

    private void loadPic() {
        ImageView iv_pic = findViewById(R.id.iv_pic);
        if (TradeinfoBean.getInstance() != null) {
            GlideUtils.loadSplash(getContext(), TradeinfoBean.getInstance().getData().getPush_img(),
                    iv_pic);
        }
    }

    private void startActivityDelayed(final Class activityClass) {
        // The 1500 ms delay keeps the splash visible, and the runnable finishes this screen so
        // Back does not return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getContext(), activityClass));
                finish();
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops a pending start from opening a screen after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
