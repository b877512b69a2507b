/*
 * Binds MainMenuItem entries to item_main_menu rows for a MultiType list. onCreateViewHolder
 * inflates the layout unattached, ViewHolder finds its three views, and onBindViewHolder writes
 * the item's name, icon, background and click listener into them. The icon's visibility is set in
 * both branches, so a recycled holder keeps no icon from its previous item.
 */
package cn.zenmerio.wbcloud.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.bean.MainMenuItem
import com.drakeet.multitype.ItemViewBinder

class MainMenuViewBinder(val mContext: Context) : ItemViewBinder<MainMenuItem, MainMenuViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: MainMenuItem) {
        holder.mTvValue?.text = item.name

        //Icon
        if (item.showIcon && item.icon != null) {
            // The icon is shown only when showIcon is true and icon is non-null. The ic_empty
            // fallback applies only if icon reads null on this second access.
            holder.mIvTagIcon?.let {
                it.setImageResource(item.icon ?: R.drawable.ic_empty)
                it.visibility = View.VISIBLE
            }
        } else {
            // Hiding the icon explicitly matters because a recycled holder may still show an
            // earlier item's icon.
            holder.mIvTagIcon?.visibility = View.GONE
        }

        holder.mLLButton?.setBackgroundResource(item.bgColor)

        // A null listener clears the one a recycled holder may still carry.
        holder.mLLButton?.setOnClickListener(item.listener)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_main_menu, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is found by findViewById in its initializer, then assigned again by
         * ButterKnife.bind in init using the same ids.
         */
        @JvmField
        @BindView(R.id.tv_value)
        var mTvValue: TextView? = itemView.findViewById(R.id.tv_value)

        @JvmField
        @BindView(R.id.iv_tag_icon)
        var mIvTagIcon: ImageView? = itemView.findViewById(R.id.iv_tag_icon)

        @JvmField
        @BindView(R.id.ll_button)
        var mLLButton: LinearLayout? = itemView.findViewById(R.id.ll_button)

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
