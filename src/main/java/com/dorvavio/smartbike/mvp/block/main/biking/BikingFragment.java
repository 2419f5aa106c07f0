/*
 * Tracks an active bike ride, keeping one BikingDataBean that both a five-second ride-state poll
 * and location events update. The bean is restored from the disk cache on start and saved on
 * destroy if the ride is still running, so a recreated fragment keeps the same totals. Each poll
 * either pushes the bean to the view or, once the bike is no longer unlocked, opens the finish
 * screen if the ride ended, clears the bean and refetches user info.
 */
package com.dorvavio.smartbike.mvp.block.main.biking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dorvavio.smartbike.bean.entity.BikingDataBean;
import com.dorvavio.smartbike.bean.httpbean.RidestateBean;
import com.dorvavio.smartbike.mvp.block.finishbiking.FinishBikingActivity;
import com.dorvavio.smartbike.mvp.model.DiskCacheDao;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster_map.util.event.LocationEvent;
import com.xq.customfaster.base.base.CustomBaseFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BikingFragment extends CustomBaseFragment<IBikingView> implements IBikingPresenter {
    /**
     * Runs the ride-state poll on its own background thread and is cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Ride totals shared by the poll callback and location events; a reset replaces the object
     * rather than clearing it.
     */
    private BikingDataBean bikingDataBean;

    @Override
    protected IBikingView createBindView() {
        return new BikingView(this);
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        bikingDataBean = DiskCacheDao.getInstance().loadData(BikingDataBean.class);
        // A null result means no running ride was saved, so a fresh bean is created.
        if (bikingDataBean == null) {
            restBikingBean();
        }
        timer = new Timer();
        // With a delay of 0 and a period of 5000 ms, the first poll runs at once and then repeats.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HttpDao.getInstance().ridestate(new BaseCallback<RidestateBean>(RidestateBean.class) {
                    @Override
                    public void operateSuccess(RidestateBean responseData) {
                        // A bike code that differs from the one held means a new ride, so the old
                        // totals are dropped before the new data is stored.
                        if (bikingDataBean.getDataBean() != null && bikingDataBean.getDataBean().getBike_code() != responseData.getData().getBike_code()) {
                            restBikingBean();
                        }
                        bikingDataBean.setDataBean(responseData.getData());
                        if (responseData.getData().isUnLockedSuccess()) {
                            view.refreshBikingData(bikingDataBean);
                        } else {
                            // Whether or not the ride finished, a bike that is not unlocked leads
                            // to a reset and a user-info refresh.
                            if (responseData.getData().isFinishBiking()) {
                                Intent intent = new Intent(getContext(), FinishBikingActivity.class);
                                // The bean is attached before restBikingBean below swaps in a new
                                // one, so the finish screen gets the ended ride's totals.
                                intent.putExtras(new BundleUtil.Builder().putSerializable("data", bikingDataBean).build());
                                getContext().startActivity(intent);
                            }
                            restBikingBean();
                            HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback() {});
                        }
                    }
                });
            }
        }, 0, 5000);
    }

    /**
     * Deletes the cached copy as well, so a later afterOnCreate cannot reload the old ride.
     */
    private void restBikingBean() {
        bikingDataBean = new BikingDataBean();
        DiskCacheDao.getInstance().removeData(BikingDataBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        AMapLocation mapLocation = (AMapLocation) event.getLocation();
        // This is the straight-line distance from the last stored fix to the new one. It is added
        // only when hasLoacation() is true; otherwise the new coordinates just become the starting
        // point.
        double distancce = AMapUtils.calculateLineDistance(new LatLng(bikingDataBean.getLat(), bikingDataBean.getLon()), new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()));
        if (bikingDataBean.hasLoacation()) {
            bikingDataBean.setDistancce(bikingDataBean.getDistancce() + distancce);
        }
        bikingDataBean.setLat(mapLocation.getLatitude());
        bikingDataBean.setLon(mapLocation.getLongitude());
        // Example: a distance of 5000 gives 5000 * 62 * 1.036 = 321160 cal, shown as 321.16 kcal.
        bikingDataBean.setCal(bikingDataBean.getDistancce() * 62 * 1.036);
    }

    @Override
    public void bleFinishBike() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Only a running ride is written, for afterOnCreate to restore.
        if (bikingDataBean.isRunning()) {
            DiskCacheDao.getInstance().saveData(bikingDataBean);
        }
    }
}
