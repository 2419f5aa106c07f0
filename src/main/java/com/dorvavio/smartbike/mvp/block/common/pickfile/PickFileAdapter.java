/*
 * Renders the picked-files strip as two row kinds, chosen by item type: File items show a
 * thumbnail or a name, and a TitleBehavior item is the add tile. Neither row changes the list
 * itself. Taps become ComponentEvents posted on EventBus and addressed to PickFileFragment, which
 * owns the list and rebuilds it. The count check assumes datas holds one add tile beside the
 * files, as PickFileFragment places at index 0.
 */
package com.dorvavio.smartbike.mvp.block.common.pickfile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvavio.smartbike.R;
import com.xq.androidfaster.bean.behavior.TitleBehavior;
import com.xq.androidfaster.util.tools.AttachFileUtills;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.customfaster.widget.adapter.BaseDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择文件Adapter
 */

public class PickFileAdapter extends MultiItemTypeAdapter{

    /**
     * maxFile is the most files allowed; the add tile compares it with the current file count.
     */
    public PickFileAdapter(Context context, List datas, int maxFile) {
        super(context, datas);
        addItemViewDelegate(new BaseDelegate(context,datas) {
            @Override
            protected void initView(ViewHolder viewHolder, Object item, int position) {
                File file = (File) item;
                // Images and videos, matched by file name extension against the two resource
                // arrays, get a thumbnail loaded by Glide. Any other file shows its name over a
                // generic file icon.
                if (AttachFileUtills.checkExtensions(file.getName(),context.getResources().getStringArray(R.array.fileEndingImage))||AttachFileUtills.checkExtensions(file.getName(),context.getResources().getStringArray(R.array.fileEndingVideo))){
                    viewHolder.getView(R.id.tv_title).setVisibility(View.GONE);
                    // The text is cleared as well as hidden, so a recycled row that once showed a
                    // file name carries no stale title.
                    viewHolder.setText(R.id.tv_title,"");
                    Glide.with(context).load(file).into((ImageView)viewHolder.getView(R.id.iv_pic));
                }else {
                    viewHolder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_title,file.getName()); 
                    viewHolder.setImageResource(R.id.iv_pic,R.mipmap.ic_file); 
                }
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof File;
            }

            @Override
            protected void initListener(final ViewHolder viewHolder,Object item, int position) {
                final File file = (File) item;
                viewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment removes the file by equality from a copy of its list. The
                        // file travels in the bundle under the key data.
                        EventBus.getDefault().post(new ComponentEvent(PickFileFragment.class.getName(), PickFileFragment.EVENT_REMOVEFILE, new BundleUtil.Builder().putSerializable("data",file).build()));
                    }
                });
                
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row opens the file by its absolute path.
                        AttachFileUtills.startActivity(file.getAbsolutePath());
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_file;
            }
        });
        addItemViewDelegate(new BaseDelegate(context,datas) {
            @Override
            protected void initView(ViewHolder viewHolder, Object item, int position) {
                TitleBehavior behavior = (TitleBehavior) item;
                viewHolder.setImageResource(R.id.iv_pic, R.mipmap.ic_add); 
                viewHolder.setText(R.id.tv_title, (String) behavior.getTitle()); 
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof TitleBehavior;
            }

            @Override
            protected void initListener(ViewHolder viewHolder,Object item, int position) {
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // datas includes the add tile, so size minus one is the file count. With
                        // maxFile 3, a tile plus two files gives 2 < 3 and the add event is
                        // posted. A tile plus three files gives 3 < 3, which is false, so a toast
                        // shows the limit instead.
                        if (datas.size()-1<maxFile){
                            EventBus.getDefault().post(new ComponentEvent(PickFileFragment.class.getName(),PickFileFragment.EVENT_ADDFILE,null));
                        }else {
                            ToastUtils.showShort(String.format(context.getString(R.string.format_max_update),maxFile+""));
                        }
                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_addfile;
            }
        });
    }
}
