/*
 * Runs the main bike map screen as both the Android activity and its presenter, with MainView as
 * the bound view. Location fixes are re-posted on EventBus, and user-info change events pick which
 * view state to show. Those events may start a 5 s server poll that follows an unlock until it
 * ends. A scanned code leads to a server lookup and a status report; separate helpers unlock by a
 * ride request or by a two-step Bluetooth token exchange. Startup fetches user info, may open a
 * splash link and may offer an update download; onDestroy stops Bluetooth, pending HTTP calls and
 * the poll timer.
 */
package com.dorvavio.smartbike.mvp.block.main.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.amap.api.maps.model.LatLng;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lzy.okgo.OkGo;
import com.dorvavio.smartbike.R;
import com.dorvavio.smartbike.bean.httpbean.BikemapBean;
import com.dorvavio.smartbike.bean.httpbean.BluetoothBean;
import com.dorvavio.smartbike.bean.httpbean.RideBean;
import com.dorvavio.smartbike.bean.httpbean.RidestateBean;
import com.dorvavio.smartbike.bean.instance.AppOnceSettingBean;
import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.bean.merchant.BaseMerchant;
import com.dorvavio.smartbike.mvp.block.main.hint.HintFragment;
import com.dorvavio.smartbike.mvp.block.scan.ScanActivity;
import com.dorvavio.smartbike.mvp.model.BluethDao;
import com.dorvavio.smartbike.mvp.model.HttpDao;
import com.dorvavio.smartbike.mvp.model.IntentManagerDao;
import com.dorvavio.smartbike.util.callback.httpcallback.AbsCallback;
import com.dorvavio.smartbike.util.callback.httpcallback.BaseCallback;
import com.dorvavio.smartbike.util.event.UserInfoChangedEvent;
import com.xq.androidfaster.util.callback.httpcallback.FasterHttpCallback;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.IntentUtils;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.androidfaster_map.baselocation.IBaseLocationPresenter;
import com.xq.androidfaster_map.basemap.IBaseMapPresenter;
import com.xq.androidfaster_map.bean.behavior.MarkBehavior;
import com.xq.androidfaster_map.util.event.LocationEvent;
import com.xq.customfaster.base.base.CustomBaseActivity;
import com.xq.customfaster.util.callback.httpcallback.CustomBaseFileCallback;
import com.xq.customfaster.util.event.ComponentEvent;
import com.xq.fasterdialog.DialogManager;
import com.xq.fasterdialog.base.BaseDialog;
import com.xq.fasterdialog.dialog.NormalDialog;
import com.xq.fasterdialog.dialog.SimpleProgressDialog;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CustomBaseActivity<IMainView> implements IMainPresenter {

	/**
	 * The override does not call the base afterReceiveLocation, so each fix is only broadcast as a
	 * LocationEvent for any subscriber.
	 */
	private IBaseMapPresenter.MapDelegate mapDelegate = new IBaseMapPresenter.MapDelegate(this) {
		/**
		 * 重写基础方法 , 在位置出来后发送消息
		 */
		@Override
		public void afterReceiveLocation(Location location) {
			EventBus.getDefault().post(new LocationEvent(location));
		}
	};

//=========================================================定位 s==========================================================

	@Override
	public IBaseMapPresenter.MapDelegate getMapDelegate() {
		return mapDelegate;
	}

	@Override
	public Location getLocation() {
		// Forwards to the default that IMainPresenter inherits, so the location and map defaults
		// are used rather than anything from the activity base class.
		return IMainPresenter.super.getLocation();
	}

	@Override
	public IBaseLocationPresenter.LocationDelegate getLocationDelegate() {
		return IMainPresenter.super.getLocationDelegate();
	}

	@Override
	public void start() {
		IMainPresenter.super.start();
	}

//=========================================================定位 f==========================================================

	private BluetoothBean bluetoothBean;

	/**
	 * Both ids come from IDUtils when the class loads; REQUEST_CODE_SCAN is matched in
	 * onActivityResult and EVENT_SHOWAD in onComponentEvent.
	 */
	public static final int REQUEST_CODE_SCAN = IDUtils.getId();
	public static final int EVENT_SHOWAD = IDUtils.getId();

	/**
	 * 收到显示广告消息时显示广告
	 */
	@Override
	protected void onComponentEvent(ComponentEvent componentEvent) {
		// Only the show-ad control is handled; component events with any other control value are
		// ignored.
		if (componentEvent.getDestCommunicator().getControl() == EVENT_SHOWAD) {
			view.showAD(componentEvent.getBundle());
		}
	}

	/**
	 * 用户信息状态改变
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserInfoChangedEvent(UserInfoChangedEvent userInfoChangedEvent) {

		//刷新用户信息
		view.refreshUserinfo(UserinfoBean.getInstance());

		// Unreviewed users get only the rejected state; reviewed users also get the state that
		// matches their riding status, and the unlocking case starts polling instead of a view
		// call.
		if (BaseMerchant.getSomeoneMerchantBean().isScanCheckedPass()) {
			view.onCheckedUserPass();

			//空闲状态
			if (UserinfoBean.getInstance().getData().isFreeTime()) {
				view.onFreeTime();
			//开锁中
			} else if (UserinfoBean.getInstance().getData().isUnLocking()) {
				// onSmartUnLocking ignores repeat calls while a poll is already running, so
				// repeated change events start at most one timer.
				onSmartUnLocking();
			//使用中
			} else if (UserinfoBean.getInstance().getData().isUnLockedSuccess()) {
				view.onUsed();
			}
		} else {
			view.onCheckedUserFalse();
		}

	}


	@Override
	protected IMainView createBindView() {
		return new MainView(this);
	}

	@Override
	public void afterOnCreate(@Nullable Bundle savedInstanceState) {
		// The user-info request runs asynchronously, so the direct call below draws the screen at
		// once from the cached UserinfoBean before any reply arrives.
		super.afterOnCreate(savedInstanceState);

		//获取用户信息
		HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
		//按当前用户状态刷新界面
		onUserInfoChangedEvent(new UserInfoChangedEvent());

		checkSplash();

		checkVersion();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 检查蓝牙
	 */
	private void checkOpenBlueth() {
		//检查蓝牙是否打开
		BluethDao.getInstance().openBlueth();
	}


	/**
	 * 检查版本
	 */
	private void checkVersion() {
		// The prompt appears only when a download URL is set and the server version differs from
		// the literal "1.1.2"; for example "1.1.3" shows it, while "1.1.2" or an empty URL shows
		// nothing.
		if(!TextUtils.isEmpty(TradeinfoBean.getInstance().getData().getDown_url()) && !TradeinfoBean.getInstance().getData().getVersion().equals("1.1.2")) {
			new NormalDialog(getContext())
					.setData(0 , getString(R.string.hint) , String.format(getString(R.string.format_version_hint), getString(R.string.app_name), TradeinfoBean.getInstance().getData().getVersion()), getString(R.string.download), new BaseDialog.OnDialogClickListener() {
						@Override
						public void onClick(BaseDialog dialog) {
							// Download starts only from the dialog's download button; the cancel
							// listener does nothing, which just closes the dialog.
							HttpDao.getInstance().downLoad(TradeinfoBean.getInstance().getData().getDown_url() , new MyAppDowloadCallback());
						}
					}, NormalDialog.CANCLE, new BaseDialog.OnDialogClickListener() {
						@Override
						public void onClick(BaseDialog dialog) {

						}
					})
					.show();
		}
	}


	/**
	 * 检查启动页
	 */
	private void checkSplash() {

		//判断是否点击了启动页 , 并且有url地址
		if(AppOnceSettingBean.getInstance().isClickSplash && !TextUtils.isEmpty(TradeinfoBean.getInstance().getData().getPush_url()) ) {
			// Opens the pushed URL only when the splash was clicked and the URL is non-empty.
			new IntentManagerDao(getContext() , TradeinfoBean.getInstance().getData().getPush_url()).startActivity();
		}
	}

	/**
	 * 扫码返回页面
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_SCAN) {
			// A null result Intent, as when the scan screen closes without a code, ends handling
			// silently.
			if (data == null) {
				return;
			}
			//获取秘钥
			checkDeviceEnableBlueth(data.getExtras().getString("data"));
		}
	}

	/**
	 * 检查设备是否可用 , 包括蓝牙模块和扫码模块
	 */
	private void checkDeviceEnableBlueth(String keyscan) {
		// Without a location fix both coordinates fall back to 0, so the server receives the
		// strings "0.0" and "0.0".
		double keyLat = getLocation() == null ? 0 : getLocation().getLatitude();
		double keyLng = getLocation() == null ? 0 : getLocation().getLongitude();

		HttpDao.getInstance().bluetooth(keyscan, "" + keyLat, "" + keyLng, new BaseCallback<BluetoothBean>(BluetoothBean.class) {
			@Override
			public void operateSuccess(BluetoothBean bean) {
				// The looked-up bike is kept in the field, and a report with no state follows,
				// which blueReport sends as "-1".
				bluetoothBean = bean;
				//发送单车报告
				blueReport(bluetoothBean, null, new HttpDao.BlueReportCallback());
			}
		});
	}

	/**
	 * 单车状态上报 , 状态为空时上报 "-1"
	 */
	private void blueReport(BluetoothBean bean, String useradRide, AbsCallback callback) {
		// A null or empty state becomes "-1": blueReport(bean, null, cb) sends "-1", while
		// blueReport(bean, "1", cb) sends "1".
		HttpDao.getInstance().bluereport(bean.getData().getLock_id(), TextUtils.isEmpty(useradRide) ? "-1" : useradRide, callback);
	}

	/**
	 * 输入密码开门
	 *
	 */
	private void openDeivceWithMessage(String keyscan) {
		double keyLat = getLocation() == null ? 0 : getLocation().getLatitude();
		double keyLng = getLocation() == null ? 0 : getLocation().getLongitude();
		// Same location fallback as the scan lookup. A successful ride refreshes user info and
		// goes to the mechanical handler only if a bike password came back; a failed ride shows
		// its ride status in a toast.
		HttpDao.getInstance().ride(keyscan, "" + keyLat, "" + keyLng, new BaseCallback<RideBean>(RideBean.class) {
			@Override
			public void operateSuccess(RideBean bean) {
				if (bean.getData().isSuccess()) {

					HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());

					if(!TextUtils.isEmpty(bean.getData().getBike_pwd())) {
						onMechanicalUnLockedSuccess(bean);
					}
				} else {
					ToastUtils.showShort("Erro code" + bean.getData().getRide_status());
				}
			}
		});
	}


	/**
	 * 使用蓝牙控制设备
	 * 发送自定义命令和关闭蓝牙
	 */
	private void openDeiceWithBlueth(final BluetoothBean bean) {
		// The progress dialog closes itself after 60 000 ms if no result path dismisses it first.
		DialogManager.showDialog(new SimpleProgressDialog(getContext())
				.setTile(getString(R.string.bluetooth_unlocking))
				.setContent(getString(R.string.please_dont_close_current_page)).setAutoDismissTime(60 * 1000));

		// First step of a two-command exchange with the lock at openmac: send the token request,
		// then build the unlock command from the token found in the reply.
		BluethDao.getInstance().controlDeivce(bean.getData().getOpenmac(), HexUtil.encodeHexStr(BluethDao.SampleGattAttributes.gettoken, false), new BluethDao.OnControlDeivceCallback() {
			/**
			 * 只有当蓝牙建立链接失败是执行
			 * 异常
			 */
			@Override
			public void onFailure(BleException exception) {
				ToastUtils.showShort(exception.getDescription());
			}

			/**
			 * 只要蓝牙链接，不论成功或失败
			 * 最终执行这个方法
			 */
			@Override
			public void onFinish(BleDevice bleDevice, String hexResult, boolean finish) {

				//返回的数据
				if (finish) {
					/**
					 * 蓝牙建立连接成功 , 解析设备返回的令牌
					 */
					byte[] response = HexUtil.hexStringToBytes(hexResult);

					//检测0602数据返回是否正确
					if (hexResult != null &&  hexResult.startsWith("0602")) {

						// Takes bytes 3 to 6 of the reply as the device token, so the reply must
						// decode to at least 7 bytes.
						byte[] deivcetoken = new byte[]{response[3], response[4], response[5], response[6]};
						// The open password must decode to at least 6 bytes, because key1 copies
						// indexes 0 to 5.
						byte[] realpwdkey = HexUtil.hexStringToBytes(bean.getData().getOpenpwd());

						/**
						 * 开锁命令
						 */
						byte[] key1 = new byte[]{(byte) 0x05, (byte) 0x01, (byte) 0x06, realpwdkey[0], realpwdkey[1], realpwdkey[2], realpwdkey[3], realpwdkey[4], realpwdkey[5], deivcetoken[0], deivcetoken[1], deivcetoken[2], deivcetoken[3], (byte) 0x00, (byte) 0x00, (byte) 0x00};

						// key1 is 16 bytes in total: 3 fixed leading bytes, 6 password bytes, 4
						// token bytes and 3 zero bytes. It is sent as hex to the same MAC.
						BluethDao.getInstance().controlDeivce(bean.getData().getOpenmac(), HexUtil.encodeHexStr(key1, false), new BluethDao.OnControlDeivceCallback() {
							@Override
							public void onFailure(BleException exception) {
								ToastUtils.showShort(exception.getDescription());
							}

							@Override
							public void onFinish(BleDevice bleDevice, String hexResult2, boolean finish) {
								// The dialog closes as soon as the second command returns,
								// whatever its outcome.
								DialogManager.dismissDialog();

								if (finish) {

									// The device is disconnected only on the finished path. A
									// reply that does not start with "0502" sends no report and
									// shows no toast.
									BluethDao.getInstance().disconnectDevice(bleDevice);

									//判断第二次命令返回是否正常
									if (hexResult2.startsWith("0502")) {
										//判断是否开锁成功
										if (!hexResult2.startsWith("05020101")) {

											//发送成功状态
											blueReport(bean, "1", new HttpDao.BlueReportCallback());

											ToastUtils.show(getString(R.string.unlock_success));
										} else {

											//发送错误状态
											erroBlueReport();

											ToastUtils.show(getString(R.string.unlock_fail));
										}
									}

								} else {
									erroBlueReport();
								}
							}
						});

					} else {
						//发送硬件连接错误
						erroBlueReport();
						DialogManager.dismissDialog();
					}

				} else {
					//发送硬件连接错误
					erroBlueReport();
					DialogManager.dismissDialog();
				}
			}

			// Error reports send a null state, which blueReport turns into "-1".
			private void erroBlueReport() {
				blueReport(bean, null, new HttpDao.BlueReportCallback());
			}

		});
	}

	/**
	 * 获取到开锁密码
	 * 暂不支持机械锁
	 */
	private void onMechanicalUnLockedSuccess(RideBean rideBean) {
		// Mechanical locks are not handled; the ride result is only answered with a toast.
		ToastUtils.showShort("Can't support the bike");
	}

	/**
	 * Guards onSmartUnLocking against starting a second poll; it is cleared once the server
	 * reports the unlock is over.
	 */
	private boolean isUnLocking;
	/**
	 * Kept in a field so the poll can cancel itself and onDestroy can stop it.
	 */
	private Timer timer;

	/**
	 * 智能锁成功
	 * 开锁过程 , 显示进度条并轮询
	 */
	private void onSmartUnLocking() {
		if (isUnLocking)
			return;
		isUnLocking = true;

		// The dialog closes itself after 90 000 ms, which at one request per 5 s covers about 18
		// polls.
		DialogManager.showDialog(new SimpleProgressDialog(getContext())
						.setTile(getString(R.string.unlocking))
						.setContent(getString(R.string.please_dont_close_current_page)).setAutoDismissTime(90 * 1000)
		);

		timer = new Timer();
		// The first ridestate request goes out at once (delay 0), then one every 5 000 ms until
		// the timer is cancelled.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				HttpDao.getInstance().ridestate(new BaseCallback<RidestateBean>(RidestateBean.class) {
					@Override
					public void operateSuccess(RidestateBean bean) {

						// Replies that still report unlocking change nothing; the first other
						// reply clears the guard, handles the outcome and cancels the timer.
						if (!bean.getData().isUnLocking()) {
							isUnLocking = false;

							if (bean.getData().isUnLockedSuccess()) {
								//获取用户信息
								HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback() {
									@Override
									public void operateSuccess(UserinfoBean bean) {
										super.operateSuccess(bean);
										// Only the success path clears the map markers before
										// showing the success dialog.
										view.clearMap();
										DialogManager.dismissDialog();

										new NormalDialog(getContext())
												.setTile(getString(R.string.hint_unlock)).setContent(getString(R.string.unlock_success))
												.setNegativeText(NormalDialog.SURE).setNegativeListener(new BaseDialog.OnDialogClickListener() {
											@Override
											public void onClick(BaseDialog dialog) {

											}
										}).show();

									}
								});
							} else if (bean.getData().isUnLockedErro()) {
								//获取用户信息
								HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback() {
									@Override
									public void operateSuccess(UserinfoBean bean) {
										super.operateSuccess(bean);

										DialogManager.dismissDialog();

										new NormalDialog(getContext())
												.setTile(getString(R.string.hint_unlock)).setContent(getString(R.string.unlock_fail))
												.setNegativeText(NormalDialog.SURE).setNegativeListener(new BaseDialog.OnDialogClickListener() {
											@Override
											public void onClick(BaseDialog dialog) {

											}
										}).show();

									}
								});
							} else if (bean.getData().isFinishBiking()) {
								//获取用户信息
								HttpDao.getInstance().getUserInfo(new HttpDao.BaseUserInfoCallback());
							}

							// The timer is cancelled for every non-unlocking reply, including
							// states that match none of the three branches.
							timer.cancel();
						}

					}
				});
			}
		}, 0, 5 * 1000);

	}


	/**
	 * 获取单车
	 * 可视范围对角线两坐标点
	 */
	@Override
	public void getBikemap(LatLng topLatLng, LatLng bottomLatLng) {

		// Bikes are fetched only while the user is idle; in any other state the map keeps its
		// current markers.
		if (UserinfoBean.getInstance().getData().isFreeTime()) {
			// The corners go in longitude-then-latitude order for the top point, then the same
			// order for the bottom point.
			HttpDao.getInstance().bikeMap(topLatLng.longitude, topLatLng.latitude, bottomLatLng.longitude, bottomLatLng.latitude, new BaseCallback<BikemapBean>(BikemapBean.class) {
				@Override
				public void operateSuccess(BikemapBean bean) {

					// A null list leaves the markers unchanged; the copy into a List of
					// MarkBehavior lets the bike list be passed to setDifferentMarks.
					if (bean.getData().getBikelist() != null) {
						List<MarkBehavior> list = new LinkedList<>();
						list.addAll(bean.getData().getBikelist());
						view.setDifferentMarks(list);
					}
				}
			});
		}
	}

	/**
	 * 扫码点击
	 */
	@Override
	public void onScanClick() {

		// Reviewed users go to the scanner and return through onActivityResult with
		// REQUEST_CODE_SCAN; others only trigger HintFragment's click event.
		if (BaseMerchant.getSomeoneMerchantBean().isScanCheckedPass()) {
			startActivityForResult(new Intent(getContext(), ScanActivity.class), REQUEST_CODE_SCAN);
		} else {
			//只用来显示界面 , 没有其他功能
			EventBus.getDefault().post(new ComponentEvent(HintFragment.class.getName(), HintFragment.EVENT_CLICKVIEW, null));
		}
	}

	private long lastBackTime;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long callBackTime = System.currentTimeMillis();
			// lastBackTime starts at 0, so the first Back always shows the toast; Back at 10 000
			// ms then again at 11 500 ms (gap 1 500) passes to super and exits.
			if (callBackTime - lastBackTime > 2000) {
				ToastUtils.showShort(getString(R.string.click_again_to_exit_app));
				lastBackTime = callBackTime;
				// Returning true consumes this Back press, so the activity stays open.
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Activity销毁时关闭蓝牙
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops Bluetooth, cancels every pending OkGo request and stops the unlock poll; timer is
		// null if polling never started.
		BluethDao.getInstance().destory();
		OkGo.getInstance().cancelAll();
		if (timer != null)
			timer.cancel();
	}

	/**
	 * On a completed download, starts the system install intent for the saved file.
	 */
	private class MyAppDowloadCallback extends CustomBaseFileCallback {

		/**
		 * One builder per callback instance, returned each time getCallbackBuilder is called.
		 */
		private FasterHttpCallback.CallbackBuilder builder = new FasterHttpCallback.CallbackBuilder();

		@Override
		public void operateSuccess(File file) {
			startActivity(IntentUtils.getInstallAppIntent(file));
		}

		@Override
		public FasterHttpCallback.CallbackBuilder getCallbackBuilder() {
			return builder;
		}
	}

}
