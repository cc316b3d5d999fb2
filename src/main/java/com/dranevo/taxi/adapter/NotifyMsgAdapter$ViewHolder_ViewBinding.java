/*
 * Fills a NotifyMsgAdapter.ViewHolder with the title, close icon, content and time views of a
 * message row and nulls them on unbind. The close icon is checked as an ImageView and the other
 * three views as TextViews.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class NotifyMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyMsgAdapter.ViewHolder target;

  @UiThread
  public NotifyMsgAdapter$ViewHolder_ViewBinding(NotifyMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", TextView.class);
    // If the layout's msgClose view is not an ImageView, this lookup throws when the row is bound.
    target.msgClose = Utils.findRequiredViewAsType(source, R.id.msgClose, "field 'msgClose'", ImageView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msgContent, "field 'msgContent'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'tvMsgTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMsgAdapter.ViewHolder target = this.target;
    // unbind works once per binding. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.msgClose = null;
    target.msgContent = null;
    target.tvMsgTime = null;
  }
}
