/*
 * Shows one product across four swipeable tabs and drives the bottom action bar from events.
 * initView reads the product id and share text from the launching intent, registers with the
 * default EventBus and builds the tab pages, and onDestroy unregisters. The tab fragments and this
 * screen talk through EventBus: toolbar taps are posted as events, and incoming events set the
 * toolbar alpha, the invalid-product view, the VIP and listing banners, the collected state and
 * which of add-to-cart and buy are enabled. Collecting and uncollecting go through the presenter,
 * whose success callbacks update the same collect icon and checkbox.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.entity.event.AddCartEvent;
import com.galsalia.qbh_mall.entity.event.AlphaEvent;
import com.galsalia.qbh_mall.entity.event.BuyEvent;
import com.galsalia.qbh_mall.entity.event.InventoryEvent;
import com.galsalia.qbh_mall.entity.event.LookMoreEvent;
import com.galsalia.qbh_mall.entity.event.OpenCustomerEnvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsCollectionEvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsStatusEvent;
import com.galsalia.qbh_mall.entity.event.ProductDetailsVipEvent;
import com.galsalia.qbh_mall.entity.event.ProductInvalidEvent;
import com.galsalia.qbh_mall.entity.event.ShareEvent;
import com.galsalia.qbh_mall.entity.event.VideoPlayingEvent;
import com.galsalia.qbh_mall.mvp.cart.view.act.CartActivity;
import com.galsalia.qbh_mall.mvp.category.contract.act.ProductDetailsContract;
import com.galsalia.qbh_mall.mvp.category.presenter.act.ProductDetailsPresenter;
import com.galsalia.qbh_mall.mvp.category.view.frg.DetailsFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.EvaluateFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.ParamsFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.ProductFragment;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailsActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductDetailsContract.View 
{
	@BindView( R.id.rl_product_toolbar2 )
	RelativeLayout   rlToolbar2;
	@BindView( R.id.vp_view_pager )
	ViewPager        vpViewPager;
	@BindView( R.id.tl_tab_layout )
	TabLayout        tlTabLayout;
	@BindView( R.id.ll_not_vip_layout )
	LinearLayout     llNotVipLayout;
	@BindView( R.id.ll_product_up_out_layout )
	LinearLayout     llProductUpOutLayout;
	@BindView( R.id.iv_is_collect )
	ImageView        ivIsCollect;
	@BindView( R.id.tv_is_collect )
	CheckBox         cbIsCollect;
	@BindView( R.id.cb_add_cart )
	CheckBox         cbAddCart;
	@BindView( R.id.cb_buy )
	CheckBox         cbBuy;
	@BindView( R.id.rl_product_toolbar_invalid )
	RelativeLayout   rlProductInvalidLayout;
	@BindView( R.id.rl_container )
	RelativeLayout   rlContainerLayout;
	/**
	 * Outer-instance reference, used where the activity itself must be passed, such as EventBus
	 * registration and the layout inflater.
	 */
	private ProductDetailsActivity self = ProductDetailsActivity.this;
	/**
	 * Tab titles, kept index-aligned with fragments so the adapter labels tab i with title i.
	 */
	private List<String>                title            = new ArrayList<>();
	private List<Fragment>              fragments        = new ArrayList<>();
	private String                      shareStr         = "";
	/**
	 * Null when the intent carried no extras or no "product_id"; it is still passed to every
	 * fragment and to the presenter.
	 */
	private String                      productId;
	private ViewPagerAdapter            viewPagerAdapter;
	/**
	 * Last toolbar alpha reported by an AlphaEvent, reapplied whenever the user returns to the
	 * first tab.
	 */
	private float                       alpha;
	/**
	 * isVip and isUp cache the last VIP and listing events so an InventoryEvent can recompute
	 * button states; both start false, so an InventoryEvent arriving before them leaves both
	 * buttons disabled.
	 */
	private boolean                     isVip;
	private boolean                     isUp;

	@Override
	public ProductDetailsPresenter createPresenter() 
	{
		return new ProductDetailsPresenter();
	}

	@Override
	public void failure( String message ) 
	{
		toast( message );
	}

	@Override
	public void initView( Bundle savedInstanceState ) 
	{
		super.initView( savedInstanceState );
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null ) 
		{
			// If extras exist but lack "share_str", getString returns null and replaces the ""
			// default.
			productId = bundle.getString( "product_id" );
			shareStr = bundle.getString( "share_str" );
		}
		// Registered here and unregistered in onDestroy; the handlers change views, so their
		// events must be posted on the main thread.
		EventBus.getDefault().register( self );
		initTab();
	}

	private void initTab() 
	{
		// Page order fixes the tab indexes used elsewhere: 0 product (where the toolbar alpha
		// applies), 1 details, 2 parameters, 3 reviews (opened by LookMoreEvent).
		fragments.add( ProductFragment.newInstance( productId , shareStr ) );
		fragments.add( DetailsFragment.newInstance( productId ) );
		fragments.add( ParamsFragment.newInstance( productId ) );
		fragments.add( EvaluateFragment.newInstance( productId ) );
		title.add( "商品" );
		title.add( "详情" );
		title.add( "参数" );
		title.add( "评价" );
		viewPagerAdapter = new ViewPagerAdapter( getSupportFragmentManager() , fragments , title );
		vpViewPager.setAdapter( viewPagerAdapter );
		// With four pages the limit is 3, so every page stays created once built and none is
		// rebuilt on swipe.
		vpViewPager.setOffscreenPageLimit( fragments.size() - 1 );
		tlTabLayout.setupWithViewPager( vpViewPager );
	}

	@Override
	public void initListener() 
	{
		super.initListener();
		vpViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() 
		{
			@Override
			public void onPageScrolled( int i , float v , int i1 ) 
			{

			}

			@Override
			public void onPageSelected( int i ) 
			{
				// Page 0 restores the alpha last reported for it; any other page forces an opaque
				// toolbar and posts a sticky VideoPlayingEvent(false), which EventBus also keeps
				// for subscribers that register later.
				if ( i == 0 ) 
				{
					rlToolbar2.setAlpha( alpha );
				} 
				else 
				{
					rlToolbar2.setAlpha( 1.0f );
					EventBus.getDefault().postSticky( new VideoPlayingEvent( false ) );
				}
			}

			@Override
			public void onPageScrollStateChanged( int i ) 
			{

			}
		} );
	}

	@OnClick( R.id.iv_share )
	public void onShare() 
	{
		// Plain post, so only subscribers registered right now receive it; the add-cart, buy and
		// customer-service taps post sticky events instead.
		EventBus.getDefault().post( new ShareEvent() );
	}

	@OnClick( R.id.cb_add_cart )
	public void onAddCart() 
	{
		EventBus.getDefault().postSticky( new AddCartEvent() );
	}

	@OnClick( R.id.cb_buy )
	public void onBuy() 
	{
		EventBus.getDefault().postSticky( new BuyEvent() );
	}

	@Subscribe
	public void onEvent( AlphaEvent alphaEvent ) 
	{
		// Only stores the value; the toolbar picks it up on the next selection of page 0.
		alpha = alphaEvent.getAlpha();
	}

	@Subscribe
	public void onEvent( ProductInvalidEvent event ) 
	{
		// Exactly one of the normal content and the invalid-product layout is visible after each
		// event.
		if ( event.isInvalid() ) 
		{
			rlContainerLayout.setVisibility( View.GONE );
			rlProductInvalidLayout.setVisibility( View.VISIBLE );
		} 
		else 
		{
			rlContainerLayout.setVisibility( View.VISIBLE );
			rlProductInvalidLayout.setVisibility( View.GONE );
		}
	}

	@Subscribe
	public void onLookMoreComment( LookMoreEvent event ) 
	{
		// Index 3 is the reviews page, added fourth in initTab.
		vpViewPager.setCurrentItem( 3 );
	}

	/**
	 * 显示下拉菜单
	 */
	@OnClick( R.id.iv_more )
	public void showPopWindow( View view ) 
	{
		// A new PopupWindow is built on every tap, with its two item listeners attached after it
		// is shown.
		View popView = LayoutInflater.from( self ).inflate( R.layout.dialog_popwindow_product , null );
		TextView gotoHomeView = popView.findViewById( R.id.tv_goto_home_layout );
		TextView gotoSearchView = popView.findViewById( R.id.tv_goto_search_layout );
		PopupWindow popupWindow = new PopupWindow( popView , ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
		// A background drawable is set so that, with outside-touchable on, a touch outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
		popupWindow.setOutsideTouchable( true );
		popupWindow.setTouchable( true );
		if ( popupWindow.isShowing() ) 
		{
			popupWindow.dismiss();
		} 
		else 
		{
			int[] toolLocation = new int[2];
			rlToolbar2.getLocationInWindow( toolLocation );
			int height = Dimens.getDp( self , R.dimen.toolbar_height );
			int[] xy = new int[2];
			view.getLocationInWindow( xy );
			// Left edge aligns with the tapped view; top is the toolbar's y in the window plus the
			// toolbar height from Dimens.getDp converted by Dimens.dp2px, placing the menu just
			// under the toolbar.
			popupWindow.showAtLocation( popView , Gravity.NO_GRAVITY , xy[0] , toolLocation[1] + Dimens.dp2px( height ) );
		}
		gotoHomeView.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick( View view ) 
			{
				// Going home just closes this screen, returning to whatever activity is below it.
				popupWindow.dismiss();
				finish();
			}
		} );
		gotoSearchView.setOnClickListener( new View.OnClickListener() 
		{
			@Override
			public void onClick( View view ) 
			{
				startActivity( SearchActivity.class );
				popupWindow.dismiss();
			}
		} );
	}

	@OnClick( R.id.iv_return )
	public void onReturn() 
	{
		finish();
	}

	@OnClick( R.id.rl_product_toolbar2 )
	public void onToolbar() 
	{

	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		EventBus.getDefault().unregister( self );
	}

	@OnClick( R.id.ll_call_customer_service )
	public void onGotoCustomerView() 
	{
		EventBus.getDefault().postSticky( new OpenCustomerEnvent() );
	}

	@OnClick( R.id.ll_collection )
	public void onCollection() 
	{
		// The list form is for collection, which takes a list of ids; here it holds only this
		// product.
		String[] array = {productId};
		// The checkbox state, set by collection events and the success callbacks, decides the
		// direction: checked means uncollect, unchecked means collect.
		if ( cbIsCollect.isChecked() ) 
		{
			mPresenter.closeCollection( productId );
		} 
		else 
		{
			mPresenter.collection( Arrays.asList( array ) );
		}
	}

	@Subscribe
	public void onEvent( ProductDetailsVipEvent event ) 
	{
		// The VIP and status handlers only ever disable buttons; re-enabling happens only in the
		// InventoryEvent handler.
		llNotVipLayout.setVisibility( event.isVip() ? View.GONE : View.VISIBLE );
		isVip = event.isVip();
		/* 不是VIP 提交订单不可用 */
		if ( !event.isVip() ) 
		{
			cbBuy.setEnabled( false );
		}
	}

	@Subscribe
	public void onEvent( ProductDetailsStatusEvent event ) 
	{
		llProductUpOutLayout.setVisibility( event.isUp() ? View.GONE : View.VISIBLE );
		isUp = event.isUp();
		/* 商品没有上架 加入购物车 提交订单不可用 */
		if ( !event.isUp() ) 
		{
			cbAddCart.setEnabled( false );
			cbBuy.setEnabled( false );
		}
	}

	@Subscribe
	public void onEvent( InventoryEvent inventoryEvent ) 
	{
		// Example: isUp true, isVip false and isHas false gives add-to-cart enabled and buy
		// disabled; isHas true disables both whatever the cached flags say.
		boolean hasInventory = inventoryEvent.isHas();
		/* isHas 为真时 加入购物车 提交订单不可用 否则按上架和VIP状态判断 */
		if ( hasInventory ) 
		{
			cbAddCart.setEnabled( false );
			cbBuy.setEnabled( false );
		} 
		else 
		{
			cbAddCart.setEnabled( isUp );
			cbBuy.setEnabled( isVip && isUp );
		}
	}

	@Subscribe
	public void onEvent( ProductDetailsCollectionEvent event ) 
	{
		// Sets the icon, label color and checked state together, matching what collectionSuccess
		// and closeCollectionSuccess each set.
		ivIsCollect.setImageResource( event.isCollection() ? R.drawable.b2_ic_collect_s : R.drawable.b2_ic_collect_d );
		cbIsCollect.setTextColor( event.isCollection() ? getResources().getColor( R.color.color_primary ) : getResources().getColor( R.color.color_font_F3 ) );
		cbIsCollect.setChecked( event.isCollection() );
	}

	@OnClick( R.id.ll_cart_layout )
	public void onGotoCartView() 
	{
		startActivity( CartActivity.class );
	}

	@OnClick( R.id.tv_goto_authenticate )
	public void onGotoVipView() 
	{
		startActivity( VipApproveActivity.class );
	}

	@Override
	public void error( String message ) 
	{
		// Unlike failure, this also hides the loading indicator before showing the message.
		dismissLoading();
		toast( message );
	}

	@Override
	public void collectionSuccess() 
	{
		ivIsCollect.setImageResource( R.drawable.b2_ic_collect_s );
		cbIsCollect.setTextColor( getResources().getColor( R.color.color_primary ) );
		cbIsCollect.setChecked( true );
	}

	@Override
	public void closeCollectionSuccess() 
	{
		ivIsCollect.setImageResource( R.drawable.b2_ic_collect_d );
		cbIsCollect.setTextColor( getResources().getColor( R.color.color_font_F3 ) );
		cbIsCollect.setChecked( false );
	}

	@Override
	public int getLayoutResId() 
	{
		return R.layout.activity_product_details;
	}
}
