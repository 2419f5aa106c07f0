/*
 * Eagerly created singleton that stores Serializable beans through CacheDiskUtils under the fully
 * qualified class name. loadData, saveData and removeData all work on that one key per class, so
 * two beans of the same class target the same entry.
 */
package com.dorvavio.smartbike.mvp.model;

import android.content.Context;

import com.dorvavio.smartbike.App;
import com.dorvavio.smartbike.bean.instance.AppOnceSettingBean;
import com.dorvavio.smartbike.bean.instance.AppSettingBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.xq.androidfaster.util.tools.CacheDiskUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 磁盘缓存数据管理员
 */

public class DiskCacheDao {
    private DiskCacheDao(){
        context = App.getApp();
    }
    private static DiskCacheDao diskCacheDao = new DiskCacheDao();
    public static DiskCacheDao getInstance(){
        return diskCacheDao;
    }
    private Context context;

    private List<Class> getRuntimeClassesList(){
        List<Class> runtimeClassesList = new LinkedList<>();
        runtimeClassesList.add(AppOnceSettingBean.class);
        runtimeClassesList.add(AppSettingBean.class);
        runtimeClassesList.add(UserinfoBean.class);
        runtimeClassesList.add(TradeinfoBean.class);
        return runtimeClassesList;
    }

    /**
     * Unchecked cast: whatever is stored under clazz.getName() is returned as T. A mismatched
     * stored type surfaces as a ClassCastException where the caller uses the result.
     */
    public <T extends Serializable> T loadData(Class<T> clazz){
        return (T) CacheDiskUtils.getInstance().getSerializable(clazz.getName());
    }

    public void saveData(Serializable instanceBean){
        // The key comes from the object's runtime class. A subclass instance is stored under the
        // subclass name, which loadData with the parent class will not find.
        CacheDiskUtils.getInstance().put(instanceBean.getClass().getName(), instanceBean);
    }

    public void removeData(Class clazz){
        // Removes only the entry whose key is this exact class name; subclasses saved under their
        // own names stay cached.
        CacheDiskUtils.getInstance().remove(clazz.getName());
    }

    public void loadRunTimeData(){
    }

    public void saveRunTimeData(){
    }

    public void removeRunTimeData(){
    }

}
