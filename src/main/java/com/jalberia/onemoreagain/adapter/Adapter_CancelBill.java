/*
 * Reuses Adapter_KeyValue unchanged for the cancel reason list, passing context and models
 * straight through.
 */
package com.jalberia.onemoreagain.adapter;

import android.content.Context;

import com.jalberia.onemoreagain.mvp.model.KeyValueModel;

import java.util.ArrayList;

/**
 * 取消订单原因列表：每行一个原因，选中的一行显示勾
 */
public class Adapter_CancelBill extends Adapter_KeyValue {
    public Adapter_CancelBill(Context context, ArrayList<KeyValueModel> models) {
        super(context, models);
    }
}
