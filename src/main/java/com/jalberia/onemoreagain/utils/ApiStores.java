/*
 * Declares the Retrofit service for the app's backend, with one relative path per method. Each
 * method returns an RxJava Observable of HttpResult wrapping the typed payload, and the request is
 * sent when that Observable is subscribed. Most calls send a map of string parameters as a
 * form-encoded POST body. A few are GETs whose map becomes the query string, and the resource
 * upload is a multipart POST. Paths under /app and /api sit side by side, so the base host serves
 * both prefixes.
 */
package com.jalberia.onemoreagain.utils;

import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.utils.rxjava.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiStores {

    @FormUrlEncoded
    @POST("/app/user/sendMsgCode")
    Observable<HttpResult<JSONObject>> sendMsgCode(@FieldMap Map<String, String> params);

    /**
     * Four login routes share LoginModel as their payload: this one, doQQlogin, doWXlogin and
     * mobileLogin further down.
     */
    @FormUrlEncoded
    @POST("/app/user/login")
    Observable<HttpResult<LoginModel>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/qqLogin")
    Observable<HttpResult<LoginModel>> doQQlogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/wechatLogin")
    Observable<HttpResult<LoginModel>> doWXlogin(@FieldMap Map<String, String> params);

    /**
     * Two logout calls exist, on different paths and with different payload types: doLogout under
     * /api/login yields a ResponseBody, and loginout under /app/user yields a JSONObject.
     */
    @FormUrlEncoded
    @POST("/api/login/logout")
    Observable<HttpResult<ResponseBody>> doLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/member/getEvaluateList")
    Observable<HttpResult<ResponseBody>> confirmDistribution(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/login/bindPhone")
    Observable<HttpResult<ResponseBody>> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/logout")
    Observable<HttpResult<JSONObject>> loginout(@FieldMap Map<String, String> params);

    /**
     * List endpoints wrap their items in GroupModel, here of AddressModel. Add and update return a
     * single AddressModel, and delete returns a bare JSONObject.
     */
    @FormUrlEncoded
    @POST("/app/address/list")
    Observable<HttpResult<GroupModel<AddressModel>>> getAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/address/add")
    Observable<HttpResult<AddressModel>> addAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/address/update")
    Observable<HttpResult<AddressModel>> updateAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/address/delete")
    Observable<HttpResult<JSONObject>> deleteAddress(@FieldMap Map<String, String> params);

    /**
     * createOrder yields a CreateOrderIdModel. The payment calls further down are separate
     * requests under the same /app/order prefix.
     */
    @FormUrlEncoded
    @POST("/app/order/add")
    Observable<HttpResult<CreateOrderIdModel>> createOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/checkAndGetPrice")
    Observable<HttpResult<checkAndGetPriceModel>> checkAndGetPrice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/merchant/list")
    Observable<HttpResult<GroupModel<TraderModel>>> getTraderByType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/merchant/search")
    Observable<HttpResult<GroupModel<TraderModel>>> getTradeGoodsByKey(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/info")
    Observable<HttpResult<UserModel>> getMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/sendMsgCodeAtSetPayPwd")
    Observable<HttpResult<JSONObject>> sendMsgCodeAtSetPayPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/updatePayPwd")
    Observable<HttpResult<UserModel>> updatePayPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/udpateHeadImage")
    Observable<HttpResult<UserModel>> udpateHeadImage(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/res/upload")
    Observable<HttpResult<ResourceModel>> uploadResource(@Part("file\"; filename=\"head.jpg") RequestBody file,
                                                         @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/takeoutList")
    Observable<HttpResult<GroupModel<BillDetailTakeOutModel>>> getTakeOutFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/userCancle")
    Observable<HttpResult<JSONObject>> cancelOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/takeoutDetail")
    Observable<HttpResult<BillDetailTakeOutModel>> getBillDetailTakeOut(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/errandList")
    Observable<HttpResult<GroupModel<BillDetailErrandModel>>> getDistribution(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/updateMobilePhone")
    Observable<HttpResult<UserModel>> updateMobilePhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/sendMsgCodeAtChangeMobilePhone")
    Observable<HttpResult<JSONObject>> sendMsgCodeAtChangeMobilePhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/updateUserName")
    Observable<HttpResult<UserModel>> updateUserName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/updatePwd")
    Observable<HttpResult<UserModel>> updatePwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/resetPwd")
    Observable<HttpResult<UserModel>> resetPwd(@FieldMap Map<String, String> params);

    /**
     * The push-binding endpoints jpushBind and xingeBind both post a form and yield a bare
     * JSONObject.
     */
    @FormUrlEncoded
    @POST("/app/user/jpushBind")
    Observable<HttpResult<JSONObject>> jpushBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/xingeBind")
    Observable<HttpResult<JSONObject>> xingeBind(@FieldMap Map<String, String> params);


    /**
     * Merchant detail, goods, hot goods, merchant resources and merchant activities are each
     * fetched by their own request; the resource list comes back as GroupModel<String>.
     */
    @FormUrlEncoded
    @POST("/app/merchant/detail")
    Observable<HttpResult<TraderModel>> getTraderInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/commodity/list/activity")
    Observable<HttpResult<GroupModel<GoodsModel>>> getGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/commodity/hot/activity")
    Observable<HttpResult<GroupModel<GoodsModel>>> getHotGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/res/merchant")
    Observable<HttpResult<GroupModel<String>>> getMerchantRes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/activity/merchantList")
    Observable<HttpResult<GroupModel<ActiveModel>>> getTraderActive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/userAffirm")
    Observable<HttpResult<JSONObject>> userAffirm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/userReturn")
    Observable<HttpResult<JSONObject>> userReturn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/errandDetail")
    Observable<HttpResult<BillDetailErrandModel>> getBillDetailErrand(@FieldMap Map<String, String> params);

    @GET("/app/ad/list")
    Observable<HttpResult<GroupModel<AdvertModel>>> getAdvert(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/merchant/categoryList")
    Observable<HttpResult<GroupModel<CategoryModel>>> getCategoryList(@FieldMap Map<String, String> params);

    /**
     * Changing a method between GET and form POST moves its parameters between the URL and the
     * body, so each annotation must match how the backend route reads them.
     */
    @GET("/app/merchant/nearbyList")
    Observable<HttpResult<GroupModel<TraderModel>>> getNearTraderList(@QueryMap Map<String, String> params);

    /**
     * Province, city and area lists each yield GroupModel<AreaModel>; getProvinceCityList uses
     * /app/area/list with the same payload type.
     */
    @FormUrlEncoded
    @POST("/app/area/provinceList")
    Observable<HttpResult<GroupModel<AreaModel>>> getProvinceList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/area/cityList")
    Observable<HttpResult<GroupModel<AreaModel>>> getCityList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/area/areaList")
    Observable<HttpResult<GroupModel<AreaModel>>> getAreaList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/area/list")
    Observable<HttpResult<GroupModel<AreaModel>>> getProvinceCityList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/activity/list")
    Observable<HttpResult<GroupModel<ActiveModel>>> getActive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/merchant/activityList")
    Observable<HttpResult<GroupModel<TraderModel>>> getTraderByActive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/mobileLogin")
    Observable<HttpResult<LoginModel>> mobileLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/remind")
    Observable<HttpResult<JSONObject>> doRemind(@FieldMap Map<String, String> params);

    /**
     * Each payment route yields a different payload: AliPayOrderModel, WeiXinParams, or a bare
     * JSONObject for balance payment.
     */
    @FormUrlEncoded
    @POST("/app/order/getAlipayOrder")
    Observable<HttpResult<AliPayOrderModel>> payOrderByAlipay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/getWechatOrder")
    Observable<HttpResult<WeiXinParams>> payOrderByWxpay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/order/payUseBalance")
    Observable<HttpResult<JSONObject>> payOrderByBalance(@FieldMap Map<String, String> params);

    /**
     * Take-out and errand evaluations are submitted to separate paths. The two list queries below
     * return EvaluateModel and EvaluateTraderModel groups respectively.
     */
    @FormUrlEncoded
    @POST("/app/comment/add")
    Observable<HttpResult<JSONObject>> submitTakeoutEvaluate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/comment/errandAdd")
    Observable<HttpResult<JSONObject>> submitErrandEvaluate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/comment/myComment")
    Observable<HttpResult<GroupModel<EvaluateModel>>> getEvaluateList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/comment/merchantList")
    Observable<HttpResult<GroupModel<EvaluateTraderModel>>> getEvaluateTraderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/merchant/isAgentOpen")
    Observable<HttpResult<ResultModel>> isAgentOpen(@FieldMap Map<String, String> params);

    /**
     * The coupon and employ queries are GETs under /api/member rather than /app.
     */
    @GET("/api/member/getCouponFromPlat")
    Observable<HttpResult<GroupModel<CouponModel>>> getCouponFromPlat(@QueryMap Map<String, String> params);

    @GET("/api/member/getCouponFromTrader")
    Observable<HttpResult<GroupModel<CouponModel>>> getCouponFromTrader(@QueryMap Map<String, String> params);

    @GET("/api/member/getEmploy")
    Observable<HttpResult<GroupModel<EmployModel>>> getEmploy(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/msglist")
    Observable<HttpResult<GroupModel<MessageModel>>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * Each third-party account has a bind call and a matching remove call, and all four yield a
     * bare JSONObject.
     */
    @FormUrlEncoded
    @POST("/app/user/wechatbind")
    Observable<HttpResult<JSONObject>> doWXBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/removeWechatbind")
    Observable<HttpResult<JSONObject>> removeWechatbind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/qqbind")
    Observable<HttpResult<JSONObject>> doQQBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/user/removeQQbind")
    Observable<HttpResult<JSONObject>> removeQQbind(@FieldMap Map<String, String> params);

    @GET("/app/category/topList")
    Observable<HttpResult<GroupModel<TraderTypeModel>>> getTraderType(@QueryMap Map<String, String> requestMap);
}
