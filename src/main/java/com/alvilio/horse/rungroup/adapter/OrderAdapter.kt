/*
 * Renders OrderData rows with the game title, a status label for codes "0" to "4" (any other value
 * reads as cancelled), the ordered goods, the total price and a set of action buttons that depends
 * on status. Goods use one of two layouts: a single-product block for zero or one item, or a
 * horizontal list fed to a nested ProductAdapter for more. Button clicks pass the bound position
 * to whichever of the four listener fields the host has set, and an unset listener makes the click
 * do nothing.
 */
package com.alvilio.horse.rungroup.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.OrderData
import com.alvilio.horse.rungroup.databinding.ItemOrderBinding

class OrderAdapter(
    mContext: Context
) : BaseAdapter<OrderData, BaseViewHolder<ItemOrderBinding>>(mContext) {
    /**
     * Fired by the cancel-payment button, which is shown only for status "0".
     */
    interface CancelPayListener {
        fun onClick(position: Int)
    }

    /**
     * Fired by the check button and by the lineCheck area, for any status other than "0" and "2".
     */
    interface ItemActionListener {
        fun onClick(position: Int)
    }

    /**
     * Fired by the pay button, which is shown only for status "0".
     */
    interface ToPayListener {
        fun onClick(position: Int)
    }

    /**
     * Fired by the confirm-receipt button, which is shown only for status "2".
     */
    interface ConfirmReceiptListener {
        fun onClick(position: Int)
    }

    val context = mContext
    var cancelPayListener: CancelPayListener? = null
    var toPayListener: ToPayListener? = null
    var confirmReceiptListener: ConfirmReceiptListener? = null
    var itemActionListener: ItemActionListener? = null

    override fun createViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseViewHolder<ItemOrderBinding> =
        BaseViewHolder(ItemOrderBinding.inflate(inflater, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindItem(holder: BaseViewHolder<ItemOrderBinding>, position: Int) {
        val binding = holder.binding
        /**
         * order game
         * **/
        binding.gameNameText.text = items[position].game?.title
        binding.orderStatusText.text = when (items[position].status) {
            "0" -> {
                "待支付"
            }

            "1" -> {
                "待发货"
            }

            "2" -> {
                "待收货"
            }

            "3" -> {
                "已完成"
            }

            //"4" 退款
            "4" -> {
                "退款"
            }

            else -> {
                "已取消"
            }
        }
        /**
         * order goods
         * **/
        val count = items[position].orderGoods?.size ?: 0
        // More than one item switches to the list layout. Example: 3 goods gives the count text
        // 共3件 and a three-entry horizontal list.
        if (count > 1) {
            binding.lineMoreProduct.showView()
            binding.lineProductOne.hideView()
            binding.productCountText.text =
                '共' + (items[position].orderGoods?.size ?: 0).toString() + '件'
            /**
             * multiple
             * >1 to recyclerView
             * **/
            val adapter = ProductAdapter(context)
            // A new ProductAdapter and a horizontal LinearLayoutManager are attached on every
            // bind, so the nested list holds only this row's goods.
            binding.recyclerView.setupRecyclerView(
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
                mAdapter = adapter
            )
            //replace
            adapter.replaceItems(items[position].orderGoods)
        } else {
            binding.lineMoreProduct.hideView()
            binding.lineProductOne.showView()
            val list = items[position].orderGoods
            // Null and empty goods lists are handled alike: the image is hidden with
            // makeInvisible, keeping its space, and the name and count texts are cleared so a
            // reused row shows no stale product.
            if (list == null || list.isEmpty()) {
                binding.coilImage.makeInvisible()
                binding.goodsNameText.text = ""
                binding.countText.text = ""
            } else {
                binding.coilImage.showView()
                // Only the first entry is read; in this branch a non-empty list has exactly one
                // element.
                val image = list[0]?.image
                binding.coilImage.loadWithNoOpCallbackDefault(
                    image, 2131558573
                )
                binding.goodsNameText.text = list[0]?.name
                binding.countText.text = "共1件"
            }
        }
        //total price
        binding.priceText.text = items[position].totalPrice
        // All four buttons are hidden before the status branch so a recycled row drops buttons
        // left from an earlier order; the branch then shows only the ones this status needs.
        binding.cancelPayText.hideView()
        binding.toPayText.hideView()
        binding.toCheckText.hideView()
        binding.confirmReceiptText.hideView()
        // Status "0" shows cancel and pay with the amount-due prompt, and "2" shows confirm
        // receipt. Every other code, null included, shows the check button with the paid-amount
        // prompt.
        when (items[position].status) {
            "0" -> {
                binding.cancelPayText.showView()
                binding.toPayText.showView()
                binding.payTipText.text = "需支付："
            }

            "2" -> {
                binding.confirmReceiptText.showView()
                binding.payTipText.text = "实付："
            }

            else -> {
                binding.toCheckText.showView()
                binding.payTipText.text = "实付："

            }
        }
        /**
         * actions
         * **/
        binding.cancelPayText.setOnClickListener {
            cancelPayListener?.onClick(position)
        }
        binding.toPayText.setOnClickListener {
            toPayListener?.onClick(position)
        }
        binding.confirmReceiptText.setOnClickListener {
            confirmReceiptListener?.onClick(position)
        }
        binding.toCheckText.setOnClickListener {
            itemActionListener?.onClick(position)
        }
        binding.lineCheck.setOnClickListener {
            itemActionListener?.onClick(position)
        }
    }
}
