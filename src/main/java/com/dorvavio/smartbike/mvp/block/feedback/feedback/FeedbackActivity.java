/*
 * Collects a feedback report and sends it to the server. The activity acts as the presenter.
 * FeedbackView places two child fragments: one reports the chosen problem types and the other the
 * picked photo. Both report back through onComponentEvent, which caches them in two fields. commit
 * later reads those fields together with the text the user typed, so it only sees what the
 * children posted before the button was pressed.
 */
package com.dorvavio.smartbike.mvp.block.feedback.feedback;

import android.text.TextUtils;

import com.lzy.okgo.request.base.Request;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.WronginfoBean;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.bean.behavior.NumberTitleBehavior;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.ListUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

public class FeedbackActivity extends CustomBaseActivity<IFeedbackView> implements IFeedbackPresenter {

    public static final int EVENT_PROBLEM = IDUtils.getId();
    public static final int EVENT_PICKPICTURE = IDUtils.getId();
    /**
     * Set from the problem fragment's event. It stays null until a problem type has been chosen.
     */
    private List<NumberTitleBehavior> list_titleBehavior;
    /**
     * Converted from the picker's path strings. Only its first entry is uploaded.
     */
    private List<File> list_file;

    @Override
    protected IFeedbackView createBindView() {
        return new FeedbackView(this);
    }


    @Override
    protected void onComponentEvent(ComponentEvent event) {
        // Tells the two child senders apart by the control id each was given in FeedbackView.
        if (event.getDestCommunicator().getControl() == EVENT_PROBLEM) {
            list_titleBehavior = (List<NumberTitleBehavior>) event.getBundle().getSerializable("data");
        }
        if (event.getDestCommunicator().getControl() == EVENT_PICKPICTURE) {
            list_file = ListUtils.stringListToFileList(event.getBundle().getStringArrayList("data"));
        }
    }

    @Override
    public void commit(String info, String phone) {
        String wrongId = numberTitleListToWrongId(list_titleBehavior);
        File file = !ListUtils.isEmpty(list_file) ? list_file.get(0) : null;

        // Problem type and phone are required. The description and photo may be left empty.
        if (TextUtils.isEmpty(wrongId) || TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.please_input_complete_info));
            return;
        }

        HttpDao.getInstance().wronginfo(wrongId, phone, info, file, null, null, new BaseCallback<WronginfoBean>(WronginfoBean.class) {

            @Override
            public void onStart(Request<WronginfoBean, ? extends Request> request) {
                super.onStart(request);
                DialogManager.showDialog(new LoadingDialog(getContext()));
            }

            @Override
            public void operateSuccess(WronginfoBean wronginfoBean) {
                // If the reply's data is not successful, the screen stays open and no message is
                // shown here.
                if (wronginfoBean.getData().isSuccess()) {
                    ToastUtils.showShort(getString(R.string.thanks_for_feedback));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                DialogManager.dismissDialog();
            }
        });

    }

    /**
     * Joins each number followed by a pipe and keeps the trailing one, so numbers 3 and 7 give
     * "3|7|". Null or empty input gives null, which commit rejects.
     */
    private static String numberTitleListToWrongId(List<NumberTitleBehavior> numberTitleBeanList) {
        String wrongId = null;
        if (ListUtils.isEmpty(numberTitleBeanList)) {
            return null;
        }

        for (NumberTitleBehavior numberTitleBean : numberTitleBeanList) {
            wrongId = (wrongId == null ? "" : wrongId) + numberTitleBean.getNumber() + "|";
        }

        return wrongId;
    }
}
