/*
 * Android view for the wallet screen: it shows the balance and the deposit, and makes the deposit
 * line act according to its state. Each refresh sets the texts, picks one of three click actions
 * for the deposit line, and puts a new wallet settings fragment below. Clicks go to the presenter,
 * either to start verification or to request a refund.
 */
package com.dorvavio.smartbike.mvp.block.wallet.wallet;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.verification.verification.VerificationActivity;
import com.dorvavio.smartbike.mvp.block.wallet.walletsetting.WalletSettingFragment;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;

@TopContainer
public class WalletView extends CustomBaseView<IWalletPresenter> implements IWalletView {
    private TextView tv_deposit;
    private TextView tv_money;

    public WalletView(IWalletPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        findView();

        initToolbar(getString(R.string.my_wallet));
    }

    private void findView() {
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_money = findViewById(R.id.tv_money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void refreshUserinfo(UserinfoBean userinfoBean) {
        // Checks the singleton, not the argument; the activity always passes the singleton, so
        // both are the same object.
        if (UserinfoBean.getInstance() == null)
            return;

        tv_money.setText(userinfoBean.getData().getMoney() + getString(R.string.money_unit));

        // Three cases: no deposit paid and none required, none paid but one required, or a deposit
        // held.
        if (userinfoBean.getData().getDeposit() == 0) {
            if (TradeinfoBean.getInstance().getData().getDeposit() == 0) {
                tv_deposit.setText(getString(R.string.dont_need_deposit));
                // The empty listener replaces any action an earlier refresh set, so a click here
                // does nothing.
                tv_deposit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                tv_deposit.setText(getString(R.string.dont_pay_deposit));
                tv_deposit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Paying the deposit goes through the verification flow, which adds a
                        // deposit step in this very case, when the trade deposit is nonzero.
                        presenter.startActivity(VerificationActivity.class);
                    }
                });
            }

        } else {
            tv_deposit.setText(getString(R.string.my_deposit) + userinfoBean.getData().getDeposit());
            tv_deposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refund asks for confirmation first; only the sure button calls the
                    // presenter, and cancel does nothing else.
                    new NormalDialog(getContext()).setData(0, getString(R.string.hint), getString(R.string.sure_refund), NormalDialog.SURE, new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            presenter.refund();
                        }
                    }, NormalDialog.CANCLE, new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {

                        }
                    }).show();
                }
            });
        }

        // Runs on every refresh, so each user-info change puts a new settings fragment in place of
        // the old one.
        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getCPFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.for_fragment, new WalletSettingFragment());
        transaction.commit();
    }
}
