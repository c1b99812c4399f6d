/*
 * Binds UserInfoActivity's six view fields and wires six row layouts to its click handlers, then
 * undoes both on unbind. Views are found by id under a root view, which is the window's decor view
 * when only the activity is passed. Each lookup throws if the id is missing or the view has the
 * wrong type. Clicks go through DebouncingOnClickListener, which ignores a click arriving right
 * after another. The row views are kept in fields so unbind can remove their listeners.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlSexLayout;

  private View rlBirthdayLayout;

  private View rlAvatarLayout;

  private View rlNicknameLayout;

  private View rlBandPhoneLayout;

  private View rlPwdLayout;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable row as it is found and wired, before the
    // view is stored in its own field.
    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names the handler method, so a missing row id produces an error that points
    // to onModifySex instead of to a field.
    view = Utils.findRequiredView(source, R.id.rl_sex_layout, "method 'onModifySex'");
    rlSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the target captured by the constructor. The unbind step clears
        // this.target, so it must also remove these listeners.
        target.onModifySex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday_layout, "method 'onBirthday'");
    rlBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar_layout, "method 'onModifyAvatar'");
    rlAvatarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname_layout, "method 'onModifyNickname'");
    rlNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_band_phone_layout, "method 'onModifyPhone'");
    rlBandPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_layout, "method 'onModifyPwd'");
    rlPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws. target is set to null first, which is what makes any later call fail
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.civAvatar = null;
    target.tvUsername = null;
    target.tvPhone = null;

    // Removing each listener drops the anonymous class that holds the activity, so the row views
    // no longer keep the activity reachable.
    rlSexLayout.setOnClickListener(null);
    rlSexLayout = null;
    rlBirthdayLayout.setOnClickListener(null);
    rlBirthdayLayout = null;
    rlAvatarLayout.setOnClickListener(null);
    rlAvatarLayout = null;
    rlNicknameLayout.setOnClickListener(null);
    rlNicknameLayout = null;
    rlBandPhoneLayout.setOnClickListener(null);
    rlBandPhoneLayout = null;
    rlPwdLayout.setOnClickListener(null);
    rlPwdLayout = null;
  }
}
