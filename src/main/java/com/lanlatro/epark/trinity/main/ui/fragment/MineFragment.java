/*
 * Shows the "我的" page as a grid of entries described by the app's MineConfigure and opens a
 * destination for each tapped entry by its flag string. getLayoutId loads the configuration and
 * picks the layout, and initView then reads that same field to build the grid, so getLayoutId must
 * run first. Most entries first pass a login check with request code 10, and onActivityResult
 * turns codes 10 or 11 with RESULT_OK into a login refresh. The user account is requested again
 * when the page is shown or resumed and on RxBus login events. Login, avatar and presenter updates
 * all end in an adapter redraw.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.Controller;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.configure.model.MineConfigure;
import com.lanlatro.epark.http.entity.UserProtocolEntity;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.mine.interfaces.AboutUsContract;
import com.lanlatro.epark.mine.ui.activity.AboutUsActivity;
import com.lanlatro.epark.mine.ui.activity.ComplaintActivity;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.mine.ui.activity.DiscountActivity;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceActivity;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceAreaActivity;
import com.lanlatro.epark.mine.ui.activity.PersonalInfoActivity;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;
import com.lanlatro.epark.near.ui.activity.OfflineMapActivity;
import com.lanlatro.epark.parking.ui.activity.RefreshReservedRecordActivity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.main.adapter.MineAdapter;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.main.presenter.MinePresenter;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.trinity.utils.MineItemView2Decoration;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**
 * Function: 我的
 */
public class MineFragment extends BasisFragment<MinePresenter> implements MineContract.IViewSub,
		AboutUsContract.IViewSub, MultiItemTypeAdapter.OnItemClickListener,MineAdapter.OnExtendItemClickListener,
		HtmlPresenter.OnHtmlAddressListener {
	/**
	 * Set in getLayoutId. When it is null, initView returns early and no grid or adapter is
	 * created.
	 */
	protected MineConfigure mMineConfigure;
	RecyclerView           mRecyclerView;
	/**
	 * Stays null if initView returned early, so every use goes through null-checked helpers.
	 */
	protected MineAdapter  mMineAdapter;
	protected HtmlPresenter mHtmlPresenter;

	@Override
	public int getLayoutId() {
		// versionCode 2 selects the second layout. Any other value, or a null configuration,
		// selects the default layout.
		mMineConfigure = Configurator.getConfigure().getMine();
		if (mMineConfigure!=null && mMineConfigure.getVersionCode()==2) {
			return R.layout.trinity_fragment_mine2;
		}
		return R.layout.trinity_fragment_mine;
	}

	@Override
	public void initPresenter() {
		mPresenter = new MinePresenter(getActivity(), this, null);
		mHtmlPresenter=new HtmlPresenter(getActivity(), this, null);
		mHtmlPresenter.setOnHtmlAddressListener(this);
		addOtherPs(mHtmlPresenter);
	}

	@Override public void initData() {
		// Registration lets the @RxBusReact methods below receive the LOGIN_EXIT_FLAG and
		// HEAD_UPDATE_FLAG events.
		RxBus.getDefault().register(this, true);
	}

	@Override public void initView(View view) {
		if (mMineConfigure == null) {return;}
		int itemSpanCount = mMineConfigure.getItemSpanCount();
		// A non-positive span count falls back to one column. For example, 0 gives 1 column and 3
		// gives 3 columns.
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), itemSpanCount<=0?1:itemSpanCount));
		List<ItemConfigure> list = mMineConfigure.getList();
		mMineAdapter = getMineAdapter(getContext(), list);
		mRecyclerView.setAdapter(mMineAdapter);
		mMineAdapter.setOnExtendItemClickListener(this);
		mMineAdapter.setOnItemClickListener(this);

		UMAnalyzer.onEvent(mContext, "Me_page");

		// The version 2 layout turns off the list's nested scrolling and adds the item divider
		// decoration, so only this layout gets those two changes.
		if (mMineConfigure.getVersionCode() == 2){
			mRecyclerView.setNestedScrollingEnabled(false);
			mRecyclerView.addItemDecoration(new MineItemView2Decoration(getContext(),R.color.background_01));
		}
	}

	/**
	 * Public factory hook, so a subclass can supply a different MineAdapter for the same list.
	 */
	public MineAdapter getMineAdapter(Context context, List<ItemConfigure> list) {
		return new MineAdapter(context, list);
	}

	@Override
	public void onExtendItem(ViewHolder holder, ItemConfigure configure, String flag, int position) {
		// Only the feedback entry has extended binding, and other flags leave the holder
		// unchanged. The badge shows the unread count capped at two characters. For example, 5
		// shows "5", 12 shows "9+", and 0 or a null user model hides it.
		switch (flag){
			case "ITEM_MINE_FEEDBACK":
				UserModel userModel=mPresenter.getUserModel();
				if (userModel!=null){
					int unreadcnt=userModel.getUnreadcnt();
					if (unreadcnt>0){
						holder.setText(R.id.item_mine_striking,unreadcnt>9?"9+":String.valueOf(unreadcnt));
						holder.setVisible(R.id.item_mine_striking,true);
						// Returning here skips the hide call below, which is reached only when
						// there is nothing to show.
						return;
					}
				}
				holder.setVisible(R.id.item_mine_striking,false);
				break;
		}
	}

	/**
	 * RecyclerView条目点击事件,位置position
	 */
	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
			ItemConfigure listItem = mMineAdapter.getListItem(position);
			// Flags not listed below fall through with no action.
			switch (listItem.getFlag()) {
				//头像
				case "ITEM_MINE_HEAD":
					// Request code 10 is one of the two codes onActivityResult treats as a
					// completed login. A logged-out tap logs Me_login, while a logged-in tap logs
					// Me_info and opens the profile.
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){
						UMAnalyzer.onEvent(mContext,"Me_login");
						return;
					}
					UMAnalyzer.onEvent(mContext,"Me_info");
					PersonalInfoActivity.to(getActivity(), 10);
					break;
				//钱包
				case "ITEM_MINE_WALLET":
					// The event is logged before the login check, so taps by logged-out users are
					// counted too.
					UMAnalyzer.onEvent(mContext,"Me_wallet");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					AppFunctionUtil.toWallet(getActivity(), null);
					break;
						//违章查询
				case "ITEM_MINE_VIOLATION_INQUIRY":
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					AppFunctionUtil.toViolationInquiry(getActivity());
					break;
				//月卡管理
				case "ITEM_MINE_MONTH_CARD":
					UMAnalyzer.onEvent(mContext,"Me_monthlypass");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					startActivity(new Intent(getActivity(), CardActivity.class));
					break;
				//优惠券
				case "ITEM_MINE_COUPON":
					UMAnalyzer.onEvent(mContext,"Me_coupon");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					CouponSubActivity.to(getActivity());
					break;
				//优惠金
				case "ITEM_MINE_DISCOUNT":
					UMAnalyzer.onEvent(mContext,"Me_discount");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					startActivity(new Intent(getActivity(), DiscountActivity.class));
					break;
				//积分
				case "ITEM_MINE_INTEGRAL":
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					CouponSubActivity.to(getActivity());
					break;
				//绑定车牌
				case "ITEM_MINE_BIND_PLATES":
					UMAnalyzer.onEvent(mContext,"Me_licenceplatebinding");
					if(AppFunctionUtil.isNotLogin(getActivity(), 10)){return;}
					BindPlatesActivity.to(getContext());
					break;
										//开票申请
				case "ITEM_MINE_INVOICE_APPLY":
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					break;
				//索取发票
				case "ITEM_MINE_INVOICE":
					UMAnalyzer.onEvent(mContext,"Me_invoice");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					if (Configurator.support().isNeedDivideInvoiceArea()){
						startActivity(new Intent(getActivity(), ElectronicInvoiceActivity.class));
					}else {
						startActivity(new Intent(getActivity(), ElectronicInvoiceAreaActivity.class));
					}

					break;
				//停车记录
				case "ITEM_MINE_PARK_RECORD":
					UMAnalyzer.onEvent(mContext,"Me_record");
					// Parking records, the offline map, the operation guide and about-us open
					// without a login check.
					AppFunctionUtil.swithNativePage(getActivity(),MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
					break;
				//预约记录
				case "ITEM_MINE_RESERVED_RECORD":
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){
						return;}
					startActivity(new Intent(getActivity(), RefreshReservedRecordActivity.class));
					break;
				//离线地图
				case "ITEM_MINE_OFFLINE_MAP":
					UMAnalyzer.onEvent(mContext, "Me_offlinemap");
					startActivity(new Intent(getActivity(), OfflineMapActivity.class));
					break;
				//操作指南
				case "ITEM_MINE_OPERATION_GUID":
					// Requests the address for the "operationguide" page, and the reply arrives
					// through onHtmlAddress.
					reqHtmlAddress("operationguide");
					break;
				//意见反馈
				case "ITEM_MINE_FEEDBACK":
					UMAnalyzer.onEvent(mContext,"Me_advice");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					ComplaintActivity.to(getContext());
					break;
				//关于我们
				case "ITEM_MINE_ABOUT_US":
					UMAnalyzer.onEvent(mContext,"Me_aboutus");
					// Controller may map this flag to another activity class. When there is no
					// mapping, AboutUsActivity opens.
					Class cls = Controller.intent().getClass("ITEM_MINE_ABOUT_US");
					startActivity(new Intent(getContext(),cls==null?AboutUsActivity.class:cls));
					break;
				//设置
				case "ITEM_MINE_SETTING":
					UMAnalyzer.onEvent(mContext,"Me_setup");
					if(AppFunctionUtil.isNotLogin(getActivity(),10)){return;}
					SettingActivity.to(getActivity());
					break;
			}
	}

	@Override public boolean onItemLongClick(View view,RecyclerView.ViewHolder holder, int position) {
		// Returning false leaves long clicks unconsumed.
		return false;
	}

    @Override public void onHandleDataStart(UserModel userModel) {

    }

    @Override
    public void onHandleDataComplete(UserModel data) {
        // A redraw lets items that read presenter data, such as the feedback badge, pick up the
        // new account state.
        notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either login request code with RESULT_OK runs the same path as a login event, which
        // refetches the account, redraws and scrolls to the top.
        if ((requestCode == 11 || requestCode == 10) && resultCode == Activity.RESULT_OK) {
           changeLoginState(true);
        }
    }

	@Override public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hide and show transactions do not trigger onResume, so this covers switching back to the
		// page, while onResume covers returning from another activity.
		if (!hidden) {
			requestUserAccount();
		}
	}

	@Override public void onShowPageChanged(boolean isVisible) {
		super.onShowPageChanged(isVisible);
		if (isVisible){
			// The duration timer feeds onPageDuration, which logs Me_time only for a positive
			// duration.
			startPageDuration();
			UMAnalyzer.onEvent(mContext,"Me_page");
		} else {
			stopPageDuration();
		}
	}
	@Override protected void onPageDuration(int duration) {
		super.onPageDuration(duration);
		if (duration>0) UMAnalyzer.onEvent(mContext,"Me_time",duration);
	}
	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden()) {
			requestUserAccount();
		}
	}

	@RxBusReact(clazz = Boolean.class, tag = "LOGIN_EXIT_FLAG")
	public void changeLoginState(boolean isLogin) {
		handleChangeLoginState(isLogin);
	}

	protected void handleChangeLoginState(boolean isLogin){
		// On logout (false) no account request is made, but the list is still redrawn and scrolled
		// to the top.
		if (isLogin) {
			requestUserAccount();
		}
		notifyDataSetChanged();
		if (mRecyclerView!=null) mRecyclerView.scrollToPosition(0);
	}

	@RxBusReact(clazz = Boolean.class, tag = "HEAD_UPDATE_FLAG")
	public void changeHeadState(boolean isLogin) {
		// The flag value is ignored, and any avatar update only redraws the list.
		notifyDataSetChanged();
	}

	public void requestUserAccount() {
		mPresenter.reqUserAccount();
	}

	public void notifyDataSetChanged() {
		if (mMineAdapter != null) mMineAdapter.notifyDataSetChanged();
	}

	protected void reqHtmlAddress(String name){
		// The null check covers calls made before initPresenter has created the HTML presenter.
		if (mHtmlPresenter!=null) mHtmlPresenter.reqHtmlAddress(name);
	}

	@Override public boolean onHtmlAddress(String address,UserProtocolEntity response) {
		return false;
	}
}
