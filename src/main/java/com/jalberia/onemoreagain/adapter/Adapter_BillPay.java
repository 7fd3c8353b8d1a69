/*
 * Reuses Adapter_KeyValue unchanged for the payment method list, passing context and models
 * straight through.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;

import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

/**
 * 支付方式列表：每行一个支付方式，选中的一行显示勾
 */
public class Adapter_BillPay extends Adapter_KeyValue {
    public Adapter_BillPay(Context context, ArrayList<KeyValueModel> models) {
        super(context, models);
    }
}
