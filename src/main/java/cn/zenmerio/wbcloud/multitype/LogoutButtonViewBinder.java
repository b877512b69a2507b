/*
 * Shows a ButtonItem as the logout button row. It inflates item_button_logout and gives the item's
 * listener to the button on each bind.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Logout界面的按钮Binder
 */

public class LogoutButtonViewBinder extends ItemViewBinder<ButtonItem, LogoutButtonViewBinder.ViewHolder> {


  @Override
  public ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                       ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_button_logout, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, ButtonItem buttonItem) {
    // The listener is set on every bind, so a recycled row always carries the current item's
    // listener, and a null listener removes it.
    holder.mButton.setOnClickListener(buttonItem.listener);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_logout) Button mButton;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
