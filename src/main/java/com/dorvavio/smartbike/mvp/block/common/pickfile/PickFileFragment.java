/*
 * Holds the list of picked files, with an add tile at its head, and keeps the caller informed of
 * it. Taps in PickFileAdapter arrive as ComponentEvents. An add opens the photo, camera or file
 * picker chosen by type, and a remove drops the file. Every change goes through after, which
 * refreshes the list with a new copy and posts the caller's event carrying the file paths. For
 * this reason resolveBundle must supply max, type and that event first.
 */
package com.dorvavio.smartbike.mvp.block.common.pickfile;

import android.os.Bundle;

import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.entity.TitleBean;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.ListUtils;
import com.xq.customfaster.base.base.CustomBaseFragment;
import com.xq.customfaster.util.event.ComponentEvent;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择文件
 * --1,增加文件
 * --2,删除文件
 */

public class PickFileFragment extends CustomBaseFragment<IPickFileView> implements IPickFilePresenter {
    /**
     * These are the control codes the adapter puts into events for this fragment. Both come from
     * IDUtils.getId when the class loads.
     */
    public static final int EVENT_ADDFILE = IDUtils.getId();
    public static final int EVENT_REMOVEFILE = IDUtils.getId();
    
    /**
     * These are the picker kinds a caller passes under the key type. onComponentEvent compares the
     * stored type against them.
     */
    public static final int TYPE_PHOTOS = IDUtils.getId();
    public static final int TYPE_CAMERA = IDUtils.getId();
    public static final int TYPE_FILE = IDUtils.getId();
    
    //最大文件数量
    private int max;
    
    //类型
    private int type;
    
    //事件
    private ComponentEvent destEvent;

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Index 0 is the add tile, which is why counts elsewhere subtract one from the list size.
        getDataList().add(0,new TitleBean(getString(R.string.click_to_update)));
    }

    @Override
    public void initAdapter() {
        // max travels with the list so PickFileView can pass it to PickFileAdapter as the file
        // limit.
        getBindView().initAdapter(getDataList(), this.max);
    }

    @Override
    protected IPickFileView createBindView() {
        return new PickFileView(this);
    }

    @Override
    protected void resolveBundle(Bundle bundle) {
        super.resolveBundle(bundle);
        this.max = bundle.getInt("max");
        this.type = bundle.getInt("type");
        // The caller's event is kept and later posted back with the file paths, so it serves as
        // the reply address.
        this.destEvent = bundle.getParcelable("data");
    }

    @Override
    protected void onComponentEvent(ComponentEvent event) {
        if (event.getDestCommunicator().getControl()==EVENT_ADDFILE) {
            //添加文件
            if (type==TYPE_PHOTOS){
                // Only the photo type passes a limit to the media picker: the files still allowed
                // beside those already picked (the add tile is not a file). Camera and file pickers
                // take no limit here.
                getMedia(0,TYPE_PHOTOS,max-(getDataList().size()-1),true,true,0,0);
            }else if (type==TYPE_CAMERA){
                getCamera(0);
            }else if (type==TYPE_FILE){
                getFile(0);
            }
        }else if (event.getDestCommunicator().getControl()==EVENT_REMOVEFILE){
            //删除文件
            File file = (File) event.getBundle().getSerializable("data");
            // A copy is edited and handed to after, leaving the held list to be replaced by the
            // refresh.
            List dataList = new LinkedList();
            dataList.addAll(getDataList());
            dataList.remove(file);
            after(dataList);
        }
    }

    @Override
    public MediaDelegate getMediaDelegate() {
        return mediaDelegate;
    }

    private MediaDelegate mediaDelegate = new MediaDelegate(this){
        @Override
        protected void onReceiveFile(List files, int requestCode) {
            // Each file not already in the list is added and published on its own. A batch of
            // three new files therefore refreshes and posts three times.
            for (Object file:files){
                if (!getDataList().contains(file)){
                    List dataList = new LinkedList();
                    dataList.addAll(getDataList());
                    dataList.add(file);
                    after(dataList);
                }
            }
        }

        @Override
        public void onReceiveCamera(File file, int requestCode) {
            if (!getDataList().contains(file)){
                List dataList = new LinkedList();
                dataList.addAll(getDataList());
                dataList.add(file);
                after(dataList);
            }
        }

        @Override
        protected void onReceiveMedia(List files, int requestCode) {
            for (Object file:files){
                if (!getDataList().contains(file)){
                    List dataList = new LinkedList();
                    dataList.addAll(getDataList());
                    dataList.add(file);
                    after(dataList);
                }
            }
        }
    };

    @Override
    public RefreshLoadDelegate getRefreshLoadDelegate() {
        return refreshLoadDelegate;
    }

    private RefreshLoadDelegate refreshLoadDelegate = new RefreshLoadDelegate(this){
        @Override
        public void refreshLoad(boolean refresh, int page, Object... addParams) {
            if (refresh){
                // Only a refresh is answered, and only by ending it. No data is fetched, since the
                // list changes solely through after.
                PickFileFragment.this.view.afterRefresh();
            }
        }
    };

    private void after(List dataList){
        refreshLoadData(true,dataList);
        //数据保存
        destEvent.setBundle(new BundleUtil.Builder().putStringArrayList("data", ListUtils.fileListToStringList(getDataList())).build());
        EventBus.getDefault().post(destEvent);   
    }
}
