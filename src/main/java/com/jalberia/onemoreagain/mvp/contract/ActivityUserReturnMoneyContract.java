/*
 * Contract for one request, doUserReturn, whose success hands the View a raw JSONObject rather
 * than a model type.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityUserReturnMoneyContract {
	interface View {
		void doUserReturnSuccess(JSONObject data);
		
		void doUserReturnFail(int code, String msg);
		
		void showProgress();
		
		void hideProgress();
	}
	
	interface Model {
	}
	
	interface Presenter {
		void doUserReturn(Map<String,String> params);
	}
}
