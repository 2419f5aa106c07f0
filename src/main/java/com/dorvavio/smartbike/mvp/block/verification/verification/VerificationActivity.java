/*
 * Builds an ordered list of verification steps, then shows the step that matches the user's
 * current checked type. initData builds a shared static step list from the trade settings and the
 * merchant kind. afterOnCreate passes the step titles to the view, asks the server for fresh user
 * info, and at once renders the current step from cached state. Each later UserInfoChangedEvent
 * repeats that lookup, so the toolbar, fragment and progress follow the checked type.
 */
package com.dorvavio.smartbike.mvp.block.verification.verification;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.bean.merchant.CNPCMerchant;
import com.dorvavio.smartbike.mvp.block.verification.finishverification.FinishVerificationFragment;
import com.dorvavio.smartbike.mvp.block.verification.verificatedeposit.VerificateDepositFragment;
import com.dorvavio.smartbike.mvp.block.verification.verificateidcard.VerificateIDcardFragment;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.bean.behavior.NumberContentTitleBehavior;
import com.xq.androidfaster.bean.entity.NumberContentTitleBean;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationActivity extends CustomBaseActivity<IVerificationView> implements IVerificationPresenter {
    /**
     * Static, so all instances share it and each initData call rebuilds it; afterOnCreate and the
     * event handler read it, so initData must run first.
     */
    public static List<NumberContentTitleBehavior> list_titleBehavior;

    @Override
    protected void initData() {
        // Each step's number is the verification checked type that selects it
        list_titleBehavior = new LinkedList<>();
        list_titleBehavior.add(new NumberContentTitleBean(
                getString(R.string.tel_verification),
                null,
                0));

        // A deposit step is added only when the trade settings give a nonzero deposit.
        if (TradeinfoBean.getInstance().getData().getDeposit() != 0)
            list_titleBehavior.add(new NumberContentTitleBean(
                    getString(R.string.deposit_verification),
                    VerificateDepositFragment.class.getName(),
                    BaseMerchant.CHECKTYPE_DEPOSIT));

        // At most one ID step is added: CNPC merchants always get it under their own title, other
        // merchants only when check_idcard is 1.
        if (BaseMerchant.getSomeoneMerchantBean(getContext()) instanceof CNPCMerchant)
            list_titleBehavior.add(new NumberContentTitleBean(
                    getString(R.string.gjj_verification),
                    VerificateIDcardFragment.class.getName(),
                    BaseMerchant.CHECKTYPE_IDCARD));
        else if (TradeinfoBean.getInstance().getData().getCheck_idcard() == 1)
            list_titleBehavior.add(new NumberContentTitleBean(
                    getString(R.string.id_verification),
                    VerificateIDcardFragment.class.getName(),
                    BaseMerchant.CHECKTYPE_IDCARD));

        // The finished step always comes last, so the list holds at least two entries.
        list_titleBehavior.add(new NumberContentTitleBean(
                getString(R.string.have_complete_verification),
                FinishVerificationFragment.class.getName(),
                BaseMerchant.CHECKTYPE_VERIFICATEPASS));
    }

    @Override
    protected IVerificationView createBindView() {
        return new VerificationView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        initstepViewData();

        // The response arrives later, so the direct call below renders from the info already
        // cached and fills the screen before then.
        HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
        onUserInfoChangedEvent(new UserInfoChangedEvent());
    }

    private void initstepViewData() {
        String[] titles = new String[list_titleBehavior.size()];
        for (int i = 0; i < list_titleBehavior.size(); i++) {
            titles[i] = (String) list_titleBehavior.get(i).getTitle();
        }
        view.initstepView(titles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangedEvent(UserInfoChangedEvent eventBean) {
        boolean isFind = false;
        for (int i = 0; i < list_titleBehavior.size(); i++) {
            NumberContentTitleBehavior item = list_titleBehavior.get(i);
            // There is no break, so each entry with a matching number is applied in turn and a
            // later match overrides an earlier one.
            if ((int) item.getNumber() == BaseMerchant.getSomeoneMerchantBean().getVerificateCheckedType()) {
                view.initToolbar(item.getTitle());
                view.setFragment((String) item.getContent());
                // Progress is 1-based: with no deposit step plus an ID step the list is phone, ID,
                // finished, so a checked type of CHECKTYPE_IDCARD sits at index 1 and gives
                // progress 2.
                view.setProgress(i + 1);

                isFind = true;
            }

            // Tested only at the last index, so the toast shows once per event and only when
            // nothing matched.
            if (i == list_titleBehavior.size() - 1 && !isFind)
                ToastUtils.showShort("Verification's list dont have checkedType:" + BaseMerchant.getSomeoneMerchantBean().getVerificateCheckedType());
        }
    }
}
