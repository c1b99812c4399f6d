/*
 * Looks up NotificationSettingActivity's toolbar and two switches by id and assigns them to its
 * fields, and unbind nulls them again. The one-argument constructor searches the activity's decor
 * view, so it must run after the layout is set, and a missing id raises an exception naming the
 * field. No listeners are attached here; the activity sets them itself in initListener.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.suke.widget.SwitchButton;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.sbSwitchPusher = Utils.findRequiredViewAsType(source, R.id.sb_switch_button, "field 'sbSwitchPusher'", SwitchButton.class);
    target.sbSwitchNotification = Utils.findRequiredViewAsType(source, R.id.sb_switch_notification, "field 'sbSwitchNotification'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // The first call clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.sbSwitchPusher = null;
    target.sbSwitchNotification = null;
  }
}
