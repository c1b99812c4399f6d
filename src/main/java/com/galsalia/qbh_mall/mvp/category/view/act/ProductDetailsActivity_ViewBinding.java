/*
 * Connects the product screen's layout to the activity's view fields and click methods, and later
 * undoes that. Construction looks up each required id under the root view, casts it into the
 * matching field and, for clickable ids, installs a debounced listener calling the activity's
 * handler. The clickable views are also kept here, because unbind must remove their listeners
 * after clearing the activity's fields; unbind may run once per binding.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder 
{
	private ProductDetailsActivity target;
	/**
	 * Each view field holds a view that got a click listener, so unbind can reach it after the
	 * target's fields are nulled; share, more, return and the other click-only views have no
	 * target field at all.
	 */
	private View                   viewToolbar2;
	private View                   viewAddCart;
	private View                   viewBuy;
	private View                   viewShare;
	private View                   viewMore;
	private View                   viewReturn;
	private View                   viewCustomerService;
	private View                   viewCollection;
	private View                   viewCart;
	private View                   viewAuthenticate;

	@UiThread
	public ProductDetailsActivity_ViewBinding( ProductDetailsActivity target ) 
	{
		// Uses the window's decor view as root, so ids anywhere in the activity's content are
		// found.
		this( target , target.getWindow().getDecorView() );
	}

	@UiThread
	public ProductDetailsActivity_ViewBinding( final ProductDetailsActivity target , View source ) 
	{
		this.target = target;
		View view;
		// findRequiredView fails with an IllegalStateException naming this description if the id
		// is absent; castView fails likewise if the view is not a RelativeLayout.
		view = Utils.findRequiredView( source , R.id.rl_product_toolbar2 , "field 'rlToolbar2' and method 'onToolbar'" );
		target.rlToolbar2 = Utils.castView( view , R.id.rl_product_toolbar2 , "field 'rlToolbar2'" , RelativeLayout.class );
		viewToolbar2 = view;
		// The debouncing listener ignores further debounced clicks until the main thread gets to
		// re-enable them, so a double tap calls the handler once.
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onToolbar();
			}
		} );
		// Views with no click method are found and type-checked in one call.
		target.vpViewPager = Utils.findRequiredViewAsType( source , R.id.vp_view_pager , "field 'vpViewPager'" , ViewPager.class );
		target.tlTabLayout = Utils.findRequiredViewAsType( source , R.id.tl_tab_layout , "field 'tlTabLayout'" , TabLayout.class );
		target.llNotVipLayout = Utils.findRequiredViewAsType( source , R.id.ll_not_vip_layout , "field 'llNotVipLayout'" , LinearLayout.class );
		target.llProductUpOutLayout = Utils.findRequiredViewAsType( source , R.id.ll_product_up_out_layout , "field 'llProductUpOutLayout'" , LinearLayout.class );
		target.ivIsCollect = Utils.findRequiredViewAsType( source , R.id.iv_is_collect , "field 'ivIsCollect'" , ImageView.class );
		target.cbIsCollect = Utils.findRequiredViewAsType( source , R.id.tv_is_collect , "field 'cbIsCollect'" , CheckBox.class );
		// Add-to-cart and buy are both fields, which the activity enables and disables, and click
		// targets.
		view = Utils.findRequiredView( source , R.id.cb_add_cart , "field 'cbAddCart' and method 'onAddCart'" );
		target.cbAddCart = Utils.castView( view , R.id.cb_add_cart , "field 'cbAddCart'" , CheckBox.class );
		viewAddCart = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onAddCart();
			}
		} );
		view = Utils.findRequiredView( source , R.id.cb_buy , "field 'cbBuy' and method 'onBuy'" );
		target.cbBuy = Utils.castView( view , R.id.cb_buy , "field 'cbBuy'" , CheckBox.class );
		viewBuy = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onBuy();
			}
		} );
		target.rlProductInvalidLayout = Utils.findRequiredViewAsType( source , R.id.rl_product_toolbar_invalid , "field 'rlProductInvalidLayout'" , RelativeLayout.class );
		target.rlContainerLayout = Utils.findRequiredViewAsType( source , R.id.rl_container , "field 'rlContainerLayout'" , RelativeLayout.class );
		// Share needs only a click, so the found view is kept solely for unbind.
		view = Utils.findRequiredView( source , R.id.iv_share , "method 'onShare'" );
		viewShare = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onShare();
			}
		} );
		view = Utils.findRequiredView( source , R.id.iv_more , "method 'showPopWindow'" );
		viewMore = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				// The clicked view is passed through because showPopWindow positions the menu from
				// its location.
				target.showPopWindow( p0 );
			}
		} );
		view = Utils.findRequiredView( source , R.id.iv_return , "method 'onReturn'" );
		viewReturn = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onReturn();
			}
		} );
		view = Utils.findRequiredView( source , R.id.ll_call_customer_service , "method 'onGotoCustomerView'" );
		viewCustomerService = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onGotoCustomerView();
			}
		} );
		view = Utils.findRequiredView( source , R.id.ll_collection , "method 'onCollection'" );
		viewCollection = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onCollection();
			}
		} );
		view = Utils.findRequiredView( source , R.id.ll_cart_layout , "method 'onGotoCartView'" );
		viewCart = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onGotoCartView();
			}
		} );
		view = Utils.findRequiredView( source , R.id.tv_goto_authenticate , "method 'onGotoVipView'" );
		viewAuthenticate = view;
		view.setOnClickListener( new DebouncingOnClickListener() 
		{
			@Override
			public void doClick( View p0 ) 
			{
				target.onGotoVipView();
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind() 
	{
		// Read into a local first so the binding is marked cleared before anything else runs.
		ProductDetailsActivity target = this.target;
		if ( target == null ) 
		{
			// A second unbind call fails here rather than touching fields that are already null.
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;
		// Nulling the target's fields stops it using views after unbinding; the listeners come off
		// next so the views no longer call back into the activity.
		target.rlToolbar2 = null;
		target.vpViewPager = null;
		target.tlTabLayout = null;
		target.llNotVipLayout = null;
		target.llProductUpOutLayout = null;
		target.ivIsCollect = null;
		target.cbIsCollect = null;
		target.cbAddCart = null;
		target.cbBuy = null;
		target.rlProductInvalidLayout = null;
		target.rlContainerLayout = null;
		viewToolbar2.setOnClickListener( null );
		viewToolbar2 = null;
		viewAddCart.setOnClickListener( null );
		viewAddCart = null;
		viewBuy.setOnClickListener( null );
		viewBuy = null;
		viewShare.setOnClickListener( null );
		viewShare = null;
		viewMore.setOnClickListener( null );
		viewMore = null;
		viewReturn.setOnClickListener( null );
		viewReturn = null;
		viewCustomerService.setOnClickListener( null );
		viewCustomerService = null;
		viewCollection.setOnClickListener( null );
		viewCollection = null;
		viewCart.setOnClickListener( null );
		viewCart = null;
		viewAuthenticate.setOnClickListener( null );
		viewAuthenticate = null;
	}
}
