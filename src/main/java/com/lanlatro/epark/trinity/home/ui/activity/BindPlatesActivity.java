/*
 * Shows the user's bound plates as a list and switches to an entry form for adding a plate, with
 * notifyBindPlates flipping between mRecyclerView and mLayoutBindPlates. The presenter holds the
 * plate list and a change flag, the adapter is built from that list, and every onResume asks the
 * presenter to reload it. Characters typed on a popup CarKeyboardView go into GroupCarNumView, and
 * each edit calls setSubBtnBg to refresh carNums and the submit button. EXTRA_BIND_GO decides
 * whether the form opens on first focus. Leaving the screen returns the change flag and the
 * current list as the result.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.synedex.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PopupWindowHelper;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl.BottomPopViewUtilImpl;
import com.lanlatro.epark.trinity.home.adapter.BindPlatesAdapter;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContract;
import com.lanlatro.epark.trinity.home.model.BindPlatesModel;
import com.lanlatro.epark.trinity.home.presenter.BindPlatesPresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.CarKeyboardView;
import com.lanlatro.epark.view.GroupCarNumView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 绑定车牌
 */

public class BindPlatesActivity extends BasisActivity<BindPlatesPresenter> implements BindPlatesContract.IViewSub, MultiItemTypeAdapter.OnItemClickListener
{
	
	/**
	 * The class name is prefixed to each key so the extras cannot clash with other screens' keys.
	 */
	public final static String EXTRA_BIND_GO = BindPlatesActivity.class.getName() + "EXTRA_BIND_GO";
	public final static String EXTRA_PLATE_LIST = BindPlatesActivity.class.getName() + "EXTRA_PLATE_LIST";
	public final static String EXTRA_PLATE_CHANGE = BindPlatesActivity.class.getName() + "EXTRA_PLATE_CHANGE";
	
	RecyclerView mRecyclerView;
	View mLayoutBindPlates;
	Button btnSubmit;
	GroupCarNumView mGroupCarNumView;
	CheckBox mEnergyCb;
	
	/**
	 * 车牌前缀数据
	 */
	private String[] provincesFuName = {"北京", "上海", "浙江", "苏州", "广东", "山东", "山西", "河北", "河南",
			"四川", "重庆", "辽宁", "吉林", "黑龙", "安徽", "湖北", "湖南", "江西", "福建", "陕西", "甘肃", "宁夏",
			"内蒙", "天津", "贵州", "云南", "广西", "海南", "青海", "新疆", "西藏"};
	
	/**
	 * 省份简称
	 */
	private String[] provinces = {"京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫", "川", "渝", "辽",
			"吉", "黑", "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼",
			"青", "新", "藏"};
	
	/**
	 * 绑定车辆
	 */
	private String carNums;
	
	/**
	 * 车牌适配器
	 */
	private BindPlatesAdapter mBindPlatesAdapter;
	
	/**
	 * Stays false until the first window focus change, so the automatic switch to the entry form
	 * happens only once.
	 */
	private boolean isFirstGo;
	
	private BottomPopViewUtil utilBottomPop;
	
	/**
	 * popupWindow 显示键盘
	 */
	private PopupWindowHelper mHelper;
	
	private View mRootView;
	private CarKeyboardView carKeyboardView;
	
	public static void to(Context context)
	{
		// The plain launch opens on the plate list, not the entry form.
		to(context, false);
	}
	
	public static void to(Context context, boolean isGo)
	{
		context.startActivity(new Intent(context, Subclass.getClass(BindPlatesActivity.class))
				.putExtra(EXTRA_BIND_GO, isGo));
	}
	
	public static void to(Activity activity, int requestCode)
	{
		// Every result-returning overload without an isGo argument opens straight on the entry
		// form.
		activity.startActivityForResult(new Intent(activity, Subclass.getClass(BindPlatesActivity.class))
				.putExtra(EXTRA_BIND_GO, true), requestCode);
	}
	
	public static void to(Activity activity, boolean isGo, int requestCode)
	{
		activity.startActivityForResult(new Intent(activity, Subclass.getClass(BindPlatesActivity.class))
				.putExtra(EXTRA_BIND_GO, isGo), requestCode);
	}
	
	public static void to(Fragment fragment, int requestCode)
	{
		fragment.startActivityForResult(new Intent(fragment.getContext(), Subclass.getClass(BindPlatesActivity.class))
				.putExtra(EXTRA_BIND_GO, true), requestCode);
	}
	
	public static void to(Fragment fragment, boolean isGo, int requestCode)
	{
		fragment.startActivityForResult(new Intent(fragment.getContext(), Subclass.getClass(BindPlatesActivity.class))
				.putExtra(EXTRA_BIND_GO, isGo), requestCode);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.trinity_activity_bind_plates;
	}
	
	@Override
	public void initPresenter()
	{
		mPresenter = new BindPlatesPresenter(this, this, new BindPlatesModel());
	}
	
	@Override
	protected void initData()
	{
		// Both panels start hidden. One is then shown either here or on first window focus.
		mRecyclerView.setVisibility(View.GONE);
		mLayoutBindPlates.setVisibility(View.GONE);
		
		/**
		 * 绑定车辆
		 */
		if(!getIntent().getBooleanExtra(EXTRA_BIND_GO, false))
		{
			// Not in bind-go mode, so the list is shown right away.
			notifyBindPlates(false);
		}
		
		/**
		 * 初始化绑定车辆布局
		 */
		final boolean isShowBindPlatesPage = mLayoutBindPlates.getVisibility() == View.VISIBLE;
		
		// Both branches above leave the form GONE, so the flag passed here is false. The first
		// plate box is prefilled with the build's city abbreviation.
		mGroupCarNumView.setFirstContent(BuildConfig.CityAbbreviation, isShowBindPlatesPage);
		
		/**
		 * 默认车牌前缀
		 */
		String prov = SettingPreferences.getInstance().getProvince();
		Arrays.asList(provincesFuName).indexOf(prov);
	}
	
	@Override
	public void initView()
	{
		AppUiUtil.initTitleLayout("绑定车牌", this, true, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				toBack();
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// This dereferences mPresenter, so initPresenter must already have run.
		mBindPlatesAdapter = getBindPlatesAdapter(this, mPresenter.getBindCarInfoList());
		mRecyclerView.setAdapter(mBindPlatesAdapter);
		
		mBindPlatesAdapter.setOnItemClickListener(this);
		
		/**
		 * 提交绑定车辆
		 */
		btnSubmit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Submits carNums, the snapshot setSubBtnBg took after the last edit, not a fresh
				// read of the view.
				reqBindCar(carNums);
			}
		});
		
		/**
		 * 车牌号监听
		 */
		mGroupCarNumView.setCarNumClick(new GroupCarNumView.IGroupCarNumClick()
		{
			@Override
			public void onClickNum(int index)
			{
				showKeyboard();
				// showKeyboard runs first because it creates carKeyboardView on first use. The
				// tapped box index then selects the keyboard layout.
				carKeyboardView.setKeyboard(index);
			}
		});
		
		/**
		 * 新能源车勾选监听
		 */
		mEnergyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				mGroupCarNumView.setOnChecked(isChecked);
				// After the view is told about the new-energy choice, the plate text and button
				// state are read again.
				setSubBtnBg();
				
				if(isChecked)
				{
                    UMAnalyzer.onEvent(mContext, "Bound_ev");
				}
				else
				{
                    UMAnalyzer.onEvent(mContext, "Bound_ev_cancel");
				}
			}
		});
		
		setSubBtnBg();
		
        UMAnalyzer.onEvent(this.mContext, "Bound_page");
	}
	
	protected BindPlatesAdapter getBindPlatesAdapter(Context context, List<BindCarInfo> data)
	{
		return new BindPlatesAdapter(context, data);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The list is reloaded whenever the screen resumes, including on return from a screen
		// opened for a result.
		if(mPresenter != null)
			mPresenter.reqCarList();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		final Intent intent = getIntent();
		// Focus changes many times, for example when popups or dialogs open and close. Only the
		// first one opens the entry form and shows the popup keyboard, anchored to the root view.
		if(!isFirstGo)
		{
			isFirstGo = true;
			if(intent.getBooleanExtra(EXTRA_BIND_GO, false))
			{
				notifyBindPlates(true);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// toBack returns true on every path, so the system's default back handling never runs.
			return toBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK)
		{
			// RESULT_OK with request code 7 counts as a bind success with no response body: no
			// message is shown and no reload is asked for here, but the change flag is set and the
			// list is shown.
			if(requestCode == 7)
			{
				onBindPlateSuccess(null);
			}
		}
	}
	
	/**
	 * 绑定成功
	 */
	@Override
	public void onBindPlateSuccess(ResBase baseRsp)
	{
        UMAnalyzer.onEvent(mContext, "Bound_succeed");

		// Setting this makes toBack report EXTRA_PLATE_CHANGE as true.
		mPresenter.setChange(true);
		if(baseRsp != null)
		{
			showMsg(baseRsp.msg);
		}
		if(baseRsp != null)
			mPresenter.reqCarList();
		notifyBindPlates(false);
	}
	
	/**
	 * 按键监听返回
	 */
	public boolean toBack()
	{
		// Back is handled in this order: an open keyboard is closed first; then, outside bind-go
		// mode, the entry form returns to a non-empty list; otherwise the screen finishes with its
		// result.
		if(mHelper != null && mHelper.isShowing())
		{
			dismissKeyboard();
			return true;
		}
		/**
		 * 绑定车辆是否返回,不是，则在绑定车辆列表界面
		 */
		if(!getIntent().getBooleanExtra(EXTRA_BIND_GO, false) && isShowBindPlatesPage())
		{
			List<BindCarInfo> carInfoList = mPresenter.getBindCarInfoList();
			// With an empty list there is nothing to return to, so the screen closes instead.
			if(!carInfoList.isEmpty())
			{
				notifyBindPlates(false);
				return true;
			}
		}
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PLATE_CHANGE, mPresenter.isChange());
		intent.putExtra(EXTRA_PLATE_LIST, (Serializable) mPresenter.getBindCarInfoList());
		setResult(RESULT_OK, intent);
        UMAnalyzer.onEvent(this.mContext, "Bound_return");
		finish();
		return true;
	}
	
	/**
	 * 是否显示绑定车辆页面
	 */
	public boolean isShowBindPlatesPage()
	{
		return mLayoutBindPlates.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * 长按不处理
	 */
	@Override
	public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position)
	{
		return false;
	}
	
	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
	{
		// If the user is not logged in, the click ends the screen before the list is touched.
		if(AppFunctionUtil.isNotLogin(this, 10))
		{
			finish();
			return;
		}
		/**
		 * 绑定车辆列表
		 */
		List<BindCarInfo> bindCarInfoList = mPresenter.getBindCarInfoList();
		if(bindCarInfoList == null)
			return;
		
		// The last position is the add entry. For example, with a list of size 3, position 2 opens
		// the entry form if the limit isn't reached, and positions 0 and 1 open the unbind menu.
		if((bindCarInfoList.size() - 1) == position)
		{
			if(!mPresenter.isOverBindPlates())
			{
                UMAnalyzer.onEvent(mContext, "Bound_add");
				notifyBindPlates(true);
			}
		}
		else
		{
			// The bounds check ignores negative or stale positions.
			if(position >= 0 && position < bindCarInfoList.size())
			{
                UMAnalyzer.onEvent(mContext, "Bound_clickplate");
				showUnBindView(bindCarInfoList.get(position));
			}
		}
	}
	
	/**
	 * 超过绑定车牌个数
	 *
	 * @param isOver 是否已达绑定上限
	 * @param max
	 * @param bound
	 */
	@Override
	public void onOverBindPlatesCount(boolean isOver, int max, int bound)
	{
		// The adapter updates its limit display first. If the limit is reached while the entry
		// form is showing, the screen falls back to the list.
		mBindPlatesAdapter.onOverBindPlatesCount(isOver, max, bound);
		
		/**
		 * 是否有绑定车辆布局
		 */
		if(isOver)
		{
			/**
			 * 显示绑定车辆页面
			 */
			if(isShowBindPlatesPage())
			{
				/**
				 * 返回车牌列表
				 */
				notifyBindPlates(false);
			}
		}
	}
	
	@Override
	public void notifyDataSetChanged()
	{
		if(mBindPlatesAdapter != null)
			mBindPlatesAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 切换绑定车辆页面与车牌列表
	 */
	@Override
	public void notifyBindPlates(boolean isShow)
	{
		if(isShow)
		{
			// Showing the form hides the list and pops up the keyboard.
			mRecyclerView.setVisibility(View.GONE);
			mLayoutBindPlates.setVisibility(View.VISIBLE);
			/**
			 * 显示键盘
			 */
			showKeyboard();
		}
		else
		{
			// The form is reset before it is hidden, so the next add starts empty.
			initBindView();
			mRecyclerView.setVisibility(View.VISIBLE);
			mLayoutBindPlates.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 绑定布局
	 */
	public void initBindView()
	{
        /**
         * 清除车牌布局
         */
		mGroupCarNumView.clear();
		/**
		 * 车牌默认前缀省份
		 */
		mGroupCarNumView.setFirstContent(mGroupCarNumView.getAllNums().substring(0, 1), false);
		
		// This is read before notifyBindPlates changes visibility, so when leaving the form it is
		// still true and the keyboard goes back to layout 1.
		final boolean isShowBindPlatesPage = isShowBindPlatesPage();
		
		if(isShowBindPlatesPage)
		{
			/**
			 * 重置键盘
			 */
			carKeyboardView.setKeyboard(1);
		}
		dismissKeyboard();
		setSubBtnBg();
	}
	
	/**
	 * 绑定车辆
	 *
	 * @param carNum 车牌
	 */
	protected void reqBindCar(String carNum)
	{
		/**
		 * 车辆类型
		 */
		boolean isElectricCar = mEnergyCb.isChecked();
		// Without a presenter the submit is silently dropped.
		if(mPresenter != null)
			mPresenter.reqVeriCar(carNum, isElectricCar);
	}
	
	/**
	 * 解绑车辆
	 *
	 * @param bindCarInfo 车辆信息
	 */
	protected void reqUnBindCar(BindCarInfo bindCarInfo)
	{
		if(mPresenter != null && bindCarInfo != null)
		{
			mPresenter.reqUnBindCar(bindCarInfo);
		}
	}
	
	/**
	 * 显示键盘
	 */
	private void showKeyboard()
	{
		/**
		 * 键盘是否存在
		 */
		if(mHelper == null)
		{
			// The popup and keyboard are built once, on first show, and reused afterwards.
			mHelper = new PopupWindowHelper(this);
			mHelper.setFocusableTouch(false, false);
			carKeyboardView = new CarKeyboardView(this);
			
			mRootView = findViewById(R.id.root_view);
			carKeyboardView.setOnTextItemOnClickListener(new CarKeyboardView.OnTextListener()
			{
				
				@Override
				public void onText(String text)
				{
					mGroupCarNumView.setContent(text);
					setSubBtnBg();
				}
				
				@Override
				public void onSure()
				{
					dismissKeyboard();
					setSubBtnBg();
				}
				
				@Override
				public void onDelete()
				{
					mGroupCarNumView.delete();
					setSubBtnBg();
				}
			});
		}
		
		// Nothing is shown if the popup is already open or the activity is finishing, so repeated
		// taps don't stack popups.
		if(!mHelper.isShowing() && !isFinishing())
		{
			mHelper.showPopupWindow(carKeyboardView, mRootView, 1.0f
			);
		}
	}
	
	private void dismissKeyboard()
	{
		/**
		 * 键盘消失
		 */
		if(mHelper != null)
		{
			mHelper.dismissPopupWindow();
		}
	}
	
	/**
	 * 设置绑定按钮背景
	 */
	private void setSubBtnBg()
	{
		// carNums is cached here for the submit button, which is enabled only when the view
		// reports all boxes filled.
		carNums = mGroupCarNumView.getAllNums();
		AppUiUtil.setBtnEnableBg(btnSubmit, mGroupCarNumView.isFull());
	}
	
	/**
	 * 是否解绑车辆
	 */
	protected void showUnBindView(final BindCarInfo bindCarInfo)
	{
		// The popup is built once. Its options are the same for every car; only the item passed to
		// showBottomPop changes.
		if(utilBottomPop == null)
		{
			final List<String> content = new ArrayList<>();
			handleUnBindContent(content);
			// The options are reversed for display. onClickItem maps a tap back with size - 1 -
			// position: with two options, tapping display position 0 gives index 1, which
			// unBindCar treats as unbind.
			Collections.reverse(content);
			final int size = content.size();
			utilBottomPop = new BottomPopViewUtilImpl(this, content);
			utilBottomPop.setCallBack(new BottomPopViewUtil.CallBack()
			{
				
				@Override
				public void onClickItem(Object itemContent, int position)
				{
					if(itemContent instanceof BindCarInfo)
					{
						position = size - 1 - position;
						unBindCar(utilBottomPop, (BindCarInfo) itemContent, position);
					}
					else
					{
						utilBottomPop.hideBottomPop();
					}
				}
			});
		}
		utilBottomPop.showBottomPop(bindCarInfo);
	}
	
	protected void handleUnBindContent(List<String> content)
	{
		// unBindCar relies on this order, with index 0 meaning cancel and index 1 meaning unbind,
		// after the reverse mapping. An override must keep it.
		content.add("取消");
		content.add("解绑");
	}
	
	/**
	 * 解绑车辆
	 *
	 * @param bottomPopViewUtil
	 * @param bindCarInfo       车辆信息
	 * @param position          解绑item 位置
	 */
	protected void unBindCar(BottomPopViewUtil bottomPopViewUtil, final BindCarInfo bindCarInfo, final int position)
	{
		// Any position other than 0 or 1 does nothing.
		if(position == 0)
		{
            UMAnalyzer.onEvent(mContext, "Bound_unlinkcancel");
			if(bottomPopViewUtil != null)
			{
				bottomPopViewUtil.hideBottomPop();
			}
		}
		else if(position == 1)
		{
            UMAnalyzer.onEvent(mContext, "Bound_unlink");
			reqUnBindCar(bindCarInfo);
		}
	}
}
