/*
 * Runs the main map screen: the toolbar, navigation drawer, scan button, bottom sheet and bike
 * map, with user actions passed to the presenter and presenter callbacks reflected back on screen.
 * afterOnCreate finds the views once and attaches every listener. After that the presenter drives
 * the ride state: onUsed and onFreeTime swap BikingFragment in or out of the fragment_notify
 * container and lock or unlock the bottom sheet. onCheckedUserFalse and onCheckedUserPass do the
 * same for HintFragment in that container. The map delegate asks the presenter for bikes inside
 * the visible box after each camera move. Tapping a bike marker plans a walking route from the
 * user's location while a progress dialog shows.
 */
package com.dorvavio.smartbike.mvp.block.main.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.RouteResult;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.BikemapBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.bean.merchant.CNPCMerchant;
import com.dorvavio.smartbike.mvp.block.about.about.AboutActivity;
import com.dorvavio.smartbike.mvp.block.bikehistory.BikeHistoryActivity;
import com.dorvavio.smartbike.mvp.block.credit.credit.CreditActivity;
import com.dorvavio.smartbike.mvp.block.feedback.feedback.FeedbackActivity;
import com.dorvavio.smartbike.mvp.block.invite.InviteActivity;
import com.dorvavio.smartbike.mvp.block.main.ad.ADFragment;
import com.dorvavio.smartbike.mvp.block.main.biking.BikingFragment;
import com.dorvavio.smartbike.mvp.block.main.hint.HintFragment;
import com.dorvavio.smartbike.mvp.block.userinfo.userinfo.UserinfoActivity;
import com.dorvavio.smartbike.mvp.block.wallet.wallet.WalletActivity;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.dorvavio.smartbike.util.tools.GlideUtils;
import com.dorvavio.smartbike.widget.coordinatorbehavior.BottomSheetBehavior;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.androidfaster_map.bean.behavior.MarkBehavior;
import com.xq.customfaster.base.base.CustomBaseView;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.dialog.SimpleProgressDialog;

import java.util.ArrayList;

@TopContainer
public class MainView extends CustomBaseView<IMainPresenter> implements IMainView{

    private DrawerLayout drawerView;
    private NavigationView nav;
    private ImageView iv_mark;
    private ImageView iv_scan;
    private ImageView iv_resume;
    private ImageView iv_feedback;
    private ImageView iv_orientation;

    /**
     * Navigation drawer header, taken from the NavigationView rather than the activity layout;
     * findView reads tv_name and iv_head from it.
     */
    private View headView;
    private TextView tv_name;
    private ImageView iv_head;
    /**
     * Shared by the arrow click handler and the ride callbacks: onUsed sets its keep-current-state
     * flag and collapses it, and onFreeTime clears the flag.
     */
    private BottomSheetBehavior bottomBehavior;

    public MainView(IMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

        // Every listener below dereferences the fields that findView fills, so it must run before
        // any of them is attached, or the first call would throw a NullPointerException.
        findView();

        initToolbar(getContext().getResources().getString(R.string.app_name), false);
        // The menu icon on the left of the toolbar opens the navigation drawer from the start
        // edge.
        toolbar.setNavigationIcon(R.mipmap.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerView.openDrawer(Gravity.START);
            }
        });
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the help item is handled. Any other item is still consumed, because the
                // method returns true in every case.
                if (item.getItemId() == R.id.menu_userhelp){
                    // The merchant bean decides which page opens: a CNPCMerchant gets the
                    // agreement page and every other merchant gets the guide page, each built by
                    // formatWebUrl from a template with a %d placeholder.
                    if (BaseMerchant.getSomeoneMerchantBean() instanceof CNPCMerchant){
                        new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://agreement-host.example/share/app/agreement?ownerid=%d")).startActivity();
                    }else {
                        new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://guide-host.example/share/app/guide?ownerid=%d")).startActivity();
                    }
                }
                return true;
            }
        });

        // Passing null removes the NavigationView's default icon tint, so the menu icons keep
        // their own colours.
        nav.setItemIconTintList(null);
        nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Most entries start an activity. The guiding entry repeats the toolbar help
                // logic, so both places choose the same page for the same merchant.
                switch (menuItem.getItemId()){
                    case R.id.menu_wallet:
                        getContext().startActivity(new Intent(getContext(), WalletActivity.class));
                        break;
                    case R.id.menu_invite:
                        getContext().startActivity(new Intent(getContext(), InviteActivity.class));
                        break;
                    case R.id.menu_credit:
                        getContext().startActivity(new Intent(getContext(), CreditActivity.class));
                        break;
                    case R.id.menu_bikehistory:
                        getContext().startActivity(new Intent(getContext(), BikeHistoryActivity.class));
                        break;
                    case R.id.menu_guiding:
                        if (BaseMerchant.getSomeoneMerchantBean() instanceof CNPCMerchant){
                            new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://agreement-host.example/share/app/agreement?ownerid=%d")).startActivity();
                        }else {
                            new IntentManagerDao(getContext(), BaseMerchant.getSomeoneMerchantBean().formatWebUrl("http://guide-host.example/share/app/guide?ownerid=%d")).startActivity();
                        }
                        break;
                    case R.id.menu_about:
                        getContext().startActivity(new Intent(getContext(), AboutActivity.class));
                        break;
                    default:
                        break;
                }

                // The drawer closes 500 ms after the tap rather than at once. The Handler is
                // created on the thread handling the click, so closeDrawers runs on that same
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerView.closeDrawers();
                    }
                }, 500);
                return true;
            }
        });

        // The header uses the merchant's toolbar colours, the same values
        // getToolbarBackgroundColor and getToolbarWidgetColor return, so the drawer header matches
        // the toolbar.
        headView.setBackgroundColor(BaseMerchant.getSomeoneMerchantBean().getMainToolbarBackgroundColor());
        tv_name.setTextColor(BaseMerchant.getSomeoneMerchantBean().getMainToolbarWidgetColor());

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), UserinfoActivity.class));
            }
        });
        iv_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-centres the map on the user's location point.
                moveMapToLocationPoint();
            }
        });
        iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What scanning does is left to the presenter. The bottom sheet callback below
                // enables this button only while the sheet is expanded.
                presenter.onScanClick();
            }
        });

        // Uses the project's own BottomSheetBehavior, which supports the keep-current-state flag
        // used by onUsed and onFreeTime, attached to the layout_bottomSheet container.
        bottomBehavior = BottomSheetBehavior.from((ViewGroup) findViewById(R.id.layout_bottomSheet));
        bottomBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState){
                    // Only the expanded and collapsed states change the scan button and the arrow.
                    // Expanded enables scanning and turns the arrow to 180°, and collapsed
                    // reverses both. Other states leave them as they were.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        iv_scan.setEnabled(true);
                        rotation(iv_orientation, 0f, 180f);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        iv_scan.setEnabled(false);
                        rotation(iv_orientation, 180f, 0f);
                        break;
                }
            }

            // Dragging progress is ignored; only the final state changes the UI.
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            // Animates the rotation property over 500 ms between the given angles. For example,
            // expanding turns the arrow from 0° to 180° and collapsing turns it back.
            private void rotation(View view, float fromDegrees, float toDegrees){
                ObjectAnimator rotation = ObjectAnimator.ofFloat(iv_orientation, "rotation", fromDegrees, toDegrees);
                rotation.setDuration(500);
                rotation.start();
            }
        });
        iv_orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the arrow toggles only between expanded and collapsed. In any other state
                // the tap does nothing.
                if (bottomBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else if (bottomBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                    bottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * Looks up every view field once. The header children are searched inside the header view,
     * because the drawer header is inflated separately from the activity layout.
     */
    private void findView(){
        drawerView = findViewById(R.id.drawerView);
        nav = findViewById(R.id.nav);
        iv_mark = findViewById(R.id.iv_mark);
        iv_scan = findViewById(R.id.iv_scan);
        iv_resume = findViewById(R.id.iv_resume);
        iv_feedback = findViewById(R.id.iv_feedback);
        iv_orientation = findViewById(R.id.iv_orientation);

        //navigation
        headView = nav.getHeaderView(0);
        tv_name = headView.findViewById(R.id.tv_name);
        iv_head = headView.findViewById(R.id.iv_head);
    }

    @Override
    public void refreshUserinfo(UserinfoBean userinfoBean) {
        // Fills the drawer header with the nickname and loads the avatar into iv_head through
        // Glide. It reads getData() directly, so the bean must carry data.
        tv_name.setText(userinfoBean.getData().getNickname());
        GlideUtils.loadUserHead(getContext(), userinfoBean.getData().getUserico(), iv_head);
    }

    @Override
    public void onFreeTime() {
        // Releases the lock set in onUsed, so the sheet can be expanded again, and shows the map
        // pin once more.
        bottomBehavior.setKeepCurState(false);
        iv_mark.setVisibility(View.VISIBLE);

        // The class name serves as the fragment tag, the same tag onUsed uses, so this lookup
        // finds the fragment onUsed added. The check makes a repeated onFreeTime call a no-op.
        if (getCPFragmentManager().findFragmentByTag(BikingFragment.class.getName()) != null){
            FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
            transaction.remove(getCPFragmentManager().findFragmentByTag(BikingFragment.class.getName()));
            // commitAllowingStateLoss lets the change commit even after the activity has saved its
            // state, at the cost of the change possibly being lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onUsed() {
        // While a bike is in use, the sheet is forced to collapse and told to keep its current
        // state. The map pin is hidden, so the sheet stays out of the way of the riding panel.
        bottomBehavior.setKeepCurState(true);
        bottomBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        iv_mark.setVisibility(View.GONE);

        // Adds the riding panel only when it is absent, so repeated onUsed calls do not recreate
        // it. Because replace clears the fragment_notify container, a HintFragment showing there
        // is removed as well.
        if (getCPFragmentManager().findFragmentByTag(BikingFragment.class.getName()) == null){
            FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_notify, new BikingFragment(), BikingFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedUserFalse() {
        // The hint goes into the same fragment_notify container, so it replaces a BikingFragment
        // there, and the null check keeps repeated calls from stacking hints.
        if (getCPFragmentManager().findFragmentByTag(HintFragment.class.getName()) == null){
            FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_notify, new HintFragment(), HintFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showAD(Bundle bundle) {
        // Unlike the other fragment methods there is no tag check: each call builds a new
        // ADFragment with the given arguments and replaces any ad already in fragment_ad.
        FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
        Fragment fragment = new ADFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment_ad, fragment, ADFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedUserPass() {
        // Removes the hint shown by onCheckedUserFalse, if any, and otherwise does nothing.
        if (getCPFragmentManager().findFragmentByTag(HintFragment.class.getName()) != null){
            FragmentTransaction transaction = getCPFragmentManager().beginTransaction();
            transaction.remove(getCPFragmentManager().findFragmentByTag(HintFragment.class.getName()));
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean isLightStyle() {
        // The status bar style and the toolbar colours below all come from the current merchant
        // bean, so the whole screen follows that merchant's theme.
        return BaseMerchant.getSomeoneMerchantBean().isMainLightStyle();
    }

    @Override
    public int getToolbarBackgroundColor() {
        return BaseMerchant.getSomeoneMerchantBean().getMainToolbarBackgroundColor();
    }

    @Override
    public int getToolbarWidgetColor() {
        return BaseMerchant.getSomeoneMerchantBean().getMainToolbarWidgetColor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Created during MainView construction, before afterOnCreate runs, with this view as its host;
     * getMapDelegate hands out this single instance.
     */
    private MapDelegate mapDelegate = new MapDelegate(this) {

        @Override
        public int getLocationIcon() {
            return R.mipmap.ic_locationpoint;
        }

        @Override
        public int getLocationRadiusColor() {
            return getContext().getResources().getColor(R.color.colorPrimaryDark);
        }

        @Override
        public ArrayList<BitmapDescriptor> getMarkerDescript(MarkBehavior markBehavior) {
            ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();
            if (markBehavior instanceof BikemapBean.DataBean.ListBean){
                descriptors.add(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_bike)));
            }else {
                return null;
            }

            return descriptors;
        }

        @Override
        protected View getWindowView(Marker marker) {
            MarkBehavior markBehavior = (MarkBehavior) marker.getObject();
            if (markBehavior instanceof BikemapBean.DataBean.ListBean){
                if (presenter.getLocation() == null){
                    afterGetLocationErro();
                    return null;
                }

                View infoWindow = getLayoutInflater().inflate(R.layout.map_item_defaultinfowindow, null);

                final TextView tv_title = infoWindow.findViewById(R.id.tv_title);
                final TextView tv_littleTitle = infoWindow.findViewById(R.id.tv_littleTitle);

                // calculateLineDistance returns metres. For example, a bike 1500 m away fills the
                // title format with 1.5 and the step format with 3000, that is two steps per
                // metre.
                double distance = AMapUtils.calculateLineDistance(new LatLng(presenter.getLocation().getLatitude(), presenter.getLocation().getLongitude())
                        , new LatLng(markBehavior.getLatitude(), markBehavior.getLongitude()));
                tv_title.setText(String.format(getString(R.string.format_km), distance / 1000));
                tv_littleTitle.setText(String.format(getString(R.string.format_step), distance * 2));
                return infoWindow;
            }
            return null;
        }

        @Override
        protected void initMapView() {
            // The base map setup runs first, and then the UI is restricted: no zoom buttons, a
            // scale bar shown, and rotate and tilt gestures off, so the map stays flat and facing
            // north.
            super.initMapView();

            //设置ui样式
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setScaleControlsEnabled(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
        }

        @Override
        protected void afterMapClick(double[] latLon) {
            // A tap on empty map clears the walking route and any open info window drawn from the
            // last marker tap.
            removeLastRoute();
            hideInfoWindow();
        }

        @Override
        public void afterMapStatusChangeFinish(CameraPosition cameraPosition) {
            // Projects the screen corners (0,0) and (width,height) to coordinates, giving the
            // top-left and bottom-right of the visible area. The presenter then loads the bikes
            // inside that box, so every pan or zoom that finishes asks for a fresh set.
            Projection pj = map.getProjection();
            LatLng leftTop = pj.fromScreenLocation(new Point());
            LatLng rightBottom = pj.fromScreenLocation(new Point(mapView.getWidth(), mapView.getHeight()));

            presenter.getBikemap(leftTop, rightBottom);
        }

        @Override
        public void afterGetLocationErro() {
            // Shared by the marker click and the info window paths whenever the user's location is
            // not yet known.
            ToastUtils.showShort(getString(R.string.please_wait_locate_success));
        }

        @Override
        public void afterMarkerClick(Marker marker) {
            // A route needs a start point, so nothing happens until the presenter has a location.
            if (presenter.getLocation() == null){
                afterGetLocationErro();
                return;
            }
            // Clears the previous route and info window before a new one is planned, so only one
            // route shows at a time.
            removeLastRoute();
            hideInfoWindow();
            MarkBehavior markBehavior = (MarkBehavior) marker.getObject();
            if (markBehavior instanceof BikemapBean.DataBean.ListBean){
                // The progress dialog opened here stays up until afterGetRouteFinish dismisses it;
                // walk then plans a walking route from the user to the tapped marker.
                DialogManager.showDialog(new SimpleProgressDialog(getContext()).setTile(getString(R.string.searching_route)));
                walk(new double[][]{
                        new double[]{presenter.getLocation().getLatitude(), presenter.getLocation().getLongitude()},
                        new double[]{marker.getPosition().latitude, marker.getPosition().longitude}
                });
            }
        }

        @Override
        protected void afterMapLongClick(double[] latLon) {

        }

        @Override
        protected void afterGetRouteFinish(RouteResult result, boolean error) {
            // Runs for both success and error, so the progress dialog opened in afterMarkerClick
            // always closes once the route search ends.
            DialogManager.dismissDialog();
        }

        @Override
        protected void afterGetPoiFinish(PoiResult result, boolean error) {

        }
    };

    @Override
    public MapDelegate getMapDelegate() {
        // Returns the one delegate built with this view, so the base view and callers share its
        // map state.
        return mapDelegate;
    }
}
