/*
 * HTTP callback base that screens each parsed response in operating and shows a toast when a
 * request fails.
 */
package com.dorvavio.smartbike.util.callback.httpcallback;

import com.lzy.okgo.model.Response;
import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.CommonBean;
import com.dorvavio.smartbike.mvp.model.AppDao;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.util.callback.httpcallback.CustomBaseCallback;

public abstract class AbsCallback<T> extends CustomBaseCallback<T> {
    /**
     * 构造函数
     *
     * @param typeClass 泛型class对象
     */
    public AbsCallback(Class<T> typeClass) {
        super(typeClass);
    }

    @Override
    public boolean operating(T response, Object... arg) {
        // Only CommonBean responses are screened; any other type returns true unchanged.
        if(response instanceof CommonBean){
            CommonBean bean = (CommonBean) response;
            // The error flag is checked first, so a bean that also has the hint flag shows the
            // relogin toast and restarts login instead of the hint.
            if(bean.isErro()){
                ToastUtils.showShort(App.getApp().getString(R.string.nonlocal_login));
                AppDao.getInstance().restartLogin();
                return false;
            }else if(bean.isHint()){//需要提示
                ToastUtils.showShort(bean.getMsg());
                return false;
            }else if(bean.isNormmal()){
                if(bean.getData()==null){//data为null
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Code -1 gets the network-error text, any other code the request-error text.
        if(response.code()== -1){
            ToastUtils.showShort(App.getApp().getString(R.string.net_erro));
        }else{
            ToastUtils.showShort(App.getApp().getString(R.string.request_erro));

        }
    }
}
